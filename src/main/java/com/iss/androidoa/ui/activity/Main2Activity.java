/*
 * Lists the review types the user may handle and opens DashenListActivity for the chosen one,
 * passing its gnsj as "url" and its gnmc. The presenter loads the list on start and again whenever
 * a non-null String event is posted on the default EventBus. Each result replaces the list
 * adapter.
 */
package com.iss.androidoa.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iss.androidoa.R;
import com.iss.androidoa.adapter.DaishenQuanxianListAdapter;
import com.iss.androidoa.bean.Shqxlb;
import com.iss.androidoa.presenter.BxDashlxlistPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.BxdshlxlistView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import nucleus.factory.RequiresPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RequiresPresenter(BxDashlxlistPresenter.class)
public class Main2Activity extends BaseActivity<BxDashlxlistPresenter> implements BxdshlxlistView {
    @BindView(R.id.lv_1)
    ListView mListView;
    private DaishenQuanxianListAdapter mDaishenQuanxianListAdapter;
    private ArrayList<Shqxlb.InfoBean> mArrayList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        ButterKnife.bind(this);
        // Registration is paired with the unregister call in onDestroy. Without it, the String
        // events handled by Event would not arrive.
        EventBus.getDefault().register(this);
        TextView mTextView = (TextView) findViewById(R.id.tv_contacts_title);
        ImageView mImageView = (ImageView) findViewById(R.id.iv_back);
        mImageView.setVisibility(View.VISIBLE);
        mTextView.setText("审核类型");
        findViewById(R.id.iv_contacts_search).setVisibility(View.GONE);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Main2Activity.this.finish();
            }
        });
        // The first load is requested before mArrayList is created. This works because getMsgList
        // replaces that field with the loaded list anyway.
        getPresenter().getMsgBeanList();
        mArrayList = new ArrayList<>();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Main2Activity.this, DashenListActivity.class);
                // Items come from the adapter set in getMsgList, so each one is a Shqxlb.InfoBean.
                Shqxlb.InfoBean itemAtPosition = (Shqxlb.InfoBean) parent.getItemAtPosition(position);
                intent.putExtra("url", itemAtPosition.getGnsj());
                intent.putExtra("gnmc", itemAtPosition.getGnmc());
                startActivity(intent);
            }
        });
    }


    @Override
    public void showError(String message) {
        Toasty.error(this, message).show();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * This runs on the main thread for any String posted on the default bus. Any non-null value
     * reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String string) {
        if (string != null) {
            getPresenter().getMsgBeanList();
        }
    }

    @Override
    public void getMsgList(Shqxlb beans) {
        // The cast requires getInfo to return an ArrayList.
        mArrayList = (ArrayList<Shqxlb.InfoBean>) beans.getInfo();
        // A new adapter is built from the whole result on every load, so a reload replaces the
        // rows instead of adding to them.
        mDaishenQuanxianListAdapter = new DaishenQuanxianListAdapter(this,R.layout.item_shlx, mArrayList, beans);
        //去填充listview
        mListView.setAdapter(mDaishenQuanxianListAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }
}
