/*
 * Shows a paged audit history list for one of six record kinds, chosen by the "type" extra (0
 * travel, 1 assign, 2 out, 3 leave, 4 half-day, 5 rw). onCreate builds one backing list and
 * adapter per kind, attaches the one for this kind and asks the presenter for page "1". The
 * presenter answers through the MyApplyRecordView callbacks, which replace or append rows in the
 * shared list and notify its adapter. Paging state is shared across these callbacks: mPage is the
 * last page asked for, mIsAdd picks append over replace, and mIsLoad stops load-more once a short
 * page arrives. For kinds 3 and 4, a leave type picked in CommonTypeActivity restarts paging with
 * that filter.
 */
package com.iss.androidoa.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.androidoa.R;
import com.iss.androidoa.adapter.AssignHistoryAdapter;
import com.iss.androidoa.adapter.HalfOfDayHistoryAdapter;
import com.iss.androidoa.adapter.LeaveHistoryAdapter;
import com.iss.androidoa.adapter.OutHistoryAdapter;
import com.iss.androidoa.adapter.RwHistoryAdapter;
import com.iss.androidoa.adapter.TravelHistoryAdapter;
import com.iss.androidoa.bean.AssignRecordResultBean;
import com.iss.androidoa.bean.CcCsListSh;
import com.iss.androidoa.bean.CcXcListBean;
import com.iss.androidoa.bean.CcXmInfoBean;
import com.iss.androidoa.bean.HalfOfDayRecordResult;
import com.iss.androidoa.bean.HxDashenheListBean;
import com.iss.androidoa.bean.HxSqLishiListBean;
import com.iss.androidoa.bean.LeaveRecordResultBean;
import com.iss.androidoa.bean.NxjDashenheListBean;
import com.iss.androidoa.bean.OutRecordResultBean;
import com.iss.androidoa.bean.TravelRecordResultBean;
import com.iss.androidoa.bean.TypeBean;
import com.iss.androidoa.bean.UpadateEndDateBean;
import com.iss.androidoa.presenter.AuditHistoryPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.MyApplyRecordView;
import com.iss.androidoa.ui.widget.CommonHeadView;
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

/**
 * Tells the Nucleus library which presenter class to create for getPresenter().
 */
@RequiresPresenter(AuditHistoryPresenter.class)
public class AuditHistoryActivity extends BaseActivity<AuditHistoryPresenter> implements MyApplyRecordView {

