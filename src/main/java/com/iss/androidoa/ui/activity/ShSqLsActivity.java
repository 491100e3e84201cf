/*
 * Shows a list of entries from SpLcLisPresenter and opens ShSqLsJlActivity for the entry tapped.
 * The request starts in onCreate, and the adapter is bound over mSpList. getMsgList later appends
 * the returned rows and refreshes the list. The progress and error callbacks do nothing here.
 */
package com.iss.androidoa.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.iss.androidoa.R;
import com.iss.androidoa.adapter.SpListAdapter;
import com.iss.androidoa.bean.SpListBean;
import com.iss.androidoa.presenter.SpLcLisPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.SpLcLisView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SpLcLisPresenter.class)
public class ShSqLsActivity extends BaseActivity<SpLcLisPresenter> implements SpLcLisView {
    private ListView mListView;
    private Context mContext;
    SpListAdapter mSpListAdapter;
    private List<SpListBean.DataBean> mSpList;
    Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sh_sq_ls);
        mListView = (ListView) findViewById(R.id.lv_sp);
        getPresenter().getMsgBeanList();
        mContext = this;
        mSpList = new ArrayList<>();
        mSpListAdapter = new SpListAdapter(mContext, R.layout.item_common_sub, mSpList);
        mListView.setAdapter(mSpListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap builds a fresh Intent in mIntent that carries the row's
                // processcategorykey under "key". The position indexes mSpList, which is the same
                // list the adapter displays.
                mIntent = new Intent(mContext, ShSqLsJlActivity.class);
                mIntent.putExtra("key",mSpList.get(position).getProcesscategorykey());
                startActivity(mIntent);
            }
        });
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
    public void getMsgList(SpListBean bean) {
        // On "200" the data is appended, and any exception while doing so, such as one from a null
        // data list, is shown as an error toast with its message. Any other status shows the
        // server's msg instead.
        if ("200".equals(bean.getStatus())) {
            try {
                mSpList.addAll(bean.getData());
                mSpListAdapter.notifyDataSetChanged();
            }catch (Exception e){
                Toasty.error(mContext,e.getMessage()).show();
            }
        } else {
            Toasty.error(mContext, bean.getMsg()).show();
        }
    }
}
