/*
 * Shows each SpListBean.DataBean as a row titled with getProcessdefinitionname, next to a fixed
 * icon.
 */
package com.iss.androidoa.adapter;

import android.content.Context;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.SpListBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class SpListAdapter extends CommonAdapter<SpListBean.DataBean> {

    public SpListAdapter(Context mContext, int layoutId, List<SpListBean.DataBean> mDatas) {
        super(mContext, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, SpListBean.DataBean dataBean, int position) {
        // Sets the same icon as ShListAdapter but, unlike it, does not hide the icon afterwards.
        holder.setText(R.id.item_tv_sub_title,dataBean.getProcessdefinitionname())
                .setImageResource(R.id.item_iv_sub_icon,R.mipmap.sp_lc);
    }
}
