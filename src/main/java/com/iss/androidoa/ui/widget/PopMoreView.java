/*
 * A PopupWindow whose content is a ListView built in code, 150dp wide and as tall as its rows. An
 * inner adapter reads rows straight from the list given to the constructor. It builds each row
 * view once and rebinds the icon and title when the view is reused. Because the window is
 * focusable, outside-touchable and has a background, a touch outside it or the back key closes it.
 * Item clicks go unchanged to the caller's listener.
 */
package com.iss.androidoa.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.iss.androidoa.bean.PopMoreBean;

import java.util.List;

/**
 * 标题栏右侧的更多菜单: a drop-down list of PopMoreBean rows (icon + title). A row click goes to the
 * given listener, whose parent.getItemAtPosition(position) is the PopMoreBean; callers dismiss.
 */
public class PopMoreView extends PopupWindow {

    private final Context mContext;
    /**
     * Kept by reference. The adapter reads it on every call and is never told of changes, so edits
     * to the list made after showing are not picked up.
     */
    private final List<PopMoreBean> mList;

    public PopMoreView(Context context, List<PopMoreBean> list, AdapterView.OnItemClickListener listener) {
        super(context);
        mContext = context;
        mList = list;

        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setDivider(new ColorDrawable(Color.parseColor("#E5E5E5")));
        // The 1 here is raw pixels, not dp.
        listView.setDividerHeight(1);
        listView.setAdapter(new PopAdapter());
        listView.setOnItemClickListener(listener);

        setContentView(listView);
        setWidth(dp(150));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Together with setOutsideTouchable, the background lets a touch outside the window
        // dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private int dp(float value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    private class PopAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list shows as an empty menu instead of failing.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public PopMoreBean getItem(int position) {
            // Returning PopMoreBean lets getItemAtPosition hand the bean to the click listener.
            // This call assumes the list is not null, which holds whenever getCount reports rows.
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cast holds because this adapter builds every row as a LinearLayout and has only
            // one view type.
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(mContext);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(12), dp(10), dp(12), dp(10));
                ImageView icon = new ImageView(mContext);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(20), dp(20));
                iconParams.rightMargin = dp(10);
                row.addView(icon, iconParams);
                TextView title = new TextView(mContext);
                title.setTextColor(Color.parseColor("#333333"));
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                title.setSingleLine(true);
                row.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            PopMoreBean bean = getItem(position);
            // Child 0 is the icon and child 1 is the title, fixed by the order in which they were
            // added above.
            ImageView icon = (ImageView) row.getChildAt(0);
            TextView title = (TextView) row.getChildAt(1);
            // An icon id of 0 means no icon. The ImageView is hidden so the title moves to the
            // padding edge, and a reused row shows the ImageView again when the next bean has an
            // icon.
            if (bean.iconIdl != 0) {
                icon.setImageResource(bean.iconIdl);
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
            // The title is set on every bind, so a reused row never keeps an earlier bean's text.
            title.setText(bean.title);
            return row;
        }
    }
}
