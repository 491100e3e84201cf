/*
 * Shows each ShLiJlBean.DataBean as a status label mapped from getTaskstatus, with its getEndtime
 * as the subtitle.
 */
package com.iss.androidoa.adapter;

import android.content.Context;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.ShLiJlBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class ShLsJlAdapter extends CommonAdapter<ShLiJlBean.DataBean> {

    public ShLsJlAdapter(Context mContext, int layoutId, List<ShLiJlBean.DataBean> mDatas) {
        super(mContext, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, ShLiJlBean.DataBean shLiJlBean, int position) {
        // Codes 0, 1 and 2 each get a fixed label and every other code gets the fallback label;
        // unlike ShLsAdapter, no text colour is set.
        switch (shLiJlBean.getTaskstatus()){
            case 0:
                holder.setText(R.id.tv_value,"待审核");
                break;
            case 1:
                holder.setText(R.id.tv_value,"审核通过");
                break;
            case 2:
                holder.setText(R.id.tv_value,"审核不通过");
                break;
            default:
                holder.setText(R.id.tv_value,"未知");
                break;
        }
        // getEndtime is shown exactly as returned, with no formatting.
        holder.setText(R.id.item_tv_sub_title, shLiJlBean.getEndtime());
    }
}
