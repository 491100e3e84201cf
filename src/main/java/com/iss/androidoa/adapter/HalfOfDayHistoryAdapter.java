/*
 * Shows half-day leave history rows with qjlx, the date, qjsy, shtime and yhmc in the label and
 * value layout. The status text is chosen by the user type that SPUtil.get returns for the key
 * "yhlx".
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.view.View;

import com.iss.androidoa.OumaApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.bean.HalfOfDayRecordResult;
import com.iss.androidoa.utils.SPUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 半日请假（历史记录查询）适配器
 */
public class HalfOfDayHistoryAdapter extends CommonAdapter<HalfOfDayRecordResult.QjlistEntity>{

    /**
     * Read once when the adapter is built, so a stored value changed later is not seen by this
     * adapter.
     */
    private String mPersimmion = (String) SPUtil.get(OumaApplication.getInstance(), "yhlx","");

    public HalfOfDayHistoryAdapter(Context context, int layoutId, List<HalfOfDayRecordResult.QjlistEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HalfOfDayRecordResult.QjlistEntity qjlistEntity, int position) {

        // The date view gets sdate and qjsd joined with no separator, e.g. "a" and "b" give "ab".
        holder.setText(R.id.item_tv_history_type_tip,"请假类型：")
                .setText(R.id.item_tv_history_type, qjlistEntity.qjlx)
                .setText(R.id.item_tv_history_date, qjlistEntity.sdate+qjlistEntity.qjsd)
                .setText(R.id.item_tv_history_reason_tip,"请假事由：")
                .setText(R.id.item_tv_history_reason, qjlistEntity.qjsy)
                .setText(R.id.item_tv_sh_date,qjlistEntity.shtime)
                .setText(R.id.item_tv_history_people, qjlistEntity.yhmc);
        holder.getView(R.id.ll_sh_item).setVisibility(View.VISIBLE);
        // "C" shows cszt and "D" shows shzt; for any other value the state view is not written in
        // this call.
        if ("C".equals(mPersimmion)){
            holder.setText(R.id.item_tv_history_state,qjlistEntity.cszt);
        }else if ("D".equals(mPersimmion)){
            holder.setText(R.id.item_tv_history_state,qjlistEntity.shzt);
        }

    }
}
