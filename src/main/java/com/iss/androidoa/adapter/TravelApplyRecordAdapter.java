/*
 * Lists travel applications for several screens, whose differences come from the type string
 * passed in. "666" and "600" relabel the reason line, "300" and "600" show the initiator, and
 * "800" adds an action button. For "800" each row's button is set to end a trip, cancel its end or
 * delete it. A tap dispatches on the button's current text to a confirm dialog that calls the
 * presenter. Times is compared with the date part of the end time to decide whether ending can
 * still be cancelled.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.TravelRecordResultBean;
import com.iss.androidoa.presenter.MyApplyRecordPresenter;
import com.iss.androidoa.utils.CustomDialog;
import com.iss.androidoa.utils.DateUtils;
import com.iss.androidoa.utils.StringUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.ParseException;
import java.util.List;

public class TravelApplyRecordAdapter extends CommonAdapter<TravelRecordResultBean.CclistBean> {
    private MyApplyRecordPresenter myApplyRecordPresenter;
    private Context mContext;
    /**
     * Screen selector compared with "300", "600", "666" and "800"; other values get only the
     * common layout.
     */
    private String type;
    /**
     * Compared with the first ten characters of jssj; only an exact match offers 取消结束.
     */
    private String Times="";
    public TravelApplyRecordAdapter(Context context, int layoutId, List<TravelRecordResultBean.CclistBean> datas, String type, MyApplyRecordPresenter myApplyRecordPresenter, String Time) {
        super(context, layoutId, datas);
        this.myApplyRecordPresenter=myApplyRecordPresenter;
        this.mContext=context;
        this.type=type;
        this.Times=Time;
    }
    @Override
    protected void convert(ViewHolder viewHolder, final TravelRecordResultBean.CclistBean item, int position) {
        viewHolder.setText(R.id.item_tv_apply_record_state, "审核状态：" + item.shzt);
        // A null end date shows only the start and the separator.
        if (item.edate == null) {
            viewHolder.setText(R.id.item_tv_apply_record_date, item.sdate + "至\n");
        } else {
            viewHolder.setText(R.id.item_tv_apply_record_date, item.sdate + "至\n" + item.edate);
        }
        // These visibilities are reset on every bind. The address row, which holds the end time,
        // is shown below only when jssj is not empty.
        viewHolder.getView(R.id.item_ll_apply_record_date).setVisibility(View.VISIBLE);
        viewHolder.getView(R.id.item_ll_apply_record_type).setVisibility(View.VISIBLE);
        viewHolder.getView(R.id.item_ll_apply_record_address).setVisibility(View.GONE);

        viewHolder.setText(R.id.item_tv_apply_record_name, "出差事由：" + item.ccsy);
        viewHolder.setVisible(R.id.item_ll_apply_type, true);
        viewHolder.setText(R.id.item_tv_apply_lx_name, "出差类型：" + item.content);
        if (!StringUtil.chkStrNull(item.jssj)) {
            viewHolder.getView(R.id.item_ll_apply_record_address).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.item_tv_apply_record_address, "结束时间：" + item.jssj);
        }
        // The type checks run in this order, so "666" and "600" hide the end-time row again even
        // when jssj is set.
        if ("666".equals(type)) {
            viewHolder.setText(R.id.item_tv_apply_record_name, "入闱事由：" + item.ccsy);
            viewHolder.getView(R.id.item_ll_apply_record_address).setVisibility(View.GONE);
        }
        if ("300".equals(type)) {
            viewHolder.getView(R.id.item_ll_apply_record_people).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.item_tv_apply_record_people, "发起人：" + item.yhmc);
        }
        // Button rule for "800", starting from hidden. An approved trip ("通过") with no jssj offers
        // 出差结束, and one whose jssj starts with Times offers 取消结束. Any other approved trip keeps
        // the button hidden, and any other status offers 删除. For example, status 待审 gives 删除.
        if("800".equals(type)){
            viewHolder.getView(R.id.bt_ccjs).setVisibility(View.GONE);

            final Button mView = (Button) viewHolder.getView(R.id.bt_ccjs);
            if ("通过".equals(item.shzt) ) {
                if (StringUtil.chkStrNull(item.jssj)) {
                    viewHolder.getView(R.id.bt_ccjs).setVisibility(View.VISIBLE);
                    viewHolder.setText(R.id.bt_ccjs, "出差结束");

                }else {
                    // A non-empty jssj must have at least ten characters here, or substring throws
                    // StringIndexOutOfBoundsException.
                    if( item.jssj.substring(0, 10).equals(Times)){
                        viewHolder.getView(R.id.bt_ccjs).setVisibility(View.VISIBLE);
                        viewHolder.setText(R.id.bt_ccjs, "取消结束");

                    }
                }
            }else {
                mView.setText("删除");
                mView.setVisibility(View.VISIBLE);
                // 待审 初审 不通过的时候
            }

            // Runs after the status rule and overrides it: if now is before the start date (sdate
            // read as yyyy-MM-dd), the button offers 删除 whatever the status. An unparsable sdate
            // is logged and leaves the earlier choice in place.
            try {
                if(DateUtils.getNowDate().getTime()<DateUtils. stringToDate(item.sdate,"yyyy-MM-dd").getTime()){
                    Log.e("========>>>>","true");
                    mView.setText("删除");
                    mView.setVisibility(View.VISIBLE);

                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The handler reads the button text at tap time rather than capturing the choice, so
            // the text set above decides the action; any other text does nothing.
            viewHolder.setOnClickListener(R.id.bt_ccjs, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Button mView = (Button) viewHolder.getView(R.id.bt_ccjs);
                    if ("取消结束".equals(mView.getText().toString())){
                        // 确定取消出差结束的时候
                        quxiaoJs(item);

                    }else if (  "出差结束".equals(mView.getText().toString())){
                        jieshu(item);


                    }else if ("删除".equals(mView.getText().toString())){
                        delete(item);
                    }

                }
            });


        }
        if( "600".equals(type)){
            viewHolder.setText(R.id.item_tv_apply_record_name, "入闱事由：" + item.ccsy);
            viewHolder.getView(R.id.item_ll_apply_record_address).setVisibility(View.GONE);
            viewHolder.getView(R.id.item_ll_apply_record_people).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.item_tv_apply_record_people, "发起人：" + item.yhmc);

        }


    }




    /**
     * Ending takes two confirmations. The first dialog's 确定 only opens a second, identical one,
     * and only that one's 确定 calls getUpdataEndData with the trip id and "6". A null presenter
     * skips the call.
     */
    public void jieshu(final TravelRecordResultBean.CclistBean cclist) {
        final CustomDialog mCustomDialog = new CustomDialog(mContext);
        mCustomDialog.setMessage("确认结束出差吗？");
        mCustomDialog.show();
        mCustomDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                mCustomDialog.dismiss();
                final CustomDialog mCustomDialog = new CustomDialog(mContext);
                mCustomDialog.setMessage("确认结束出差吗？");
                mCustomDialog.show();
                mCustomDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        mCustomDialog.dismiss();
                        if (myApplyRecordPresenter != null) {
                            myApplyRecordPresenter.getUpdataEndData(cclist.ccid,"6");
                        }
                    }
                });
                mCustomDialog.setNoOnclickListener("取消", new CustomDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        mCustomDialog.dismiss();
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

    /**
     * Same two-step confirmation as jieshu; the final 确定 calls deleteById with the trip id, "1"
     * and "2".
     */
    public void delete(final TravelRecordResultBean.CclistBean cclist) {
        final CustomDialog mCustomDialog = new CustomDialog(mContext);
        mCustomDialog.setTitle("提醒");
        mCustomDialog.setMessage("确认删除出差吗？");
        mCustomDialog.show();
        mCustomDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                mCustomDialog.dismiss();
                final CustomDialog mCustomDialog = new CustomDialog(mContext);
                mCustomDialog.setTitle("提醒");
                mCustomDialog.setMessage("确认删除出差吗？");
                mCustomDialog.show();
                mCustomDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        mCustomDialog.dismiss();
                        if (myApplyRecordPresenter != null) {
                            myApplyRecordPresenter.deleteById(cclist.ccid,"1","2");
                        }
                    }
                });
                mCustomDialog.setNoOnclickListener("取消", new CustomDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        mCustomDialog.dismiss();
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

    /**
     * One confirmation only; 确定 passes the trip id and its current jssj to getQuxiaoCcJs.
     */
    public void quxiaoJs(final TravelRecordResultBean.CclistBean cclist) {
        final CustomDialog mCustomDialog = new CustomDialog(mContext);
        mCustomDialog.setMessage("确认取消出差结束吗？");
        mCustomDialog.show();
        mCustomDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                mCustomDialog.dismiss();
                if (myApplyRecordPresenter != null) {
                    myApplyRecordPresenter.getQuxiaoCcJs(cclist.ccid, cclist.jssj);
                }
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
