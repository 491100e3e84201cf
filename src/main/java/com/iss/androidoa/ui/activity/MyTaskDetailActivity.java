/*
 * Shows the detail of one application record and lets a reviewer approve or reject it. The integer
 * extra "type" (0 to 9) picks the branch in onCreate, which fills the shared text rows from a
 * Serializable "bean" extra of the matching class. The presenter's callbacks (getResult,
 * getCccsList, getCcXqList, getXmlxBean, getAddCcxc, getMsgList) report server results back into
 * the views. For types 0 and 1, a trip list, its adapter and the presenter are kept in static
 * fields and exposed through static getters. At the end of onCreate a Handler message starts a
 * background thread that parses province and city data for the city picker.
 */
package com.iss.androidoa.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.iss.androidoa.OumaApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.adapter.TjXcAdapter;
import com.iss.androidoa.bean.AssignRecordResultBean;
import com.iss.androidoa.bean.CcXcListBean;
import com.iss.androidoa.bean.CcXmInfoBean;
import com.iss.androidoa.bean.CcXqBean;
import com.iss.androidoa.bean.HalfOfDayRecordResult;
import com.iss.androidoa.bean.HxDashenheListBean;
import com.iss.androidoa.bean.JsonBean;
import com.iss.androidoa.bean.LeaveRecordResultBean;
import com.iss.androidoa.bean.MyTaskDetailResultBean;
import com.iss.androidoa.bean.NxjDashenheListBean;
import com.iss.androidoa.bean.OutRecordResultBean;
import com.iss.androidoa.bean.PopMoreBean;
import com.iss.androidoa.bean.TianjiaXcs;
import com.iss.androidoa.bean.TravelRecordResultBean;
import com.iss.androidoa.bean.TypeBean;
import com.iss.androidoa.bean.XmkXmBean;
import com.iss.androidoa.presenter.MyTaskDetailPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.MyTaskDetailView;
import com.iss.androidoa.ui.widget.CommonHeadView;
import com.iss.androidoa.ui.widget.PopMoreView;
import com.iss.androidoa.utils.GetJsonDataUtil;
import com.iss.androidoa.utils.MultiSelectSpinner;
import com.iss.androidoa.utils.SPUtil;
import com.iss.androidoa.utils.StringUtil;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;

/**
 * 申请记录详情页面
 */
@RequiresPresenter(MyTaskDetailPresenter.class)
public class MyTaskDetailActivity extends BaseActivity<MyTaskDetailPresenter> implements MyTaskDetailView {

    @BindView(R.id.tv_task_detail_type_tip)
    TextView tvTaskDetailTypeTip;
    @BindView(R.id.tv_task_detail_type)
    TextView tvTaskDetailType;
    @BindView(R.id.tv_task_detail_reason_tip)
    TextView tvTaskDetailReasonTip;
    @BindView(R.id.tv_task_detail_reason)
    TextView tvTaskDetailReason;

