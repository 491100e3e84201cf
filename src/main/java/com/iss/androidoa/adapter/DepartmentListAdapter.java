/*
 * Shows each department entry's bmmc as the only text of its list row, using the item layout id
 * the caller passes in.
 */
package com.iss.androidoa.adapter;

import android.content.Context;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.DepartmentListResultBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class DepartmentListAdapter extends CommonAdapter<DepartmentListResultBean.BmlistEntity>{

    public DepartmentListAdapter(Context context, int layoutId, List<DepartmentListResultBean.BmlistEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, DepartmentListResultBean.BmlistEntity bmlistEntity, int position) {

        // Reads the public bmmc field directly; no other view in the row is set here.
        holder.setText(R.id.item_tv_common_type_name,bmlistEntity.bmmc);
    }
}
