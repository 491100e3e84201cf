/*
 * Lists records fetched through ShLsPresenter, or tells the user there are none and closes.
 * onCreate looks up the ListView, then starts the request and attaches an adapter over mList.
 * getShLsJlResult later appends the response's data to that list and refreshes the view. Progress
 * is shown in a dialog through the base class.
 */
package com.iss.androidoa.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.iss.androidoa.R;
import com.iss.androidoa.adapter.ShLsJlAdapter;
import com.iss.androidoa.bean.ShLiJlBean;
import com.iss.androidoa.presenter.ShLsPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.ShLsView;
import com.iss.androidoa.utils.CustomDialog;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ShLsPresenter.class)
public class ShLsActivity extends BaseActivity<ShLsPresenter> implements ShLsView, View.OnClickListener {
    private ListView mListView;
    private Context mContext;
    private List<ShLiJlBean.DataBean> mList;
    private ShLsJlAdapter mShLsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sh_ls);
        mContext = this;
        // initView has to run before initData, because initData attaches the adapter to mListView.
        initView();
        initData();
    }

    private void initData() {
        getPresenter().getShLs();
        mList = new ArrayList<>();
        mShLsAdapter = new ShLsJlAdapter(mContext, R.layout.item_sh_ls_jl, mList);
        mListView.setAdapter(mShLsAdapter);
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.lv_sh_ls);
    }

    @Override
    public void showProgress() {
        showProgressDialog("加载中。。。。");
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * There are three outcomes. Status "200" with an empty data list shows a notice dialog; "200"
     * with rows appends them; any other status shows the server's message in an error toast.
     */
    @Override
    public void getShLsJlResult(ShLiJlBean bean) {
        if ("200".equals(bean.getStatus())) {
            if(bean.getData().size()<1){
                final CustomDialog customDialog = new CustomDialog(mContext);
                customDialog.setMessage("暂无数据!");
                customDialog.setTitle("提示");
                customDialog.show();
                customDialog.setGone();
                // The dialog is not cancelable, so back presses and outside taps leave it open.
                // The only exit is the confirm button, which closes the dialog and finishes this
                // activity.
                customDialog.setCancelable(false);
                customDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        customDialog.dismiss();
                        ShLsActivity.this.finish();
                    }
                });
            }else{
                // Rows are appended rather than replaced, so a second successful result would add
                // to the rows already shown.
                mList.addAll(bean.getData());
                mShLsAdapter.notifyDataSetChanged();
            }
        } else {
            Toasty.error(mContext, bean.getMsg()).show();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
