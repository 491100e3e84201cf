/*
 * Lists the records for the category key in the launching intent and opens a detail screen for a
 * tapped record. onCreate asks the presenter for the list, then binds an empty list to
 * ShSqLsAdapter. The result comes back through getMsgList, which either appends rows to that same
 * list or shows a dialog that closes the screen. A tap passes the key, the record's bdid and a
 * flag built from its status to ShSqLsXqActivity.
 */
package com.iss.androidoa.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.iss.androidoa.R;
import com.iss.androidoa.adapter.ShSqLsAdapter;
import com.iss.androidoa.bean.ShSqListBean;
import com.iss.androidoa.presenter.ShSqLsJlPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.ShSqLsJlView;
import com.iss.androidoa.utils.CustomDialog;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@SuppressWarnings({"unchecked", "deprecation"})
@RequiresPresenter(ShSqLsJlPresenter.class)
public class ShSqLsJlActivity extends BaseActivity<ShSqLsJlPresenter> implements View.OnClickListener, ShSqLsJlView {


    private ListView mListView;
    // Backing list shared with mShSqLsAdapter; getMsgList only appends to it, and the adapter
    // shows the new rows after notifyDataSetChanged.
    private List<ShSqListBean.DataBean> mList;
    private ShSqLsAdapter mShSqLsAdapter;
    private Context mContext;
    // One intent object is reused for every tap; each tap overwrites all three extras before
    // starting the activity, so no value from an earlier tap carries over.
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sh_sq_ls_jl);
        // The result handler getMsgList writes into mList and mShSqLsAdapter, which are created
        // further down in this method.
        getPresenter().getMsgBeanList(getIntent().getStringExtra("key"));
        mContext = this;
        mListView = (ListView) findViewById(R.id.lv_ls);
        mList = new ArrayList<>();
        mShSqLsAdapter = new ShSqLsAdapter(mContext, R.layout.item_sq_sh_ls, mList);
        mListView.setAdapter(mShSqLsAdapter);
        mIntent = new Intent(mContext, ShSqLsXqActivity.class);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mIntent.putExtra("processcategorykey", getIntent().getStringExtra("key"));
                // The flag is true only when the record status is exactly "-1": "-1" gives true,
                // while "0" or "1" give false. ShSqLsXqActivity uses the flag to reveal its update
                // section.
                if (mList.get(i).getStatus().equals("-1")) {
                    mIntent.putExtra("status", true);
                } else {
                    mIntent.putExtra("status", false);
                }
                // The detail screen receives the record's bdid as its business key.
                mIntent.putExtra("businesskey", mList.get(i).getBdid());
                startActivity(mIntent);
            }
        });

    }

    @Override
    public void onClick(View view) {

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
    public void getMsgList(ShSqListBean lst) {
        // Only "200" counts as success, and putting the literal first means a null status takes
        // the error branch.
        if ("200".equals(lst.getStatus())) {
            // With an empty result, a toast and a dialog appear, and the dialog's confirm button
            // closes the screen, so the empty list is never left showing.
            if (lst.getData().size() < 1) {
                Toasty.error(mContext, "暂无申请数据").show();
                CustomDialog mCustomDialog = new CustomDialog(mContext);
                mCustomDialog.setMessage("暂无数据!");
                mCustomDialog.setTitle("提示");
                mCustomDialog.show();
                mCustomDialog.setGone();
                // Back and outside taps cannot dismiss the dialog; confirm is the only way out,
                // and it finishes the activity.
                mCustomDialog.setCancelable(false);
                mCustomDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        mCustomDialog.dismiss();
                        finish();
                    }
                });
            } else {
                // Rows are appended without clearing first, so a second successful result adds to
                // the rows already shown.
                mList.addAll(lst.getData());
                mShSqLsAdapter.notifyDataSetChanged();
            }

        } else {
            // The server message appears in both the toast and the dialog, and both dialog buttons
            // dismiss it and finish the screen.
            Toasty.error(mContext, lst.getMsg()).show();
            CustomDialog mCustomDialog = new CustomDialog(mContext);
            mCustomDialog.setMessage(lst.getMsg());
            mCustomDialog.show();
            mCustomDialog.setCancelable(false);
            mCustomDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    mCustomDialog.dismiss();
                    finish();
                }
            });
            mCustomDialog.setNoOnclickListener("取消", new CustomDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    mCustomDialog.dismiss();
                    finish();
                }
            });
        }
    }
}
