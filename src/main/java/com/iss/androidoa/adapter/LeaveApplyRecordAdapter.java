/*
 * Shows each leave request in the shared apply-record row with its leave type, review state and
 * date range. The address part is hidden and the date part is shown.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.view.View;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.LeaveRecordResultBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class LeaveApplyRecordAdapter extends CommonAdapter<LeaveRecordResultBean.QjlistBean>{

    public LeaveApplyRecordAdapter(Context context, int layoutId, List<LeaveRecordResultBean.QjlistBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, LeaveRecordResultBean.QjlistBean item, int position) {


        // Fields are read directly from the bean, so a null value prints as "null". The range
        // reads "sdate至\nedate" over two lines.
        viewHolder.setText(R.id.item_tv_apply_record_name, "请假类型：" +item.qjlx).setText(R.id.item_tv_apply_record_state, "审核状态：" +item.shzt).setText(R.id.item_tv_apply_record_date, item.sdate+"至\n"+item.edate);
        // Visibility is set on every bind so that a recycled row cannot keep another layout state.
        viewHolder.getView(R.id.item_ll_apply_record_address).setVisibility(View.GONE);
        viewHolder.getView(R.id.item_ll_apply_record_date).setVisibility(View.VISIBLE);

    }
}
