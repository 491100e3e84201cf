/*
 * Paged list of expense reports awaiting review, or a browse list when gnmc says so. The presenter
 * method is the part of the url extra after '=', and pages are requested by number. getDasehnList
 * replaces or appends depending on mIsAdd, and treats a page of fewer than 20 rows as the last,
 * after which load-more only shows a notice. Any String posted on EventBus reloads from page 1
 * through the Handler made in onResume. Tapping a row opens BxdshActivity with the report id.
 */
package com.iss.androidoa.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iss.androidoa.R;
import com.iss.androidoa.adapter.DaishenListAdapter;
import com.iss.androidoa.bean.DaishenBean;
import com.iss.androidoa.presenter.DashenListPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.DashenListView;
import com.iss.androidoa.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RequiresPresenter(DashenListPresenter.class)
public class DashenListActivity extends BaseActivity<DashenListPresenter> implements DashenListView {

    private RecyclerView mRecycleView;
    private ArrayList<DaishenBean> mList;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Last page requested. It is incremented before each load-more request and decremented when
     * that request fails.
     */
    private int pages = 1;
    private Handler handler;
    private DaishenListAdapter mAdapter;
    private Context mContext;

    String url;

    /**
     * True while results should be appended (load-more). False for a reload that replaces the
     * list.
     */
    boolean mIsAdd;
    /**
     * Set once a short page shows that no more data remains. Only the event-driven reload clears
     * it.
     */
    boolean mIsLoad;

    private LoadingLayout mLoadingLayout;

    String method;
    String gnmc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashen_list);
        EventBus.getDefault().register(this);
        mContext = this;
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        gnmc = intent.getStringExtra("gnmc");
        mLoadingLayout = findViewById(R.id.loading_layout);
        mLoadingLayout.showContent();
        // The text between the first and second '=' becomes the presenter method; for example,
        // 'x?m=list' gives 'list'.
        String[] split = url.split("=");
        if (split != null) {
            method = split[1];
        }
        initView();
        initData();
        // mList is created in initView, so the adapter must be built after it.
        mAdapter = new DaishenListAdapter(mList);

        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new DaishenListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, DaishenBean data) {
                //传id过去，查看该报销单详情
                if (data != null) {
                    Intent mIntent = new Intent(mContext, BxdshActivity.class);
                    mIntent.putExtra("bxid", data.getBxid());
                    mIntent.putExtra("gnmc", gnmc);
                    // 跳转
                    startActivity(mIntent);
                }
            }
        });
        showProgress();
        // The first load replaces the list and asks for page 1, matching the initial value of
        // pages.
        mIsAdd = false;
        getPresenter().getMsgBeanList(method, "1");

    }

    private void initData() {

        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mIsAdd = true;
                if (!mIsLoad) {
                    showProgress();
                    // Pre-increment, so from page 1 this asks for page 2. pages stays at 2 unless
                    // showError rolls it back.
                    getPresenter().getMsgBeanList(method, ++pages + "");
                } else {
                    // No request is made, so the footer animation is ended after 2000 ms here.
                    mSmartRefreshLayout.finishLoadmore(2000);
                    Toasty.info(mContext, "已加载全部，稍后再试。。。。").show();
                }
            }
        });
    }

    private void initView() {
        mRecycleView = findViewById(R.id.recycler_msg);
        TextView tv_title = (TextView) findViewById(R.id.tv_contacts_title);
        ImageView backImageView = (ImageView) findViewById(R.id.iv_back);
        backImageView.setVisibility(View.VISIBLE);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View iv_search = findViewById(R.id.iv_contacts_search);
        mSmartRefreshLayout = findViewById(R.id.swipe_refresh);
        // Only load-more is on. Pull-to-refresh is off, so full reloads come only from the event
        // path.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadmore(true);
        mSmartRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        tv_title.setText("报销单待审");
        // The title defaults to pending review, and the browse mode swaps it.
        if("报销单浏览".equals(gnmc)) {
            tv_title.setText("报销单浏览");
        }
        iv_search.setVisibility(View.GONE);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        initData();
    }


    @Override
    public void getDasehnList(List<DaishenBean> list) {
        mSmartRefreshLayout.finishLoadmore(2000);
        // && binds tighter than ||, so null always shows the empty view but an empty list does so
        // only on page 1. An empty later page falls through, sets mIsLoad and appends nothing.
        if (list == null || list.size() == 0 && pages == 1) {
            mLoadingLayout.showEmpty();
            return;
        }else {
            mLoadingLayout.showContent();
        }
        // A reload empties the old rows first. A load-more keeps them.
        if (!mIsAdd) {
            mList.clear();
        }
        // A page under 20 rows, for example 12, sets mIsLoad, so later load-more attempts stop
        // requesting.
        if (list.size() < 20) {
            mIsLoad = true;
        }

        mList.addAll(list);

        mAdapter.notifyDataSetChanged();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        if (handler != null) {
            Message message = Message.obtain();
            handler.sendMessage(message);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // A new handler is made on every resume. Its message reloads page 1 in replace mode and
        // pages on from there.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                mIsAdd = false;
                pages = 1;
                mIsLoad = false;
                getPresenter().getMsgBeanList(method, "1");
            }
        };
    }

    /**
     * Left empty, because getDasehnList and showError replace the loading view themselves.
     */
    @Override
    public void dismissProgress() {

    }

    @Override
    public void showProgress() {
        mLoadingLayout.showLoading();

    }

    @Override
    public void showError(String message) {
        // A failed load-more page is asked for again by the next load-more.
        if (mIsAdd) {
            pages--;
        }
        Toasty.error(this, message).show();
        // The error view replaces the list, even when earlier pages were already shown.
        mLoadingLayout.showError();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate, so the bus no longer delivers to this activity.
        EventBus.getDefault().unregister(this);
    }
}
