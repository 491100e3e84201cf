/*
 * Shows the list of requests waiting for the current user's approval, with the integer "type"
 * extra (0 to 9) choosing the list kind. That one value picks the presenter request, the view
 * callback that fills the list, and the bean class read back when a row is tapped. onCreate reads
 * "type" and "title", then initDataAndRequest shows the loading state and makes the request. Each
 * data callback either sets a new adapter on the list or shows the empty state. onResume repeats
 * the request when the shared preference "isRefresh" reads "1". A category picked in
 * CommonTypeActivity filters type 3 and type 4 again.
 */
package com.iss.androidoa.ui.activity;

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

import com.iss.androidoa.OumaApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.adapter.AssignApplyRecordAdapter;
import com.iss.androidoa.adapter.CcCsListAdapter;
import com.iss.androidoa.adapter.CcXcListAdapter;
import com.iss.androidoa.adapter.HalfOfDayRecordAdapter;
import com.iss.androidoa.adapter.HxShListAdapter;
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
import com.iss.androidoa.presenter.AuditingPresenter;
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
 * @Description: 审批中 -- 待我审批
 */
@RequiresPresenter(AuditingPresenter.class)
public class AuditIngActivity extends BaseActivity<AuditingPresenter> implements MyApplyRecordView {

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
    @BindView(R.id.btn_apply_search_name)
    Button mBtnApplySearchName;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    /**
     * Set once in onCreate and never changed; each branch in the request switch, the search
     * button, the item click listener and onActivityResult reads it. A value outside 0 to 9 still
     * shows the loading state but matches no case and makes no request.
     */
    private int mType;
    /**
     * Lets onActivityResult tell the category picker's result apart from any other result this
     * activity receives.
     */
    private static final int REQUEST_CODE = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_ing);
        ButterKnife.bind(this);
        // Bundle.getInt returns 0 when the "type" key is absent, so a caller that omits it gets
        // the type 0 list.
        Bundle bundle = getIntent().getExtras();
        mType = bundle.getInt("type");
        String title = bundle.getString("title");
        llCommonHead.setTitle(title);
        initDataAndRequest();

        // The listener reads mType when a row is clicked, not when it is attached, so its branch
        // always matches the list built for that type.
        setListViewOnItemClickListener();
    }

    /**
     * Hides the name search row and llLeaveApplyRecord for every type, then calls the presenter
     * method for mType. Methods that take a filter get an empty string here; the search button and
     * the category picker call the same methods with the user's input instead.
     */
    private void initDataAndRequest() {
        // The loading state is switched on before the request, and the result callbacks replace it
        // with a filled list or the empty view.
        showProgress();
        switch (mType) {
            case 0:// 出差申请 -- 待我审批
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.GONE);
                getPresenter().getTravelApplyAuditList("");
                break;
            case 1:// 物品申请  -- 待我审批
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.GONE);
                getPresenter().getAssignApplyAuditList("");
                break;
            case 2:// 外出申请  -- 待我审批
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.GONE);
                getPresenter().getOutApplyAuditList();
                break;
            case 3:// 请假申请  -- 待我审批
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.GONE);
                getPresenter().getLeaveApplyAuditList("");
                break;
            case 4:// 请假申请(半天)  -- 待我审批
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.GONE);
                getPresenter().getHalfOfDayApplyAuditList("");
                break;
            case 5:// 任务申请  -- 待我审批
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.GONE);
                getPresenter().getRwApplyAuditList("");
                break;
            case 6://  初次抄送  -- 待我审批
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.GONE);
                getPresenter().getCcXmList();
                break;
            case 7://  重新抄送  -- 待我审批
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.GONE);
                getPresenter().getCcXcList();
                break;
            // Rows for type 8 are read back as NxjDashenheListBean.DshxBean, the item type of the
            // adapter that getNxjXcListBean builds.
            case 8:
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.GONE);
                getPresenter().queryNxjInfoByHome();
                break;
            // Rows for type 9 are read back as HxDashenheListBean.DshxBean, the item type of the
            // adapter that getHxXcListBean builds.
            case 9:
                llApplyName.setVisibility(View.GONE);
                llLeaveApplyRecord.setVisibility(View.GONE);
                getPresenter().queryHxInfoByHome();
                break;
        }
    }

    /**
     * onResume also runs right after onCreate, so if the flag already reads "1" on first launch
     * the list is requested twice: once from onCreate, then again here before the flag is reset.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String isRefresh = (String) SPUtil.get(OumaApplication.getInstance(), "isRefresh", "");
        // Comparing from the literal side means a null preference value simply skips the reload.
        // The flag is reset after the reload so that later resumes, such as returning from a
        // detail screen, do not refetch.
        if ("1".equals(isRefresh)) {
            initDataAndRequest();
            SPUtil.put(OumaApplication.getInstance(), "isRefresh", "0");
        }
    }

    /**
     * Both views share this handler, and the switch on view id decides which action runs.
     */
    @OnClick({R.id.tv_my_apply_record_type, R.id.btn_apply_search_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_apply_record_type:
                // Opens CommonTypeActivity with type 3 to pick a category; the choice comes back
                // through onActivityResult under REQUEST_CODE.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                openActivityForResult(CommonTypeActivity.class, bundle, REQUEST_CODE);
                break;
            case R.id.btn_apply_search_name://查询
                // The typed name is sent unchanged, and an empty field sends an empty string, the
                // same value the first load uses.
                String name = ediApplyName.getText().toString();
                showProgress();
                // Only type 0 (travel) and type 1 (goods) have a request filtered by name; for
                // other types the button just switches to the loading state.
                if (mType == 0) {
                    getPresenter().getTravelApplyAuditList(name);
                } else if (mType == 1) {
                    getPresenter().getAssignApplyAuditList(name);
                }
                break;
        }

    }

    /**
     * Each branch casts the clicked row to the bean class that its type's adapter holds, so a
     * change to an adapter's item type must be made here too or the cast fails. Type 5 reuses
     * TravelRecordResultBean.CclistBean because getRwApplyRecordData fills the list with the
     * travel adapter.
     */
    private void setListViewOnItemClickListener() {
        lvMyApplyRecordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", mType);
                // Every row opened from this screen carries "isFromApplyRecord" as "0" along with
                // the list type.
                bundle.putString("isFromApplyRecord", "0");
                if (mType == 0) {
                    TravelRecordResultBean.CclistBean mBean = (TravelRecordResultBean.CclistBean) adapterView.getItemAtPosition(position);
                    bundle.putSerializable("bean", mBean);
                } else if (mType == 1) {
                    AssignRecordResultBean.WplistBean mBean = (AssignRecordResultBean.WplistBean) adapterView.getItemAtPosition(position);
                    bundle.putSerializable("bean", mBean);
                } else if (mType == 2) {
                    OutRecordResultBean.WclistBean mBean = (OutRecordResultBean.WclistBean) adapterView.getItemAtPosition(position);
                    bundle.putSerializable("bean", mBean);
                } else if (mType == 3) {
                    LeaveRecordResultBean.QjlistBean mBean = (LeaveRecordResultBean.QjlistBean) adapterView.getItemAtPosition(position);
                    bundle.putSerializable("bean", mBean);
                } else if (mType == 4) {
                    HalfOfDayRecordResult.QjlistEntity mBean = (HalfOfDayRecordResult.QjlistEntity) adapterView.getItemAtPosition(position);
                    bundle.putSerializable("bean", mBean);
                } else if (mType == 5) {
                    TravelRecordResultBean.CclistBean mBean = (TravelRecordResultBean.CclistBean) adapterView.getItemAtPosition(position);
                    bundle.putSerializable("bean", mBean);
                } else if (mType == 6) {
                    CcXmInfoBean.DataBean mBean = (CcXmInfoBean.DataBean) adapterView.getItemAtPosition(position);
                    bundle.putSerializable("bean", mBean);
                    // Types 6 and 7 also pass "lx" as "2" and "3", stored as serializable strings;
                    // no other type sets it.
                    bundle.putSerializable("lx", "2");
                } else if (mType == 7) {
                    CcXcListBean.DataBean mBean = (CcXcListBean.DataBean) adapterView.getItemAtPosition(position);
                    bundle.putSerializable("bean", mBean);
                    bundle.putSerializable("lx", "3");
                } else if (mType == 8) {
                    NxjDashenheListBean.DshxBean mBean = (NxjDashenheListBean.DshxBean) adapterView.getItemAtPosition(position);
                    bundle.putSerializable("bean", mBean);
                } else if (mType == 9) {
                    HxDashenheListBean.DshxBean mBean = (HxDashenheListBean.DshxBean) adapterView.getItemAtPosition(position);
                    bundle.putSerializable("bean", mBean);
                }
                // A type outside 0 to 9 still opens the detail screen, with only "type" and the
                // flag and no "bean".
                openActivity(MyTaskDetailActivity.class, bundle);
            }
        });
    }

    /**
     * 外出申请 -- 申请记录 --  待我审批
     *
     * @param wcAuditListBean
     */
    @Override
    public void getOutApplyRecordData(OutRecordResultBean wcAuditListBean) {
        // Every list callback follows this pattern: a null or empty list shows the empty view, and
        // otherwise a new adapter replaces the old one, so a reload replaces rows instead of
        // appending them.
        List<OutRecordResultBean.WclistBean> wclist = wcAuditListBean.wclist;
        if (null != wclist && wclist.size() > 0) {
            OutApplyRecordAdapter adapter = new OutApplyRecordAdapter(this, R.layout.item_my_apply_record, wclist);
            lvMyApplyRecordList.setAdapter(adapter);
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    /**
     * 物品申请 -- 申请记录 --  待我审批
     *
     * @param wpAuditListBean
     */
    @Override
    public void getAssignApplyRecordData(AssignRecordResultBean wpAuditListBean) {
        List<AssignRecordResultBean.WplistBean> wplist = wpAuditListBean.wplist;
        if (null != wplist && wplist.size() > 0) {
            // The adapter receives the string "300" as an extra argument; the travel list passes
            // the same value.
            AssignApplyRecordAdapter adapter = new AssignApplyRecordAdapter(this, R.layout.item_my_apply_record, wplist, "300");
            lvMyApplyRecordList.setAdapter(adapter);
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    /**
     * 出差申请 -- 申请记录 --  待我审批
     *
     * @param mTravelRecordResultBean
     */
    @Override
    public void getTravelApplyRecordData(TravelRecordResultBean mTravelRecordResultBean) {
        List<TravelRecordResultBean.CclistBean> cclist = mTravelRecordResultBean.cclist;
        if (null != cclist && cclist.size() > 0) {
            // The adapter gets its own new MyApplyRecordPresenter, separate from this activity's
            // AuditingPresenter.
            TravelApplyRecordAdapter adapter = new TravelApplyRecordAdapter(this, R.layout.item_my_apply_record, cclist, "300", new MyApplyRecordPresenter(), "");
            lvMyApplyRecordList.setAdapter(adapter);
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    /**
     * 任务申请 -- 申请记录 --  待我审批
     *
     */
    @Override
    public void getRwApplyRecordData(TravelRecordResultBean mTravelRecordResultBean) {
        List<TravelRecordResultBean.CclistBean> cclist = mTravelRecordResultBean.cclist;
        if (null != cclist && cclist.size() > 0) {
            // Same adapter and item type as the travel list; only the string argument differs,
            // "600" here instead of "300".
            TravelApplyRecordAdapter adapter = new TravelApplyRecordAdapter(this, R.layout.item_my_apply_record, cclist, "600", new MyApplyRecordPresenter(), "");
            lvMyApplyRecordList.setAdapter(adapter);
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    /**
     * Left empty because this data changes nothing on this screen; the other empty callbacks below
     * are the same.
     */
    @Override
    public void getHxsqlishiListBean(HxSqLishiListBean bean) {

    }

    @Override
    public void getHalfOnDayApplyRecordData(HalfOfDayRecordResult halfOfDayRecordResult) {
        // The half-day result keeps its rows in btlist, whose QjlistEntity items match the cast
        // used for type 4 clicks.
        List<HalfOfDayRecordResult.QjlistEntity> btlist = halfOfDayRecordResult.btlist;
        if (null != btlist && btlist.size() > 0) {
            HalfOfDayRecordAdapter adapter = new HalfOfDayRecordAdapter(this, R.layout.item_my_apply_record, btlist);
            lvMyApplyRecordList.setAdapter(adapter);
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void getMessageQxCc(UpadateEndDateBean messageQxCcBean) {

    }

    @Override
    public void getMessageNumBean(UpadateEndDateBean mMessageNumBean) {

    }

    @Override
    public void getCcCListBean(CcCsListSh mCcCsListSh) {

    }

    @Override
    public void getMessageDelete(UpadateEndDateBean mMessageDelectBean, String systemCode) {

    }

    @Override
    public void getCcXmListBean(CcXmInfoBean ccXmInfoBean) {
        List<CcXmInfoBean.DataBean> data = ccXmInfoBean.getData();
        if (null != data && data.size() > 0) {
            CcCsListAdapter adapter = new CcCsListAdapter(this, R.layout.item_my_apply_record, data);
            lvMyApplyRecordList.setAdapter(adapter);
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void getCcXcListBean(CcXcListBean ccXcListBean) {
        List<CcXcListBean.DataBean> data = ccXcListBean.getData();
        if (null != data && data.size() > 0) {
            CcXcListAdapter adapter = new CcXcListAdapter(this, R.layout.item_my_apply_record, data);
            lvMyApplyRecordList.setAdapter(adapter);
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void getHxXcListBean(HxDashenheListBean hxXcListBean) {
        // A null result does nothing here, so the screen keeps whatever loading or content state
        // it already had.
        if (null != hxXcListBean) {
            String status = hxXcListBean.getStatus();
            // Only status "200" fills the list. Any other status shows the server message as an
            // error toast and leaves the list untouched.
            if ("200".equals(status)) {

                List<HxDashenheListBean.DshxBean> data = hxXcListBean.getDshx();
                if (null != data && data.size() > 0) {
                    HxShListAdapter adapter = new HxShListAdapter(this, R.layout.item_my_apply_record, data);
                    lvMyApplyRecordList.setAdapter(adapter);
                } else {
                    mLoadingLayout.showEmpty();
                }
            } else {
                Toasty.error(this, hxXcListBean.getMsg()).show();
            }
        }
    }

    @Override
    public void getNxjXcListBean(NxjDashenheListBean nxjXcListBean) {
        if (null != nxjXcListBean) {
            String status = nxjXcListBean.getStatus();
            // Same status handling as the list above: "200" fills the list or shows the empty
            // view, and any other status shows the message in a toast.
            if ("200".equals(status)) {

                List<NxjDashenheListBean.DshxBean> data = nxjXcListBean.getDshx();
                if (null != data && data.size() > 0) {
                    NxjShListAdapter adapter = new NxjShListAdapter(this, R.layout.item_my_apply_record, data);
                    lvMyApplyRecordList.setAdapter(adapter);
                } else {
                    mLoadingLayout.showEmpty();
                }
            } else {
                Toasty.error(this, nxjXcListBean.getMsg()).show();
            }
        }
    }

    /**
     * Also called before every request, so LoadingLayout shows its loading view until a callback
     * or dismissProgress changes it.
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
     * Receives the leave list for type 3, both on first load and after a category is picked.
     */
    @Override
    public void getResult(LeaveRecordResultBean result) {
        List<LeaveRecordResultBean.QjlistBean> qjlist = result.qjlist;
        if (null != qjlist && qjlist.size() > 0) {
            LeaveApplyRecordAdapter adapter = new LeaveApplyRecordAdapter(this, R.layout.item_my_apply_record, qjlist);
            lvMyApplyRecordList.setAdapter(adapter);
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void showError(String msg) {
        // Only shows a toast; the LoadingLayout state is not changed here.
        Toasty.error(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void cancelApply(TypeBean typeBean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the request code matches and the picker returned
        // CommonTypeActivity.RESULT_CODE, so a cancelled or different result leaves the screen as
        // it was.
        if (requestCode == REQUEST_CODE && resultCode == CommonTypeActivity.RESULT_CODE) {
            if (data != null) {
                // The picked category's "code" becomes the filter. For example, with mType 3 it
                // goes to getLeaveApplyAuditList, and getResult rebuilds the list with only that
                // category.
                String id = data.getStringExtra("code");
                String title = data.getStringExtra("title");
                tvMyApplyRecordType.setText(title);
                showProgress();
                // Only types 3 and 4 take a category filter; other types just show the new title
                // and switch to the loading state.
                if (mType == 3) {
                    getPresenter().getLeaveApplyAuditList(id);
                } else if (mType == 4) {
                    getPresenter().getHalfOfDayApplyAuditList(id);
                }
            }

        }
    }
}
