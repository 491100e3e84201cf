/*
 * Renders pending annual-leave review rows, translating the status code into a label before
 * showing employee name, status and date range. It reuses the apply-record layout with the address
 * hidden and the date shown.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.view.View;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.NxjDashenheListBean;
import com.iss.androidoa.utils.StringUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 年休假审核列表Adapter
 */
public class NxjShListAdapter extends CommonAdapter<NxjDashenheListBean.DshxBean> {
    public NxjShListAdapter(Context context, int layoutId, List<NxjDashenheListBean.DshxBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, NxjDashenheListBean.DshxBean item, int position) {

        String shzt = "";
        // Codes "0", "1" and "2" map to fixed labels. Any other value is shown unchanged, and a
        // null code prints as "null" after concatenation.
        if ("0".equals(item.getShzt())) shzt = "待审";
        else if ("1".equals(item.getShzt())) shzt = "审核通过";
        else if ("2".equals(item.getShzt())) shzt = "审核不通过通过";
        else                                 shzt = item.getShzt();
        // The date range reads "start至\nend" over two lines.
        viewHolder.setText(R.id.item_tv_apply_record_name, "员工姓名：" +item.getYgxm()).setText(R.id.item_tv_apply_record_state, "审核状态：" +shzt).setText(R.id.item_tv_apply_record_date, item.getHxksrq()+"至\n"+item.getHxjsrq());
        // When StringUtil.chkStrNull is true for the employee name, the name line is replaced with
        // the fixed "事由：年休假" text.
        if (StringUtil.chkStrNull(item.getYgxm())) viewHolder.setText(R.id.item_tv_apply_record_name, "事由：年休假");
        viewHolder.getView(R.id.item_ll_apply_record_address).setVisibility(View.GONE);
        viewHolder.getView(R.id.item_ll_apply_record_date).setVisibility(View.VISIBLE);
    }
}
