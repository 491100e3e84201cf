/*
 * Binds the list view and header of a CommonSubActivity layout to its two fields and nulls them in
 * unbind. The one-argument constructor searches the window's decor view, and a missing id or wrong
 * type makes the lookup throw. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.iss.androidoa.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iss.androidoa.R;
import com.iss.androidoa.ui.widget.CommonHeadView;

public class CommonSubActivity_ViewBinding implements Unbinder{
    private CommonSubActivity target;
    public CommonSubActivity_ViewBinding(CommonSubActivity target){
        this(target,target.getWindow().getDecorView());
    }
    public CommonSubActivity_ViewBinding(CommonSubActivity target,View source){
        this.target = target;
        target.mLvMyApplyList = Utils.findRequiredViewAsType(source, R.id.lv_common_sub_list, "field 'mLvMyApplyList'", ListView.class);
        target.mLlCommonHead = Utils.findRequiredViewAsType(source, R.id.ll_common_head, "field 'mLlCommonHead'", CommonHeadView.class);
    }

    @Override
    public void unbind() {
        CommonSubActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvMyApplyList = null;
        target.mLlCommonHead = null;
    }
}
