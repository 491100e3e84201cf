/*
 * Shows the office home screen: a greeting, the first notice, a grid of function tiles with badge
 * counts, a QR scan button and a launcher icon badge. Data arrives through the presenter's
 * callbacks (getResult, getMsgBeanList, getMessageNumBean, getMsgList, getTypeBean), which write
 * into a list, a count bean and a string builder that the grid adapter holds, then call
 * notifyDataSetChanged. Reloads are requested in onCreate, onCreateView, onResume, on later
 * visibility and on EventBus events. A single CheckActivity intent built in onCreate gathers
 * status extras from preferences and from the type response, and is started when the status calls
 * for it.
 */
package com.iss.androidoa.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.iss.androidoa.MyApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.adapter.HomeAdapter;
import com.iss.androidoa.app.Consts;
import com.iss.androidoa.bean.ErWeiMaBean;
import com.iss.androidoa.bean.HomeResultBean;
import com.iss.androidoa.bean.MessageEvent;
import com.iss.androidoa.bean.MessageNumBean;
import com.iss.androidoa.bean.Shqxlb;
import com.iss.androidoa.bean.TypeBean;
import com.iss.androidoa.presenter.HomePresenter;
import com.iss.androidoa.ui.activity.AttendanceViewActivity;
import com.iss.androidoa.ui.activity.CheckActivity;
import com.iss.androidoa.ui.activity.CommonSubActivity;
import com.iss.androidoa.ui.activity.DashenListActivity;
import com.iss.androidoa.ui.activity.DrawActivity;
import com.iss.androidoa.ui.activity.ExecutiveApplyActivity;
import com.iss.androidoa.ui.activity.ExecutiveApplyRecordActivity;
import com.iss.androidoa.ui.activity.GPSSignActivity;
import com.iss.androidoa.ui.activity.Main2Activity;
import com.iss.androidoa.ui.activity.MessageListActivity;
import com.iss.androidoa.ui.activity.MsgDetailsActivity;
import com.iss.androidoa.ui.activity.MyAttendanceActivity;
import com.iss.androidoa.ui.activity.SpMainActivity;
import com.iss.androidoa.ui.activity.XxtbActivity;
import com.iss.androidoa.ui.base.BaseFragment;
import com.iss.androidoa.ui.bean.MsgListBeans;
import com.iss.androidoa.ui.view.HomeView;
import com.iss.androidoa.utils.DisplayUtil;
import com.iss.androidoa.utils.SPUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bound to HomePresenter through the annotation, so getPresenter() works from onCreate on; the
 * HomeView callbacks are where its results land.
 */
@RequiresPresenter(HomePresenter.class)
public class MyOfficeFragment extends BaseFragment<HomePresenter> implements HomeView {


    private Context mContext;
    private GridView gv_office;
    private List<HomeResultBean> data;
    private HomeAdapter mHomeAdapter;
    private TextView tv_wel;
    private ImageView im_wel;
    private TextView tv_gonggao;
    private String name;
    private TextView mBtSm;
    /**
     * Built once in onCreate and never rebuilt, so extras put by getTypes and getTypeBean pile up;
     * each later launch from the greeting carries whatever values were written last.
     */
    private Intent intent;
    private MessageNumBean messageNumBean;
    /**
     * Set only when the permission list has exactly one entry; while null the contacts tile opens
     * Main2Activity instead of DashenListActivity.
     */
    private Shqxlb.InfoBean QuanxianInfo = null;
    /**
     * The same builder instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced; otherwise the adapter would keep reading the old count.
     */
    private StringBuilder mSumNume = new StringBuilder();
    /**
     * Counts the first time the fragment becomes visible, so that first showing skips a reload
     * that onCreate has already asked for.
     */
    private int XsSum = 0;
    /**
     * Matched in onActivityResult to tell the scanner's result apart from other results.
     */
    int REQUEST_CODE_SCAN = 200;
    /**
     * Read from preferences in getTypes and passed on to the GPS sign-in screen along with ydzgzt.
     */
    private String oastatus;
    private String ydzgzt;

    /**
     * Keeps the given context; onAttach overwrites it with the attaching one anyway.
     */
    public MyOfficeFragment(Context mContext) {
        this.mContext = mContext;

    }

