/*
 * Shows the user's own application records of one kind, chosen by the integer "type" extra (0 to
 * 7), and opens a detail screen when a row is tapped. onCreate reads the extras, then
 * initDateAndRequest shows the loading state, sets which filter rows are visible and asks the
 * presenter for the matching list. The MyApplyRecordView callbacks then either build a fresh
 * adapter over the returned list or show the empty view. mType is the shared state that routes
 * requests, item clicks, searches and picker results, so it must be set before the first request.
 * A stored "isRefresh" value of "1" makes onResume reload once.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.androidoa.OumaApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.adapter.AssignApplyRecordAdapter;
import com.iss.androidoa.adapter.HalfOfDayRecordAdapter;
import com.iss.androidoa.adapter.HxSqLishiAdapter;
import com.iss.androidoa.adapter.LeaveApplyRecordAdapter;
import com.iss.androidoa.adapter.NxjShListAdapter;
import com.iss.androidoa.adapter.OutApplyRecordAdapter;
import com.iss.androidoa.adapter.TravelApplyRecordAdapter;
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
import com.iss.androidoa.presenter.MyApplyRecordPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.MyApplyRecordView;
import com.iss.androidoa.ui.widget.CommonHeadView;
import com.iss.androidoa.ui.widget.LoadingLayout;
import com.iss.androidoa.utils.SPUtil;

import es.dmoral.toasty.Toasty;

import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 我的申请
 */
@RequiresPresenter(MyApplyRecordPresenter.class)
public class MyApplyRecordActivity extends BaseActivity<MyApplyRecordPresenter> implements MyApplyRecordView {

