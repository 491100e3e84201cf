/*
 * Collects an executive itinerary request and submits it. Tapping a row opens either an action
 * sheet for the type or a date picker for one of the dates, and each choice is written as text
 * into a TextView. Submit reads all four views back as trimmed strings and passes them to the
 * presenter. The views hold the only form state, so what is shown is exactly what is sent.
 * getResult then shows either a confirmation alert that closes the screen or a failure toast.
 */
package com.iss.androidoa.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.iss.androidoa.R;
import com.iss.androidoa.bean.ExecutiveEntryResultBean;
import com.iss.androidoa.presenter.ExecutiveApplyPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.ExecutiveApplyView;
import com.iss.androidoa.ui.widget.CommonHeadView;

import es.dmoral.toasty.Toasty;

import java.util.Calendar;

import nucleus.factory.RequiresPresenter;

/**
 * 高管行程申请: item type, reason, departure and return dates, then submit. The model checks the
 * fields in that order and reports the first empty one.
 */
@RequiresPresenter(ExecutiveApplyPresenter.class)
public class ExecutiveApplyActivity extends BaseActivity<ExecutiveApplyPresenter> implements ExecutiveApplyView, View.OnClickListener {

    CommonHeadView llCommonHead;
    TextView tvExecutiveApplyType;
    EditText ediExecutiveApplyReason;
    TextView tvExecutiveApplySdate;
    TextView tvExecutiveApplyEdate;
    Button btnExecutiveApplySubmit;

    /**
     * 事项类型; the chosen text itself is sent as kqsxlx.
     */
    private String[] mTypeList = new String[]{"出差", "外出", "会议", "请假", "其他"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_executive_apply);
        llCommonHead = (CommonHeadView) findViewById(R.id.ll_common_head);
        tvExecutiveApplyType = (TextView) findViewById(R.id.tv_executive_apply_type);
        ediExecutiveApplyReason = (EditText) findViewById(R.id.edi_executive_apply_reason);
        tvExecutiveApplySdate = (TextView) findViewById(R.id.tv_executive_apply_sdate);
        tvExecutiveApplyEdate = (TextView) findViewById(R.id.tv_executive_apply_edate);
        btnExecutiveApplySubmit = (Button) findViewById(R.id.btn_executive_apply_submit);

        // The listeners sit on the surrounding rows rather than on the TextViews, so a tap
        // anywhere on a row opens its chooser.
        findViewById(R.id.ll_executive_apply_type).setOnClickListener(this);
        findViewById(R.id.ll_executive_apply_sdate).setOnClickListener(this);
        findViewById(R.id.ll_executive_apply_edate).setOnClickListener(this);
        btnExecutiveApplySubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_executive_apply_type:
                showSelectTypeDialog(tvExecutiveApplyType);
                break;
            case R.id.ll_executive_apply_sdate:
                showDatePickDialog(tvExecutiveApplySdate);
                break;
            case R.id.ll_executive_apply_edate:
                showDatePickDialog(tvExecutiveApplyEdate);
                break;
            case R.id.btn_executive_apply_submit:
                // The progress dialog goes up before the presenter call, and the fields are passed
                // on without any check here.
                showProgress();
                // An untouched row sends its TextView's current text, trimmed, which is whatever
                // the layout set.
                getPresenter().getExecutiveApplyResult(tvExecutiveApplyType.getText().toString().trim(),
                        ediExecutiveApplyReason.getText().toString().trim(),
                        tvExecutiveApplySdate.getText().toString().trim(),
                        tvExecutiveApplyEdate.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * Action sheet over mTypeList; the tapped text goes into the given TextView.
     */
    private void showSelectTypeDialog(final TextView textView) {
        new AlertView("提示", "请选择事项类型",
                null,
                mTypeList,
                null,
                ExecutiveApplyActivity.this,
                AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Any position outside 0 to 4, for example a negative one, leaves the
                        // previous text in place.
                        if (position >= 0 && position < mTypeList.length) {
                            textView.setText(mTypeList[position]);
                        }
                    }
                }).show();
    }

    /**
     * Opens a picker set to today and writes the chosen date as yyyy-MM-dd into the given TextView.
     */
    private void showDatePickDialog(final TextView textView) {
        // One Calendar is used both for the picker's starting date and, after set, as the value to
        // format. Its time of day stays at the moment the dialog opened, which the yyyy-MM-dd
        // pattern drops.
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based like Calendar.MONTH, so it is passed straight through.
                // For example, picking March gives 2, which formats as 03.
                c.set(year, monthOfYear, dayOfMonth);
                textView.setText(DateFormat.format("yyyy-MM-dd", c).toString());
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void showProgress() {
        showProgressDialog("正在提交。。。");
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void getResult(ExecutiveEntryResultBean resultBean) {
        // Only issucc "1" counts as success; confirming the dialog closes the screen.
        if (resultBean != null && "1".equals(resultBean.issucc)) {
            new AlertView("提示", "提交申请成功",
                    null,
                    new String[]{"确定"},
                    null,
                    ExecutiveApplyActivity.this,
                    AlertView.Style.Alert,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            ExecutiveApplyActivity.this.finish();
                        }
                    }).show();
        } else {
            // A null bean or any issucc other than "1" ends here, and the screen stays open for
            // another try.
            Toasty.error(this, "提交申请失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String message) {
        Toasty.error(ExecutiveApplyActivity.this, message, Toast.LENGTH_SHORT).show();
    }
}
