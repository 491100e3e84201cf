/*
 * Collects a seal-use (用印) request: a type picked from a spinner plus three text fields, validated
 * in order before the presenter's addSp sends them. YySpPresenter is attached through Nucleus. Its
 * reply comes back through getMsgList, which closes the screen on status 200 and otherwise keeps
 * it open with the returned message. The progress and error callbacks do nothing.
 */
package com.iss.androidoa.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.MyTaskDetailResultBean;
import com.iss.androidoa.presenter.YySpPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.YySpView;
import com.iss.androidoa.utils.StringUtil;

import es.dmoral.toasty.Toasty;

import nucleus.factory.RequiresPresenter;

/**
 * RequiresPresenter tells Nucleus which presenter class to create for this activity; getPresenter
 * returns that instance.
 */
@RequiresPresenter(YySpPresenter.class)
public class YySpActivity extends BaseActivity<YySpPresenter> implements YySpView {
    Spinner mSpinner2;

    ArrayAdapter<String> mArrayAdapter;    // 控制下拉菜单
    private Button mButton;
    private Context mContext;
    private EditText mFs;
    private EditText mYs;
    private EditText mReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yy_sp);
        mContext = YySpActivity.this;
        initView();
        // setList must follow initView because its listener uses mButton, the spinner and the text
        // fields that initView looks up.
        setList();
    }

    private void setList() {
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order spinner, 份数, 印数, reason and stop at the first failure,
                // so one tap shows at most one toast; the placeholder 请选择 counts as no choice.
                if (StringUtil.chkStrNull(mSpinner2.getSelectedItem().toString())
                        || "请选择".equals(mSpinner2.getSelectedItem().toString())) {
                    Toasty.error(mContext, "请输入用印类型").show();
                    return;
                }
                if (StringUtil.chkStrNull(mFs.getText().toString())) {
                    Toasty.error(mContext, "请输入份数").show();
                    return;
                }
                if (StringUtil.chkStrNull(mYs.getText().toString())) {
                    Toasty.error(mContext, "请输入印数").show();
                    return;
                }
                if (StringUtil.chkStrNull(mReason.getText().toString())) {
                    Toasty.error(mContext, "请输入用印原由").show();
                    return;
                }
                // Arguments go in the order mFs text, mYs text, reason text, then the spinner
                // text, and addSp must take them in that order.
                getPresenter().addSp(mFs.getText().toString(), mYs.getText().toString(), mReason.getText().toString(), mSpinner2.getSelectedItem().toString());
            }
        });
    }

    private void initView() {
        mSpinner2 = (Spinner) findViewById(R.id.tv_apply_xmlx2);
        mButton = findViewById(R.id.btn_apply_submit);
        mFs = findViewById(R.id.ed_sq_fs);
        mYs = findViewById(R.id.ed_sq_ys);
        mReason = findViewById(R.id.ed_sq_reason);

        // Items are added after setAdapter; ArrayAdapter.add notifies the spinner, and the first
        // item, 请选择, is the one shown selected at start.
        mArrayAdapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item);
        mSpinner2.setAdapter(mArrayAdapter);
        mArrayAdapter.add("请选择");
        mArrayAdapter.add("法人章");
        mArrayAdapter.add("公章");
        mArrayAdapter.add("人力章");
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void getMsgList(MyTaskDetailResultBean tResultBean) {
        // Status is compared as the string "200"; any other value, including null, takes the error
        // branch and keeps the form open for another try.
        if ("200".equals(tResultBean.status)) {
            Toasty.success(mContext, tResultBean.msg).show();
            finish();
        } else {
            Toasty.error(mContext, tResultBean.msg).show();
        }
    }
}