    /** The system makes the fragment again this way when it restores it; onAttach gives it its context. */
    public MyOfficeFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // openActivity, the adapter and the preference reads all use mContext, so it is refreshed
        // on every attach.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with unregister in onDestroy; the two Event methods receive posts
        // only between them.
        EventBus.getDefault().register(this);
        data = new ArrayList<>();
        messageNumBean = new MessageNumBean();
        // The adapter is made before any request goes out, so every callback can notify it; it
        // shares data, messageNumBean and mSumNume with this fragment.
        mHomeAdapter = new HomeAdapter(mContext, R.layout.item_home_gird, data, messageNumBean, mSumNume);
        mSumNume.setLength(0);
        getPresenter().getBxshGnlb();
        getPresenter().getType();
        getPresenter().getMessageNumBean();
        // Created before onCreateView, where getTypes adds extras to it and may start it.
        intent = new Intent(getActivity(), CheckActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, non-OK results and a null data intent are ignored without feedback.
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    try {
                        //获取信息
                        String content = data.getStringExtra("codedContent");
                        Intent int_erweima = new Intent(getActivity(), DrawActivity.class);
                        Gson gson = new Gson();
                        // A null or unparsable payload throws inside the try, so the user sees the
                        // error toast and DrawActivity is not started.
                        ErWeiMaBean message = gson.fromJson(content, ErWeiMaBean.class);
                        int_erweima.putExtra("bdid", message.getBdid());
                        int_erweima.putExtra("tasknameid", message.getTaskinstanceid());
                        int_erweima.putExtra("yhid", message.getYhid());
                        startActivity(int_erweima);
                    } catch (Exception e) {
                        Toasty.error(mContext, "二维码解析失败！！").show();
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params of the root come from the layout file alone.
        View view = inflater.inflate(R.layout.f_myoffice, null);
        Button btn_more_msg = (Button) view.findViewById(R.id.btn_more_msg);
        tv_gonggao = (TextView) view.findViewById(R.id.tv_first_msg);
        gv_office = (GridView) view.findViewById(R.id.gv_office);
        tv_wel = (TextView) view.findViewById(R.id.tv_myoffice_wel);
        im_wel = (ImageView) view.findViewById(R.id.iv_icon);
        //扫码
        mBtSm = (TextView) view.findViewById(R.id.bt_sm);
        mBtSm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // The scan result comes back through onActivityResult with REQUEST_CODE_SCAN.
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            }
        });


        // 5 dp is converted to pixels for the device density before being set as the grid gaps.
        gv_office.setHorizontalSpacing(DisplayUtil.dip2px(mContext, 5));
        gv_office.setVerticalSpacing(DisplayUtil.dip2px(mContext, 5));
        // A transparent selector hides the grid's default press highlight.
        gv_office.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The greeting text and the icon both start the shared CheckActivity intent with its
        // current extras.
        tv_wel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(intent);
            }
        });
        im_wel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(intent);
            }
        });
        /**
         * 系统通知
         */
        getPresenter().getMessageNumBean();
        gv_office.setAdapter(mHomeAdapter);
        // The stored name defaults to an empty string; the greeting set here may be replaced by
        // getTypes a few lines down.
        name = (String) SPUtil.get(mContext, "yhmc", "");
        if (name != null) {
            tv_wel.setText(name + ",欢迎你");
        }
        // Has to run after tv_wel and name are set, since it may rewrite the greeting and reads
        // name.
        getTypes();
        getPresenter().getHomeDatas();
        getPresenter().getMsgBean();
        /**
         * 通知公告查看更多
         */
        btn_more_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(MessageListActivity.class, null);
            }
        });
        /**
         * 点击各个item
         */
        gv_office.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tile's id string picks the target screen; ids not matched below, and "600",
                // do nothing when tapped.
                HomeResultBean homeResultBean = (HomeResultBean) parent.getItemAtPosition(position);
                if ("100".equals(homeResultBean.id)) {
                    //打开考勤界面
                    openActivity(MyAttendanceActivity.class, null);
                } else if ("200".equals(homeResultBean.id)) {
                    //待办事宜
                    Bundle bundle = new Bundle();
                    bundle.putString("type", Consts.INTENTSTYPE.MY_APPLY);
                    openActivity(CommonSubActivity.class, bundle);
                } else if ("300".equals(homeResultBean.id)) {
                    //已办事宜
                    Bundle bundle = new Bundle();
                    bundle.putString("type", Consts.INTENTSTYPE.AUDITING);
                    openActivity(CommonSubActivity.class, bundle);
                } else if ("400".equals(homeResultBean.id)) {
                    //在办公文
                    Bundle bundle = new Bundle();
                    bundle.putString("type", Consts.INTENTSTYPE.AUDIT_HISTRY);
                    openActivity(CommonSubActivity.class, bundle);
                } else if ("1200".equals(homeResultBean.id)) {
                    //协同中的信息填报
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "3");
                    openActivity(XxtbActivity.class, bundle);
                } else if ("500".equals(homeResultBean.id)) {
                    //排审批
                    openActivity(ExecutiveApplyActivity.class, null);
                } else if ("600".equals(homeResultBean.id)) {
                    // 此项不跳转
                } else if ("800".equals(homeResultBean.id)) {
                    //加班查看
                    openActivity(AttendanceViewActivity.class, null);
                } else if ("900".equals(homeResultBean.id)) {
                    //查看审批记录
                    openActivity(ExecutiveApplyRecordActivity.class, null);
                } else if ("700".equals(homeResultBean.id)) {
                    //外出签到
                    Bundle bundle = new Bundle();
                    // These values were stored by getTypes during onCreateView.
                    bundle.putString("zt", oastatus);
                    bundle.putString("ydzgzt", ydzgzt);
                    openActivity(GPSSignActivity.class, bundle);
                } else if ("1100".equals(homeResultBean.id)) {
                    //联系手册
                    if (QuanxianInfo == null) {
                        // Taken when the permission list had zero or several entries, or has not
                        // arrived yet.
                        openActivity(Main2Activity.class, null);
                    } else {
                        Bundle bundle = new Bundle();
                        // The single permission entry supplies the URL and title for the list
                        // screen.
                        bundle.putString("url", QuanxianInfo.getGnsj());
                        bundle.putString("gnmc", QuanxianInfo.getGnmc());
                        openActivity(DashenListActivity.class, bundle);
                    }
                } else if ("1300".equals(homeResultBean.id)) {
                    //审批
                    openActivity(SpMainActivity.class, null);
                }
            }
        });

        return view;
    }

    /**
     * 首页的gridview数据
     *
     * @param homeResultBeen
     */
    @Override
    public void getResult(List<HomeResultBean> homeResultBeen) {
        // A null list leaves the grid as it is; otherwise the shared list is refilled in place
        // because the adapter holds that same instance.
        if (homeResultBeen != null) {
            data.clear();
            data.addAll(homeResultBeen);
            mHomeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showError(String e) {

    }

    /**
     * 弹出提示框
     *
     * @param msg
     */
    private void showAlter(String msg) {
        AlertView alertView = new AlertView("提示", msg, null, new String[]{
                "确定"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

            }
        });
        alertView.show();


    }

    /**
     * Activity跳转
     *
     * @param clazz
     * @param bundle
     */
    protected void openActivity(Class<? extends Activity> clazz, Bundle bundle) {
        // A null bundle starts the activity with no extras.
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Each event only pings the handler, which reloads counts and the permission list; events that
     * come before the first onResume find no handler and are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (handler != null) {
            Message msg = Message.obtain();
            handler.sendMessage(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String messageEvent) {
        if (handler != null) {
            Message msg = Message.obtain();
            handler.sendMessage(msg);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible matters: the first one bumps XsSum to 1 and returns, and every
        // later one reloads counts and the permission list.
        if (isVisibleToUser) {
            if (XsSum == 0) {
                ++XsSum;
            } else {
                getPresenter().getMessageNumBean();
                getPresenter().getBxshGnlb();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads the badge counts and the permission list.
        getPresenter().getMessageNumBean();
        getPresenter().getBxshGnlb();
        // A fresh handler is made on every resume. A pushed MessageEvent reloads the badge counts
        // through it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                getPresenter().getMessageNumBean();
                getPresenter().getBxshGnlb();
            }
        };
    }

    /**
     * Null until the first onResume; the Event methods check for that before sending.
     */
    private Handler handler;

    /**
     * 界面滚动gonggao消息
     *
     * @param msgListBeans
     */
    @Override
    public void getMsgBeanList(final MsgListBeans msgListBeans) {
        // Only the first notice is shown; with no notices the ticker is left as it is. The click
        // handler reads the same first entry again when it fires.
        if (msgListBeans.getDsnotice().isEmpty()) {
            return;
        }
        // A new notice replaces both the title and the click target, so a tap always opens the
        // latest first notice.
        tv_gonggao.setText(msgListBeans.getDsnotice().get(0).getTitle());
        tv_gonggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MsgDetailsActivity.class);
                intent.putExtra("title", msgListBeans.getDsnotice().get(0).getTitle());
                intent.putExtra("person", msgListBeans.getDsnotice().get(0).getFbr());
                intent.putExtra("time", msgListBeans.getDsnotice().get(0).getFbsj());
                intent.putExtra("ggid", msgListBeans.getDsnotice().get(0).getGgid());
                // The user id comes from preferences rather than from the notice.
                intent.putExtra("yhid", (String) SPUtil.get(mContext, "yhid", ""));
                startActivity(intent);
            }
        });
    }

    /**
     * 刷新系统消息的值
     *
     * @param messageNumBean
     */
    @Override
    public void getMessageNumBean(MessageNumBean messageNumBean) {
        //添加小圆点
        this.messageNumBean.setKqall(messageNumBean.getKqall());
        // The value is copied into the fragment's own bean (the one the adapter holds), not the
        // argument, then pushed to the launcher badge before the grid redraws.
        setBadgeNum(messageNumBean.getKqall());
        mHomeAdapter.notifyDataSetChanged();
    }

    /**
     * 获取权限列表信息
     */
    @Override
    public void getMsgList(Shqxlb shqxlb) {
        // A null response changes nothing. Otherwise the total is cleared first: with zl = 3 the
        // builder holds "3", while zl = 0 or below leaves it empty.
        if (shqxlb != null) {
            mSumNume.setLength(0);
            if (shqxlb.getZl() > 0) {
                mSumNume.append(shqxlb.getZl());
                //adapter刷新数据
                mHomeAdapter.notifyDataSetChanged();
            }
            // Any entry count other than one keeps the previous QuanxianInfo.
            if (shqxlb.getInfo().size() == 1) {
                QuanxianInfo = shqxlb.getInfo().get(0);
            }
        }
    }

    /**
     * Reads the saved status strings, copies them into the shared intent, and for status "2" or
     * "3" marks the greeting and starts CheckActivity right away; any other status only stores the
     * extras.
     */
    public void getTypes() {
        oastatus = (String) SPUtil.get(getActivity(), "oastatus", "");
        ydzgzt = (String) SPUtil.get(getActivity(), "ydzgzt", "");
        intent.putExtra("zt", oastatus);
        intent.putExtra("type", oastatus);
        intent.putExtra("ydzgzt", ydzgzt);
        if ("2".equals(oastatus)) {
            tv_wel.setText(name + ",欢迎你（出差中）");
            getActivity().startActivity(intent);
        } else if ("3".equals(oastatus)) {
            tv_wel.setText(name + ",欢迎你（外派中）");
            intent.putExtra("type", oastatus);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Acts only when status is "200". zt "2" or "3" changes the greeting and starts CheckActivity;
     * then type "1" or "2" starts it again when name is not null. With zt "2" and type "1" the
     * intent is started once in each block, the second time with type "1".
     */
    @Override
    public void getTypeBean(TypeBean typeBean) {
        if ("200".equals(typeBean.getStatus())) {
            intent.putExtra("zt", typeBean.getZt());
            if ("2".equals(typeBean.getZt())) {
                tv_wel.setText(name + ",欢迎你（出差中）");
                intent.putExtra("type", typeBean.getType());
                getActivity().startActivity(intent);
            } else if ("3".equals(typeBean.getZt())) {
                tv_wel.setText(name + ",欢迎你（外派中）");
                intent.putExtra("type", typeBean.getType());
                getActivity().startActivity(intent);
            }
            if ("1".equals(typeBean.getType())) {
                if (name != null) {
                    intent.putExtra("type", typeBean.getType());
                    getActivity().startActivity(intent);
                }
            } else if ("2".equals(typeBean.getType())) {
                if (name != null) {
                    intent.putExtra("type", typeBean.getType());
                    getActivity().startActivity(intent);
                }
            } else if ("0".equals(typeBean.getType())) {

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the count to a launcher content provider's change_badge method, naming this app's
     * package and splash activity.
     */
    public void setBadgeNum(int num) {
        String yhlx = SPUtil.get(MyApplication.getApplicationInstance(), "yhlx", "").toString();
        try {
            // A stored user type of "B" always clears the badge, whatever count came in.
            if ("B".equals(yhlx)) {
                num = 0;
            }
            Bundle extra = new Bundle();
            extra.putString("package", "com.iss.androidoa");
            extra.putString("class", "com.iss.androidoa.ui.activity.SplashActivity");
            extra.putInt("badgenumber", num);// badgeNumber
            // Any exception from the call is swallowed, so a launcher without this provider leaves
            // the badge unchanged and the screen goes on.
            getActivity().getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
        } catch (Exception e) {

        }

    }

}
