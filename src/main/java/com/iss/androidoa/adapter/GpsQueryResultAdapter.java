/*
 * Shows attendance query results in the label and value row layout. Four pairs are filled with the
 * name, the signin-signout time span and the two places, and the fifth pair is hidden.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.view.View;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.GpsQueryResultBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class GpsQueryResultAdapter extends CommonAdapter<GpsQueryResultBean.KqlistBean>{

    public GpsQueryResultAdapter(Context context, int layoutId, List<GpsQueryResultBean.KqlistBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GpsQueryResultBean.KqlistBean kqlistBean, int position) {
        // The time pair joins signin and signout with a single hyphen, e.g. "a" and "b" give
        // "a-b".
        holder.setText(R.id.item_tv_history_type_tip,"姓        名：")
                .setText(R.id.item_tv_history_type, kqlistBean.name)

                .setText(R.id.item_tv_history_reason_tip,"时        间：")
                .setText(R.id.item_tv_history_reason, kqlistBean.signin+"-"+kqlistBean.signout)

                .setText(R.id.item_tv_history_date_tip,"签到地点：")
                .setText(R.id.item_tv_history_date, kqlistBean.signindd)

                .setText(R.id.item_tv_history_state_tip,"签退地点：")
                .setText(R.id.item_tv_history_state, kqlistBean.signoutdd);

        // Hidden on every bind, so no row of this list ever shows the fifth pair.
        holder.getView(R.id.item_ll_history_people_container).setVisibility(View.GONE);
    }
}
