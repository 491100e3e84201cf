/*
 * List adapter for assignment (外派) request records, binding date range and review status into each
 * row. When type is "300", the row shows the initiator. Otherwise a 删除 button appears for requests
 * that have not started or are not yet approved. Clicking it opens two confirmation dialogs, one
 * after the other. Only after both are confirmed does it ask the presenter to delete the record by
 * its wpid.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.AssignRecordResultBean;
import com.iss.androidoa.presenter.MyApplyRecordPresenter;
import com.iss.androidoa.utils.CustomDialog;
import com.iss.androidoa.utils.DateUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class AssignApplyRecordAdapter extends CommonAdapter<AssignRecordResultBean.WplistBean> {
    private MyApplyRecordPresenter myApplyRecordPresenter;
    private String type;

    public AssignApplyRecordAdapter(Context context, int layoutId, List<AssignRecordResultBean.WplistBean> datas, String type, MyApplyRecordPresenter myApplyRecordPresenter) {
        super(context, layoutId, datas);
        this.myApplyRecordPresenter = myApplyRecordPresenter;
        this.type = type;
    }

    /**
     * Leaves the presenter null, so a delete confirmed through this adapter sends no request.
     */
    public AssignApplyRecordAdapter(Context context, int layoutId, List<AssignRecordResultBean.WplistBean> datas, String type) {
        super(context, layoutId, datas);
        this.type = type;
    }

    @Override
    protected void convert(final ViewHolder holder, final AssignRecordResultBean.WplistBean item, int position) {
        // Shows the range as "sdate至" with a line break before edate.
        holder.setText(R.id.item_tv_apply_record_date, item.sdate + "至\n" + item.edate)
                .setText(R.id.item_tv_apply_record_state, "审核状态：" + item.shzt);
        holder.getView(R.id.item_ll_apply_record_date).setVisibility(View.VISIBLE);
        holder.getView(R.id.item_ll_apply_record_type).setVisibility(View.GONE);
        holder.getView(R.id.item_ll_apply_record_address).setVisibility(View.GONE);
        if ("300".equals(type)) {
            holder.getView(R.id.item_ll_apply_record_people).setVisibility(View.VISIBLE);
            holder.setText(R.id.item_tv_apply_record_people, "发起人：" + item.yhmc);
        } else {
            // The button is hidden first on every bind, so a recycled row does not keep a delete
            // button from an earlier item.
            Button button = holder.getView(R.id.bt_ccjs);
            button.setVisibility(View.GONE);
            Date dNow = null;
            try {
                dNow = DateUtils.getNowDate();
                Date dBefore = DateUtils.stringToDate(item.sdate, "yyyy-MM-dd");
                // Delete is offered when now is before the start date or the status is anything
                // but 通过. Example: sdate two days ahead shows the button even if status is 通过; a
                // past sdate with status 通过 keeps it hidden.
                if (dNow.getTime() < dBefore.getTime() || !item.shzt.equals("通过")) {
                    Log.e("========>>>>", "true");
                    button.setText("删除");
                    button.setVisibility(View.VISIBLE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The click handler reads the button's current text, so it acts only when the label reads
        // 删除.
        holder.setOnClickListener(R.id.bt_ccjs, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = ((Button) holder.getView(R.id.bt_ccjs)).getText().toString();
                if ("删除".equals(text)) {
                    delete(item);
                }
            }
        });
    }

    /**
     * Two dialogs with the same message must both be confirmed; cancelling either one dismisses it
     * and ends the flow. Only the second confirmation calls deleteById with the item's wpid and
     * the fixed arguments "8" and "1".
     */
    public void delete(final AssignRecordResultBean.WplistBean item) {
        final CustomDialog mCustomDialog = new CustomDialog(mContext);
        mCustomDialog.setMessage("确认删除外派吗？");
        mCustomDialog.setTitle("提醒");
        mCustomDialog.show();
        mCustomDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                mCustomDialog.dismiss();
                final CustomDialog customDialog = new CustomDialog(mContext);
                customDialog.setTitle("提醒");
                customDialog.setMessage("确认删除外派吗？");
                customDialog.show();
                customDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        customDialog.dismiss();
                        if (myApplyRecordPresenter != null) {
                            myApplyRecordPresenter.deleteById(item.wpid, "8", "1");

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
