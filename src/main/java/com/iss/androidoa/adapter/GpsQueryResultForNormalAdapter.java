/*
 * Shows each record of a normal user's attendance query as three texts: kqrq in the name view,
 * signin in the date view and signout in the status view.
 */
package com.iss.androidoa.adapter;

import android.content.Context;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.GpsQueryResultBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * GPS查询结果列表（普通用户查询结果）adapter
 *
 */

public class GpsQueryResultForNormalAdapter extends CommonAdapter<GpsQueryResultBean.KqlistBean> {

    public GpsQueryResultForNormalAdapter(Context context, int layoutId, List<GpsQueryResultBean.KqlistBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GpsQueryResultBean.KqlistBean kqlistBean, int position) {
        // Values are written without labels and are replaced on every bind, so recycled rows carry
        // nothing over.
        holder.setText(R.id.item_attendance_result_name,kqlistBean.kqrq)
                .setText(R.id.item_attendance_result_date,kqlistBean.signin)
                .setText(R.id.item_attendance_result_status,kqlistBean.signout);
    }
}
