/*
 * List adapter for assignment history rows showing project, reason, review time, person and date
 * range. The status column depends on a user type read from shared preferences once, when the
 * adapter is built.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.view.View;

import com.iss.androidoa.OumaApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.bean.AssignRecordResultBean;
import com.iss.androidoa.utils.SPUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class AssignHistoryAdapter extends CommonAdapter<AssignRecordResultBean.WplistBean> {
    private String mPersimmion;

    public AssignHistoryAdapter(Context context, int layoutId, List<AssignRecordResultBean.WplistBean> datas) {
        super(context, layoutId, datas);
        // Read only here, so a change to "yhlx" after construction does not affect this adapter.
        mPersimmion = (String) SPUtil.get(OumaApplication.getInstance(), "yhlx", "");
    }

    @Override
    protected void convert(ViewHolder holder, AssignRecordResultBean.WplistBean item, int position) {
        holder.setText(R.id.item_tv_history_type_tip, "外派项目：")
                .setText(R.id.item_tv_history_type, item.ssxm)
                .setText(R.id.item_tv_history_stage, item.xmjd)
                .setText(R.id.item_tv_sh_date, item.shtime)
                .setText(R.id.item_tv_history_reason_tip, "外派事由：")
                .setText(R.id.item_tv_history_reason, item.wpsy)
                .setText(R.id.item_tv_history_people, item.yhmc);
        // A null end date still shows the start date followed by 至 and a line break.
        if (item.edate == null) {
            holder.setText(R.id.item_tv_history_date, item.sdate + "至\n");
        } else {
            holder.setText(R.id.item_tv_history_date, item.sdate + "至\n" + item.edate);
        }
        holder.getView(R.id.ll_sh_item).setVisibility(View.VISIBLE);
        // For "C" the row shows cszt and for "D" it shows shzt; for any other value the status
        // view keeps the text it already had.
        if ("C".equals(mPersimmion)) {
            holder.setText(R.id.item_tv_history_state, item.cszt);
        } else if ("D".equals(mPersimmion)) {
            holder.setText(R.id.item_tv_history_state, item.shzt);

        }
        holder.getView(R.id.item_ll_history_stage).setVisibility(View.GONE);
        holder.getView(R.id.item_ll_history_name).setVisibility(View.GONE);
    }
}
