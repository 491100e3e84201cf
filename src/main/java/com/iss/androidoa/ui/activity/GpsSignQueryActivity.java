/*
 * Collects a start date, an end date and an optional department for an attendance query, then
 * opens GpsQueryResultActivity with them. Tapping a date row opens a date picker that writes the
 * chosen day into the matching text view. The department row starts DepartmentListActivity for a
 * result that fills mDepartmentId and the label. The query button reads both date texts back and
 * refuses to continue while either is empty; the text views themselves hold the chosen dates, so
 * nothing else stores them.
 */
package com.iss.androidoa.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.androidoa.OumaApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.utils.SPUtil;

import es.dmoral.toasty.Toasty;

import java.util.Calendar;

/**
 * 考勤查询页面
 */

public class GpsSignQueryActivity extends BaseActivity {
    @BindView(R.id.tv_gps_query_sdate)
    TextView mTvGpsQuerySdate;
    @BindView(R.id.ll_gps_query_sdate)
    LinearLayout mLlGpsQuerySdate;
    @BindView(R.id.tv_gps_query_edate)
    TextView mTvGpsQueryEdate;
    @BindView(R.id.ll_gps_query_edate)
    LinearLayout mLlGpsQueryEdate;
    @BindView(R.id.tv_gps_query_department)
    TextView mTvGpsQueryDepartment;
    @BindView(R.id.ll_gps_query_department)
    LinearLayout mLlGpsQueryDepartment;
    @BindView(R.id.btn_gps_query)
    Button mBtnGpsQuery;
    @BindView(R.id.activity_gps_sign_query)
    LinearLayout mActivityGpsSignQuery;
    @BindView(R.id.ll_gps_query_department_container)
    LinearLayout mLlGpsQueryDepartmentContainer;
    /**
     * Stays null until DepartmentListActivity returns a choice, and is passed on as it is, null
     * included.
     */
    private String mDepartmentId;
    /**
     * Ties the department picker's result back to this screen in onActivityResult.
     */
    private final static int REQUEST_CODE = 2100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_sign_query);
        ButterKnife.bind(this);
        String permission = (String) SPUtil.get(OumaApplication.getInstance(), "yhlx", "");
        //B 类用户隐藏部门选择
        if ("B".equals(permission)) {
            mLlGpsQueryDepartmentContainer.setVisibility(View.GONE);
        } else {//否则显示部门
            mLlGpsQueryDepartmentContainer.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_gps_query_sdate, R.id.ll_gps_query_edate, R.id.ll_gps_query_department, R.id.btn_gps_query})
    public void onClick(View view) {
        switch (view.getId()) {
            //选择开始时间
            case R.id.ll_gps_query_sdate:
                showDatePickDialog(mTvGpsQuerySdate);
                break;
            //选择结束时间
            case R.id.ll_gps_query_edate:
                showDatePickDialog(mTvGpsQueryEdate);
                break;
            case R.id.ll_gps_query_department:
                openActivityForResult(DepartmentListActivity.class, null, REQUEST_CODE);
                break;
            // Dates are sent as the text views show them, in the yyyyMMdd form the picker writes.
            case R.id.btn_gps_query:
                String sDate = mTvGpsQuerySdate.getText().toString();
                String eDate = mTvGpsQueryEdate.getText().toString();
                if (TextUtils.isEmpty(sDate)) {
                    Toasty.warning(this, "请选择开始日期").show();
                    return;
                }
                if (TextUtils.isEmpty(eDate)) {
                    Toasty.warning(this, "请选择结束日期").show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("sDate", sDate);
                bundle.putString("eDate", eDate);
                bundle.putString("departmentId", mDepartmentId);
                openActivity(GpsQueryResultActivity.class, bundle);
                break;
        }
    }

    /**
     * @param textView ( 设置时间为Text)
     */
    private void showDatePickDialog(final TextView textView) {
        // The picker opens on today's date; the same calendar then receives the picked day so it
        // can be formatted.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    // Per-dialog flag: the text is written only the first time this listener
                    // fires, and later calls just update the calendar.
                    boolean mFired = false;

                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(year, monthOfYear, dayOfMonth);
                        if (!mFired) {
                            mFired = true;
                            // monthOfYear is zero-based like Calendar's month field, and the
                            // format pads month and day to two digits, giving an eight-digit
                            // string.
                            textView.setText(DateFormat.format("yyyyMMdd", calendar).toString());
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this screen's request code and the result code that DepartmentListActivity
        // defines; anything else leaves the previous choice intact.
        if (requestCode == REQUEST_CODE && resultCode == DepartmentListActivity.RESULT_CODE) {
            if (data != null) {
                mDepartmentId = data.getStringExtra("id");
                String title = data.getStringExtra("title");
                mTvGpsQueryDepartment.setText(title);
            }
        }
    }
}
