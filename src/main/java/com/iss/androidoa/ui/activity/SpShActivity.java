/*
 * Lists items waiting for review and opens a detail screen for the tapped one. onCreate creates an
 * empty list shared with the adapter, attaches the click handler, shows a loading dialog and asks
 * the presenter for the items. The result comes back through getMsgList, the view callback, which
 * appends the rows and refreshes the adapter. A response whose status is not the string 200, or
 * one that carries no items, shows a dialog whose confirm button closes the screen.
 */
package com.iss.androidoa.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.iss.androidoa.R;
import com.iss.androidoa.adapter.ShListAdapter;
import com.iss.androidoa.bean.ShListBean;
import com.iss.androidoa.presenter.SpShPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.SpShView;
import com.iss.androidoa.utils.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SpShPresenter.class)
public class SpShActivity extends BaseActivity<SpShPresenter> implements SpShView {


    private ShListAdapter mShListAdapter;
    /**
     * Owned here and handed to the adapter by reference, so appending to it and calling
     * notifyDataSetChanged is how rows appear.
     */
    private List<ShListBean.DataBean> mList;
    private Context mContext;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_sh);
        mListView = findViewById(R.id.lv_sh);
        mContext = this;

        mList = new ArrayList<>();
        mShListAdapter = new ShListAdapter(mContext, R.layout.item_common_sub, mList);
        mListView.setAdapter(mShListAdapter);


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                Intent intent = new Intent(SpShActivity.this.mContext, ShXqActivity.class);

                // The tapped row's three identifiers travel to ShXqActivity as string extras under
                // these names.
                intent.putExtra("processcategorykey", mList.get(position).getProcesscategorykey());
                intent.putExtra("businesskey", mList.get(position).getBusinesskey());
                intent.putExtra("taskinstanceid", mList.get(position).getTaskinstanceid());

                startActivity(intent);
            }
        });

        // The dialog is shown before the request starts; dismissProgress is the hook that hides it
        // again.
        showProgress();
        getPresenter().getMsgBeanList();

    }

    @Override
    public void showProgress() {
        showProgressDialog("加载中。。。。。");
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void getMsgList(ShListBean bean) {

        final CustomDialog mCustomDialog;
        // The constant is compared first, so a null status falls to the error branch instead of
        // throwing.
        if ("200".equals(bean.getStatus())) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                // Rows are added after whatever the list already holds; nothing is cleared first.
                mList.addAll(bean.getData());
                mShListAdapter.notifyDataSetChanged();
            } else {
                // A null or empty data list counts as nothing to review: the dialog's confirm both
                // dismisses it and closes the screen.
                mCustomDialog = new CustomDialog(mContext);
                mCustomDialog.setMessage("暂无待审核信息");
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
        } else {
            mCustomDialog = new CustomDialog(mContext);
            // The server's message is shown as it is; confirming closes the screen here as well.
            mCustomDialog.setMessage(bean.getMsg());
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
}
