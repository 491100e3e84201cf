/*
 * Fills spinner rows with project names taken from each DataBean's getCcxmmc value, one text view
 * per row.
 */
package com.iss.androidoa.adapter;

import android.content.Context;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.GetCcXmListBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 我的spiner 适配器  获取项目名称
 */
public class MySpinnerAdapter extends CommonAdapter<GetCcXmListBean.DataBean> {


    public MySpinnerAdapter(Context context, int layoutId, List<GetCcXmListBean.DataBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, GetCcXmListBean.DataBean item, int position) {
        // Prefixing "" makes a null name show as "null" rather than failing setText.
        viewHolder.setText(R.id.tv_text, "" + item.getCcxmmc());
    }
}