    /**
     * Request code for the type picker opened from onClick. onActivityResult acts only when this
     * code comes back together with CommonTypeActivity.RESULT_CODE.
     */
    private static final int REQUEST_CODE = 4000;
    @BindView(R.id.ll_common_head)
    CommonHeadView llCommonHead;
    @BindView(R.id.tv_my_apply_record_type)
    TextView tvMyApplyRecordType;
    @BindView(R.id.ll_leave_apply_record)
    LinearLayout llLeaveApplyRecord;
    @BindView(R.id.edi_apply_name)
    EditText ediApplyName;
    @BindView(R.id.ll_apply_name)
    LinearLayout llApplyName;
    @BindView(R.id.lv_my_apply_record_list)
    ListView lvMyApplyRecordList;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.btn_apply_search_name)
    Button mBtnApplySearchName;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Last page number requested. Load-more pre-increments it before sending, so the first
     * load-more asks for "2". The callbacks read it too: an empty response shows the empty state
     * only while it is 1.
     */
    private int mPage = 1;
    /**
     * Lets the anonymous load-more listener pass this activity to Toasty.
     */
    private Context mContext = this;
    /**
     * Record kind from the "type" extra. It selects the adapter, the presenter call and the bean
     * cast on item click.
     */
    private int mType;
    private TravelHistoryAdapter travelApplyRecordAdapter;
    /**
     * Backing list owned by travelApplyRecordAdapter. The callbacks clear and fill it in place, so
     * the adapter sees the changes without being reattached.
     */
    private List<TravelRecordResultBean.CclistBean> travelRecordList;
    private LeaveHistoryAdapter applyRecordAdapter;
    private List<LeaveRecordResultBean.QjlistBean> leaveRecordResultList;
    private List<AssignRecordResultBean.WplistBean> assignRecordList;
    private AssignHistoryAdapter assignApplyRecordAdapter;
    /**
     * False makes the next response replace the list (first load, filter change). True makes it
     * append (load-more). Each load-more sets it to true, and only a leave-type pick sets it back
     * to false.
     */
    private boolean mIsAdd;
    private RwHistoryAdapter rwApplyRecordAdapter;
    /**
     * Rw rows arrive as TravelRecordResultBean entries, so this list shares the travel bean type.
     */
    private List<TravelRecordResultBean.CclistBean> rwRecordList;
    private HalfOfDayHistoryAdapter halfOfDayApplyRecordAdapter;
    private List<HalfOfDayRecordResult.QjlistEntity> halfOfRecordList;
    /**
     * Set once a page comes back with fewer than 20 rows. While it is true, load-more sends no
     * request and only shows a toast. A leave-type pick sets it back to false.
     */
    private boolean mIsLoad;
    /**
     * Leave-type code returned by the picker. It is sent as the first argument for kinds 3 and 4
     * on every later request, so paging keeps the filter. It stays empty until a type is picked.
     */
    private String qjlx = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks the views up
        // in it.
        setContentView(R.layout.activity_audit_history);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // A missing "type" key reads as 0, which selects the travel list.
        mType = bundle.getInt("type");
        String title = bundle.getString("title");
        llCommonHead.setTitle(title);
        // Must run before the switch, because each case attaches an adapter created here.
        setDate();
        mIsAdd = false;   //数据是否是从服务器上的新加载
        // Each case hides the name-search row and shows the leave-type row only for kinds 3 and 4.
        // It then asks for page "1" with an empty filter.
        switch (mType) {
            case 0:
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.GONE);

                //初次加载数据
                getPresenter().getTravelApplyAuditList("","1");
                lvMyApplyRecordList.setAdapter(travelApplyRecordAdapter);
                break;
            case 1:
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.GONE);

                //初次加载数据
                getPresenter().getAssignApplyAuditList("","1");
                lvMyApplyRecordList.setAdapter(assignApplyRecordAdapter);
                break;
            case 2:
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.GONE);

                //初次加载数据
                getPresenter().getOutApplyAuditList();
                break;
            case 3:
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.VISIBLE);

                //初次加载数据
                getPresenter().getLeaveApplyAuditList("","1");
                lvMyApplyRecordList.setAdapter(applyRecordAdapter);
                break;

            case 4: //半天出差
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.VISIBLE);
                //初次加载数据
                getPresenter().getHalfOfDayApplyAuditList("","1");
                lvMyApplyRecordList.setAdapter(halfOfDayApplyRecordAdapter);
                break;

            case 5://任务
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.GONE);

                //初次加载数据
                getPresenter().getRwApplyAuditList("","1");
                lvMyApplyRecordList.setAdapter(rwApplyRecordAdapter);
                break;
        }

        setListViewOnItemClickListener();
        initData();
    }

    /**
     * Builds the five list and adapter pairs that have a fixed backing list, all using the
     * item_audit_history row layout. The travel adapter also gets a 2, whose meaning lies in that
     * adapter.
     */
    private void setDate() {
        //初始化出差适配器
        travelRecordList = new ArrayList<>();
        travelApplyRecordAdapter = new TravelHistoryAdapter(this, R.layout.item_audit_history, travelRecordList, 2);
        //初始化请假适配器
        leaveRecordResultList = new ArrayList<>();
        applyRecordAdapter = new LeaveHistoryAdapter(this, R.layout.item_audit_history, leaveRecordResultList);
        //初始化派工适配器
        assignRecordList = new ArrayList<>();
        assignApplyRecordAdapter = new AssignHistoryAdapter(this, R.layout.item_audit_history, assignRecordList);
        //初始化任务适配器
        rwRecordList = new ArrayList<>();
        rwApplyRecordAdapter = new RwHistoryAdapter(this, R.layout.item_audit_history, rwRecordList);

        //初始化半天出差适配器
        halfOfRecordList = new ArrayList<>();
        halfOfDayApplyRecordAdapter = new HalfOfDayHistoryAdapter(this, R.layout.item_audit_history, halfOfRecordList);
    }

    /**
     * Sets up the refresh layout for pull-up load-more only; pull-down refresh is turned off.
     */
    private void initData() {
        //开启加载更多
        mSmartRefreshLayout.setEnableLoadmore(true);
        //关闭下拉刷新
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadmore(true);
        //设置带动画的加载底部
        mSmartRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        //加载更多监听
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Set before the request goes out, so the response callback appends instead of
                // clearing.
                mIsAdd = true;
                if (!mIsLoad){
                    showProgress();
                    //加载数据
                    switch (mType) {
                        case 0:
                            // ++mPage increments before the string is built. For example, mPage 1
                            // sends "2" and mPage stays 2 afterwards.
                            getPresenter().getTravelApplyAuditList("","" + ++mPage);
                            break;
                        case 1:
                            getPresenter().getAssignApplyAuditList("","" + ++mPage);
                            break;
                        case 2:
                            // The out list takes no page argument, so this asks for the same list
                            // again. The callback then installs a fresh adapter for it.
                            getPresenter().getOutApplyAuditList();
                            break;
                        case 3:
                            // Leave and half-day paging reuse qjlx, so later pages keep the picked
                            // leave type.
                            getPresenter().getLeaveApplyAuditList(qjlx,"" + ++mPage);
                            break;

                        case 4: //半天出差
                            getPresenter().getHalfOfDayApplyAuditList(qjlx,"" + ++mPage);
                            break;

                        case 5: //任务申请
                            getPresenter().getRwApplyAuditList("","" + ++mPage);
                            break;
                    }

                }else {
                    // Closes the load-more footer after 2000 ms and tells the user that everything
                    // is loaded.
                    mSmartRefreshLayout.finishLoadmore(2000);
                    Toasty.info(mContext, "已加载全部，稍后再试。。。。").show();
                }
            }
        });
    }


    /**
     * Receives clicks from the two views wired in AuditHistoryActivity_ViewBinding.
     */
    @OnClick({R.id.tv_my_apply_record_type, R.id.btn_apply_search_name})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_my_apply_record_type:
                bundle = new Bundle();
                // Type 3 is passed to CommonTypeActivity. The picked "code" and "title" come back
                // in onActivityResult.
                bundle.putInt("type", 3);
                openActivityForResult(CommonTypeActivity.class, bundle, REQUEST_CODE);
                break;
            case R.id.btn_apply_search_name:
                // Searches by the typed name from page "1". Only kinds 0 and 1 send a name search.
                String name = ediApplyName.getText().toString();
                showProgress();
                if (mType == 0) {
                    getPresenter().getTravelApplyAuditList(name,"1");
                } else if (mType == 1) {
                    getPresenter().getAssignApplyAuditList(name,"1");
                }
                break;
        }
    }

    private void setListViewOnItemClickListener() {
        // The item from getItemAtPosition is cast to the bean type of the current kind. The cast
        // must match the item type of the adapter set for mType.
        lvMyApplyRecordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", mType);
                if (mType == 0) {
                    ///我的出差申请界面
                    TravelRecordResultBean.CclistBean bean = (TravelRecordResultBean.CclistBean) parent.getItemAtPosition(position);
                    // For travel rows, the bean and "typesd" = "1" go to MyTaskDetailActivity
                    // along with the kind.
                    bundle.putSerializable("bean", bean);
                    bundle.putString("typesd","1");
                    openActivity(MyTaskDetailActivity.class, bundle);
                } else if (mType == 1) {
                    //我的派工申请界面
                    AssignRecordResultBean.WplistBean bean = (AssignRecordResultBean.WplistBean) parent.getItemAtPosition(position);
                    bundle.putSerializable("bean", bean);
                } else if (mType == 2) {
                    //我的外出申请界面
                    OutRecordResultBean.WclistBean bean = (OutRecordResultBean.WclistBean) parent.getItemAtPosition(position);
                    bundle.putSerializable("bean", bean);
                } else if (mType == 3) {
                    //我的请假申请界面
                    LeaveRecordResultBean.QjlistBean bean = (LeaveRecordResultBean.QjlistBean) parent.getItemAtPosition(position);
                    bundle.putSerializable("bean", bean);
                } else if (mType == 4) {
                    //半天出差申请界面
                    HalfOfDayRecordResult.QjlistEntity bean = (HalfOfDayRecordResult.QjlistEntity) parent.getItemAtPosition(position);
                    bundle.putSerializable("bean", bean);
                } else if (mType == 5) {
                    //任务申请界面
                    TravelRecordResultBean.CclistBean bean = (TravelRecordResultBean.CclistBean) parent.getItemAtPosition(position);
                    bundle.putSerializable("bean", bean);
                }
            }
        });
    }

    @Override
    public void getOutApplyRecordData(OutRecordResultBean result) {
        mSmartRefreshLayout.finishLoadmore(2000);
        List<OutRecordResultBean.WclistBean> list = result.wclist;
        if (list != null && list.size() > 0) {
            mLoadingLayout.showContent();
            OutHistoryAdapter applyRecordAdapter = new OutHistoryAdapter(this, R.layout.item_audit_history, list);
            lvMyApplyRecordList.setAdapter(applyRecordAdapter);
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void getAssignApplyRecordData(AssignRecordResultBean assignRecordResult) {
        mSmartRefreshLayout.finishLoadmore(2000);
        if (assignRecordResult == null || (assignRecordResult.wplist.size() == 0 && mPage == 1)) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            if (!mIsAdd){
                assignRecordList.clear();
            }
            // Treats 20 rows as a full page. For example, if page 3 returns 7 rows, 7 are appended
            // and mIsLoad turns true, so further load-more only shows the toast.
            if (assignRecordResult.wplist.size() < 20) {
                mIsLoad = true;
            }
            assignRecordList.addAll(assignRecordResult.wplist);
            assignApplyRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getTravelApplyRecordData(TravelRecordResultBean result) {
        mSmartRefreshLayout.finishLoadmore(2000);
        if (result == null || (result.cclist.size() == 0 && mPage == 1)) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            if (!mIsAdd){
                travelRecordList.clear();
            }
            if (result.cclist.size() < 20) {
                mIsLoad = true;
            }
            travelRecordList.addAll(result.cclist);
            travelApplyRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getRwApplyRecordData(TravelRecordResultBean result) {
        mSmartRefreshLayout.finishLoadmore(2000);
        if (result == null || (result.cclist.size() == 0 && mPage == 1)) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            if (!mIsAdd){
                rwRecordList.clear();
            }
            if (result.cclist.size() < 20) {
                mIsLoad = true;
            }
            rwRecordList.addAll(result.cclist);
            rwApplyRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getHalfOnDayApplyRecordData(HalfOfDayRecordResult result) {
        mSmartRefreshLayout.finishLoadmore(2000);
        if (result == null || (result.btlist.size() == 0 && mPage == 1)) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            if (!mIsAdd){
                halfOfRecordList.clear();
            }
            if (result.btlist.size() < 20) {
                mIsLoad = true;
            }
            halfOfRecordList.addAll(result.btlist);
            halfOfDayApplyRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProgress() {
        // LoadingLayout switches between loading, content and empty views; showing loading hides
        // the list until a callback shows content.
        mLoadingLayout.showLoading();
    }

    @Override
    public void dismissProgress() {
        mLoadingLayout.showContent();
    }

    @Override
    public void getResult(LeaveRecordResultBean result) {
        mSmartRefreshLayout.finishLoadmore(2000);
        if (result == null || (result.qjlist.size() == 0 && mPage == 1)) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            if (!mIsAdd){
                leaveRecordResultList.clear();
            }
            if (result.qjlist.size() < 20) {
                mIsLoad = true;
            }
            leaveRecordResultList.addAll(result.qjlist);
            applyRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == CommonTypeActivity.RESULT_CODE) {
            if (null != data) {
                qjlx = data.getStringExtra("code");
                String title = data.getStringExtra("title");
                tvMyApplyRecordType.setText(title);
                showProgress();
                if (mType == 3) {
                    mIsAdd = false;
                    mPage = 1;
                    mIsLoad = false;
                    getPresenter().getLeaveApplyAuditList(qjlx,"1");
                }else if(mType == 4){
                    mIsAdd = false;
                    mPage = 1;
                    mIsLoad = false;
                    getPresenter().getHalfOfDayApplyAuditList(qjlx,"1");
                }
            }
        }
    }

    /**
     * From here to the end are MyApplyRecordView callbacks that this screen leaves empty.
     */
    @Override
    public void getHxsqlishiListBean(HxSqLishiListBean hxSqLishiListBean) {

    }

    @Override
    public void getHxXcListBean(HxDashenheListBean hxDashenheListBean) {

    }

    @Override
    public void getNxjXcListBean(NxjDashenheListBean nxjDashenheListBean) {

    }

    @Override
    public void cancelApply(TypeBean typeBean) {

    }

    @Override
    public void getCcXcListBean(CcXcListBean ccXcListBean) {

    }

    @Override
    public void getCcCListBean(CcCsListSh ccCsListSh) {

    }

    @Override
    public void getCcXmListBean(CcXmInfoBean ccXmInfoBean) {
    }

    @Override
    public void getMessageNumBean(UpadateEndDateBean updateEndDateBean) {

    }

    @Override
    public void getMessageQxCc(UpadateEndDateBean updateEndDateBean) {

    }

    @Override
    public void getMessageDelete(UpadateEndDateBean updateEndDateBean, String lcstage) {

    }
}
