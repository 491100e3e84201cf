/*
 * Shows each sign-in record as a two-field row: getSignin() fills the day view and getSignindd()
 * fills the minute view.
 */
package com.iss.androidoa.adapter;

import android.content.Context;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.GpsListBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * GPS考勤列表adapter
 *
 */

public class GpsListAdapter extends CommonAdapter<GpsListBean.GpslistBean> {

    public GpsListAdapter(Context context, int layoutId, List<GpsListBean.GpslistBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GpsListBean.GpslistBean gpslistBean, int position) {

        // Both views are set on every bind, so no value is left over from a recycled row.
        holder.setText(R.id.item_tv_attend_day,gpslistBean.getSignin())
              .setText(R.id.item_tv_attend_minute,gpslistBean.getSignindd());
    }
}
