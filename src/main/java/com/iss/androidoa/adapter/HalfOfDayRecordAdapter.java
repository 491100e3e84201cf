/*
 * Shows half-day leave records in the apply-record row layout, with the type and review status
 * prefixed by their labels and the date built from sdate and qjsd.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.view.View;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.HalfOfDayRecordResult;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 文件名：com.iss.androidoa.adapter
 * 描述：  半日请假查询
 */
public class HalfOfDayRecordAdapter  extends CommonAdapter<HalfOfDayRecordResult.QjlistEntity> {


    public HalfOfDayRecordAdapter(Context context, int layoutId, List<HalfOfDayRecordResult.QjlistEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HalfOfDayRecordResult.QjlistEntity qjlistEntity, int position) {

        // Date and period are separated by two spaces, e.g. "a" and "b" give "a  b".
        holder.setText(R.id.item_tv_apply_record_name, "请假类型："+qjlistEntity.qjlx)
                .setText(R.id.item_tv_apply_record_state, "审核状态："+qjlistEntity.shzt)
                .setText(R.id.item_tv_apply_record_date, qjlistEntity.sdate+"  "+qjlistEntity.qjsd);

        // The address row is hidden and the date row shown on every bind, so a recycled view
        // always ends up in this list's arrangement.
        holder.getView(R.id.item_ll_apply_record_address).setVisibility(View.GONE);
        holder.getView(R.id.item_ll_apply_record_date).setVisibility(View.VISIBLE);

    }
}