    @BindView(R.id.tv_task_detail_address)
    TextView tvTaskDetailAddress;
    @BindView(R.id.tv_task_detail_time)
    TextView tvTaskDetailTime;
    @BindView(R.id.tv_task_detail_date)
    TextView tvTaskDetailDate;
    @BindView(R.id.tv_task_detail_stage)
    TextView tvTaskDetailStage;
    @BindView(R.id.tv_task_detail_audit)
    TextView tvTaskDetailAudit;
    @BindView(R.id.btn_task_detail_ok)
    Button btnTaskDetailOk;
    @BindView(R.id.btn_task_detail_cancel)
    Button btnTaskDetailCancel;
    @BindView(R.id.ll_task_detail_commit)
    LinearLayout mLlTaskDetailCommit;
    @BindView(R.id.ll_task_detail_type)
    LinearLayout mLlTaskDetailType;
    /**
     * Record kind read from the "type" extra; it selects the onCreate branch, and in onClick the
     * values 9 and 8 take priority over every other audit route.
     */
    private int mType;
    @BindView(R.id.ll_task_detail_address)
    LinearLayout llTaskDetailAddress;
    @BindView(R.id.ll_task_detail_stage)
    LinearLayout llTaskDetailStage;
    @BindView(R.id.ll_task_detail_audit)
    LinearLayout llTaskDetailAudit;
    @BindView(R.id.tv_task_detail_state)
    TextView tvTaskDetailState;
    @BindView(R.id.tv_task_detail_people)
    TextView tvTaskDetailPeople;
    @BindView(R.id.ll_cc_cs)
    LinearLayout llCccs;
    /**
     * Counts panel shown by initTravelData in place of llCccs, unless a non-"B" user opened the
     * page with isFromApplyRecord other than "1".
     */
    @BindView(R.id.ll_cc_cs_as)
    LinearLayout ll_xiangqing_cs;
    @BindView(R.id.tv_cccs)
    TextView mTvCccs;
    @BindView(R.id.tv_shtg)
    TextView mTvShtg;
    @BindView(R.id.tv_shbtg)
    TextView mTvShbtg;
    @BindView(R.id.tv_dsh)
    TextView mTvDsh;
    @BindView(R.id.ll_tjxm)
    LinearLayout mLinearLayout;
    @BindView(R.id.add_cccs)
    Button mBtnAddCccs;
    @BindView(R.id.ll_add_cccs)
    LinearLayout mLlAddCccs;
    @BindView(R.id.ll_liyou)
    LinearLayout mLlLiyou;
    @BindView(R.id.ll_common_head)
    CommonHeadView llCommonHead;
    @BindView(R.id.lv_xc)
    ListView mListView;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.sp_task_detail_time)
    MultiSelectSpinner mSpinner;
    /**
     * Only the bean field that matches mType is assigned; the others stay null, so each init
     * method reads only its own bean.
     */
    private TravelRecordResultBean.CclistBean cclistBean;
    private OutRecordResultBean.WclistBean wclistBean;
    private AssignRecordResultBean.WplistBean wplistBean;
    private LeaveRecordResultBean.QjlistBean qjlistBean;
    private HalfOfDayRecordResult.QjlistEntity qjlistEntity;
    private HxDashenheListBean.DshxBean HxlistEntity;
    private NxjDashenheListBean.DshxBean NxxlistEntity;
    private CcXmInfoBean.DataBean cclistBeans;
    private CcXcListBean.DataBean ccXclistBeans;
    /**
     * mId is the record id passed to the audit calls. It is set for types 0 to 5, 8 and 9, while
     * types 6 and 7 use their bean's getId() instead. mPersimmion is the user type read from
     * preferences key "yhlx"; "B" hides the audit bar and makes the person row show the logged-in
     * user's own name.
     */
    private String mId,mPersimmion;
    private String mPerson;
    private String mPersionId;
    /**
     * These static fields are replaced only in the type 0 and type 1 branches, so other types
     * leave whatever an earlier instance stored.
     */
    private static TjXcAdapter mTjXcAdapter;
    private static MyTaskDetailPresenter sharedPresenter;
    private static ArrayList<TianjiaXcs> mXcsArrayList;
    @BindView(R.id.ll_cc_jssj)
    LinearLayout mLinearLayoJssj;
    @BindView(R.id.tv_cc_jssj)
    TextView mTv_Jssj;

    /**
     *添加项目 为0 行程为1
     */
    private String btnType;

    /**
     * Gives other screens access to the adapter and list that getCcXqList refills, so they can
     * change the same rows this page displays.
     */
    public static TjXcAdapter getTjAdapter(){
        return mTjXcAdapter;
    }
    public static ArrayList getTjArrayList(){
        return mXcsArrayList;
    }
    /**
     * Returns the presenter of the most recently created instance of this activity.
     */
    public static MyTaskDetailPresenter getSharedPresenter(){
        return sharedPresenter;
    }
    /**
     * Raw "isFromApplyRecord" extra. When it is "1", the audit bar stays hidden, and for type 0
     * the header menu stays enabled (unless the record was rejected).
     */
    private String isFromApplyRecord;

    /**
     * Set to true or false by mHandler when the background province parse reports success or
     * failure.
     */
    private boolean isLoaded = false;//省市区数据是否加载完成
    private PopMoreView popupWindow;
    private View mRightImg;
    private List<PopMoreBean> popMoreBeanArrayList;
    /**
     * Counts cities added through the picker. While it is 0, the record's existing cccs text has
     * not yet been put into stringBuffer.
     */
    int cishu =0;

    /**
     * Reads the extras and the stored user name, type and id, sets the audit-bar visibility, then
     * fills the page for the record type. The bar is visible only for a non-"B" user whose
     * isFromApplyRecord is not "1"; later branches can still hide it. The last step posts
     * MSG_LOAD_DATA so city parsing starts after the layout is bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task_detail);
        // Stored statically for getSharedPresenter(); it is overwritten on every onCreate.
        sharedPresenter=getPresenter();
        //绑定注解控件
        ButterKnife.bind(this);
        // Each branch casts "bean" to a fixed class, so the caller must pass a bean whose class
        // matches "type".
        Bundle bundle = getIntent().getExtras();
        mType = bundle.getInt("type");
        isFromApplyRecord = bundle.getString("isFromApplyRecord");
        mLx = bundle.getString("lx");
        mPerson = (String) SPUtil.get(OumaApplication.getInstance(), "yhmc", "");
        mPersimmion = (String) SPUtil.get(OumaApplication.getInstance(), "yhlx", "");
        mPersionId = (String) SPUtil.get(OumaApplication.getInstance(), "yhid", "");
        //popMore数据添加
        popMoreBeanArrayList = new ArrayList<>();
//判断用户权限
        if("B".equals(mPersimmion) ) {
            mLlTaskDetailCommit.setVisibility(View.GONE);
        }else if (!"1".equals(isFromApplyRecord)){
            mLlTaskDetailCommit.setVisibility(View.VISIBLE);
        }else {
            mLlTaskDetailCommit.setVisibility(View.GONE);
        }
        //实例化临时存储行程的arraylist

        mTianjiaXcs = new ArrayList<>();
        // The order matters: position 0 must stay "add project" and position 1 "add trip", because
        // onItemClickListener switches on the clicked position.
        popMoreBeanArrayList.add(new PopMoreBean(R.drawable.dra_xm, "添加项目"));
        popMoreBeanArrayList.add(new PopMoreBean(R.drawable.dra_xc, "添加行程"));
        mLinearLayoJssj.setVisibility(View.GONE);

        //不同记录处理逻辑
        switch (mType) {
            // Travel record. The header's right image opens the two-entry menu. The menu is turned
            // off again when the status is "未通过" or when isFromApplyRecord is not "1". getCcXq
            // with "1" asks for the record's trips and projects, which arrive in getCcXqList.
            case 0://出差申请
                llCommonHead.setRightImg(-1, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow = new PopMoreView(MyTaskDetailActivity.this,
                                 popMoreBeanArrayList, onItemClickListener);
                        popupWindow.showAsDropDown(view);
                    }
                });
                llCommonHead.setTitle("出差申请详情");
                cclistBean = (TravelRecordResultBean.CclistBean) bundle.getSerializable("bean");
                getPresenter().getCcXq(cclistBean.ccid,"1");
                 if ("未通过".equals(cclistBean.shzt)){
                     llCommonHead.setRightImg(false);
                    }

                mId = cclistBean.ccid;

                if (!"1".equals(isFromApplyRecord)){
                    llCommonHead.setRightImg(false);
                }

                initTravelData("0");
                mListView.setVisibility(View.VISIBLE);
                //实例化存储行程的arraylist
                mXcsArrayList = new ArrayList<>();
                //实例化适配器
                 mTjXcAdapter = new TjXcAdapter(this, R.layout.layout_left, mXcsArrayList,1);
                // Intent for TianjiaXcActivity, started later from menu position 1. It carries
                // type "1" and this record's ccid. Only this branch builds it.
                intent = new Intent(this, TianjiaXcActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("ccid", cclistBean.ccid);
                mListView.setAdapter(mTjXcAdapter);
                // An extra "typesd" equal to "1" hides the audit bar, even if the permission check
                // above showed it.
                if ("1".equals(bundle.getString("typesd"))){
                    mLlTaskDetailCommit.setVisibility(View.GONE);
                }
                //判断结束时间
                if (!StringUtil.chkStrNull(cclistBean.jssj)){
                    mLinearLayoJssj.setVisibility(View.VISIBLE);
                    mTv_Jssj.setText(cclistBean.jssj);
                } else {
                    mLinearLayoJssj.setVisibility(View.GONE);
                }
                break;
            // Outward-assignment record. It builds its own static list and adapter (adapter mode
            // 2) and requests details with kind "2" through the same getCcXq callback path as
            // travel.
            case 1://外派申请
                llCommonHead.setRightImg(false);
                llCommonHead.setTitle("外派申请详情");
                wplistBean = (AssignRecordResultBean.WplistBean) bundle.getSerializable("bean");
                mId = wplistBean.wpid;
                mListView.setVisibility(View.VISIBLE);
               //实例化存储行程的arraylist
                mXcsArrayList = new ArrayList<>();
                //实例化适配器
                mTjXcAdapter = new TjXcAdapter(this, R.layout.layout_left, mXcsArrayList,2);
                mListView.setAdapter(mTjXcAdapter);
                getPresenter().getCcXq(wplistBean.wpid,"2");
                initAssignData();
                break;
            case 2://外出申请
                llCommonHead.setRightImg(false);
                llCommonHead.setTitle("外出申请详情");
                wclistBean = (OutRecordResultBean.WclistBean) bundle.getSerializable("bean");
                mId = wclistBean.wcid;
                initOutData();
                break;
            case 3://请假申请
                llCommonHead.setRightImg(false);
                llCommonHead.setTitle("请假申请详情");
                qjlistBean = (LeaveRecordResultBean.QjlistBean) bundle.getSerializable("bean");
                mId = qjlistBean.qjid;
                initLeaveData();
                break;
            case 4://半天假申请
                llCommonHead.setRightImg(false);
                llCommonHead.setTitle("半天假申请详情");
                qjlistEntity = (HalfOfDayRecordResult.QjlistEntity) bundle.getSerializable("bean");
                mId = qjlistEntity.qjid;
                initHalfOfDayData();
                break;
            case 5://入闱申请
                llCommonHead.setRightImg(false);
                llCommonHead.setTitle("入闱申请详情");
                cclistBean = (TravelRecordResultBean.CclistBean) bundle.getSerializable("bean");
                mId = cclistBean.ccid;
                initRwData();
                break;
            // Travel project record. In onClick, audit routing for this kind depends on the "lx"
            // extra being "2", not on mType. An already approved ("通过") record hides the bar.
            case 6://出差项目申请
                llCccs.setVisibility(View.VISIBLE);
                llCommonHead.setRightImg(false);
                llCommonHead.setTitle("出差项目申请详情");
                cclistBeans = (CcXmInfoBean.DataBean) bundle.getSerializable("bean");
                if ("通过".equals(cclistBeans.getShjg())){
                    mLlTaskDetailCommit.setVisibility(View.GONE);
                }
                initCccsData();break;
            // Travel trip record. It is audited through the "lx" value "3" route with the trip
            // bean's id, and an approved record hides the bar.
            case 7://出差行程申请
                llCccs.setVisibility(View.VISIBLE);
                llCommonHead.setRightImg(false);
                llCommonHead.setTitle("出差行程申请详情");
                ccXclistBeans = (CcXcListBean.DataBean) bundle.getSerializable("bean");
                if ("通过".equals(ccXclistBeans.getShjg())){
                    mLlTaskDetailCommit.setVisibility(View.GONE);
                }
                initCcXcData(ccXclistBeans);break;
            case 8://年休假申请
                llCommonHead.setRightImg(false);
                llCommonHead.setTitle("年休假申请详情");
                NxxlistEntity = (NxjDashenheListBean.DshxBean) bundle.getSerializable("bean");
                mId = NxxlistEntity.getBdid();
                initNxjData();
                break;
            case 9://换休申请
                llCommonHead.setRightImg(false);
                llCommonHead.setTitle("换休申请详情");
                HxlistEntity= (HxDashenheListBean.DshxBean) bundle.getSerializable("bean");
                mId = HxlistEntity.getBdid();
                initHxData();
                break;
        }
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    private String mLx;
    private Intent intent;
    private ArrayList<TianjiaXcs> mTianjiaXcs;

    /**
     * Shows the progress dialog before any request. The add button sends a request only in project
     * mode (btnType "0"): it posts the travel id with the spinner's selected ids and names, and
     * the result comes back in getAddCcxc. For approve and reject, checks run in this order: mType
     * 9, then mType 8, then mLx "2", then mLx "3", otherwise the generic operaApply. Approve
     * passes "1" and reject passes "2".
     */
    @OnClick({R.id.btn_task_detail_ok, R.id.btn_task_detail_cancel, R.id.add_cccs})
    public void onClick(View view) {
        showProgress();
        switch (view.getId()) {
            case R.id.add_cccs:
                if ("0".equals(btnType)){
                    mSpinner.getSelectedItemsAsString().toString();
                    getPresenter().addCcXm(cclistBean.ccid, mSpinner.getSelectedIdsAsString(), mSpinner.getSelectedItemsAsString().toString());
                }

                break;
            case R.id.btn_task_detail_ok://同意按钮
                if (9==mType){
                    // The change-of-rest and annual-leave audit calls take an array of ids; here
                    // it holds just this record's id.
                    String [] array = {mId} ;
                    getPresenter().saveHxAuditInfo("1",array);//同意
                } else if (8==mType){
                    String [] array = {mId} ;
                    getPresenter().saveNxjAuditInfo("1",array);//同意
                }else if ("2".equals(mLx)){
                    getPresenter().saveNewCccsSh("saveCcxmAuditInfo", cclistBeans.getId(), "1");

                }else if ("3".equals(mLx)){
                    getPresenter().saveNewCccsSh("saveCcxcAuditInfo", ccXclistBeans.getId(), "1");

                } else {
                    // Generic audit call. It passes the record type and id, the current user id,
                    // the decision flag, the displayed person name, and the first ten characters
                    // of the date row, which is the start of the shown range.
                    getPresenter().operaApply(mType, mId, mPersionId, "1", tvTaskDetailPeople.getText().toString(),tvTaskDetailDate.getText().toString().substring(0,10));
                }
                break;
            case R.id.btn_task_detail_cancel://驳回按钮
                if (9==mType){
                    String [] array = {mId} ;
                    getPresenter().saveHxAuditInfo("2",array);//驳回
                } else if (8==mType){
                    String [] array = {mId} ;
                    getPresenter().saveNxjAuditInfo("2",array);//驳回
                }else if ("2".equals(mLx)){
                    getPresenter().saveNewCccsSh("saveCcxmAuditInfo", cclistBeans.getId(), "2");

                }else if ("3".equals(mLx)){
                    getPresenter().saveNewCccsSh("saveCcxcAuditInfo", ccXclistBeans.getId(), "2");

                } else {

                    getPresenter().operaApply(mType, mId, mPersionId, "2", tvTaskDetailPeople.getText().toString(),tvTaskDetailDate.getText().toString().substring(0,10));
                }
                break;
        }
    }


    /**
     * Fills the rows for a travel record. A type argument of "5" switches the reason label to the
     * 入闱 wording. By default the counts panel is shown and the city row is hidden. A non-"B"
     * viewer whose isFromApplyRecord is not "1" gets the reverse.
     */
    private void initTravelData(String type) {
        mLlTaskDetailType.setVisibility(View.GONE);
        mTvCccs.setText(cclistBean.cccs);
        tvTaskDetailReasonTip.setText("出差事由：");
        if ("5".equals(type)) {
            tvTaskDetailReasonTip.setText("入闱事由：");
        }

        tvTaskDetailReason.setText(cclistBean.ccsy);
        // The date row reads "A至\nB" for start A and end B. When edate is empty, it is replaced by
        // the start date alone.
        tvTaskDetailDate.setText(cclistBean.sdate+"至\n"+ cclistBean.edate);
        if (StringUtil.chkStrNull(cclistBean.edate)){
            tvTaskDetailDate.setText(cclistBean.sdate);
        }
        tvTaskDetailState.setText(cclistBean.shzt);
        mTvShtg.setText(cclistBean.shtg);
        mTvShbtg.setText(cclistBean.shbtg);
        mTvDsh.setText(cclistBean.dsh);
        llCccs.setVisibility(View.GONE);
        ll_xiangqing_cs.setVisibility(View.VISIBLE);
        if("B".equals(mPersimmion)) {
            mTvShtg.setText(cclistBean.shtg);
            mTvShbtg.setText(cclistBean.shbtg);
            mTvDsh.setText(cclistBean.dsh);
            tvTaskDetailPeople.setText(mPerson);
        } else if (!"1".equals(isFromApplyRecord)){
            llCccs.setVisibility(View.VISIBLE);
            ll_xiangqing_cs.setVisibility(View.GONE);
            tvTaskDetailPeople.setText(cclistBean.yhmc);
        }else {
            tvTaskDetailPeople.setText(cclistBean.yhmc);
        }
    }

    private void initRwData() {
        mLlTaskDetailType.setVisibility(View.GONE);
        tvTaskDetailReasonTip.setText("入闱事由：");
        tvTaskDetailReason.setText(cclistBean.ccsy);
        tvTaskDetailDate.setText(cclistBean.sdate+"至\n"+ cclistBean.edate);
        tvTaskDetailState.setText(cclistBean.shzt);
        if("B".equals(mPersimmion)) {
            tvTaskDetailPeople.setText(mPerson);
        } else {
            tvTaskDetailPeople.setText(cclistBean.yhmc);
        }
    }


    /**
     * Change-of-rest records have no type or reason, so both rows are hidden and only the date
     * range, result and person are shown.
     */
    private void initHxData() {
        mLlTaskDetailType.setVisibility(View.GONE);
        mLlLiyou.setVisibility(View.GONE);
        tvTaskDetailDate.setText(HxlistEntity.getHxksrq()+"至\n"+HxlistEntity.getHxjsrq());
        tvTaskDetailState.setText(HxlistEntity.getShjg());
        if("B".equals(mPersimmion)) {
            tvTaskDetailPeople.setText(mPerson);
        } else {
            tvTaskDetailPeople.setText(HxlistEntity.getYgxm());
        }

    }

    /**
     * Converts the status code into text: "0" becomes pending, "1" approved and "2" rejected. Any
     * other code leaves the state row as it was.
     */
    private void initNxjData() {
        mLlTaskDetailType.setVisibility(View.GONE);
        mLlLiyou.setVisibility(View.GONE);
        tvTaskDetailDate.setText(NxxlistEntity.getHxksrq() + "至\n" + NxxlistEntity.getHxjsrq());
        if ("0".equals(NxxlistEntity.getShzt())) {
            tvTaskDetailState.setText("待审");
        } else if ("1".equals(NxxlistEntity.getShzt())) {
            tvTaskDetailState.setText("审核通过");
        } else if ("2".equals(NxxlistEntity.getShzt())) {
            tvTaskDetailState.setText("审核不通过");
        }
        if ("B".equals(mPersimmion)) {
            tvTaskDetailPeople.setText(mPerson);
        } else {
            tvTaskDetailPeople.setText(NxxlistEntity.getYgxm());
        }
    }

    private void initAssignData() {
        mLlTaskDetailType.setVisibility(View.GONE);
        tvTaskDetailReasonTip.setText("外派事由：");
        tvTaskDetailReason.setText(wplistBean.wpsy);
        tvTaskDetailDate.setText(wplistBean.sdate+"至\n"+ wplistBean.edate);
        tvTaskDetailState.setText(wplistBean.shzt);
        if("B".equals(mPersimmion)) {
            tvTaskDetailPeople.setText(mPerson);
        } else {
            tvTaskDetailPeople.setText(wplistBean.yhmc);
        }
    }

    private void initOutData() {
        mLlTaskDetailType.setVisibility(View.GONE);
        tvTaskDetailReasonTip.setText("外出事由：");
        tvTaskDetailReason.setText(wclistBean.wcsy);
        tvTaskDetailDate.setText(wclistBean.sdate+"至\n"+ wclistBean.edate);
        tvTaskDetailState.setText(wclistBean.shzt);
        if("B".equals(mPersimmion)) {
            tvTaskDetailPeople.setText(mPerson);
        } else {
            tvTaskDetailPeople.setText(wclistBean.yhmc);
        }
    }

    /**
     * Result of a travel project or trip audit. An empty status shows a save-failure toast. Status
     * "200" shows a dialog whose confirm button sets the "isRefresh" preference to "1" and closes
     * the page. Any other status shows the server message.
     */
    @Override
    public void getCccsList(TypeBean typeBean) {
        if (StringUtil.chkStrNull(typeBean.getStatus())){
            Toasty.error(this,"审核结果保存失败").show();
        }else if ("200".equals(typeBean.getStatus())){
            new AlertView("提示", "审核成功", null, new String[]{"确定"},
                    null, this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    SPUtil.put(OumaApplication.getInstance(),"isRefresh","1");
                    finish();
                }
            }).show();
        }else {
            Toasty.error(this,typeBean.getMsg()).show();
        }

    }

    /**
     * Requests the travel detail again before reporting, so the trip and project list is refreshed
     * whether the add succeeded or not. A null result counts as a failure.
     */
    @Override
    public void getAddCcxc(TypeBean typeBean) {
        getPresenter().getCcXq(cclistBean.ccid,"1");
        if (typeBean != null) {
            if ("200".equals(typeBean.getStatus())){
                Toasty.success(this,"新增成功").show();
            }else {
                Toasty.error(this,"新增失败").show();
            }
        }else {
            Toasty.error(this,"新增失败").show();
        }
    }

    /**
     * Collects project names and ids into two parallel lists with matching indexes, so the spinner
     * can later return the ids of the chosen names. A null bean or an empty list leaves the
     * spinner unchanged.
     */
    @Override
    public void getXmlxBean(XmkXmBean xmkBean) {
        List<String> names= new ArrayList<>();
        List<String> ids= new ArrayList<>();
        if (xmkBean != null){
        if (xmkBean.getFormpolling().size() > 0) {
            for (XmkXmBean.FormpollingBean formpollingBean : xmkBean.getFormpolling()) {
                names.add(formpollingBean.getXmmc());
                ids.add(formpollingBean.getXmid());
            }
            mSpinner.setItems(names, ids,"请选择", "选择项目");
        }
        }
    }


    private void initLeaveData() {
        tvTaskDetailTypeTip.setText("请假类型：");
        tvTaskDetailType.setText(qjlistBean.qjlx);
        tvTaskDetailReasonTip.setText("请假事由：");
        tvTaskDetailReason.setText(qjlistBean.qjsy);
        tvTaskDetailDate.setText(qjlistBean.sdate+"至\n"+ qjlistBean.edate);
        tvTaskDetailState.setText(qjlistBean.shzt);
        if("B".equals(mPersimmion)) {
            tvTaskDetailPeople.setText(mPerson);
        } else {
            tvTaskDetailPeople.setText(qjlistBean.yhmc);
        }
    }

    private void initCccsData() {
        mLlTaskDetailType.setVisibility(View.GONE);
        mTvCccs.setText(cclistBeans.getCcxmmc());
        tvTaskDetailReasonTip.setText("出差事由：");
        tvTaskDetailReason.setText(cclistBeans.getReason());
        tvTaskDetailDate.setText(cclistBeans.getCfdate()+"至\n"+ cclistBeans.getFhdate());
        tvTaskDetailState.setText(cclistBeans.getShjg());
        if("B".equals(mPersimmion)) {
            tvTaskDetailPeople.setText(mPerson);
        } else {
            tvTaskDetailPeople.setText(cclistBeans.getYgxm());
        }
    }
    private void initCcXcData(CcXcListBean.DataBean ccXclistBeans) {
        mLlTaskDetailType.setVisibility(View.GONE);
        mTvCccs.setText(ccXclistBeans.getCcxc());
        tvTaskDetailReasonTip.setText("出差事由：");
        tvTaskDetailReason.setText(ccXclistBeans.getReason());
        tvTaskDetailDate.setText(ccXclistBeans.getCfdate());
        tvTaskDetailState.setText(ccXclistBeans.getShjg());
        if("B".equals(mPersimmion)) {
            tvTaskDetailPeople.setText(mPerson);
        } else {
            tvTaskDetailPeople.setText(ccXclistBeans.getYgxm());
        }
    }
    private void initHalfOfDayData() {
        tvTaskDetailTypeTip.setText("请假类型：");
        tvTaskDetailType.setText(qjlistEntity.qjlx);
        tvTaskDetailReasonTip.setText("请假事由：");
        tvTaskDetailReason.setText(qjlistEntity.qjsy);
        // Half-day records put the start date and the half-day period side by side with no
        // separator, instead of a range.
        tvTaskDetailDate.setText(qjlistEntity.sdate +qjlistEntity.qjsd);
        tvTaskDetailState.setText(qjlistEntity.shzt);
        if("B".equals(mPersimmion)) {
            tvTaskDetailPeople.setText(mPerson);
        } else {
            tvTaskDetailPeople.setText(qjlistEntity.yhmc);
        }
    }

    /**
     * 行程选择部分的popupwindow点击事件
     */
    private AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PopMoreBean popMoreBean=(PopMoreBean) parent.getItemAtPosition(position);
            mLlAddCccs.setVisibility(View.VISIBLE);
            switch (position){
                case 0://添加项目
                    //获取到开始日期
                    String date = tvTaskDetailDate.getText().toString();
                    int i = date.indexOf("至");
                    String s = i >= 0 ? date.substring(0, i) : date;
                    Log.e("=========>>>>>>", s);
                    getPresenter().getCcXm(s);
                    mLinearLayout.setVisibility(View.VISIBLE);
                    mBtnAddCccs.setText("保存项目");
                    btnType = "0";
                    break;
                case 1://添加行程
                    mLinearLayout.setVisibility(View.GONE);
                   mLlAddCccs.setVisibility(View.GONE);
                    mBtnAddCccs.setText("保存行程");
                    startActivity(intent);
                    btnType = "1";
                    break;
            }
            popupWindow.dismiss();
        }
    };

    /**
     * Picker data filled by initJsonData on a background thread: options1Items holds provinces,
     * and options2Items holds each province's city names at the same index.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * stringBuffer holds the full city text shown in the city row. stringBufferadd holds only the
     * cities added in this session.
     */
    private  StringBuffer stringBuffer = new StringBuffer();
    private StringBuffer stringBufferadd = new StringBuffer();

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private Thread thread;
    /**
     * Created on the main thread, so these cases run there. The thread field makes repeated
     * MSG_LOAD_DATA start the parse only once. The success and failure messages only set isLoaded.
     */
    private Handler mHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();

                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    isLoaded = false;
                    break;
            }
        }
    };

    /**
     * Two-level city picker. The picked text is the province text followed by the city name. On
     * the first pick, the record's existing cccs plus "," is put in front. A pick is rejected when
     * its text already appears anywhere in stringBuffer, so a name contained in a longer entry
     * also counts as a duplicate. Example: cccs "X", pick "P1C1" gives "X,P1C1"; a later pick
     * "P2C2" gives "X,P1C1,P2C2".
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2);

                if(!StringUtil.chkStrNull(cclistBean.cccs) && cishu==0)
                   stringBuffer.append(cclistBean.cccs+",");

                if(!stringBuffer.toString().contains(tx)){
                    mLlAddCccs.setVisibility(View.VISIBLE);
                    cishu++;
                    if(cishu>1) {
                        stringBuffer.append("," + tx);
                        stringBufferadd.append("," + tx);
                        }else{
                        stringBuffer.append(tx);
                        stringBufferadd.append(tx);
                        }
                }else{
                    Toasty.error(MyTaskDetailActivity.this,"请勿重复添加城市").show();
                }

                mTvCccs.setText(stringBuffer.toString());
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Runs on the worker thread. It reads province.json from assets, converts it to beans, builds
     * one list of city names per province in options2Items, and finally posts MSG_LOAD_SUCCESS to
     * the main-thread handler.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）


            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市


                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                /**
                 * 添加地区数据，无地区数据时添加空字符串
                 */
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

        }

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Converts each object of the JSON array to a JsonBean with Gson. On any exception it posts
     * MSG_LOAD_FAILED and returns the entries converted so far, which may be an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Result of adding cities. An empty status shows an error. Status "200" shows success and
     * hides the add row. Any other status shows the server message.
     */
    @Override
    public void getMsgList(TypeBean typeBean) {
        if (StringUtil.chkStrNull(typeBean.getStatus())){
            Toasty.error(this,"增加失败！").show();
        }else if ("200".equals(typeBean.getStatus())){
            Toasty.success(this,"添加城市成功！").show();
            mLlAddCccs.setVisibility(View.GONE);
        }else{
            Toasty.error(this,""+typeBean.getMsg()).show();
       }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    /**
     * Result of operaApply. When issucc is "1", a dialog's confirm button sets "isRefresh" to "1"
     * and closes the page. Any other value shows a failure toast.
     */
    @Override
    public void getResult(MyTaskDetailResultBean bean) {
        if ("1".equals(bean.issucc)) {
            new AlertView("提示", "操作成功", null, new String[]{"确定"},
                    null, this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                   SPUtil.put(OumaApplication.getInstance(),"isRefresh","1");
                    finish();
                }
            }).show();
        } else {
            Toasty.error(this, "操作失败", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void showError(String err) {
        Toasty.error(this, err).show();

    }

    /**
     * Rebuilds the list from the detail response. A "行程" header row comes first if there are
     * trips, followed by one row per trip. Then a "项目" header row comes if there are projects,
     * followed by one row per project. Each row gets a status code built from two review results:
     * shjg1 "1" with shjg2 "1" gives "2", with shjg2 "2" gives "3", and with anything else gives
     * "1". shjg1 "0" gives "0", and any other shjg1 gives "3".
     */
    @Override
    public void getCcXqList(final CcXqBean bean) {

                if (("200").equals(bean.getStatus())) {

                    mXcsArrayList.clear();
                    stringBuffer1 = new StringBuffer();
                    isFirst = false;
                    if (bean.getData().getDsccxc().size() > 0) {
                        mXcsArrayList.add(new TianjiaXcs("行程","","","",""));
                        mTjXcAdapter.notifyDataSetChanged();
                    }
                    for (CcXqBean.DataBean.DsccxcBean xc : bean.getData().getDsccxc()) {
                        String shjg = "";

                        if ("1".equals(xc.getShjg1())) {
                            if ("1".equals(xc.getShjg2())) {
                                shjg = "2";
                            } else if ("2".equals(xc.getShjg2())) {

                                shjg = "3";
                            } else {

                                shjg = "1";
                            }
                        } else if ("0".equals(xc.getShjg1())) {
                            shjg = "0";
                        } else {
                            shjg = "3";
                        }

                        mXcsArrayList.add(new TianjiaXcs(xc.getQsaxzqhmc(),xc.getZzaxzqhmc(),xc.getQssj(),xc.getXcid()+"",shjg));
                        mTjXcAdapter.notifyDataSetChanged();
                    }  //为了便于区分项目和行程的内容，在两者非为空时，添加提示，让两者区分。

                    if (bean.getData().getDsccxm().size() > 0) {
                        mXcsArrayList.add(new TianjiaXcs("项目","","","",""));
                        mTjXcAdapter.notifyDataSetChanged();
                    }
                    // Project names are also joined into HTML with a full-width comma between
                    // them. Codes 1 and 2 are blue, code 3 is red, and code 0 is plain. For
                    // example, A with code 0 and B with code 3 give "A，<font
                    // color='#FF0000'>B</font>".
                    for (CcXqBean.DataBean.DsccxmBean xm : bean.getData().getDsccxm()) {
                        if (isFirst) {
                            stringBuffer1.append("，");
                        }
                        isFirst = true;
                        String shjg = "";
                        if ("1".equals(xm.getShjg1())) {
                            if ("1".equals(xm.getShjg2())) {
                                stringBuffer1.append(String.format("<font color='#108FE9'>%s</font>", xm.getCcxmmc()));
                                shjg = "2";
                            } else if ("2".equals(xm.getShjg2())) {
                                stringBuffer1.append(String.format("<font color='#FF0000'>%s</font>", xm.getCcxmmc()));
                                shjg = "3";
                            } else {
                                stringBuffer1.append(String.format("<font color='#108FE9'>%s</font>", xm.getCcxmmc()));
                                shjg = "1";
                            }
                        } else if ("0".equals(xm.getShjg1())) {
                            stringBuffer1.append(xm.getCcxmmc());
                            shjg = "0";
                        } else {
                            stringBuffer1.append(String.format("<font color='#FF0000'>%s</font>", xm.getCcxmmc()));
                            shjg = "3";
                        }
                        String ctime = "";
                        if (!StringUtil.chkStrNull(xm.getCtime())){
                            // Only the first ten characters of a non-empty creation time are kept;
                            // an empty time leaves the column blank.
                            ctime = xm.getCtime().substring(0,10);
                        }
                        mXcsArrayList.add(new TianjiaXcs("",xm.getCcxmmc(),ctime,xm.getCcxmid()+"",shjg));
                        mTjXcAdapter.notifyDataSetChanged();
                        }
                        // The joined project names are shown in both mTv1 and the city row only
                        // when the status is "200".
                        mTv1.setText(Html.fromHtml(stringBuffer1.toString()));
                        mTvCccs.setText(Html.fromHtml(stringBuffer1.toString()));
                    }
                    else {
                    Toasty.error(this,bean.getMsg()).show();
                }

    }

    /**
     * Reset at the start of each getCcXqList call. It becomes true after the first project name,
     * so a separator goes before every later name.
     */
    private  boolean isFirst = false;
    private StringBuffer stringBuffer1;
    @Override
    public void getNxjcsList(NxjDashenheListBean bean) {

    }

}
