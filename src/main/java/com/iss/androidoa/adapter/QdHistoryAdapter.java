/*
 * Binds CheckinHistory items to rows of the given layout; convert sets nothing, so each row shows
 * only what the layout itself defines.
 */
package com.iss.androidoa.adapter;

import android.content.Context;

import com.iss.androidoa.bean.CheckinHistory;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class QdHistoryAdapter extends CommonAdapter<CheckinHistory> {

    public QdHistoryAdapter(Context context, int layoutId, List<CheckinHistory> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CheckinHistory qdItem, int position) {

    }
}
