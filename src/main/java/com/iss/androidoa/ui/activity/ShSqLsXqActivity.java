/*
 * Shows the details and history for one record and, when the launching intent's status flag is
 * true, lets the user submit edited fields. onCreate reads the flag, the category key and the
 * business key. initView then wires the views and may reveal the update section, and initData
 * requests the data and binds two lists. getMsgList fills the detail and history lists. onClick
 * serializes the detail list to JSON and sends it through the presenter, and updateSqZd shows the
 * reply in a dialog that closes the screen.
 */
package com.iss.androidoa.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.iss.androidoa.R;
import com.iss.androidoa.adapter.ShLsAdapter;
import com.iss.androidoa.adapter.ShXqAdapter;
import com.iss.androidoa.bean.ShXqBean;
import com.iss.androidoa.bean.TypeBean;
import com.iss.androidoa.presenter.ShXqPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.ShXqView;
import com.iss.androidoa.ui.widget.CommonHeadView;
import com.iss.androidoa.utils.CustomDialog;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@SuppressWarnings({"unchecked", "deprecation"})
@RequiresPresenter(ShXqPresenter.class)
public class ShSqLsXqActivity extends BaseActivity<ShXqPresenter> implements View.OnClickListener, ShXqView {
    private String processcategorykey;
    private Context mContext;
    private List<ShXqBean.DataBean> mShXq;
    private List<ShXqBean.DatasetshlisetBean> mShLs;
    private ShXqAdapter mShXqAdapter;
    private ShLsAdapter msShLsAdapter;
    private ListView mListView;
    private ListView mListView2;
    private Button mButton;
    private String businesskey;
    private Gson mGson;
    // This flag is also passed to ShXqAdapter as its last constructor argument.
    private boolean mStatus;//根据status来判断是否需要修改


    private CommonHeadView mCommonHeadView;
    private LinearLayout mLinearLayout;
    private String taskinstanceid;
    private boolean mBABoolean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sh_sq_ls_xq);
        mContext = this;
        Intent mIntent = getIntent();
        // The flag defaults to false when the extra is absent, which keeps the update section
        // hidden.
        mStatus = mIntent.getBooleanExtra("status", false);
        processcategorykey = mIntent.getStringExtra("processcategorykey");
        businesskey = mIntent.getStringExtra("businesskey");
        // initView must run first, because initData sets adapters on the list views that initView
        // looks up.
        initView();
        initData();
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.lv_sh_xq);
        mListView2 = (ListView) findViewById(R.id.lv_sh_ls);
        mCommonHeadView = (CommonHeadView) findViewById(R.id.ll_common_head);
        mLinearLayout = (LinearLayout) findViewById(R.id.ll_update);
        mButton = (Button) findViewById(R.id.btn_apply_submit);
        mButton.setOnClickListener(this);
        mGson = new Gson();
        // Visibility is only ever switched to VISIBLE here; otherwise the layout's own default
        // applies.
        if (mStatus) {
            mLinearLayout.setVisibility(View.VISIBLE);
        }

    }

    private void initData() {
        showProgress();
        // The same presenter class as ShXqActivity is used, but through getSqShXq. This screen's
        // result also arrives in getMsgList.
        getPresenter().getSqShXq(businesskey, processcategorykey, taskinstanceid);
        mShLs = new ArrayList<>();
        mShXq = new ArrayList<>();
        // Unlike ShXqActivity, which passes false, this screen passes its status flag to the
        // adapter.
        mShXqAdapter = new ShXqAdapter(mContext, R.layout.item_sh_ls, mShXq, mStatus);
        msShLsAdapter = new ShLsAdapter(mContext, R.layout.item_sh_xq, mShLs);
        mListView.setAdapter(mShXqAdapter);
        mListView2.setAdapter(msShLsAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_apply_submit) {
            // The whole mShXq list, in its current state, is sent as one JSON array together with
            // the category key and the business key.
            getPresenter().updateSqZd(processcategorykey, mGson.toJson(mShXq), businesskey);
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getMsgList(ShXqBean lst) {

        if ("200".equals(lst.getStatus())) {
            // Each section is filled only when it is non-null and non-empty. One response can fill
            // both lists, and rows are appended, not replaced.
            if (lst.getData() != null && 0 < lst.getData().size()) {
                mShXq.addAll(lst.getData());
                mShXqAdapter.notifyDataSetChanged();
            }
            if (lst.getDatasetshliset() != null && 0 < lst.getDatasetshliset().size()) {
                mShLs.addAll(lst.getDatasetshliset());
                msShLsAdapter.notifyDataSetChanged();
            }
        } else {
            // A non-"200" status only shows a toast; the screen stays open with whatever rows it
            // already has.
            Toasty.error(mContext, lst.getMsg()).show();
        }
    }

    @Override
    public void addSh(TypeBean bean) {

    }

    @Override
    public void updateSqZd(TypeBean bean) {

        // The dialog appears whatever the reply's status is. It shows the reply message, cannot be
        // cancelled, and its confirm button closes the screen.
        CustomDialog mCustomDialog = new CustomDialog(mContext);
        mCustomDialog.setMessage(bean.getMsg());
        mCustomDialog.setTitle("提示");
        mCustomDialog.show();
        mCustomDialog.setGone();
        mCustomDialog.setCancelable(false);
        mCustomDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                mCustomDialog.dismiss();
                finish();
            }
        });

    }
}
