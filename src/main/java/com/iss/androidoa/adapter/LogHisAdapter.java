/*
 * Lists logged operation records. Each row shows the record's time, a label chosen from the action
 * name, and a success or failure line with the reason.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.util.Log;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.CaozuoLIshiJIlu;
import com.iss.androidoa.utils.StringUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class LogHisAdapter extends CommonAdapter<CaozuoLIshiJIlu> {
    public LogHisAdapter(Context context, int layoutId, List<CaozuoLIshiJIlu> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(ViewHolder holder, CaozuoLIshiJIlu item, int position) {
        // Appending "" turns the time value into text whatever its type.
        holder.setText(R.id.item_tv_attend_day, item.getTime() + "");
        // Every record is logged at error level each time a row is bound.
        Log.e("========>>>", item.toString());
        // A switch on a null String throws NullPointerException.
        switch (item.getName()) {
            // Action names not listed here leave the label view as it was.
            case "login":
                    holder.setText(R.id.item_tv_attend_day1, "登录:");
                break;
            case "btn_gps_sign_out":
                holder.setText(R.id.item_tv_attend_day1, "签退：");
                break;
            case "btn_gps_sign_in":
                holder.setText(R.id.item_tv_attend_day1, "签到：");
                break;
            case "btn_gps_sign_ins":
                holder.setText(R.id.item_tv_attend_day1, "上午签退：");
                break;
            case "btn_gps_sign_outs":
                holder.setText(R.id.item_tv_attend_day1, "下午签到：");
                break;
        }
        if (!item.isSuccess()) {
            // Failed records show "失败原因：" followed by the reason, and a null reason prints as
            // "null".
            holder.setText(R.id.item_tv_attend_minute, "失败原因：" + item.getReason() + "");
        } else {
            holder.setText(R.id.item_tv_attend_minute, "成功:" + item.getReason() + "");
            // When StringUtil.chkStrNull is true for the reason, the "成功:" text set above is
            // replaced with plain "成功".
            if (StringUtil.chkStrNull(item.getReason()))                    holder.setText(R.id.item_tv_attend_minute, "成功");

        }
    }
}
