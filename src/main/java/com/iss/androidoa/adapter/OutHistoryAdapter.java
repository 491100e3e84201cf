/*
 * Fills history rows for WclistBean records with the date range, wcsy reason, review time and
 * yhmc. It hides the type block and shows the review block. The state text depends on the yhlx
 * value read from SPUtil preferences. That value is read once in the constructor, so a later
 * change takes effect only in a new adapter.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.view.View;

import com.iss.androidoa.OumaApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.bean.OutRecordResultBean;
import com.iss.androidoa.utils.SPUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/***
 * 外出申请历史记录
 */
public class OutHistoryAdapter extends CommonAdapter<OutRecordResultBean.WclistBean> {

    private String mPersimmion;

    public OutHistoryAdapter(Context context, int layoutId, List<OutRecordResultBean.WclistBean> datas) {
        super(context, layoutId, datas);
        // Defaults to the empty string when "yhlx" is not stored, and the empty string matches
        // neither branch in convert.
        mPersimmion = (String) SPUtil.get(OumaApplication.getInstance(),"yhlx","");
    }

    @Override
    protected void convert(ViewHolder holder, OutRecordResultBean.WclistBean wclistBean, int position) {
        holder.setText(R.id.item_tv_history_date, wclistBean.sdate + "至\n" + wclistBean.edate)
                .setText(R.id.item_tv_history_reason_tip, "外出事由：")
                .setText(R.id.item_tv_history_reason, wclistBean.wcsy)
                .setText(R.id.item_tv_sh_date, wclistBean.shtime)
                .setText(R.id.item_tv_history_people, wclistBean.yhmc);
        holder.getView(R.id.item_ll_history_type).setVisibility(View.GONE);
        holder.getView(R.id.ll_sh_item).setVisibility(View.VISIBLE);
        // Only "C" shows cszt and only "D" shows shzt; any other value leaves the state view unset
        // in this bind.
        if ("C".equals(mPersimmion)) {
            holder.setText(R.id.item_tv_history_state, wclistBean.cszt);
        }else if ("D".equals(mPersimmion)){
            holder.setText(R.id.item_tv_history_state, wclistBean.shzt);
        }
    }
}
