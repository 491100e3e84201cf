/*
 * Lists the process categories from the presenter and opens SpSqActivity for the tapped one,
 * passing its processcategorykey as "key". onCreate requests the list and binds an empty list to
 * SpListAdapter. getMsgList appends the returned rows when the status is "200"; otherwise it shows
 * the server message as a toast.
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

@SuppressWarnings({"unchecked", "deprecation"})
@RequiresPresenter(SpLcLisPresenter.class)
public class SpLcListActivity extends BaseActivity<SpLcLisPresenter> implements SpLcLisView {


    private ListView mListView;
    private List<SpListBean.DataBean> mSpList;
    SpListAdapter mSpListAdapter;
    private Context mContext;
    // Replaced with a new intent on every tap, so no extras carry over from an earlier tap.
    Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_lc_list);
        mListView = (ListView) findViewById(R.id.lv_sp);
        getPresenter().getMsgBeanList();
        mContext = this;
        mSpList = new ArrayList<>();
        mSpListAdapter = new SpListAdapter(mContext, R.layout.item_common_sub, mSpList);
        mListView.setAdapter(mSpListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mIntent = new Intent(mContext, SpSqActivity.class);
                // The tapped row is read from mSpList at the clicked position, which is the same
                // list the adapter displays.
                mIntent.putExtra("key", mSpList.get(i).getProcesscategorykey());
                startActivity(mIntent);
            }
        });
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
    public void getMsgList(SpListBean lst) {
        if ("200".equals(lst.getStatus())) {
            // Any exception while appending, such as the NullPointerException that addAll throws
            // on null data, is shown as a toast instead of crashing the screen.
            try {
                // Rows are appended without clearing, so a second result adds to the existing
                // rows.
                mSpList.addAll(lst.getData());
                mSpListAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                Toasty.error(mContext, e.getMessage()).show();
            }
        } else {
            Toasty.error(mContext, lst.getMsg()).show();
        }
    }

}
