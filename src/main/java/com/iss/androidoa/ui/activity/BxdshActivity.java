/*
 * Shows one reimbursement record for review and lets the reviewer approve or reject it. onCreate
 * reads the record id ("bxid") and the function name ("gnmc") from the launching Intent, prepares
 * the views and asks the presenter for the record. When the record arrives through getDasehnList,
 * the form is filled and Bmid, Ygid and Xmlx are kept for later. The two buttons send those
 * values, the typed note and a review-type code taken from gnmc through the presenter. The outcome
 * comes back in getShehetongguo or getshenhebutongguo, which post "success" on EventBus and close
 * the screen after a dialog when the code is "1".
 */
package com.iss.androidoa.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.iss.androidoa.R;
import com.iss.androidoa.adapter.ShInfoChepiaoAdapter;
import com.iss.androidoa.adapter.ShInfoZhusuAdapter;
import com.iss.androidoa.bean.BxdshInfo;
import com.iss.androidoa.presenter.BxdshPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.BxdshView;
import com.iss.androidoa.utils.CodeUtils;
import com.iss.androidoa.utils.ListViewForScrollView;
import com.iss.androidoa.utils.SPUtil;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * The Nucleus annotation names the presenter class that backs getPresenter(); every server call on
 * this screen goes through it.
 */
@RequiresPresenter(BxdshPresenter.class)
public class BxdshActivity extends BaseActivity<BxdshPresenter> implements BxdshView, View.OnClickListener {

