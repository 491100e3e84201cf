/*
 * Review screen for one task. It shows the task's details and history and lets the user submit one
 * of two decisions with a remark. onCreate reads the category key, the business key and the task
 * instance id from the intent. initView wires the two buttons and the remark field, and initData
 * shows a loading dialog, requests the data and binds the two lists. getMsgList fills both lists.
 * A button click sends "1" or "2" through the presenter's addSh, and the addSh callback shows a
 * dialog whose confirm button closes the screen.
 */
package com.iss.androidoa.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.iss.androidoa.R;
import com.iss.androidoa.adapter.ShLsAdapter;
import com.iss.androidoa.adapter.ShXqAdapter;
import com.iss.androidoa.bean.ShXqBean;
import com.iss.androidoa.bean.TypeBean;
import com.iss.androidoa.presenter.ShXqPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.ShXqView;
import com.iss.androidoa.utils.CustomDialog;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@SuppressWarnings({"unchecked", "deprecation"})
@RequiresPresenter(ShXqPresenter.class)
public class ShXqActivity extends BaseActivity<ShXqPresenter> implements View.OnClickListener, ShXqView {
    private String processcategorykey;
    private Context mContext;
    private List<ShXqBean.DataBean> mShXq;
    private List<ShXqBean.DatasetshlisetBean> mShLs;
    private ShXqAdapter mShXqAdapter;
    private ShLsAdapter msShLsAdapter;
    private ListView mListView;
    private ListView mListView2;
    private Button mButtonCancel;
    private Button mButtonOk;
    private EditText mEditText;
    private String businesskey;
    // All three intent values are reused: the load request uses them, and the decision submission
    // uses taskinstanceid and businesskey.
    private String taskinstanceid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sh_xq);
        mContext = this;
        Intent mIntent = getIntent();
        processcategorykey = mIntent.getStringExtra("processcategorykey");
        businesskey = mIntent.getStringExtra("businesskey");
        taskinstanceid = mIntent.getStringExtra("taskinstanceid");
        // initView must run before initData, which sets adapters on the list views found in
        // initView.
        initView();
        initData();
    }

    private void initData() {
        // Shows the loading dialog from BaseActivity before the request is sent.
        showProgress();
        // The task instance id read from the intent is part of this request, which is not the case
        // in ShSqLsXqActivity.
        getPresenter().getMsgBeanList(businesskey, processcategorykey, taskinstanceid);
        mShLs = new ArrayList<>();
        mShXq = new ArrayList<>();
        // Always false here, so this screen never passes the editable state that ShSqLsXqActivity
        // can pass.
        mShXqAdapter = new ShXqAdapter(mContext, R.layout.item_sh_ls, mShXq,false);
        msShLsAdapter = new ShLsAdapter(mContext, R.layout.item_sh_xq, mShLs);
        mListView.setAdapter(mShXqAdapter);
        mListView2.setAdapter(msShLsAdapter);
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.lv_sh_xq);
        mListView2 = (ListView) findViewById(R.id.lv_sh_ls);
        mButtonCancel = (Button) findViewById(R.id.btn_task_detail_cancel);
        mButtonOk = (Button) findViewById(R.id.btn_task_detail_ok);
        mEditText = (EditText) findViewById(R.id.ed_bz);
        mButtonOk.setOnClickListener(this);
        mButtonCancel.setOnClickListener(this);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showProgress() {
        showProgressDialog("加载中。。。");
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void getMsgList(ShXqBean lst) {
        if ("200".equals(lst.getStatus())) {
            // Each section is appended only when it is non-null and non-empty, and the two
            // sections are independent, so one response can fill both.
            if (lst.getData() != null && 0 < lst.getData().size()) {
                mShXq.addAll(lst.getData());
                mShXqAdapter.notifyDataSetChanged();
            }
            if (lst.getDatasetshliset() != null && 0 < lst.getDatasetshliset().size()) {
                mShLs.addAll(lst.getDatasetshliset());
                msShLsAdapter.notifyDataSetChanged();
            }
        } else {
            // On a non-"200" status the server message is shown as a toast and the lists stay as
            // they were.
            Toasty.error(mContext, lst.getMsg()).show();
        }

    }

    @Override
    public void updateSqZd(TypeBean bean) {

    }

    @Override
    public void addSh(TypeBean lst) {

        // On success the dialog shows a fixed message; otherwise it shows the server's message.
        // Either way confirm dismisses it and finishes the screen. Unlike the other dialogs in
        // these screens, setCancelable(false) is not called.
        if ("200".equals(lst.getStatus())) {
            CustomDialog mCustomDialog = new CustomDialog(mContext);
            mCustomDialog.setMessage("提交成功！");
            mCustomDialog.setTitle("提示");
            mCustomDialog.show();
            mCustomDialog.setGone();
            mCustomDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    mCustomDialog.dismiss();
                    finish();
                }
            });
        } else {
            CustomDialog mCustomDialog = new CustomDialog(mContext);
            mCustomDialog.setMessage(lst.getMsg());
            mCustomDialog.setTitle("提示");
            mCustomDialog.show();
            mCustomDialog.setGone();
            mCustomDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    mCustomDialog.dismiss();
                    finish();
                }
            });
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_task_detail_cancel:
                // Each button shows the loading dialog before submitting.
                showProgress();
                // The cancel button sends decision "2" and the OK button sends "1". Both send the
                // remark text, which may be empty, with the same task instance id and business
                // key.
                getPresenter().addSh("2", mEditText.getText().toString(), taskinstanceid, businesskey);
                break;
            case R.id.btn_task_detail_ok:
                showProgress();
                getPresenter().addSh("1", mEditText.getText().toString(), taskinstanceid, businesskey);
                break;
        }
    }
}
