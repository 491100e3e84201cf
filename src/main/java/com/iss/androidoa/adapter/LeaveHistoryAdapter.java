/*
 * Renders leave-history rows with type, date range, reason, review time and person. The status
 * text it shows depends on the user type stored under the "yhlx" preference: "C" shows the bean's
 * cszt field and "D" shows its shzt field.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.view.View;

import com.iss.androidoa.OumaApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.bean.LeaveRecordResultBean;
import com.iss.androidoa.utils.SPUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class LeaveHistoryAdapter extends CommonAdapter<LeaveRecordResultBean.QjlistBean> {
    /**
     * This is read once, when the adapter is created. A later change to the stored user type is
     * not seen until a new adapter is built.
     */
    private String mPersimmion = (String) SPUtil.get(OumaApplication.getInstance(), "yhlx", "");
    public LeaveHistoryAdapter(Context context, int layoutId, List<LeaveRecordResultBean.QjlistBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, LeaveRecordResultBean.QjlistBean item, int position) {
        viewHolder.setText(R.id.item_tv_history_type_tip, "请假类型：").setText(R.id.item_tv_history_type, item.qjlx).setText(R.id.item_tv_history_date, item.sdate + "至\n" + item.edate).setText(R.id.item_tv_history_reason_tip, "请假事由：").setText(R.id.item_tv_history_reason, item.qjsy).setText(R.id.item_tv_sh_date, item.shtime).setText(R.id.item_tv_history_people, item.yhmc);
        // The review section is made visible on each bind, whatever the item holds.
        viewHolder.getView(R.id.ll_sh_item).setVisibility(View.VISIBLE);
        // For a user type other than "C" or "D", neither line runs, so this method does not write
        // the status view.
        if ("C".equals(mPersimmion))  viewHolder.setText(R.id.item_tv_history_state, item.cszt);
        if ("D".equals(mPersimmion))  viewHolder.setText(R.id.item_tv_history_state, item.shzt);
    }

}
