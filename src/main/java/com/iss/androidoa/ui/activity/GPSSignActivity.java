/*
 * Runs a GPS attendance screen: it locates the user with the Baidu location client and sends a
 * sign-in or sign-out of one of four kinds to GpsSignPresenter, which answers through the
 * GpsSignView callbacks. A button click checks preconditions, starts the client and sets the
 * shared field type to "0"–"3". The single location callback then reads type to choose which row
 * shows the address and which kind is sent. The launch extra zt picks the mode: zt "1" with ydzgzt
 * not "0" adds the midday rows, and zt "2" adds a project spinner. A Handler brings server time
 * from a worker thread, and each click also writes a local LitePal operation record whose ids goes
 * along with the sign request.
 */
package com.iss.androidoa.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.iss.androidoa.MyApplication;
import com.iss.androidoa.OumaApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.adapter.GpsListAdapter;
import com.iss.androidoa.adapter.MySpinnerAdapter;
import com.iss.androidoa.bean.CaozuoLIshiJIlu;
import com.iss.androidoa.bean.GetCcXmListBean;
import com.iss.androidoa.bean.GpsListBean;
import com.iss.androidoa.bean.GpsQueryResultBean;
import com.iss.androidoa.bean.GpsSignResultBean;
import com.iss.androidoa.presenter.GpsSignPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.GpsSignView;
import com.iss.androidoa.utils.CustomDialog;
import com.iss.androidoa.utils.DateUtils;
import com.iss.androidoa.utils.ListViewForScrollView;
import com.iss.androidoa.utils.SPUtil;
import com.iss.androidoa.utils.StringUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import es.dmoral.toasty.Toasty;

import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;

import nucleus.factory.RequiresPresenter;

import org.litepal.LitePal;

import rx.functions.Action1;

/**
 * The annotation makes the framework create GpsSignPresenter and hand it back through
 * getPresenter(), so presenter calls can be made in onCreate.
 */
@RequiresPresenter(GpsSignPresenter.class)
public class GPSSignActivity extends BaseActivity<GpsSignPresenter> implements GpsSignView {


    @BindView(R.id.tv_gps_sign_name)
    TextView tvGpsSignName;//上班人员
    @BindView(R.id.tv_gps_sign_time)
    TextView tvGpsSignTime;//时间
    @BindView(R.id.iv_gps_sign_in_state)
    ImageView ivGpsSignInState;//考勤图标
    @BindView(R.id.tv_gps_sign_in_state)
    TextView tvGpsSignInState;//正常上班打卡
    @BindView(R.id.tv_gps_sign_in_addr)
    TextView tvGpsSignInAddr;//上班地点
    @BindView(R.id.btn_gps_sign_in)
    Button btnGpsSignIn;// 按钮
    @BindView(R.id.tv_gps_sign_out_state)
    TextView tvGpsSignOutState;//下班打卡
    @BindView(R.id.tv_gps_sign_out_addr)
    TextView tvGpsSignOutAddr;//下班地点
    @BindView(R.id.btn_gps_sign_out)
    Button btnGpsSignOut;// 下班按钮
    @BindView(R.id.lv_gps)
    ListViewForScrollView mListView;// 签到列表
    @BindView(R.id.tv_gps_sign_in_states)
    TextView mTvZwSingsj;// 上午签退时间
    @BindView(R.id.tv_gps_sign_in_addrs)
    TextView mTvZwSingdd;//上午签退地点
    @BindView(R.id.tv_gps_sign_out_states)
    TextView mTvZwSingoutSj;//下午签到时间
    @BindView(R.id.tv_gps_sign_out_addrss)
    TextView mTvZwSingoutdd;//下午签到地点
    @BindView(R.id.ll_zw_qd)
    LinearLayout mLinearLayoutzwqd;//外派签到
    @BindView(R.id.ll_zw_qt)
    LinearLayout mLinearLayoutzwqt;//外派签退
    @BindView(R.id.sp_xm)
    Spinner mSpinner;
    @BindView(R.id.sw_ts)
    Switch mSASwitch;//特殊定位
    @BindView(R.id.ed_ddmc)
    EditText mEditTextDdMc;//地点名称
    @BindView(R.id.weidu)
    EditText mEditTextWeidu;//地点纬度
    @BindView(R.id.jingdu)
    EditText mEditTextJingdu;//地点经度
    @BindView(R.id.tv_tx)
    TextView mTvTx;
    /**
     * 签到状态
     */
    private String zt;
    /**
     * A launch extra read with zt. Any value other than "0" combined with zt "1" turns on the
     * midday sign-out and sign-in rows.
     */
    private String ydzgzt;
    /**
     * Logged-in user id from SPUtil; getGpsQueryResult uses it to find this user's attendance
     * entry.
     */
    private String yhid;
    /**
     * 选中的出差项目id
     */
    String ccxmid;
    /**
     * Backing list of the project spinner. It is created only when zt is "2" and is filled by
     * getGpsLists.
     */
    private ArrayList<GetCcXmListBean.DataBean> mDataBeans;
    private MySpinnerAdapter mySpinnerAdapter;

