/*
 * Shows each ShListBean.DataBean as one title: getBdmc, then on a new line getTaskname and
 * getStarttime separated by five-space gaps.
 */
package com.iss.androidoa.adapter;

import android.content.Context;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.ShListBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class ShListAdapter extends CommonAdapter<ShListBean.DataBean> {

    public ShListAdapter(Context mContext, int layoutId, List<ShListBean.DataBean> mDatas) {
        super(mContext, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, ShListBean.DataBean dataBean, int position) {
       // The icon resource is set and then hidden in the same chain, so the row shows no icon.
       holder.setText(R.id.item_tv_sub_title,dataBean.getBdmc()+"\r\n"+"     "+dataBean.getTaskname()+"     "+dataBean.getStarttime())
               .setImageResource(R.id.item_iv_sub_icon,R.mipmap.sp_lc)
               .setVisible(R.id.item_iv_sub_icon,false);
    }
}
