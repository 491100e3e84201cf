/*
 * Collects the filters for an attendance query and opens AttendanceViewResultActivity with them.
 * The user picks a department through DepartmentListActivity, whose reply arrives in
 * onActivityResult, then a date stage from a three-entry action sheet. Explicit start and end
 * dates are picked through date pickers, and their rows are visible only for the custom stage. The
 * inquire button packs the two date texts, the department id and the stage index into a Bundle.
 * The action-sheet callback updates the stage index and the date rows' visibility together.
 */
package com.iss.androidoa.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.iss.androidoa.R;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.widget.CommonHeadView;

import java.util.Calendar;

public class AttendanceViewActivity extends BaseActivity {

    @BindView(R.id.tv_attendance_view_men)
    TextView tvAttendanceViewMen;
    @BindView(R.id.ll_attendance_view_men)
    LinearLayout llAttendanceViewMen;
    @BindView(R.id.tv_attendance_view_date)
    TextView tvAttendanceViewDate;
    @BindView(R.id.ll_attendance_view_date)
    LinearLayout llAttendanceViewDate;
    @BindView(R.id.tv_attendance_view_sdate)
    TextView tvAttendanceViewSdate;
    @BindView(R.id.ll_attendance_view_sdate)
    LinearLayout llAttendanceViewSdate;
    @BindView(R.id.tv_attendance_view_edate)
    TextView tvAttendanceViewEdate;
    @BindView(R.id.ll_attendance_view_edate)
    LinearLayout llAttendanceViewEdate;
    @BindView(R.id.btn_attendance_view_inquire)
    Button btnAttendanceViewInquire;
    @BindView(R.id.ll_common_head)
    CommonHeadView llCommonHead;
    @BindView(R.id.ll_attendance_view_sdate_container)
    LinearLayout llAttendanceViewSdateContainer;
    @BindView(R.id.ll_attendance_view_edate_container)
    LinearLayout llAttendanceViewEdateContainer;
    private String mDepartmentId;
    /**
     * The index into this array is what gets sent as selectDateStage: 0 is the custom range, 1
     * this week, 2 this month.
     */
    private String[] mDateStage = {"自定义", "本周", "本月"};
    /**
     * Starts at 1, so an inquiry made without using the action sheet sends the index of 本周.
     */
    private int mSelectDateStage = 1;
    /**
     * Request code that onActivityResult matches to recognise the department picker's reply.
     */
    private static final int REQUEST_CODE = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_view);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.ll_attendance_view_men, R.id.ll_attendance_view_date,
            R.id.ll_attendance_view_sdate, R.id.ll_attendance_view_edate,
            R.id.btn_attendance_view_inquire})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_attendance_view_men:
                // The department is chosen on another screen; its id and title come back through
                // onActivityResult.
                openActivityForResult(DepartmentListActivity.class, null, REQUEST_CODE);
                break;
            case R.id.ll_attendance_view_date:
                showDateStateDialog(tvAttendanceViewDate);
                break;
            case R.id.ll_attendance_view_sdate:
                showDatePickDialog(tvAttendanceViewSdate);
                break;
            case R.id.ll_attendance_view_edate:
                showDatePickDialog(tvAttendanceViewEdate);
                break;
            case R.id.btn_attendance_view_inquire:
                // The date texts are sent as they stand, whatever stage is selected; the stage
                // index travels separately.
                String sDate = tvAttendanceViewSdate.getText().toString();
                String eDate = tvAttendanceViewEdate.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putString("sDate",sDate);
                bundle.putString("eDate",eDate);
                // mDepartmentId stays null until a department has been returned, and is passed as
                // null until then.
                bundle.putString("departmentId",mDepartmentId);
                // Concatenation with the empty string turns the int index into text, e.g. 2
                // becomes "2".
                bundle.putString("selectDateStage",""+mSelectDateStage);
                openActivity(AttendanceViewResultActivity.class,bundle);
                break;
        }
    }


    /**
     * Opens a date picker preset to today and writes the chosen date into the given text view; the
     * listener shares the Calendar so it can format the chosen fields.
     */
    private void showDatePickDialog(final TextView textView) {
        // 创建一个Calendar对象获取当前时间
        final Calendar c = Calendar.getInstance();

        // 创建一个日期监听器
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            // 只在第一次回调时写入文本
            boolean mFired = false;

            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker delivers a zero-based month, which is what Calendar.set expects, so
                // picking 5 March gives monthOfYear 2 and formats as yyyy-03-05.
                c.set(year, monthOfYear, dayOfMonth);
                if (!mFired) {
                    mFired = true;
                    // 以 yyyy-MM-dd 格式显示所选日期
                    textView.setText(DateFormat
                            .format("yyyy-MM-dd", c).toString());
                }
            }
        };

        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
        new DatePickerDialog(this, listener
                // 设置初始日期
                , c.get(Calendar.YEAR)
                , c.get(Calendar.MONTH)
                , c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Shows an action sheet of the three stages; picking one shows its label, records its index,
     * and shows the custom date rows only for index 0, hiding them for the other two.
     */
    private void showDateStateDialog(final TextView textView) {

        AlertView alertView = new AlertView("提示", "请选择日期", null, mDateStage, null,
                this, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                String s = mDateStage[position];
                textView.setText(s);
                // position indexes mDateStage directly, so reordering the array changes the
                // meaning of the index sent to the result screen.
                mSelectDateStage = position;
                if (position == 0) {
                    llAttendanceViewEdateContainer.setVisibility(View.VISIBLE);
                    llAttendanceViewSdateContainer.setVisibility(View.VISIBLE);
                } else {
                    llAttendanceViewEdateContainer.setVisibility(View.GONE);
                    llAttendanceViewSdateContainer.setVisibility(View.GONE);
                }
            }
        });
        alertView.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks are needed: another request code, a different result code such as a
        // back press, or a null Intent all leave the previous department untouched.
        if (requestCode == REQUEST_CODE && resultCode == DepartmentListActivity.RESULT_CODE && data != null) {
            mDepartmentId = data.getStringExtra("id");
            String title = data.getStringExtra("title");
            tvAttendanceViewMen.setText(title);
        }
    }
}
