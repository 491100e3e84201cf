/*
 * Lists the user's own 换休 requests and lets each one be cancelled. convert fills the shared
 * apply-record row and wires its bt_ccjs button to jieshu. jieshu asks for confirmation through
 * CustomDialog and, on agreement, passes the item's id to MyApplyRecordPresenter.cancelapply.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.view.View;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.HxSqLishiListBean;
import com.iss.androidoa.presenter.MyApplyRecordPresenter;
import com.iss.androidoa.utils.CustomDialog;
import com.iss.androidoa.utils.SPUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class HxSqLishiAdapter extends CommonAdapter<HxSqLishiListBean.DstxBean> {
    /**
     * Used to build the confirmation dialogs and to read the stored user name.
     */
    private Context mContext;
    private String type;
    /**
     * It may be null. The dialogs still appear in that case, but no cancel request is sent.
     */
    private MyApplyRecordPresenter myApplyRecordPresenter;
    private String Times = "";
    public HxSqLishiAdapter(Context context, int layoutId, List<HxSqLishiListBean.DstxBean> list, String type, MyApplyRecordPresenter myApplyRecordPresenter, String Times) {
        super(context, layoutId, list);
        this.myApplyRecordPresenter = myApplyRecordPresenter;
        this.mContext = context;
        this.type = type;
        this.Times = Times;

    }

    @Override
    protected void convert(final ViewHolder viewHolder, final HxSqLishiListBean.DstxBean item, int position) {
        viewHolder.setText(R.id.item_tv_apply_record_state, "审核状态：" + item.getShzt());
        // With no end date the row shows only the start date, and appending "" turns a null start
        // into the text "null".
        if (item.getHxjsrq() == null) {
            viewHolder.setText(R.id.item_tv_apply_record_date, item.getHxksrq() + "");
        } else {
            viewHolder.setText(R.id.item_tv_apply_record_date, item.getHxksrq() + "至\n" + item.getHxjsrq());
        }
        viewHolder.getView(R.id.item_ll_apply_record_date).setVisibility(View.VISIBLE);
        viewHolder.getView(R.id.item_ll_apply_record_type).setVisibility(View.VISIBLE);
        viewHolder.getView(R.id.item_ll_apply_record_address).setVisibility(View.GONE);
        viewHolder.setText(R.id.item_tv_apply_record_name, "换休事由：" + "换休");
        // The initiator line is hidden, but its text is still filled from the "yhmc" preference,
        // which defaults to an empty string.
        viewHolder.getView(R.id.item_ll_apply_record_people).setVisibility(View.GONE);
        viewHolder.setText(R.id.item_tv_apply_record_people, "发起人：" + SPUtil.get(mContext, "yhmc", "").toString());
        viewHolder.getView(R.id.bt_ccjs).setVisibility(View.VISIBLE);
        viewHolder.setText(R.id.bt_ccjs, "取消调休");
            // The listener is set again on every bind, so a recycled button acts on the item now
            // shown and not on the one it was first bound to.
            viewHolder.setOnClickListener(R.id.bt_ccjs, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jieshu(item);
                }
            });
    }

    /**
     * A "确定" on the first dialog closes it and opens a second one. Only "确定" on that second dialog
     * sends the cancel request, and "取消" on either dialog just dismisses it.
     */
    public void jieshu(final HxSqLishiListBean.DstxBean item) {
        final CustomDialog mCustomDialog = new CustomDialog(mContext);
        mCustomDialog.setMessage("确认取消调休吗？");
        mCustomDialog.show();
        mCustomDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The first dialog is dismissed before the second one is built, so only one dialog
                // is on screen at a time.
                mCustomDialog.dismiss();
                final CustomDialog customDialog = new CustomDialog(mContext);
                customDialog.setMessage("确认取消调休吗？");
                customDialog.show();
                customDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        customDialog.dismiss();
                        if (myApplyRecordPresenter != null){

                            // The server-side request uses only the record id. This adapter does
                            // not remove the row itself.
                            myApplyRecordPresenter.cancelapply(item.getId());
                        }


                    }
                });
                customDialog.setNoOnclickListener("取消", new CustomDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        customDialog.dismiss();

                    }
                });
            }
        });
        mCustomDialog.setNoOnclickListener("取消", new CustomDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                mCustomDialog.dismiss();
            }
        });
    }
}
