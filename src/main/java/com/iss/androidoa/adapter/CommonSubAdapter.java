/*
 * Grid/list adapter for submenu entries that sets each entry's title and icon. When the adapter
 * type is "2", it also shows a badge with the pending-review count for that entry. Each known
 * title maps to one count from MessageNumBean. A positive count shows the number, and zero or a
 * negative count hides the badge. For any other type, the badge is always hidden.
 */
package com.iss.androidoa.adapter;

import android.content.Context;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.CommonSubResultBean;
import com.iss.androidoa.bean.MessageNumBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class CommonSubAdapter extends CommonAdapter<CommonSubResultBean> {
    private String mType;
    /**
     * Must be non-null when the type is "2", because convert calls its getters for the matched
     * titles.
     */
    private MessageNumBean mMessageNumBean;
    private Context mContext;

    public CommonSubAdapter(Context context, int layoutId, List<CommonSubResultBean> datas, MessageNumBean mMessageNumBean, String type) {
        super(context, layoutId, datas);
        this.mMessageNumBean = mMessageNumBean;
        this.mType = type;
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, CommonSubResultBean item, int position) {
        if ("2".equals(mType)) {
            if ("请假申请审核".equals(item.title)) {

                // Example: getKqqj() returning 3 shows a visible badge reading "3"; returning 0
                // hides it.
                if (mMessageNumBean.getKqqj() > 0) {
                    holder.setVisible(R.id.item_shape, true);
                    holder.setText(R.id.item_shape, "" + mMessageNumBean.getKqqj());
                } else {
                    holder.setVisible(R.id.item_shape, false);
                }
            } else if ("半天假申请审核".equals(item.title)) {

                if (mMessageNumBean.getKqbtj() > 0) {

                    holder.setText(R.id.item_shape, "" + mMessageNumBean.getKqbtj());
                    holder.setVisible(R.id.item_shape, true);
                } else {
                    holder.setVisible(R.id.item_shape, false);
                }
            } else if ("出差申请审核".equals(item.title)) {

                if (mMessageNumBean.getKqcc() > 0) {
                    holder.setText(R.id.item_shape, "" + mMessageNumBean.getKqcc());
                    holder.setVisible(R.id.item_shape, true);
                } else {
                    holder.setVisible(R.id.item_shape, false);
                }
            } else if ("外派申请审核".equals(item.title)) {

                if (mMessageNumBean.getKqwp() > 0) {

                    holder.setText(R.id.item_shape, "" + mMessageNumBean.getKqwp());
                    holder.setVisible(R.id.item_shape, true);
                } else {
                    holder.setVisible(R.id.item_shape, false);
                }
            } else if ("入闱申请审核".equals(item.title)) {

                if (mMessageNumBean.getKqrw() > 0) {

                    holder.setText(R.id.item_shape, "" + mMessageNumBean.getKqrw());
                    holder.setVisible(R.id.item_shape, true);
                } else {
                    holder.setVisible(R.id.item_shape, false);
                }
            } else if ("出差项目申请审核".equals(item.title)) {

                if (mMessageNumBean.getKqccxm() > 0) {

                    holder.setText(R.id.item_shape, "" + mMessageNumBean.getKqccxm());
                    holder.setVisible(R.id.item_shape, true);
                } else {
                    holder.setVisible(R.id.item_shape, false);
                }
            } else if ("出差行程申请审核".equals(item.title)) {

                if (mMessageNumBean.getKqccxc() > 0) {
                    holder.setText(R.id.item_shape, "" + mMessageNumBean.getKqccxc());
                    holder.setVisible(R.id.item_shape, true);
                } else {
                    holder.setVisible(R.id.item_shape, false);
                }
            } else if ("换休申请审核".equals(item.title)) {

                if (mMessageNumBean.getKqhx() > 0) {
                    holder.setText(R.id.item_shape, "" + mMessageNumBean.getKqhx());
                    holder.setVisible(R.id.item_shape, true);
                } else {
                    holder.setVisible(R.id.item_shape, false);
                }
            } else if ("年休假申请审核".equals(item.title)) {

                if (mMessageNumBean.getKqnxj() > 0) {
                    holder.setText(R.id.item_shape, "" + mMessageNumBean.getKqnxj());
                    holder.setVisible(R.id.item_shape, true);
                } else {
                    holder.setVisible(R.id.item_shape, false);
                }
            } else if ("跨部门人员审核".equals(item.title)) {

                // This entry never shows a badge, whatever the counts are.
                holder.setVisible(R.id.item_shape, false);
            }
        }else {
            holder.setVisible(R.id.item_shape, false);
        }
        // A title that matches none of the branches under type "2" leaves the badge's visibility
        // as it was, while the title and icon are still set.
        holder.setText(R.id.item_tv_sub_title, item.title)
                .setImageResource(R.id.item_iv_sub_icon, item.icon);

    }
}
