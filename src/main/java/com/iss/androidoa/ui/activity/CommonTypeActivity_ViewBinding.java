/*
 * Butter Knife binding for CommonTypeActivity. The constructors find three required views by id in
 * a source view and store them in the activity's fields, where a missing or mistyped view makes
 * the lookup throw. unbind clears those fields so the activity drops its views. A binding can be
 * cleared only once, and a second unbind throws.
 */
package com.iss.androidoa.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iss.androidoa.R;
import com.iss.androidoa.ui.widget.CommonHeadView;

public class CommonTypeActivity_ViewBinding implements Unbinder {
  private CommonTypeActivity target;

  public CommonTypeActivity_ViewBinding(CommonTypeActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommonTypeActivity_ViewBinding(CommonTypeActivity target, View source) {
    this.target = target;

    target.llCommonHead = Utils.findRequiredViewAsType(source, R.id.ll_common_head, "field 'llCommonHead'", CommonHeadView.class);
    target.lvCommonTypeList = Utils.findRequiredViewAsType(source, R.id.lv_common_type_list, "field 'lvCommonTypeList'", ListView.class);
    target.activityCommonType = Utils.findRequiredViewAsType(source, R.id.activity_common_type, "field 'activityCommonType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCommonHead = null;
    target.lvCommonTypeList = null;
    target.activityCommonType = null;
  }
}