    /**
     * The reject button; onClick lets it send a request only when the note field holds non-blank
     * text.
     */
    @BindView(R.id.btn_butonguo)
    Button btn_butonguo;
    @BindView(R.id.btn_tongguo)
    Button TongguoButton;
    /**
     * The reviewer's note, sent with both approve and reject requests.
     */
    @BindView(R.id.ed_sm)
    EditText mEditText;
    @BindView(R.id.tv_ygxm)
    TextView mTvYgxm;
    @BindView(R.id.tv_bxdzt)
    TextView mTvBxdz;
    @BindView(R.id.tv_bxrylx)
    TextView mTvBxrylx;
    @BindView(R.id.tv_xmlx)
    TextView mTvXmlx;
    @BindView(R.id.tv_xmmc)
    TextView mTvXmmc;
    @BindView(R.id.tv_xm)
    TextView mTvXm;
    /**
     * Row holding mTvXm; getDasehnList hides it when the record's Xm value is null.
     */
    @BindView(R.id.ll_xs)
    LinearLayout mLLxs;
    @BindView(R.id.tv_ccjp)
    TextView mTvCcjp;
    @BindView(R.id.tv_sxf)
    TextView mTvSxf;
    @BindView(R.id.tv_jtf)
    TextView mTvJtf;
    @BindView(R.id.tv_zsf)
    TextView mTvZsf;
    @BindView(R.id.tv_qtzc)
    TextView mTvQtzc;
    @BindView(R.id.tv_zhbz)
    TextView mTvZhbz;
    @BindView(R.id.tv_pjzs)
    TextView mTvPjzs;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.tv_bankname)
    TextView mTvBankname;
    @BindView(R.id.tv_bankaccount)
    TextView mTvBankaccount;
    @BindView(R.id.tv_bmldxm)
    TextView mTvBmldxm;
    @BindView(R.id.tv_bmldshzt)
    TextView mTvBmldshzt;
    @BindView(R.id.tv_bmldshsm)
    TextView mTvBmldshsm;
    @BindView(R.id.tv_fgldxm)
    TextView mTvFgldxm;
    @BindView(R.id.tv_fgldshzt)
    TextView mTvFgldshzt;
    @BindView(R.id.tv_fgldshsm)
    TextView mTvFgldshsm;
    @BindView(R.id.tv_cwldxm)
    TextView mTvCwldxm;
    @BindView(R.id.tv_cwldshzt)
    TextView mTvCwldshzt;
    @BindView(R.id.tv_cwldshsm)
    TextView mTvCwldshsm;
    @BindView(R.id.tv_cwxm)
    TextView mTvCwxm;
    @BindView(R.id.tv_cwshzt)
    TextView mTvCwshzt;
    @BindView(R.id.tv_cwshsm)
    TextView mTvCwshsm;
    /**
     * Lists the DsstaffBean entries; it gets an adapter only when the record carries that list.
     */
    @BindView(R.id.lv_1)
    ListViewForScrollView mListViewForScrollView1;
    @BindView(R.id.lv_2)
    ListViewForScrollView mListViewForScrollView2;
    @BindView(R.id.bxzs)
    TextView bxzs;
    @BindView(R.id.tpzs)
    TextView tpzs;
    @BindView(R.id.dpzs)
    TextView dpzs;
    @BindView(R.id.bxje)
    TextView bxje;
    @BindView(R.id.tpje)
    TextView tpje;
    @BindView(R.id.dpje)
    TextView dpje;
    @BindView(R.id.bxsm)
    TextView bxsm;
    @BindView(R.id.tpsm)
    TextView tpsm;
    @BindView(R.id.dpsm)
    TextView dpsm;
    @BindView(R.id.snjt1zs)
    TextView snjt1zs;
    @BindView(R.id.snjt2zs)
    TextView snjt2zs;
    @BindView(R.id.qtjtzs)
    TextView qtjtzs;
    @BindView(R.id.snjt1je)
    TextView snjt1je;
    @BindView(R.id.snjt2je)
    TextView snjt2je;
    @BindView(R.id.qtjtje)
    TextView qtjtje;
    @BindView(R.id.jtfsm)
    TextView jtfsm;
    @BindView(R.id.zszs)
    TextView zszs;
    @BindView(R.id.zsje)
    TextView zsje;
    @BindView(R.id.qtpjzs)
    TextView qtpjzs;
    @BindView(R.id.qtpjsm)
    TextView qtpjsm;
    @BindView(R.id.zlts)
    TextView zlts;
    @BindView(R.id.khcdts)
    TextView khcdts;
    /**
     * Bar holding the decision controls; hidden in browse mode so a record opened only for viewing
     * cannot be approved or rejected.
     */
    @BindView(R.id.ll_bu)
    LinearLayout mLlbu;


    /**
     * Both lists start empty in initView and are replaced by the record's own lists in
     * getDasehnList when those are non-null.
     */
    private List<BxdshInfo.DsstaffBean> mList;
    private List<BxdshInfo.ZsstaffBean> mListZhusu;

    private ShInfoChepiaoAdapter mShInfoChepiaoAdapter;
    private String mBxid;
    private BxdshInfo mBxdshInfo;
    /**
     * Bmid, Ygid and Xmlx stay null until getDasehnList has run; onClick passes them to the
     * presenter exactly as they are at tap time.
     */
    String Bmid;
    String Ygid;
    String Xmlx;
    /**
     * Function name from the Intent; it picks browse mode in initView and the review-type code in
     * getShlx.
     */
    String gnmc;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bxdsh);
        ButterKnife.bind(this);
        // Both extras must be read before initView, because initView checks gnmc to choose between
        // review and browse mode.
        Intent intent = getIntent();
        mBxid = intent.getStringExtra("bxid");
        gnmc = intent.getStringExtra("gnmc");
        // initView runs before the request so the lists and click listeners exist before any
        // record arrives.
        initView();
        showProgress();
        getPresenter().getMsgBeanList(mBxid);

    }


    /**
     * Builds the empty lists, wires both buttons and sets up the shared title bar: back arrow
     * shown, search icon hidden.
     */
    private void initView() {
        mList = new ArrayList<>();
        mListZhusu = new ArrayList<>();
        btn_butonguo.setOnClickListener(this);
        TongguoButton.setOnClickListener(this);
        TextView tv_contacts_title = (TextView) findViewById(R.id.tv_contacts_title);
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setVisibility(View.VISIBLE);
        tv_contacts_title.setText("报销单审核");
        findViewById(R.id.iv_contacts_search).setVisibility(View.GONE);
        SPUtil.get(BxdshActivity.this, "yhid", "").toString();
        // Putting the constant first means a null gnmc simply keeps review mode instead of
        // throwing.
        if("报销单浏览".equals(gnmc)){
            tv_contacts_title.setText("报销单详情");
            mLlbu.setVisibility(View.GONE);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }



    @Override
    public void showProgress() {
        // The "加载中" (loading) dialog stays up from onCreate until dismissProgress is called.
        showProgressDialog("加载中");
    }

    @Override
    public void showProgressDialog(String... msgStr) {
        super.showProgressDialog(msgStr);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showError(String msg) {
        // Shows a presenter-reported error as a red Toasty message; the screen stays open.
        Toasty.error(BxdshActivity.this, msg).show();
    }

    /**
     * Fills every view from the loaded record, then keeps the three ids that onClick needs for the
     * decision requests.
     */
    @Override
    public void getDasehnList(BxdshInfo bxdshInfo) {
        mBxdshInfo = bxdshInfo;
        mTvYgxm.setText(bxdshInfo.getDmxminfo().getYgxm());
        // CodeUtils.getBxdzt turns the status code into display text; only the text "不通过" (not
        // passed) paints the status red.
        if ("不通过".equals(CodeUtils.getBxdzt(bxdshInfo.getDmxminfo().getBxdzt()))) {
            mTvBxdz.setTextColor(getResources().getColor(R.color.common_red));
        }
        mTvBxdz.setText(CodeUtils.getBxdzt(bxdshInfo.getDmxminfo().getBxdzt()));
        mTvBxrylx.setText(CodeUtils.getBxlx(bxdshInfo.getDmxminfo().getBxrylx()));
        mTvXmlx.setText(bxdshInfo.getDmxminfo().getXmlx());
        mTvXmmc.setText(bxdshInfo.getDmxminfo().getXmmc());
        if (bxdshInfo.getDmxminfo().getXm() == null) {
            mLLxs.setVisibility(View.GONE);
        } else {
            mTvXm.setText(bxdshInfo.getDmxminfo().getXm());
        }
        mTvBank.setText(bxdshInfo.getDmxminfo().getBank());
        mTvBankname.setText(bxdshInfo.getDmxminfo().getBankname());
        mTvBankaccount.setText(bxdshInfo.getDmxminfo().getBankaccount());
        // Adding "" turns each amount into text; if a getter returned an int, setText would
        // otherwise read it as a string resource id.
        mTvCcjp.setText(bxdshInfo.getXjdata().getCcjp() + "");
        mTvSxf.setText(bxdshInfo.getXjdata().getSxf() + "");
        mTvJtf.setText(bxdshInfo.getXjdata().getJtf() + "");
        mTvZsf.setText(bxdshInfo.getXjdata().getZsf() + "");
        mTvQtzc.setText(bxdshInfo.getXjdata().getQtzc() + "");
        mTvZhbz.setText(bxdshInfo.getXjdata().getZhbz() + "");
        mTvPjzs.setText(bxdshInfo.getXjdata().getPjzs() + "");
        mTvTotal.setText(bxdshInfo.getXjdata().getTotal() + "");
        // Each of the four review stages (department, supervising, finance lead, finance) is shown
        // only when its reviewer name is neither null nor the literal text "null". Its status
        // shows "通过" (passed) only for "1"; any other value, null included, shows "不通过". For
        // example, name "A" with status "0" shows A / 不通过. The note is set only when it is
        // non-null.
        if (bxdshInfo.getDmsh().getBmldxm() != null && !"null".equals(bxdshInfo.getDmsh().getBmldxm())) {
            mTvBmldxm.setText((bxdshInfo.getDmsh().getBmldxm()).toString());
            if ("1".equals(bxdshInfo.getDmsh().getBmldshzt())) {
                mTvBmldshzt.setText("通过");
            } else {
                mTvBmldshzt.setText("不通过");
            }
            if (bxdshInfo.getDmsh().getBmldshsm() != null) {
                mTvBmldshsm.setText((bxdshInfo.getDmsh().getBmldshsm()).toString());
            }

        }
        if (bxdshInfo.getDmsh().getFgldxm() != null && !"null".equals(bxdshInfo.getDmsh().getFgldxm())) {
            mTvFgldxm.setText(bxdshInfo.getDmsh().getFgldxm().toString());
            if ("1".equals(bxdshInfo.getDmsh().getFgldshzt())) {
                mTvFgldshzt.setText("通过");
            } else {
                mTvFgldshzt.setText("不通过");
            }
            if (bxdshInfo.getDmsh().getFgldshsm() != null) {
                mTvFgldshsm.setText((bxdshInfo.getDmsh().getFgldshsm()).toString());
            }
        }
        if (bxdshInfo.getDmsh().getCwldxm() != null && !"null".equals(bxdshInfo.getDmsh().getCwldxm())) {
            mTvCwldxm.setText((bxdshInfo.getDmsh().getCwldxm()).toString());
            if ("1".equals(bxdshInfo.getDmsh().getCwldshzt())) {
                mTvCwldshzt.setText("通过");
            } else {
                mTvCwldshzt.setText("不通过");
            }
            if (bxdshInfo.getDmsh().getCwldshsm() != null) {
                mTvCwldshsm.setText((bxdshInfo.getDmsh().getCwldshsm()).toString());
            }
        }
        if (bxdshInfo.getDmsh().getCwxm() != null && !"null".equals(bxdshInfo.getDmsh().getCwxm())) {
            mTvCwxm.setText((bxdshInfo.getDmsh().getCwxm()).toString());
            if ("1".equals(bxdshInfo.getDmsh().getCwshzt())) {
                mTvCwshzt.setText("通过");
            } else {
                mTvCwshzt.setText("不通过");
            }
            if (bxdshInfo.getDmsh().getCwshsm() != null) {
                mTvCwshsm.setText((bxdshInfo.getDmsh().getCwshsm()).toString());
            }
        }

        //报销明细
        bxzs.setText(bxdshInfo.getFyinfo().getBxzs() + "");
        tpzs.setText(bxdshInfo.getFyinfo().getTpzs() + "");
        dpzs.setText(bxdshInfo.getFyinfo().getDpzs() + "");
        bxje.setText(bxdshInfo.getFyinfo().getBxje() + "");
        tpje.setText(bxdshInfo.getFyinfo().getTpje() + "");
        dpje.setText(bxdshInfo.getFyinfo().getDpje() + "");
        if (bxdshInfo.getFyinfo().getBxsm() != null) {
            bxsm.setText((bxdshInfo.getFyinfo().getBxsm()).toString());
        }
        if (bxdshInfo.getFyinfo().getTpsm() != null) {
            tpsm.setText((bxdshInfo.getFyinfo().getTpsm()).toString());
        }
        if (bxdshInfo.getFyinfo().getDpsm() != null) {
            dpsm.setText((bxdshInfo.getFyinfo().getDpsm()).toString());
        }
        snjt1zs.setText(bxdshInfo.getFyinfo().getSnjt1zs() + "");
        snjt2zs.setText(bxdshInfo.getFyinfo().getSnjt2zs() + "");
        qtjtzs.setText(bxdshInfo.getFyinfo().getQtjtzs() + "");
        snjt1je.setText(bxdshInfo.getFyinfo().getSnjt1je() + "");
        snjt2je.setText(bxdshInfo.getFyinfo().getSnjt2je() + "");
        qtjtje.setText(bxdshInfo.getFyinfo().getQtjtje() + "");
        if (bxdshInfo.getFyinfo().getJtfsm() != null) {
            jtfsm.setText(bxdshInfo.getFyinfo().getJtfsm().toString());
        }
        zszs.setText(bxdshInfo.getFyinfo().getZszs() + "");
        zsje.setText(bxdshInfo.getFyinfo().getZsje() + "");
        qtpjzs.setText(bxdshInfo.getFyinfo().getQtpjzs() + "");
        if (bxdshInfo.getFyinfo().getQtpjsm() != null) {
            qtpjsm.setText(bxdshInfo.getFyinfo().getQtpjsm());
        }
        zlts.setText(bxdshInfo.getFyinfo().getZlts() + "");
        khcdts.setText(bxdshInfo.getFyinfo().getKhcdts() + "");
        // An adapter is attached only when the record has the list; otherwise the list view is
        // left without an adapter.
        if (bxdshInfo.getDsstaff() != null) {
            mList = bxdshInfo.getDsstaff();
            mShInfoChepiaoAdapter = new ShInfoChepiaoAdapter(this, R.layout.item_bxcp, mList);
            mListViewForScrollView1.setAdapter(mShInfoChepiaoAdapter);
        }

        if (bxdshInfo.getZsstaff() != null) {
            mListZhusu = bxdshInfo.getZsstaff();
            // Both adapters use the same row layout, R.layout.item_bxcp.
            ShInfoZhusuAdapter adapter = new ShInfoZhusuAdapter(this, R.layout.item_bxcp, mListZhusu);
            mListViewForScrollView2.setAdapter(adapter);
        }
        // These are read only by onClick, so a button tap before this point sends nulls.
        Bmid = bxdshInfo.getDmxminfo().getBmid();
        Ygid = bxdshInfo.getDmxminfo().getYgid();
        Xmlx = bxdshInfo.getDmxminfo().getXmlx();
    }

    /**
     * Result of an approve request. Only code "1" counts as success; any other code, null
     * included, shows "操作失败" (operation failed) and keeps the screen open so the reviewer can try
     * again.
     */
    @Override
    public void getShehetongguo(String code) {
        if ("1".equals(code)) {
            // The plain "success" string reaches any EventBus subscriber for String events; the
            // screen itself closes only when the dialog button is pressed.
            EventBus.getDefault().post("success");
            new AlertView("提示", "操作成功", null,
                    new String[]{"确定"}, null, this, AlertView.Style.Alert,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            finish();
                        }
                    }).show();
        } else {
            Toasty.error(BxdshActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Result of a reject request. Unlike the approve path, "success" is posted once when the
     * result arrives and again when the dialog button is pressed, so subscribers receive it twice.
     */
    @Override
    public void getshenhebutongguo(String code) {
        if ("1".equals(code)) {
            EventBus.getDefault().post("success");
            new AlertView("提示", "操作成功", null,
                    new String[]{"确定"}, null, this, AlertView.Style.Alert,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            EventBus.getDefault().post("success");
                            finish();
                        }
                    }).show();
        } else {
            Toasty.error(BxdshActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the reviewer's decision using the review-type code from getShlx(gnmc) and the ids
     * stored by getDasehnList.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_butonguo:
                // A reject needs a reason. Text that is empty, only spaces, or exactly "null"
                // fails, so "  " shows the prompt and moves focus to the note field.
                if (mEditText.getText().toString() == null || "null".equals(mEditText.getText().toString()) ||
                        "".equals(mEditText.getText().toString().trim())) {
                    Toast.makeText(BxdshActivity.this, "请输入不通过原因!", Toast.LENGTH_SHORT).show();
                    mEditText.requestFocus();
                } else {
                    // The note is sent untrimmed, exactly as typed.
                    getPresenter().getbutongguo(getShlx(gnmc), mBxid, Bmid,
                            mEditText.getText().toString(), Ygid, Xmlx);
                }
                break;
            case R.id.btn_tongguo:
                // For approval the note is optional: an empty field is sent as "" through the else
                // branch.
                if (mEditText.getText()==null) {
                    getPresenter().gettongguo(getShlx(gnmc), mBxid, Bmid, "", Ygid, Xmlx);
                } else {
                    getPresenter().gettongguo(getShlx(gnmc), mBxid, Bmid,
                            mEditText.getText().toString(), Ygid, Xmlx);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Maps the screen's function name to the review-type code the presenter sends, for example
     * "部门领导审核" becomes "bm". Gnmc must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public String getShlx(String Gnmc){
        String shlx="";
        switch (Gnmc){
            case "反馈报告审核":
                shlx="zg";
                break;
            case "部门领导审核":
                shlx="bm";
                break;
            case "分管领导审核":
                shlx="fg";
                break;
            case "财务领导审核":
                shlx="cwld";
                break;
            case "财务审核":
                shlx="cw";
                break;
            case "财务部门负责人审核":
                shlx="cwbmfzr";
                break;
            // Any unlisted name, including the browse-mode name, maps to an empty code.
            default:
                shlx="";
                break;
        }
        return shlx;
    }

}
