/*
 * List adapter for trip-project review rows, reusing the apply-record layout. It shows the review
 * result, project name, initiator, trip reason and departure date.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.view.View;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.CcXmInfoBean;
import com.iss.androidoa.utils.StringUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class CcCsListAdapter extends CommonAdapter<CcXmInfoBean.DataBean> {

    public CcCsListAdapter(Context context, int layoutId, List<CcXmInfoBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CcXmInfoBean.DataBean item, int position) {
        holder.setText(R.id.item_tv_apply_record_state, "审核状态：" + item.getShjg());
        holder.setText(R.id.item_tv_apply_record_address, "项目名称：" + item.getCcxmmc());
        // Visibility is set on every bind for the people, address, state and date views, so a
        // recycled row always shows all four.
        holder.getView(R.id.item_ll_apply_record_people).setVisibility(View.VISIBLE);
        holder.setText(R.id.item_tv_apply_record_people, "发起人：" + item.getYgxm());
        holder.getView(R.id.item_ll_apply_record_address).setVisibility(View.VISIBLE);
        holder.getView(R.id.item_tv_apply_record_state).setVisibility(View.VISIBLE);
        holder.getView(R.id.item_ll_apply_record_date).setVisibility(View.VISIBLE);
        holder.setText(R.id.item_tv_apply_record_name, "出差事由：" + item.getReason());
        // When chkStrNull reports cfdate missing, the date view is left empty.
        if (!StringUtil.chkStrNull(item.getCfdate())) {
            holder.setText(R.id.item_tv_apply_record_date, item.getCfdate());
        } else {
            holder.setText(R.id.item_tv_apply_record_date, "");
        }
    }
}
