/*
 * Fills each travel history row with dates, project, reason, review time and person, and picks
 * which status field to show from the user kind saved under "yhlx". The stage, name and address
 * rows are always hidden, and the review block is always shown.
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

public class TravelHistoryAdapter extends CommonAdapter<TravelRecordResultBean.CclistBean> {
    private int mType;
    /**
     * Read once when the adapter is created, so a later change to the stored value is not seen
     * here. Defaults to an empty string.
     */
    private String mPersimmion = (String) SPUtil.get(OumaApplication.getInstance(), "yhlx", "");
    public TravelHistoryAdapter(Context context, int layoutId, List<TravelRecordResultBean.CclistBean> datas, int type) {
        super(context, layoutId, datas);
        this.mType = type;
    }
    @Override
    protected void convert(ViewHolder holder, TravelRecordResultBean.CclistBean bean, int position) {
        if (bean.edate != null) {
            holder.setText(R.id.item_tv_history_date, bean.sdate + "至\n" + bean.edate);
        } else {
            holder.setText(R.id.item_tv_history_date, bean.sdate + "至\n");
        }
        holder.setText(R.id.item_tv_history_type_tip, "所属项目：")
                .setText(R.id.item_tv_history_type, bean.ssxm)
                .setText(R.id.item_tv_history_stage, bean.xmjd)
                .setText(R.id.item_tv_history_address, bean.mdd)
                .setText(R.id.item_tv_history_reason_tip, "出差事由：")
                .setText(R.id.item_tv_history_reason, bean.ccsy)
                .setText(R.id.item_tv_sh_date, bean.shtime)
                .setText(R.id.item_tv_history_people, bean.yhmc);
        holder.getView(R.id.item_ll_history_stage).setVisibility(View.GONE);
        holder.getView(R.id.item_ll_history_name).setVisibility(View.GONE);
        holder.getView(R.id.ll_sh_item).setVisibility(View.VISIBLE);
        holder.getView(R.id.item_ll_history_address).setVisibility(View.GONE);
        // For type 2 the address text becomes cccs instead of mdd, but the row stays hidden as it
        // does for every other type.
        if (mType == 2) {
            holder.setText(R.id.item_tv_history_address, bean.cccs);
            holder.getView(R.id.item_ll_history_address).setVisibility(View.GONE);


        }
         // Kind "C" shows cszt and "D" shows shzt. Any other kind leaves the state text as the
         // layout or a recycled row had it.
         if("C".equals( mPersimmion)){
            holder.setText(R.id.item_tv_history_state,bean.cszt);
        }else if ("D".equals( mPersimmion)){
            holder.setText(R.id.item_tv_history_state,bean.shzt);

        }
    }

}
