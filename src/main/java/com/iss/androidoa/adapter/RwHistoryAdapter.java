/*
 * Fills history rows for CclistBean records using the same row view ids as OutHistoryAdapter:
 * dates, ssxm, ccsy reason, review time and yhmc. The stage, name and address blocks are hidden
 * and the review block is shown. The state text follows the yhlx preference, read once in the
 * constructor: cszt for "C" and shzt for "D".
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.view.View;

import com.iss.androidoa.OumaApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.bean.TravelRecordResultBean;
import com.iss.androidoa.utils.SPUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class RwHistoryAdapter extends CommonAdapter<TravelRecordResultBean.CclistBean> {

    private String mPersimmion;

    public RwHistoryAdapter(Context context, int layoutId, List<TravelRecordResultBean.CclistBean> datas) {
        super(context, layoutId, datas);
        mPersimmion = (String) SPUtil.get(OumaApplication.getInstance(),"yhlx","");
    }

    @Override
    protected void convert(ViewHolder holder, TravelRecordResultBean.CclistBean item, int position) {
        // A record with a null edate keeps the line break but leaves the end date empty instead of
        // printing "null".
        if (item.edate!=null){
            holder.setText(R.id.item_tv_history_date,item.sdate+"至\n"+item.edate);
        }else {
            holder.setText(R.id.item_tv_history_date,item.sdate+"至\n");
        }

        // xmjd and mdd are still written to their views even though their blocks are hidden below.
        holder.setText(R.id.item_tv_history_type_tip, "所属项目：")
                .setText(R.id.item_tv_history_type, item.ssxm)
                .setText(R.id.item_tv_history_stage, item.xmjd)
                .setText(R.id.item_tv_history_address, item.mdd)
                .setText(R.id.item_tv_history_reason_tip, "入闱事由：")
                .setText(R.id.item_tv_history_reason, item.ccsy)
                .setText(R.id.item_tv_sh_date,item.shtime)
                .setText(R.id.item_tv_history_people, item.yhmc);

        holder.getView(R.id.item_ll_history_stage).setVisibility(View.GONE);
        holder.getView(R.id.item_ll_history_name).setVisibility(View.GONE);
        holder.getView(R.id.ll_sh_item).setVisibility(View.VISIBLE);
        holder.getView(R.id.item_ll_history_address).setVisibility(View.GONE);
        // Any other yhlx value, including the empty default, leaves the state view unset in this
        // bind.
        if ("C".equals(mPersimmion)) {
            holder.setText(R.id.item_tv_history_state, item.cszt);
        }else if ("D".equals(mPersimmion)){
            holder.setText(R.id.item_tv_history_state, item.shzt);
        }
    }
}
