/*
 * Fills each row of a list of application records using a layout of five label and value text view
 * pairs. Both the label text and the value are written on every bind, so the same view ids carry
 * different labels in other adapters, such as GpsQueryResultAdapter.
 */
package com.iss.androidoa.adapter;

import android.content.Context;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.ExecutiveApplyRecordBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 文件名：com.iss.androidoa.adapter
 * 描述：   领导请假记录adapter
 */
public class ExecutiveApplyRecordAdapter extends CommonAdapter<ExecutiveApplyRecordBean.GgxclistBean> {

    public ExecutiveApplyRecordAdapter(Context context, int layoutId, List<ExecutiveApplyRecordBean.GgxclistBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ExecutiveApplyRecordBean.GgxclistBean ggxclistBean, int position) {

        // The last pair shows cfdate and fhdate joined by a single hyphen with no spaces, e.g. "a"
        // and "b" give "a-b".
        holder.setText(R.id.item_tv_history_type_tip,"申 请 人：")
                .setText(R.id.item_tv_history_type, ggxclistBean.ygxm)
                .setText(R.id.item_tv_history_reason_tip,"申请日期：")
                .setText(R.id.item_tv_history_reason, ggxclistBean.sbsj)
                .setText(R.id.item_tv_history_date_tip,"事项类型：")
                .setText(R.id.item_tv_history_date, ggxclistBean.kqsxlx)
                .setText(R.id.item_tv_history_state_tip,"事       由：")
                .setText(R.id.item_tv_history_state,ggxclistBean.reason)
                .setText(R.id.item_tv_history_people_tip,"起止日期：")
                .setText(R.id.item_tv_history_people, ggxclistBean.cfdate +"-"+ggxclistBean.fhdate );
    }
}
