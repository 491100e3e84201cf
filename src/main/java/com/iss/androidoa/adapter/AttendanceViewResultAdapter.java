/*
 * List adapter that shows an attendance record's name, time and status text, with the status
 * coloured by a colour string supplied with each record.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.graphics.Color;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.AttendanceViewResultBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class AttendanceViewResultAdapter extends CommonAdapter<AttendanceViewResultBean.KqlistBean> {
    public AttendanceViewResultAdapter(Context context, int layoutId, List<AttendanceViewResultBean.KqlistBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AttendanceViewResultBean.KqlistBean item, int position) {

        // Color.parseColor needs a form such as #RRGGBB or #AARRGGBB; any other value throws
        // IllegalArgumentException while the row is being bound.
        holder.setText(R.id.item_attendance_result_name, item.name)
                .setText(R.id.item_attendance_result_date, item.kqsj)
                .setText(R.id.item_attendance_result_status, item.zzzt_name)
                .setTextColor(R.id.item_attendance_result_status, Color.parseColor(item.zzzt_ys));
    }
}