    /**
     * Created in onCreate and configured by initLocation once permissions are granted. Each sign
     * action starts it, and MyLocationListener stops it after the first result.
     */
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();

    //获取网络时间
    private String time;
    /**
     * Bound to the main looper because it is created on the UI thread. It moves the Date values
     * made by getTie's worker thread onto the UI thread.
     */
    private Handler mHandler;
    /**
     * Server time of day, parsed with "HH:mm:ss". It is set only by getTie(0), so it stays null
     * unless the midday mode was chosen in onCreate. GpsYdzg compares it with the window bounds.
     */
    private Date IntenetTime; //获取服务器时间
    private Date ds; //获取服务器
    /**
     * 操作记录
     */
    private long ids;
    /**
     * This user's entry from the attendance query, or null before the query answers or if no entry
     * matches. The midday buttons read swqt and xwqd from it.
     */
    private GpsQueryResultBean.KqlistBean mResultBean;
    private AlertView alertView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gpssign);
        ButterKnife.bind(this);
        // The display name and user id come from preferences with "" as the fallback. yhid must be
        // set before getGpsQueryResult runs, because that method calls equals on it.
        String yhmc = (String) SPUtil.get(OumaApplication.getInstance(), "yhmc", "");
        yhid = (String) SPUtil.get(OumaApplication.getInstance(), "yhid", "");
        tvGpsSignName.setText(yhmc);
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        // Two records marking that the page opened are written with success true. saveLog2 reads
        // and bumps ids each time, so the second record gets the higher ids.
        saveLog2("btn_gps_sign_out", "签到签退页面打开成功", true);
        saveLog2("btn_gps_sign_in", "签到签退页面打开成功", true);
        //1.定位方法
        RxPermissions rxPermissions = new RxPermissions(this);
        //6.0 版本以上的状态获取权限
        rxPermissions
                .request(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // The location options are applied only when every requested permission is
                        // granted. On refusal the app settings screen opens and this activity
                        // closes.
                        if (aBoolean) {
                            initLocation();
                            mListView.setFocusable(false);
                        } else {
                            Toasty.error(GPSSignActivity.this, "请打开定位权限！！！！").show();
                            startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_SETTINGS));
                            finish();
                        }
                    }
                });
        // The progress dialog shown here is expected to close through the presenter's
        // dismissProgress once the queries answer.
        showProgress();
        String txsj = DateUtils.getNow("yyyyMMdd");
        getPresenter().getGpsQuery();
        getPresenter().getGpsList();
        tvGpsSignTime.setText(txsj);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // When the intent carries no extras bundle, the fallback branch reads the same keys
        // straight from the intent.
        if (extras != null) {
            zt = extras.getString("zt");
            ydzgzt = extras.getString("ydzgzt");
        } else {
            if (StringUtil.chkStrNull(zt)) {
                zt = intent.getStringExtra("zt");
                ydzgzt = intent.getStringExtra("ydzgzt");
            }
        }
        String txl = SPUtil.get(MyApplication.getApplicationInstance(), "txl", "").toString();
        String yhbh = SPUtil.get(MyApplication.getApplicationInstance(), "yhbh", "").toString();
        // The manual-location switch stays visible in only three cases: zt "3" or "2" together
        // with txl "1", or zt "2" for one account number. In every other case it is hidden, so the
        // manual branch in the location callback cannot be taken.
        if (("3".equals(zt) && "1".equals(txl)) ||
                "2".equals(zt) && "1".equals(txl) ||
                ("2".equals(zt) && "demo.user2".equals(yhbh))) {

        } else {
            mSASwitch.setVisibility(View.GONE);
        }
        mSASwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEditTextDdMc.setVisibility(View.VISIBLE);
                    mEditTextJingdu.setVisibility(View.VISIBLE);
                    mEditTextWeidu.setVisibility(View.VISIBLE);
                } else {
                    mEditTextDdMc.setVisibility(View.GONE);
                    mEditTextJingdu.setVisibility(View.GONE);
                    mEditTextWeidu.setVisibility(View.GONE);
                }
            }
        });
        // Midday mode. getTie(0) fetches server time for the window check, and isYdzg lets the
        // location callback swap the address for the stored place name when the user is near it.
        if ("1".equals(zt) && !"0".equals(ydzgzt)) {
            getTie(0);
            mLinearLayoutzwqd.setVisibility(View.VISIBLE);
            mLinearLayoutzwqt.setVisibility(View.VISIBLE);
            mTvTx.setVisibility(View.GONE);
            isYdzg = true;
        } else if ("2".equals(zt)) {
            mLinearLayoutzwqd.setVisibility(View.GONE);
            mLinearLayoutzwqt.setVisibility(View.GONE);
            mDataBeans = new ArrayList<>();
            getPresenter().getCcXmList();
            //创建mySpinnerAdapter
            mySpinnerAdapter = new MySpinnerAdapter(this, R.layout.spinner_list, mDataBeans);
            //为下拉列表框设置适配器
            mSpinner.setAdapter(mySpinnerAdapter);
        } else {
            mLinearLayoutzwqd.setVisibility(View.GONE);
            mLinearLayoutzwqt.setVisibility(View.GONE);
            mSpinner.setVisibility(View.GONE);
            mTvTx.setVisibility(View.GONE);
        }
        //  子线程通过 Handler将数据 传到UI上显示
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what 1 carries the time-of-day Date used by GpsYdzg. what 2 carries a full
                // date-time that is written onto the latest operation record.
                if (msg.what == 1) {
                    IntenetTime = (Date) msg.obj;
                } else if (msg.what == 2) {
                    ds = (Date) msg.obj;
                    if (ds != null) {
                        time = DateUtils.dateToString(ds, "yyyy-MM-dd HH:mm:ss");
                        // This updates whichever record is last when the message arrives. A click
                        // calls getTie(1) before saveLog, so this depends on whether the network
                        // reply comes before or after the new record is saved.
                        CaozuoLIshiJIlu unique = LitePal.findLast(CaozuoLIshiJIlu.class);
                        unique.setTime(time);
                        unique.save();
                    }
                }
            }
        };
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    //点击事件
    @OnClick({R.id.btn_gps_sign_in, R.id.btn_gps_sign_out, R.id.btn_gps_sign_ins,
            R.id.btn_gps_sign_outs,R.id.tv_gps_sign_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_gps_sign_time:
                openActivity(GpsSignQueryActivity.class, null);
                break;
            case R.id.btn_gps_sign_in:
                // In business-trip mode select() blocks signing until a real project is chosen. In
                // other modes it always returns true.
                if (!select()) break;
                getTie(1);
                showProgress();
                // The location result arrives later on MyLocationListener. type is set right after
                // start(), and the callback reads it inside a runOnUiThread post, so the value set
                // here is the one seen by that UI-thread work.
                mLocationClient.start();
                type = "0";
                saveLog("btn_gps_sign_in", "", true);
                break;
            case R.id.btn_gps_sign_out:
                if (!select()) break;
                getTie(1);
                showProgress();
                mLocationClient.start();
                type = "1";
                saveLog("btn_gps_sign_out", "", true);
                break;
            case R.id.btn_gps_sign_ins://上午签退
                getTie(1);
                // If chkStrNull accepts swqt, location starts at once. Otherwise GpsYdzg decides,
                // and that includes the case where mResultBean is still null.
                if (mResultBean!=null && StringUtil.chkStrNull(mResultBean.swqt)) {
                    showProgress();
                    mLocationClient.start();
                    type = "2";
                    saveLog("btn_gps_sign_ins", "", true);
                } else {
                    //在11:20到11:50之间直接定位，否则提示覆盖
                    GpsYdzg("此次签到将会覆盖上次签到记录，是否继续？", "11:20:00", "11:50:00", "2");
                }
                break;
            case R.id.btn_gps_sign_outs:
                getTie(1);
                if (mResultBean != null && StringUtil.chkStrNull(mResultBean.xwqd)) {
                    showProgress();
                    mLocationClient.start();
                    type = "3";
                    saveLog("btn_gps_sign_outs", "", true);
                } else {
                    //在13:10到13:40之间直接定位，否则提示覆盖
                    GpsYdzg("此次签到将会覆盖上次签退记录，是否继续？", "13:10:00", "13:40:00", "3");
                }
                break;
        }
    }

    /**
     * 出差状态下检查是否选择了项目
     */
    public boolean select() {
        if ("2".equals(zt)) {
            GetCcXmListBean.DataBean item = (GetCcXmListBean.DataBean) mSpinner.getSelectedItem();
            ccxmid = item == null ? null : item.getCcxmid();
            if (StringUtil.chkStrNull(ccxmid)) {
                alertView = new AlertView("签到失败", "请选择项目", null, new String[]{"确定"},
                        null, GPSSignActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        alertView.dismiss();
                    }
                });
                alertView.show();
                return false;
            }
            if ("---请选择---".equals(ccxmid)) {
                alertView = new AlertView("签到失败", "请选择项目", null, new String[]{"确定"},
                        null, GPSSignActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        alertView.dismiss();
                    }
                });
                alertView.show();
                return false;
            }
        }
        return true;
    }

    /**
     * 服务器时间在时间段内直接定位，否则弹出覆盖确认框
     *
     * @param msg      提示内容
     * @param shangb   开始时间
     * @param xiab     结束时间
     * @param signType 签到类型
     */
    public void GpsYdzg(String msg, String shangb, String xiab, String signType) {
        Date Ks = DateUtils.parse(shangb, "HH:mm:ss");
        Date Js = DateUtils.parse(xiab, "HH:mm:ss");
        // Without the server time (not come yet, or failed) the sign is treated as outside the
        // window, so the user is asked first.
        int unCheckIn = IntenetTime == null ? 0 : IntenetTime.compareTo(Ks);
        int unCheckIno = IntenetTime == null ? 0 : IntenetTime.compareTo(Js);
        final CustomDialog mCustomDialog = new CustomDialog(GPSSignActivity.this);
        mCustomDialog.setMessage(msg);
        mCustomDialog.setTitle("签退提醒");
        // The title defaults to the sign-out wording, and only signType "2" switches it to the
        // sign-in wording.
        if ("2".equals(signType)) {
            mCustomDialog.setTitle("签到提醒");
        }
        if (unCheckIn == 1 && unCheckIno == -1) {
            showProgress();
            mLocationClient.start();
            type = signType;
            saveLog("2".equals(signType) ? "btn_gps_sign_ins" : "btn_gps_sign_outs", "", true);
        } else {
            mCustomDialog.show();
        }
        // The listeners are attached after show(), but they take effect before any tap is
        // possible. Confirming starts the same location path as the in-window case, with type set
        // to signType.
        mCustomDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                mCustomDialog.dismiss();
                showProgress();
                mLocationClient.start();
                type = signType;
                if ("2".equals(signType)) {
                    saveLog("btn_gps_sign_ins", "", true);
                } else {
                    saveLog("btn_gps_sign_outs", "", true);
                }
            }
        });
        mCustomDialog.setNoOnclickListener("取消", new CustomDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                mCustomDialog.dismiss();
            }
        });
    }

    /**
     * 定位
     */
    private void initLocation() {
        // Coordinates are requested as bd09ll, which is the system getJuli assumes for the stored
        // place point. The 1000 ms scan span would repeat fixes, but the listener stops the client
        // on the first one.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度 LocationMode.Hight_Accuracy：高精度; LocationMode. Battery_Saving：低功耗; LocationMode. Device_Sensors：仅使用设备;
        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02 gcj02：国测局坐标; bd09ll：百度经纬度坐标; bd09：百度墨卡托坐标; 海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setScanSpan(1000);
        //可选，设置发起定位请求的间隔，int类型，单位ms 如果设置为0，则代表单次定位，即仅定位一次，默认为0 如果设置非0，需设置1000ms以上才有效
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }

    /**
     * Takes the first kqlist entry whose ygid equals this user's id. The UI changes only if such
     * an entry exists, and each row is filled only when its time field is non-empty.
     */
    @Override
    public void getGpsQueryResult(GpsQueryResultBean gpsQueryResultBean) {
        //查找当前用户的考勤记录
        for (GpsQueryResultBean.KqlistBean kqlistBean : gpsQueryResultBean.kqlist) {
            if (yhid.equals(kqlistBean.ygid)) {
                mResultBean = kqlistBean;
                break;
            }
        }
        if (mResultBean != null) {
            //签到地点和时间
            if (!TextUtils.isEmpty(mResultBean.signin)) {
                tvGpsSignInAddr.setVisibility(View.VISIBLE);
                tvGpsSignInAddr.setText(mResultBean.signindd);
                tvGpsSignInState.setText("签到时间" + mResultBean.signin);
                ivGpsSignInState.setImageResource(R.drawable.icon_gps_sign_no);
                btnGpsSignIn.setBackgroundResource(R.drawable.drawable_gps_no_button);
                //指定用户可以重复签到
                if (!"demo.user1".equals(SPUtil.get(MyApplication.getApplicationInstance(), "yhbh", "").toString())) {
                    btnGpsSignIn.setClickable(false);
                    btnGpsSignIn.setEnabled(false);
                }
            }
            //上班签退
            if (!TextUtils.isEmpty(mResultBean.signout)) {
                tvGpsSignOutAddr.setVisibility(View.VISIBLE);
                tvGpsSignOutAddr.setText(mResultBean.signoutdd);
                tvGpsSignOutState.setText("签退时间" + mResultBean.signout);
            }
            //上午签退
            if (!TextUtils.isEmpty(mResultBean.swqt)) {
                mTvZwSingdd.setVisibility(View.VISIBLE);
                mTvZwSingdd.setText(mResultBean.swqtdd);
                mTvZwSingsj.setText("签退时间" + mResultBean.swqt);
            }
            //下午签到
            if (!TextUtils.isEmpty(mResultBean.xwqd)) {
                mTvZwSingoutdd.setVisibility(View.VISIBLE);
                mTvZwSingoutdd.setText(mResultBean.xwqddd);
                mTvZwSingoutSj.setText("签到时间" + mResultBean.xwqd);
            }
        }
    }

    /**
     * Reads the Date header from a plain connection on a new thread, so no network work runs on
     * the UI thread. Bz 0 posts the time of day as what 1, Bz 1 posts the full date-time as what
     * 2, and any other value posts nothing. Any exception is only printed, so IntenetTime or the
     * record time stays unchanged.
     */
    public void getTie(final int Bz) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    URL url = new URL("http://server.example/oa/");//取得资源对象
                    URLConnection uc = url.openConnection();//生成连接对象
                    uc.connect(); //发出连接
                    Date SbTime = DateUtils.longToDate(uc.getDate(), "HH:mm:ss");
                    Date WpfTime = DateUtils.longToDate(uc.getDate(), "yyyy-MM-dd HH:mm:ss");
                    if (Bz == 0) {
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = SbTime;
                        mHandler.sendMessage(message);
                    } else if (Bz == 1) {
                        Message message = Message.obtain();
                        message.what = 2;
                        message.obj = WpfTime;
                        mHandler.sendMessage(message);
                    }
                    Looper.loop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void getGpsList(GpsListBean gpsListBean) {
        if (gpsListBean != null && gpsListBean.getGpslist() != null) {
            GpsListAdapter gpsListAdapter = new GpsListAdapter(GPSSignActivity.this, R.layout.item_gps_list, gpsListBean.getGpslist());
            mListView.setAdapter(gpsListAdapter);
        }
    }

    /**
     * With more than one project, a placeholder entry goes first so the user must pick one.
     * Example: 1 project gives a one-item list that is selected already, and 3 projects give 4
     * items. With no data, a message is shown instead and the spinner is left empty.
     */
    @Override
    public void getGpsLists(GetCcXmListBean getCcXmListBean) {
        mDataBeans.clear();
        if (getCcXmListBean != null && getCcXmListBean.getData() != null && getCcXmListBean.getData().size() > 0) {
            if (getCcXmListBean.getData().size() != 1) {
                mDataBeans.add(new GetCcXmListBean.DataBean("---请选择---", ""));
            }
            mDataBeans.addAll(getCcXmListBean.getData());
        } else {
            Toasty.info(this, getCcXmListBean.getMsg()).show();
        }
        mySpinnerAdapter.notifyDataSetChanged();
    }

    /**
     * Filled by MyLocationListener just before getJuli runs, which reads them on the UI thread.
     */
    private double latitude;
    private double longitude;
    private boolean isYdzg = false;

    /**
     * The "weizhi" preference is expected as "longitude,latitude", so split[0] is longitude and
     * split[1] is latitude. The method returns the "mc" name when the fix is under 500 metres from
     * that point, and "" otherwise or when the preference is empty. Example: 320 m gives mc, and
     * 600 m gives "".
     */
    public String getJuli() {
        LatLng llMy = new LatLng(latitude, longitude);
        String location = SPUtil.get(MyApplication.getApplicationInstance(), "weizhi", "").toString();
        if (StringUtil.chkStrNull(location)) {
            return "";
        }
        String mc = SPUtil.get(MyApplication.getApplicationInstance(), "mc", "").toString();
        String[] split = location.split(",");
        Double youxiang_Longitude = Double.parseDouble(split[0]);
        Double youxiang_Latitude = Double.parseDouble(split[1]);
        LatLng llOther = new LatLng(youxiang_Latitude, youxiang_Longitude);
        double distanceBetweenTwoPoint = DistanceUtil.getDistance(llOther, llMy);
        if (distanceBetweenTwoPoint < 500) {
            return mc;
        }
        return "";
    }

    /**
     * Which of the four sign actions is running: "0" sign-in, "1" sign-out, "2" midday sign-out,
     * "3" afternoon sign-in. Clicks and GpsYdzg set it, and the location callback and getResult
     * read it.
     */
    private String type;

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void getResult(GpsSignResultBean gpsSignResultBean) {
        // The sign list is refreshed on every answer, including failures.
        getPresenter().getGpsList();
        if ("1".equals(gpsSignResultBean.issucc)) {
            // Only a morning sign-in locks its button here. The other three kinds update just
            // their row's time text.
            if ("0".equals(type)) {
                Toasty.success(GPSSignActivity.this, "签到成功").show();
                ivGpsSignInState.setImageResource(R.drawable.icon_gps_sign_no);
                btnGpsSignIn.setBackgroundResource(R.drawable.drawable_gps_no_button);
                btnGpsSignIn.setClickable(false);
                btnGpsSignIn.setEnabled(false);
                tvGpsSignInState.setText("签到时间" + gpsSignResultBean.signin);
            } else if ("1".equals(type)) {
                Toasty.success(GPSSignActivity.this, "签退成功").show();
                tvGpsSignOutState.setText("签退时间" + gpsSignResultBean.signout);
            } else if ("2".equals(type)) {
                Toasty.success(GPSSignActivity.this, "签退成功").show();
                mTvZwSingsj.setText("签退时间" + gpsSignResultBean.signout);
            } else if ("3".equals(type)) {
                Toasty.success(GPSSignActivity.this, "签到成功").show();
                mTvZwSingoutSj.setText("签到时间" + gpsSignResultBean.signout);
            }
        } else {
            alertView = new AlertView("签到失败", gpsSignResultBean.msg, null, new String[]{"确定"},
                    null, GPSSignActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    alertView.dismiss();
                }
            });
            alertView.show();
            if ("1".equals(gpsSignResultBean.newcity)) {
            }
        }
    }

    @Override
    public void showError(String error) {
        alertView = new AlertView("签到失败", error, null, new String[]{"确定"},
                null, GPSSignActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertView.dismiss();
            }
        });
        alertView.show();
    }

    /**
     * 定位结果回调事件
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The client is stopped first, so the repeating scan gives exactly one sign attempt
            // per start().
            mLocationClient.stop();
            // 此处的BDLocation为定位结果信息类，通过它的各种 get方法可获取定位相关的全部结果
            StringBuffer sb = new StringBuffer(256);
            if (location.getLocType() == BDLocation.TypeServerError) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        Toasty.warning(GPSSignActivity.this, "服务端网络定位失败").show();
                    }
                });
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        Toasty.warning(GPSSignActivity.this, "网络不同导致定位失败，请检查网络是否通畅").show();
                    }
                });
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        Toasty.warning(GPSSignActivity.this, "无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机").show();
                    }
                });
            } else {
                // StringBuffer appends a null String as the text "null". A missing address or
                // description is therefore caught later by the contains("null") check, which
                // aborts the sign.
                sb.append(location.getAddrStr());//获取详细地址信息
                sb.append(location.getLocationDescribe());//位置语义化信息
                latitude = location.getLatitude();//获取纬度信息
                longitude = location.getLongitude();//获取经度信息
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The raw address is shown on the row for the current type before any
                        // place-name swap. The swap changes only what is sent, not what is
                        // displayed.
                        if ("0".equals(type)) {
                            tvGpsSignInAddr.setVisibility(View.VISIBLE);
                            tvGpsSignInAddr.setText(sb.toString());
                        } else if ("1".equals(type)) {
                            tvGpsSignOutAddr.setVisibility(View.VISIBLE);
                            tvGpsSignOutAddr.setText(sb.toString());
                        } else if ("2".equals(type)) {
                            mTvZwSingdd.setVisibility(View.VISIBLE);
                            mTvZwSingdd.setText(sb.toString());
                        } else if ("3".equals(type)) {
                            mTvZwSingoutdd.setVisibility(View.VISIBLE);
                            mTvZwSingoutdd.setText(sb.toString());
                        }
                        String yq = tvGpsSignInAddr.getText().toString();
                        String xq = tvGpsSignOutAddr.getText().toString();
                        //在公司附近时用公司名称作为签到地点
                        if (isYdzg && !StringUtil.chkStrNull(getJuli())) {
                            sb.setLength(0);
                            sb.append(getJuli());
                        }
                        String txl = SPUtil.get(MyApplication.getApplicationInstance(), "txl", "").toString();
                        String yhbh = SPUtil.get(MyApplication.getApplicationInstance(), "yhbh", "").toString();

                        if (sb.toString().contains("null")) {
                            dismissProgress();
                            Toasty.error(GPSSignActivity.this, "定位失败，请重新打开签到页面").show();
                            return;
                        }
                        // The second clause is covered by the third, so this reduces to zt "2", or
                        // zt "3" with txl "1", with the switch on. In that case the typed place
                        // name is sent as both address arguments, followed by the typed longitude
                        // and latitude.
                        if (("3".equals(zt) && "1".equals(txl) ||
                                "2".equals(zt) && "1".equals(txl) ||
                                "2".equals(zt)) &&
                                mSASwitch.isChecked()) {
                            getPresenter().gpsSign(type, mEditTextDdMc.getText().toString(), mEditTextDdMc.getText().toString(),
                                    mEditTextJingdu.getText().toString() + "",
                                    mEditTextWeidu.getText().toString() + "", ccxmid, ids, "");
                        } else {
                            // The located address goes in both address slots, with longitude
                            // before latitude, matching the manual branch's order.
                            getPresenter().gpsSign(type, sb.toString(), sb.toString(),
                                    longitude + "", latitude + "", ccxmid, ids, "");
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the client and clearing queued messages keeps late location or server-time
        // results from reaching a destroyed screen.
        mLocationClient.stop();
        try {
            mHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {

        }
    }

    /**
     * 存储操作记录
     */
    private void saveLog(String clickEvent, String content, boolean isCome) {
        try {
            String yhid = SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "").toString();
            ids = LitePal.findLast(CaozuoLIshiJIlu.class).getIds();
            CaozuoLIshiJIlu caozuoLIshiJIlu = new CaozuoLIshiJIlu();
            caozuoLIshiJIlu.setName(clickEvent);
            caozuoLIshiJIlu.setSuccess(false);
            caozuoLIshiJIlu.setIds(ids += 1);
            caozuoLIshiJIlu.setYhid(yhid);
            caozuoLIshiJIlu.setReason(content);
            caozuoLIshiJIlu.setTime(DateUtils.getNow("yyyy-MM-dd HH:mm:ss"));
            caozuoLIshiJIlu.save();
        } catch (Exception e) {

        }
    }

    /**
     * 操作记录添加
     */
    private void saveLog2(String clickEvent, String content, boolean isCome) {
        try {
            String yhid = SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "").toString();
            ids = LitePal.findLast(CaozuoLIshiJIlu.class).getIds();
            CaozuoLIshiJIlu caozuoLIshiJIlu = new CaozuoLIshiJIlu();
            caozuoLIshiJIlu.setName(clickEvent);
            caozuoLIshiJIlu.setSuccess(isCome);
            caozuoLIshiJIlu.setIds(ids += 1);
            caozuoLIshiJIlu.setYhid(yhid);
            caozuoLIshiJIlu.setReason(content);
            caozuoLIshiJIlu.setTime(DateUtils.getNow("yyyy-MM-dd HH:mm:ss"));
            caozuoLIshiJIlu.save();
        } catch (Exception e) {

        }
    }
}
