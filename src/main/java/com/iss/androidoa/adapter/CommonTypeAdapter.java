/*
 * List adapter that shows the content text of each code entry and lets the caller swap in a new
 * list.
 */
package com.iss.androidoa.adapter;

import android.content.Context;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.CommonTypeResultBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class CommonTypeAdapter extends CommonAdapter<CommonTypeResultBean.CodelistEntity> {
    public CommonTypeAdapter(Context context, int layoutId, List<CommonTypeResultBean.CodelistEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CommonTypeResultBean.CodelistEntity item, int position) {
        holder.setText(R.id.item_tv_common_type_name, item.content);
    }
    /**
     * Stores the given list itself as the backing data, then refreshes the view. Later changes the
     * caller makes to that list appear on the next refresh.
     */
    public void setDatas(List<CommonTypeResultBean.CodelistEntity> list){
        this.mDatas=list;
        CommonTypeAdapter.this.notifyDataSetChanged();
    }
}
