/*
 * Shows the announcement list page by page in a RecyclerView. Pull-to-refresh is off; the footer's
 * load-more asks the presenter for the next page. Results arrive in getMsgList, which appends them
 * to the list the adapter holds. Failures arrive in showError, which rolls the page back. An empty
 * page sets mIsLoad, and after that load-more only closes the footer. Tapping an item opens
 * MsgDetailsActivity with the announcement's id, title, publisher and time, plus the stored
 * "yhid".
 */
package com.iss.androidoa.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iss.androidoa.R;
import com.iss.androidoa.adapter.MsgListAdapter;
import com.iss.androidoa.bean.MsgBean;
import com.iss.androidoa.presenter.MessageListPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.MessageListView;
import com.iss.androidoa.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(MessageListPresenter.class)
public class MessageListActivity extends BaseActivity<MessageListPresenter> implements MessageListView {

    private RecyclerView mRecycleView;
    private ArrayList<MsgBean> mMsgList;
    private MsgListAdapter mAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Page number of the last request. It starts at 1 for the first request in onCreate.
     */
    private int page = 1;
    /**
     * Becomes true once a page comes back empty. Nothing resets it, so after that no further pages
     * are requested while this activity lives.
     */
    private boolean mIsLoad;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        mContext = this;
        // Order matters: initView creates `mMsgList` and the refresh layout. initData needs that
        // layout, and the adapter below needs `mMsgList`.
        initView();
        initData();
        // The adapter holds `mMsgList` itself. getMsgList appends to the same list and then notifies
        // the adapter.
        mAdapter = new MsgListAdapter(mMsgList);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MsgListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, MsgBean data) {
                if (data != null) {
                    Intent intent = new Intent(mContext, MsgDetailsActivity.class);
                    intent.putExtra("ggid", data.getGgid());
                    intent.putExtra("yhid", (String) SPUtil.get(mContext, "yhid", ""));
                    intent.putExtra("title", data.getTitle());
                    intent.putExtra("person", data.getFbr());
                    intent.putExtra("time", data.getFbsj());
                    startActivity(intent);
                }
            }
        });
        showProgress();
        // The page number is sent as a string.
        getPresenter().getMsgBeanList("" + page);
    }

    private void initData() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (!mIsLoad) {
                    showProgress();
                    // The page is raised before the request is made. Example: after page 2 loads,
                    // the next load-more asks for 3. If that fails, showError brings the page back
                    // to 2, so the next load-more asks for 3 again.
                    page++;
                    getPresenter().getMsgBeanList("" + page);
                } else {
                    // The argument is a delay in milliseconds before the footer closes.
                    mSmartRefreshLayout.finishLoadmore(2000);
                    Toasty.info(mContext, "已加载全部，稍后再试。。。。").show();
                }
            }
        });
    }

    private void initView() {
        mRecycleView = (RecyclerView) findViewById(R.id.recycler_msg);
        TextView textView = (TextView) findViewById(R.id.tv_contacts_title);
        ImageView mImageView = (ImageView) findViewById(R.id.iv_back);
        mImageView.setVisibility(View.VISIBLE);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.swipe_refresh);
        // Only load-more is used, so pulling down does nothing.
        mSmartRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        mSmartRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        textView.setText("公告");
        findViewById(R.id.iv_contacts_search).setVisibility(View.GONE);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // The list is created empty here and is never replaced, because the adapter keeps this
        // same instance.
        mMsgList = new ArrayList<>();
    }

    @Override
    public void showError(String message) {
        // A page that failed ends the footer and is asked for again on the next load-more.
        mSmartRefreshLayout.finishLoadmore(2000);
        page--;
        Toasty.error(this, message).show();
    }

    @Override
    public void getMsgList(List<MsgBean> beans) {
        // The footer is closed before any other work, so it closes for both full and empty pages.
        mSmartRefreshLayout.finishLoadmore(2000);
        if (beans != null && beans.size() > 0) {
            mMsgList.addAll(beans);
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty or null result means the previous page was the last one.
            mIsLoad = true;
        }
    }


    @Override
    public void showProgress() {
        showProgressDialog("加载中");
    }

    /**
     * The override only delegates to BaseActivity.
     */
    @Override
    public void showProgressDialog(String... msgs) {
        super.showProgressDialog(msgs);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }
}
