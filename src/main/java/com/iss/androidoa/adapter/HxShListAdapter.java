/*
 * Renders each pending 换休 review entry as a row showing employee name, review result and date
 * range. It reuses the apply-record layout, with the address part hidden and the date part shown.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.view.View;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.HxDashenheListBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 换休审核列表Adapter
 */
public class HxShListAdapter extends CommonAdapter<HxDashenheListBean.DshxBean> {
    public HxShListAdapter(Context context, int layoutId, List<HxDashenheListBean.DshxBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, HxDashenheListBean.DshxBean item, int position) {
        // Start and end dates are joined by "至" and a newline, so start A and end B read "A至\nB"
        // over two lines. A null value prints as "null".
        viewHolder.setText(R.id.item_tv_apply_record_name, "员工姓名：" +item.getYgxm()).setText(R.id.item_tv_apply_record_state, "审核状态：" +item.getShjg()).setText(R.id.item_tv_apply_record_date, item.getHxksrq()+"至\n"+item.getHxjsrq());
        viewHolder.getView(R.id.item_ll_apply_record_address).setVisibility(View.GONE);
        viewHolder.getView(R.id.item_ll_apply_record_date).setVisibility(View.VISIBLE);
    }
}