    @BindView(R.id.lv_my_apply_record_list)
    ListView lvMyApplyRecordList;
    @BindView(R.id.tv_my_apply_record_type)
    TextView tvMyApplyRecordType;
    @BindView(R.id.ll_common_head)
    CommonHeadView llCommonHead;
    @BindView(R.id.ll_leave_apply_record)
    LinearLayout llLeaveApplyRecord;
    @BindView(R.id.edi_apply_name)
    EditText ediApplyName;
    @BindView(R.id.ll_apply_name)
    LinearLayout llApplyName;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    @BindView(R.id.btn_apply_search_name)
    Button mBtnApplySearchName;
    /**
     * Optional "times" extra, empty when absent; it is passed unchanged to
     * TravelApplyRecordAdapter for the type 0 and type 5 lists.
     */
    private String IntenetTime = "";
    /**
     * Record kind from the "type" extra; values 0 to 7 each select a request in
     * initDateAndRequest, and any other value requests nothing.
     */
    private int mType;
    /**
     * Request code for the CommonTypeActivity picker; onActivityResult handles a result only when
     * it carries this code together with CommonTypeActivity.RESULT_CODE.
     */
    private static final int REQUEST_CODE = 2000;
    /**
     * Same object as this, set in onCreate and used for the toasts in cancelApply.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_apply_record);
        // Binding must come before any bound view is used, such as mLoadingLayout on the next
        // line.
        ButterKnife.bind(this);
        mLoadingLayout.showContent();

        // The launching intent must carry extras, because the bundle is read without a null check.
        Bundle bundle = getIntent().getExtras();
        mType = bundle.getInt("type");
        IntenetTime = bundle.getString("times", "");
        String title = bundle.getString("title");
        llCommonHead.setTitle(title);
        mContext = this;
        // mType is assigned above before this call, since the request chosen depends on it.
        initDateAndRequest();

        setListViewOnItemClickListener();

    }

    /**
     * 根据不同类型请求不同数据
     */
    private void initDateAndRequest() {
        showProgress();
        // Only case 3 and case 4 show the type filter row llLeaveApplyRecord, matching
        // onActivityResult, which re-requests only those two kinds with a picked code; the name
        // row llApplyName is hidden for every type. Cases 0, 1, 3, 4 and 5 pass an empty string to
        // get the unfiltered list.
        switch (mType) {
            case 0:
                //差旅申请
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.GONE);
                getPresenter().getTravelApplyRecordList("");
                break;
            case 1:
                //委派申请
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.GONE);
                getPresenter().getAssignApplyRecordList("");
                break;
            case 2:
                //外出申请
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.GONE);
                getPresenter().getOutApplyRecordList();
                break;
            case 3:
                //请假申请
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.VISIBLE);
                getPresenter().getLeaveApplyRecordList("");
                break;
            case 4:
                //半天申请
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.VISIBLE);
                getPresenter().getHalfOfDayApplyRecordList("");
                break;
            case 5:
                //任务
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.GONE);
                getPresenter().getRwApplyRecordList("");
                break;
            case 6:
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.GONE);
                // Types 6 and 7 request without a filter argument; cancelApply repeats this type 6
                // call after a cancellation.
                getPresenter().getqueryTxInfoByHomet();
                break;
            case 7:
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.GONE);
                getPresenter().queryNxjInfoByHome();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the stored "isRefresh" value is "1", the list is requested again and the flag is
        // reset to "0", so one flag causes one reload instead of a reload on every later resume.
        // onResume also runs right after onCreate, so a pending flag then causes a second request.
        String isfresh = (String) SPUtil.get(OumaApplication
                .getInstance(), "isRefresh", "");
        if ("1".equals(isfresh)) {
            initDateAndRequest();
            SPUtil.put(OumaApplication.getInstance(), "isRefresh", "0");
        }
    }

    /**
     * 根据子条目点击进入子条目详情界面
     */
    private void setListViewOnItemClickListener() {
        lvMyApplyRecordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap builds a Bundle with the type, an "isFromApplyRecord" marker of "1" and
                // the tapped row as "bean", then opens MyTaskDetailActivity. Each cast must match
                // the row class of the adapter set for the current mType.
                Bundle bundle = new Bundle();
                bundle.putInt("type", mType);
                bundle.putString("isFromApplyRecord", "1");
                if (mType == 0) {
                    //差旅的点击条目
                    TravelRecordResultBean.CclistBean bean = (TravelRecordResultBean.CclistBean) parent.getItemAtPosition(position);
                    bundle.putSerializable("bean", bean);
                } else if (mType == 1) {
                    //委派的点击条目
                    AssignRecordResultBean.WplistBean bean = (AssignRecordResultBean.WplistBean) parent.getItemAtPosition(position);
                    bundle.putSerializable("bean", bean);
                } else if (mType == 2) {
                    //外出的点击条目
                    OutRecordResultBean.WclistBean bean = (OutRecordResultBean.WclistBean) parent.getItemAtPosition(position);
                    bundle.putSerializable("bean", bean);
                } else if (mType == 3) {
                    //请假的点击条目
                    LeaveRecordResultBean.QjlistBean bean = (LeaveRecordResultBean.QjlistBean) parent.getItemAtPosition(position);
                    bundle.putSerializable("bean", bean);
                } else if (mType == 4) {
                    //半天的点击条目
                    HalfOfDayRecordResult.QjlistEntity bean = (HalfOfDayRecordResult.QjlistEntity) parent.getItemAtPosition(position);
                    bundle.putSerializable("bean", bean);
                } else if (mType == 5) {
                    //任务的点击条目
                    TravelRecordResultBean.CclistBean bean = (TravelRecordResultBean.CclistBean) parent.getItemAtPosition(position);
                    bundle.putSerializable("bean", bean);
                } else {
                    // Types 6 and 7, and any other value, open nothing on tap.
                    return;
                }

                openActivity(MyTaskDetailActivity.class, bundle);

            }
        });
    }

    @OnClick({R.id.tv_my_apply_record_type, R.id.btn_apply_search_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_apply_record_type:
                Bundle bundle = new Bundle();
                // Type 3 is passed to the picker; the chosen code and title come back through
                // onActivityResult with REQUEST_CODE.
                bundle.putInt("type", 3);
                openActivityForResult(CommonTypeActivity.class, bundle, REQUEST_CODE);
                break;
            case R.id.btn_apply_search_name:
                //搜索
                String name = ediApplyName.getText().toString();
                showProgress();
                if (mType == 0) {
                    getPresenter().getTravelApplyRecordList(name);

                } else if (mType == 1) {
                    //委派申请
                    getPresenter().getAssignApplyRecordList(name);
                }
                break;
        }
    }

    /**
     * The two progress methods only switch the LoadingLayout between its loading and content
     * states.
     */
    @Override
    public void showProgress() {
        mLoadingLayout.showLoading();
    }

    @Override
    public void dismissProgress() {
        mLoadingLayout.showContent();
    }

    /**
     * Leave records (type 3): a non-empty qjlist gets a new adapter that replaces the old one, and
     * a null or empty list switches the layout to its empty view.
     */
    @Override
    public void getResult(LeaveRecordResultBean result) {
        List<LeaveRecordResultBean.QjlistBean> qjlist = result.qjlist;
        if (qjlist != null && qjlist.size() > 0) {
            LeaveApplyRecordAdapter leaveApplyRecordAdapter = new LeaveApplyRecordAdapter(this, R.layout.item_my_apply_record, qjlist);
            lvMyApplyRecordList.setAdapter(leaveApplyRecordAdapter);
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    /**
     * Callbacks required by MyApplyRecordView that this screen leaves empty.
     */
    @Override
    public void getCcCListBean(CcCsListSh result) {

    }

    @Override
    public void getCcXcListBean(CcXcListBean result) {

    }

    @Override
    public void getHxXcListBean(HxDashenheListBean result) {

    }

    @Override
    public void showError(String errorMsg) {
        // A presenter error shows only an error toast; the loading state is left as it is.
        Toasty.error(this, errorMsg).show();
    }

    @Override
    public void getOutApplyRecordData(OutRecordResultBean result) {
        List<OutRecordResultBean.WclistBean> wclist = result.wclist;
        if (wclist != null && wclist.size() > 0) {
            OutApplyRecordAdapter adapter = new OutApplyRecordAdapter(this, R.layout.item_my_apply_record, wclist);
            lvMyApplyRecordList.setAdapter(adapter);
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void getAssignApplyRecordData(AssignRecordResultBean bean) {
        List<AssignRecordResultBean.WplistBean> wplist = bean.wplist;
        if (wplist != null && wplist.size() > 0) {
            // The assign adapter receives the presenter and the fixed string "200" as given.
            AssignApplyRecordAdapter adapter = new AssignApplyRecordAdapter(this, R.layout.item_my_apply_record, wplist, "200", getPresenter());
            lvMyApplyRecordList.setAdapter(adapter);
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void getTravelApplyRecordData(TravelRecordResultBean bean) {

        List<TravelRecordResultBean.CclistBean> cclist = bean.cclist;
        if (cclist != null && cclist.size() > 0) {
            // Travel (type 0) and task (type 5) lists use the same adapter class and differ only
            // in the string argument, "800" here and "666" in getRwApplyRecordData.
            TravelApplyRecordAdapter adapter = new TravelApplyRecordAdapter(this, R.layout.item_my_apply_record, cclist,
                    "800", getPresenter(), IntenetTime);
            lvMyApplyRecordList.setAdapter(adapter);
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void getRwApplyRecordData(TravelRecordResultBean bean) {
        List<TravelRecordResultBean.CclistBean> cclist = bean.cclist;
        if (cclist != null && cclist.size() > 0) {
            TravelApplyRecordAdapter adapter = new TravelApplyRecordAdapter(this, R.layout.item_my_apply_record, cclist,
                    "666", getPresenter(), IntenetTime);
            lvMyApplyRecordList.setAdapter(adapter);
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void getHalfOnDayApplyRecordData(HalfOfDayRecordResult result) {
        // Half-day records are read from the btlist field, but the row class is QjlistEntity,
        // which is also the cast the item click uses for type 4.
        List<HalfOfDayRecordResult.QjlistEntity> btlist = result.btlist;
        if (btlist != null && btlist.size() > 0) {
            HalfOfDayRecordAdapter adapter = new HalfOfDayRecordAdapter(this, R.layout.item_my_apply_record, btlist);
            lvMyApplyRecordList.setAdapter(adapter);
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    /**
     * A status of "100" shows the server message as an error; any other status counts as success
     * and reloads the unfiltered travel list. An exception inside, for example from a null bean,
     * is caught, so neither a toast nor a reload follows.
     */
    @Override
    public void getMessageNumBean(UpadateEndDateBean upadateEndDateBean) {
        try {
            if (("100").equals(upadateEndDateBean.getStatus())) {
                Toasty.error(this,upadateEndDateBean.getMsg()).show();
            } else {
                Toasty.success(this,"成功结束！").show();
                getPresenter().getTravelApplyRecordList("");
            }
        } catch (Exception e) {

        }
    }
    /**
     * After a successful delete, type "2" reloads the travel list, and any other type, null
     * included, reloads the assign list. Both reloads drop any name typed into the search.
     */
    @Override
    public void getMessageDelete(UpadateEndDateBean upadateEndDateBean,String type) {
        try {
            if (("100").equals(upadateEndDateBean.getStatus())) {
                Toasty.error(this,upadateEndDateBean.getMsg()).show();
            } else {
                Toasty.success(this,"成功删除").show();
                if("2".equals(type)){
                    getPresenter().getTravelApplyRecordList("");
                }else{
                    getPresenter().getAssignApplyRecordList("");
                }

            }
        } catch (Exception e) {

        }
    }
    /**
     * Uses the same status rule as getMessageNumBean; on success it reloads the unfiltered travel
     * list.
     */
    @Override
    public void getMessageQxCc(UpadateEndDateBean bean) {
        try {
            if (("100").equals(bean.getStatus())) {
                Toasty.error(this,bean.getMsg()).show();
            } else {
                Toasty.success(this,"取消成功").show();
                getPresenter().getTravelApplyRecordList("");
            }
        } catch (Exception e) {

        }
    }
    /**
     * A status other than "200" shows a failure toast, but the list is still built from getDstx(),
     * so a null or empty list then also shows the empty view.
     */
    @Override
    public void getNxjXcListBean(NxjDashenheListBean nxjDashenheListBean) {
        if(!nxjDashenheListBean.getStatus().equals("200")){
            Toasty.error(this, "获取失败").show();
        }

        List<NxjDashenheListBean.DshxBean> dstx = nxjDashenheListBean.getDstx();
        if (dstx != null && dstx.size() > 0) {
            NxjShListAdapter adapter = new NxjShListAdapter(this,R.layout.item_my_apply_record,dstx);
            lvMyApplyRecordList.setAdapter(adapter);
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    /**
     * Follows the same rule as getNxjXcListBean; the adapter receives the presenter, "666" and an
     * empty string instead of IntenetTime.
     */
    @Override
    public void getHxsqlishiListBean(HxSqLishiListBean hxSqLishiListBean) {
        if(!hxSqLishiListBean.getStatus().equals("200")){
            Toasty.error(this, "获取失败").show();
        }

        List<HxSqLishiListBean.DstxBean> dstx = hxSqLishiListBean.getDstx();
        if (dstx != null && dstx.size() > 0) {
            HxSqLishiAdapter adapter = new HxSqLishiAdapter(this, R.layout.item_my_apply_record, dstx,
                    "666", getPresenter(),"");
            lvMyApplyRecordList.setAdapter(adapter);
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    /**
     * Shows success only for status "200" and the server message otherwise, and in both cases
     * re-issues the type 6 query.
     */
    @Override
    public void cancelApply(TypeBean bean) {
        if("200".equals(bean.getStatus())){
            Toasty.success(mContext,"取消成功!").show();
        }else { Toasty.error(mContext,bean.getMsg())
            .show();}
        getPresenter().getqueryTxInfoByHomet();
    }

    @Override
    public void getCcXmListBean(CcXmInfoBean result) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that answer REQUEST_CODE with CommonTypeActivity.RESULT_CODE are
        // handled; a cancel or any other request is ignored.
        if (requestCode == REQUEST_CODE && resultCode == CommonTypeActivity.RESULT_CODE) {

            if (data == null) {
                return;
            }
            // The picked title is shown in the type row, and for leave (type 3) or half-day (type
            // 4) lists the picked code becomes the filter of a new request.
            String code = data.getStringExtra("code");
            String title = data.getStringExtra("title");
            tvMyApplyRecordType.setText(title);
            showProgress();
            if (mType == 3) {
                getPresenter().getLeaveApplyRecordList(code);
            } else if (mType == 4) {
                getPresenter().getHalfOfDayApplyRecordList(code);
            }

        }

    }
}
