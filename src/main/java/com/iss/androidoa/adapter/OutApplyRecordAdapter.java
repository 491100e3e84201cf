/*
 * Binds each WclistBean to one list row, showing its shzt and wcsy after fixed label prefixes and
 * hiding the row's address block. Both values are joined by string concatenation, so a null field
 * appears as the text "null".
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.view.View;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.OutRecordResultBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class OutApplyRecordAdapter extends CommonAdapter<OutRecordResultBean.WclistBean> {

    public OutApplyRecordAdapter(Context context, int layoutId, List<OutRecordResultBean.WclistBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OutRecordResultBean.WclistBean wclistBean, int position) {
        holder.setText(R.id.item_tv_apply_record_state,"审核状态：" + wclistBean.shzt)
                .setText(R.id.item_tv_apply_record_name, "外出理由：" + wclistBean.wcsy);
        holder.getView(R.id.item_ll_apply_record_address).setVisibility(View.GONE);
    }
}
