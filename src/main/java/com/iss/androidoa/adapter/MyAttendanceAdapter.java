/*
 * Binds attendance days into list rows. Each row shows the day reformatted for display, a sign-in
 * to sign-out time range with "?" for a missing side, a text colour taken from the record, and a
 * status icon that Glide loads from the record's image value. setDatas swaps in a new list and
 * redraws.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.iss.androidoa.MyApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.bean.MyAttendanceResultBean;
import com.iss.androidoa.utils.DateUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.Date;
import java.util.List;

/**
 * 考勤列表adapter
 */

public class MyAttendanceAdapter extends CommonAdapter<MyAttendanceResultBean.KqlistBean> {

    public MyAttendanceAdapter(Context context, int layoutId, List<MyAttendanceResultBean.KqlistBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MyAttendanceResultBean.KqlistBean kqlistBean, int postion) {
        // The null check shows that parse can return null. A kqdate in yyyyMMdd form is shown as
        // yyyy年MM月dd日, and when parsing fails the day text is left as it was.
        Date data = DateUtils.parse(kqlistBean.kqdate,"yyyyMMdd");
        if(null!=data){
            holder.setText(R.id.item_tv_attend_day, DateUtils.format(data,"yyyy年MM月dd日"));

        }
        // Both timestamps use the full date-time pattern, but only hours and minutes are shown.
        Date signin_d = DateUtils.parse(kqlistBean.signin,"yyyy-MM-dd HH:mm:ss");
        Date signout_d = DateUtils.parse(kqlistBean.signout,"yyyy-MM-dd HH:mm:ss");
        // There are four cases. Both times give "08:30 - 17:45", only sign-in gives "08:30 - ?",
        // only sign-out gives "?-17:45" with no spaces, and neither gives "?-?".
        if (null!=signin_d) {
          if (null!=signout_d){
                holder.setText(R.id.item_tv_attend_minute, DateUtils.format(signin_d,"HH:mm") + " - " + DateUtils.format(signout_d,"HH:mm"));

            }else{
                holder.setText(R.id.item_tv_attend_minute, DateUtils.format(signin_d,"HH:mm") + " - " + "?");

            }
        }else{
            if (null!=signout_d){
                holder.setText(R.id.item_tv_attend_minute, "?" + "-" + DateUtils.format(signout_d,"HH:mm"));

            }else {
                holder.setText(R.id.item_tv_attend_minute, "?" + "-" + "?");
            }
        }

        // The colour is applied only when a value is present, and Color.parseColor throws
        // IllegalArgumentException for text it cannot parse as a colour.
        if(!TextUtils.isEmpty(kqlistBean.zzstatus_ys)){
            holder.setTextColor(R.id.item_tv_attend_minute, Color.parseColor(kqlistBean.zzstatus_ys));
            holder.setTextColor(R.id.item_tv_attend_day, Color.parseColor(kqlistBean.zzstatus_ys));
        }
        ImageView icon = holder.getView(R.id.item_iv_attend_leixing);
        // Loading uses the application context, so it is not tied to an activity lifecycle. The
        // default drawable shows while loading and when loading fails.
        Glide.with(MyApplication.getApplicationInstance()).load(kqlistBean.zzstatus_tp).placeholder(R.drawable.default_attendance).error(R.drawable.default_attendance).into(icon);
    }

    /**
     * mDatas is the list field that the base adapter reads from. Replacing it and notifying makes
     * the adapter draw the new list.
     */
    public void setDatas(List<MyAttendanceResultBean.KqlistBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }
}
