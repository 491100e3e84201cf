/*
 * Shows a month of attendance records in a list and lets the user pick another month or open an
 * application form from a popup menu. On creation it asks the presenter whether applying is
 * allowed, attaches an adapter over mList, and loads the current month. The presenter answers
 * through the MyAttendanceView callbacks getResult, getIsCanAppcly and getAttendancePopList. The
 * header's right icon depends on the eligibility answer: it requests the menu only once
 * mIsCanAppcly is true, and the chosen menu item opens CommonApplyActivity.
 */
package com.iss.androidoa.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.androidoa.R;
import com.iss.androidoa.adapter.MyAttendanceAdapter;
import com.iss.androidoa.bean.MyAttendanceResultBean;
import com.iss.androidoa.bean.PopMoreBean;
import com.iss.androidoa.bean.UpadateEndDateBean;
import com.iss.androidoa.presenter.MyAttendancePresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.MyAttendanceView;
import com.iss.androidoa.ui.widget.CommonHeadView;
import com.iss.androidoa.ui.widget.LoadingLayout;
import com.iss.androidoa.ui.widget.PopMoreView;
import com.iss.androidoa.utils.DateUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(MyAttendancePresenter.class)
public class MyAttendanceActivity extends BaseActivity<MyAttendancePresenter>
        implements MyAttendanceView {

    @BindView(R.id.ll_common_head)
    CommonHeadView llCommonHead;
    @BindView(R.id.tv_attendance_data)
    TextView tvAttendanceData;
    @BindView(R.id.iv_attendance_data)
    ImageView ivAttendanceData;
    @BindView(R.id.lv_attendance_list)
    ListView lvAttendanceList;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    /**
     * The anchor the popup drops down from. It is set on each allowed header click before the menu
     * list is requested, and getAttendancePopList relies on it.
     */
    private View mRightImg;//右上角+图标
    private MyAttendanceAdapter attendanceAdapter;
    private List<MyAttendanceResultBean.KqlistBean> mList=new ArrayList<>();
    private PopMoreView popupWindow;
    /**
     * Stays false until a "200" eligibility status arrives. While it is false, header clicks show
     * msg in an error toast instead of opening the menu.
     */
    private boolean mIsCanAppcly=false;//是否可以申请
    private String msg="";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attendance);
        // Binding has to come before any use of the @BindView fields, such as llCommonHead on the
        // next lines.
        ButterKnife.bind(this);
        getPresenter().gettGetIsCanApply();
        llCommonHead.setRightImg(-1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mIsCanAppcly){
                    mRightImg = v;
                    getPresenter().getMyAttendancePopList();
                }else{
                    Toasty.error(MyAttendanceActivity.this,msg).show();
                }

            }
        });
        // The label starts at the current month, in the same pattern the date picker writes, so
        // both sources of the label look alike.
        tvAttendanceData.setText(DateUtils.getNow("yyyy年MM月"));
        attendanceAdapter = new MyAttendanceAdapter(MyAttendanceActivity.this,R.layout.item_my_attendance,mList);
        lvAttendanceList.setAdapter(attendanceAdapter);
        getDefaultData();
    }

    /**
     * Requests the current month's records. Calendar.MONTH is zero-based, so in March it yields 2
     * and the request carries "3". Year and month are both sent as decimal strings.
     */
    private void getDefaultData() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // The loading state is shown before the request, so the list stays hidden until an answer
        // arrives.
        showProgress();
        getPresenter().getMyAttendanceList(year + "", (month + 1) + "");

    }

    /**
     * 弹出日期对话框，选择考勤月份
     */

    @OnClick(R.id.iv_attendance_data)
    public void selectCalendar(View view) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            // Per-dialog flag: only the first onDateSet call updates the label and reloads the
            // list. Any later call on the same dialog only moves the calendar.
            boolean mFired = false;

            @Override
            public void onDateSet(DatePicker view, final int year, int monthOfYear, int dayOfMonth) {
                calendar.set(year, monthOfYear, dayOfMonth);
                if (!mFired) {
                    mFired = true;
                    tvAttendanceData.setText(DateFormat.format("yyyy年MM月", calendar));
                    //更新所选月份考勤数据
                    showProgress();
                    // Uses the same zero-based conversion as getDefaultData: picking the twelfth
                    // month (index 11) requests "12".
                    getPresenter().getMyAttendanceList(year + "", (monthOfYear + 1) + "");
                }
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

                .show();
    }

    @Override
    public void showProgress() {
        mLoadingLayout.showLoading();
    }

    @Override
    public void dismissProgress() {
        mLoadingLayout.showContent();
    }

    @Override
    public void showError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * An absent or empty kqlist switches the loading layout to its empty state and leaves the
     * adapter's earlier rows as they are. Otherwise the adapter receives the new list through
     * setDatas.
     */
    @Override
    public void getResult(MyAttendanceResultBean result) {
        List<MyAttendanceResultBean.KqlistBean> list = result.kqlist;
        if(list==null||list.size()<=0){
            mLoadingLayout.showEmpty();
        }else{
            attendanceAdapter.setDatas(list);
        }
    }

    @Override
    public void getAttendancePopList(List<PopMoreBean> data) {
        // A new popup is built on every call, using the shared item listener below, and is
        // anchored at mRightImg.
        popupWindow = new PopMoreView(this, data, onItemClickListener);
        popupWindow.showAsDropDown(mRightImg);
    }

    @Override
    public void getIsCanAppcly(UpadateEndDateBean resultBean) {
        if (resultBean != null) {
            // Only status "200" enables applying. Any other status stores its message for the
            // refusal toast, and a null bean changes nothing.
            if ("200".equals(resultBean.getStatus())) {
                mIsCanAppcly =true;
            }else{
                msg=resultBean.getMsg();
            }
        }
    }

    @Override
    public void getMessageNumBean(UpadateEndDateBean resultBean) {

    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
            PopMoreBean bean = (PopMoreBean) parent.getItemAtPosition(position);
            Bundle bundle = new Bundle();
            // The menu position becomes the "type" extra, with the value 2 skipped: positions 0
            // and 1 pass through, 2 becomes 3 and 3 becomes 4.
            bundle.putInt("type", position > 1 ? position + 1 : position);
            bundle.putString("title", bean.title);
            openActivity(CommonApplyActivity.class, bundle);
            // Dismisses the popup after the form has been started, using the instance from the
            // latest getAttendancePopList call.
            popupWindow.dismiss();
        }
    };
}
