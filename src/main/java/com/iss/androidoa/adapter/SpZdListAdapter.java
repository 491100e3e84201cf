/*
 * Fills each list row with a bean's name in the ed_name view and its getTs text in the tv_name
 * view, with no other per-row logic or state.
 */
package com.iss.androidoa.adapter;

import android.content.Context;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.SpZdListBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class SpZdListAdapter extends CommonAdapter<SpZdListBean> {

    public SpZdListAdapter(Context context, int layoutId, List<SpZdListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SpZdListBean bean, int position) {
        holder.setText(R.id.ed_name, bean.getName());
        holder.setText(R.id.tv_name, bean.getTs());

    }
}
