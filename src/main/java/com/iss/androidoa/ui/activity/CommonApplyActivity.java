/*
 * Builds one application form whose rows, labels and submit path are chosen by the integer "type"
 * extra read in onCreate. onCreate hides or shows rows and asks the presenter for project types or
 * remaining day counts. The presenter answers through the MyApplyResultView callbacks, which fill
 * the spinners and labels. Date, time, half-day and province/city pickers write their choices into
 * text views. A worker thread parses the province data, and the address picker is blocked until a
 * main-thread message marks it loaded. On submit, sendApplyRequest validates by type and calls one
 * of three presenter methods, and getResult reports the outcome.
 */
package com.iss.androidoa.ui.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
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
import com.iss.androidoa.R;
import com.iss.androidoa.adapter.TjXcAdapter;
import com.iss.androidoa.bean.JsonBean;
import com.iss.androidoa.bean.MyApplyResultBean;
import com.iss.androidoa.bean.TianjiaXcs;
import com.iss.androidoa.bean.UpadateEndDateBean;
import com.iss.androidoa.bean.XmkXmBean;
import com.iss.androidoa.bean.XmlxBean;
import com.iss.androidoa.presenter.MyApplyPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.MyApplyResultView;
import com.iss.androidoa.ui.widget.CommonHeadView;
import com.iss.androidoa.utils.GetJsonDataUtil;
import com.iss.androidoa.utils.MultiSelectSpinner;
import com.iss.androidoa.utils.StringUtil;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;

/**
 * Nucleus creates the MyApplyPresenter named here, and getPresenter() returns it. The activity in
 * turn implements the view interface whose methods the presenter calls back with server results.
 */
@RequiresPresenter(MyApplyPresenter.class)
public class CommonApplyActivity extends BaseActivity<MyApplyPresenter> implements MyApplyResultView{


    @BindView(R.id.ll_common_head)
    CommonHeadView mLlCommonHead;
    @BindView(R.id.ll_apply_name)
    LinearLayout mLlApplyName;
    @BindView(R.id.ll_apply_stage)
    LinearLayout mLlApplyStage;
    @BindView(R.id.edi_apply_reason)
    EditText mEdiApplyReason;
    @BindView(R.id.edi_apply_name)
    EditText mEdiApplyName;
    @BindView(R.id.ll_apply_address)
    LinearLayout llApplyAddress; //地点
    @BindView(R.id.edi_apply_address)
    EditText ediApplyAddress;
    @BindView(R.id.tv_apply_address)
    TextView mTvAdd;
    @BindView(R.id.tv_apply_reason_tip)
    TextView mTvApplyReasonTip;
    @BindView(R.id.tv_apply_stage_tip)
    TextView mTvApplyStageTip;
    @BindView(R.id.tv_apply_stage)
    TextView mTvApplyStage;
    @BindView(R.id.tv_apply_start_date)        //开始时间
    TextView mTvApplyStartDate;
    @BindView(R.id.tv_apply_end_date)          //结束时间
    TextView mTvApplyEndDate;

    @BindView(R.id.ll_apply_leave_date)         //请假1天 请假日期
    LinearLayout llApplyLeaveDate;
    @BindView(R.id.tv_apply_leave_date)
    TextView tvApplyLeaveDate;
    @BindView(R.id.ll_apply_leave_stage)        //请假1天上下午
    LinearLayout llApplyLeaveStage;
    @BindView(R.id.tv_apply_leave_stage)
    TextView tvApplyLeaveStage;
    @BindView(R.id.ll_apply_cc_address)        //出差地点
    LinearLayout llCcLeaveStage;
    @BindView(R.id.ll_apply_end_date)          //结束时间布局
    LinearLayout llApplyEndDate;

    @BindView(R.id.ll_apply_start_date)
    LinearLayout llApplyStartDate;          //开始时间布局
    @BindView(R.id.btn_apply_submit)
    Button mBtnApplySubmit;
    /**
     * Holds the code returned by CommonTypeActivity in onActivityResult. It stays null until a
     * type is picked and is passed as it is to getMyApplyResult.
     */
    private String mQjlx;
    /**
     * Chooses both the layout branch in onCreate and the validation branch in sendApplyRequest.
     * Only 0 to 7 get special handling; any other value keeps the default layout and takes the
     * generic submit path.
     */
    private int mType;
    private Bundle mBundle;
    private static final int REQUEST_CODE = 1000;
    /**
     * Set by the date dialog and read by the time dialog, which uses it as the date part of a
     * combined date-time string.
     */
    private String mSelectDate;
    /**
     * Built once in onCreate and reused on every tap of the add-itinerary button.
     */
    private Intent intent;

    private Context mContext;

    /**
     * Collects picked cities, separated by commas, for the life of the activity; nothing here ever
     * clears it.
     */
    StringBuffer stringBuffer = new StringBuffer();

    /**
     * The position in this array becomes mSelectLeaveStage, which is sent as position + 1.
     */
    private String[] mHalfOfDayList = new String[]{"上午", "下午"};
    /**
     * Replaced as a whole by initJsonData. options2Items gets one city list per province in the
     * same order, so index i in both lists refers to the same province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private Thread thread;
    /**
     * Written only by the MSG_LOAD_SUCCESS case on the main thread. Address taps are ignored while
     * it is false.
     */
    private boolean isLoaded = false;
    /**
     * Counts the distinct cities appended so far, so the first one goes in without a leading
     * comma.
     */
    int cishu = 0;

    /**
     * mList and mIds are parallel lists passed together to MultiSelectSpinner.setItems, holding
     * names and ids at matching positions.
     */
    List<String> mList;
    List<String> mIds;

    @BindView(R.id.xmlx_ll)
    LinearLayout llXmlx;      //项目类型
    @BindView(R.id.tv_apply_xmlx)
    MultiSelectSpinner mSpinner;
    @BindView(R.id.tv_apply_xmlx2)
    Spinner mSpinner2;

    @BindView(R.id.xmlx_ll2)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_apply_tianxingcheng)
    Button mBtnTjXc;
    @BindView(R.id.ll_xingchengs)
    LinearLayout mLLXc;

    @BindView(R.id.list_xc)
    ListView mListView;

    private ArrayAdapter mArrayAdapter;

    /**
     * Assigned in onCreate, so it refers to the most recently created instance.
     */
    private static CommonApplyActivity currentActivity = null;

    /**
     * Static so that other screens can reach the itinerary list and its adapter through the static
     * getters. Each onCreate replaces both.
     */
    private static ArrayList<TianjiaXcs> mXcsArrayList;

    private static TjXcAdapter mTjXcAdapter;

    /**
     * MSG_LOAD_FAILED is sent by parseData but has no case in the handler, so it falls through to
     * default.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Created with the no-argument constructor on the main thread, so its messages run on the UI
     * thread. That keeps isLoaded and the thread-start check single-threaded.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Only the first MSG_LOAD_DATA starts a worker; later ones find thread set and
                    // do nothing.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Never reset, so ids keep counting across responses. For example, a first response with 3
     * items gets ids "1", "2", "3", and a second with 2 items gets "4", "5".
     */
    int itemCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_apply);
        ButterKnife.bind(this);

        // Callers must supply extras, because mBundle is dereferenced right away. A missing "type"
        // reads as 0 from getInt, which selects the first branch.
        mBundle = getIntent().getExtras();
        mContext = this;
        mList = new ArrayList<>();
        mIds = new ArrayList<>();

        mType = mBundle.getInt("type");
        String title = mBundle.getString("title");
        mLlCommonHead.setTitle(title);
        if (mType == 0) {//加班
            mLlApplyName.setVisibility(View.GONE);
            mLlApplyStage.setVisibility(View.GONE);
            llApplyAddress.setVisibility(View.GONE);
            llCcLeaveStage.setVisibility(View.GONE);
            mLLXc.setVisibility(View.VISIBLE);
            mLinearLayout.setVisibility(View.VISIBLE);
            llXmlx.setVisibility(View.VISIBLE);
            // Only types 0 and 5 request project types, so mSpinner2 is filled only for them. The
            // argument is "" here and "6" for type 5.
            getPresenter().getXmlx("");
        } else if (1 == mType) {//外派
            mLlCommonHead.setTitle("外派申请");
            mTvApplyReasonTip.setText("外派事由:");
            mEdiApplyReason.setHint("请输入外派事由");
            mLlApplyName.setVisibility(View.GONE);
            mLlApplyStage.setVisibility(View.GONE);
            llApplyAddress.setVisibility(View.GONE);
            llXmlx.setVisibility(View.VISIBLE);

        } else if (2 == mType) {//外出
            mLlApplyName.setVisibility(View.GONE);
            mLlApplyStage.setVisibility(View.GONE);
            llApplyAddress.setVisibility(View.GONE);
            mTvApplyReasonTip.setText("外出事由:");
            mEdiApplyReason.setHint("请输入外出事由");
        } else if (3 == mType) {//请假
            mLlApplyName.setVisibility(View.GONE);
            llApplyAddress.setVisibility(View.GONE);
            mTvApplyStageTip.setText("请假类型:");
            mTvApplyReasonTip.setText("请假事由:");
            mEdiApplyReason.setHint("请输入请假事由");
        } else if (4 == mType) {//请假（单日）
            mLlApplyName.setVisibility(View.GONE);
            llApplyAddress.setVisibility(View.GONE);      //地点的布局隐藏
            llApplyStartDate.setVisibility(View.GONE);      //时间选择 >= 1 天的隐藏了
            llApplyEndDate.setVisibility(View.GONE);
            llApplyLeaveDate.setVisibility(View.VISIBLE);     //时间选择框
            llApplyLeaveStage.setVisibility(View.VISIBLE);    //上下午选择框
            mTvApplyStageTip.setText("请假类型:");
            mTvApplyReasonTip.setText("请假事由:");
            mEdiApplyReason.setHint("请输入请假事由");
        } else if (5 == mType) {//入闱
            mLlApplyName.setVisibility(View.GONE);
            mLlApplyStage.setVisibility(View.GONE);
            llApplyAddress.setVisibility(View.GONE);

            mTvApplyReasonTip.setText("入闱事由:");
            mEdiApplyReason.setHint("请输入入闱事由");

            mLLXc.setVisibility(View.VISIBLE);
            mLinearLayout.setVisibility(View.VISIBLE);
            llXmlx.setVisibility(View.VISIBLE);

            getPresenter().getXmlx("6");

        } else if (6 == mType) {//年假
            // Types 6 and 7 ask for remaining days. getJbtsValues later overwrites this
            // placeholder label and stores the count sent on submit.
            getPresenter().getJbts();
            mLlApplyName.setVisibility(View.VISIBLE);
            mLlApplyStage.setVisibility(View.GONE);
            llApplyAddress.setVisibility(View.GONE);
            llReason.setVisibility(View.GONE);
            mEdiApplyName.setVisibility(View.GONE);
            mTvTs.setText("年假剩余补休天数：");

        } else if (7 == mType) {//年休假
            getPresenter().getJbts();
            mLlApplyName.setVisibility(View.VISIBLE);
            mLlApplyStage.setVisibility(View.GONE);
            llApplyAddress.setVisibility(View.GONE);
            llReason.setVisibility(View.GONE);
            mEdiApplyName.setVisibility(View.GONE);
            mTvTs.setText("年休假剩余补休天数：");
        }

        // Parsing of province data is started for every type, including those that hide the
        // address row.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        currentActivity = this;
        // A fresh list is bound to the adapter. Other screens add to it through getTjArrayList and
        // refresh it through getTjAdapter.
        mXcsArrayList = new ArrayList<>();
        mTjXcAdapter = new TjXcAdapter(CommonApplyActivity.this, R.layout.layout_left, mXcsArrayList, 1);
        intent = new Intent(CommonApplyActivity.this, TianjiaXcActivity.class);
        mListView.setAdapter(mTjXcAdapter);

        // Every change to the start-date text, including the time part added for type 2, sends
        // that text to queryxmByyhAndRq. The project list comes back through getXmkXm.
        mTvApplyStartDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("====1===>>>",s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("====2===>>>",s.toString());
                getPresenter().queryxmByyhAndRq(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("====3===>>>",s.toString());
            }
        });

        // Gives the multi-select spinner an empty list and its placeholder before any project
        // response arrives.
        mSpinner.setItems(mList,mIds,"请选择","选择项目");
        // Starts empty. For types other than 0 and 5 it stays empty, so getSelectedItem returns
        // null in sendApplyRequest. The resulting exception is what its try block absorbs.
        mArrayAdapter = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item);
        mSpinner2.setAdapter(mArrayAdapter);
    }

    /**
     * The placeholder is added before the status check, so it is always entry 0, even when the
     * response failed. Each call appends again without clearing.
     */
    @Override
    public void getXmlxBean(XmlxBean xmlxBean) {
        mArrayAdapter.add("请选择");
        if (null != xmlxBean && xmlxBean.getStatus().equals("200")) {
            List<XmlxBean.XmmcBean> mList = xmlxBean.getXmmc();
            for (XmlxBean.XmmcBean bean:mList) {
                mArrayAdapter.add(bean.getXmmc());
            }
        }
    }

    /**
     * Both lists are cleared first. setItems is called only when at least one project arrived.
     */
    @Override
    public void getXmkXm(XmkXmBean xmkXmBean) {
        mList.clear();
        mIds.clear();
        if (null != xmkXmBean && xmkXmBean.getFormpolling().size() > 0) {
            List<XmkXmBean.FormpollingBean> mXXBeanList = xmkXmBean.getFormpolling();
            for (XmkXmBean.FormpollingBean bean:mXXBeanList) {
                mList.add(bean.getXmmc());
                mIds.add(++itemCount + "");
            }
            mSpinner.setItems(mList,mIds,"请选择","选择项目");
        }
    }

    /**
     * Each getter returns the static field set by the most recent onCreate.
     */
    public static TjXcAdapter getTjAdapter () {
        return mTjXcAdapter;
    }

    public static ArrayList getTjArrayList () {
        return mXcsArrayList;
    }


    @OnClick({R.id.tv_apply_end_date, R.id.tv_apply_start_date, R.id.tv_apply_stage, R.id.btn_apply_submit,
            R.id.tv_apply_leave_date, R.id.tv_apply_address, R.id.tv_apply_leave_stage, R.id.btn_apply_tianxingcheng})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_apply_address:
                // Taps are ignored until the worker thread has posted MSG_LOAD_SUCCESS.
                if (isLoaded) {
                    showPickerView();
                }
                break;
            case R.id.tv_apply_stage:
                // Forwards the same extras to the type picker. The answer comes back to
                // onActivityResult under REQUEST_CODE.
                openActivityForResult(CommonTypeActivity.class, mBundle, REQUEST_CODE);
                break;
            case R.id.tv_apply_start_date:
                showDatePickDialog(mTvApplyStartDate);
                break;
            case R.id.tv_apply_end_date:
                showDatePickDialog(mTvApplyEndDate);
                break;
            case R.id.tv_apply_leave_date:
                showDatePickDialog(tvApplyLeaveDate);
                break;
            case R.id.btn_apply_submit:
                // The dialog is shown before validation, and each failed check in sendApplyRequest
                // dismisses it.
                showProgress();
                sendApplyRequest();
                break;
            case R.id.tv_apply_leave_stage:
                showSelectHalfOfDayDialog(tvApplyLeaveStage);
                break;
            case R.id.btn_apply_tianxingcheng:
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Builds a two-level province/city picker each time it is opened. The selection text is the
     * province label joined to the city name, appended to stringBuffer, and the whole buffer is
     * shown in mTvAdd.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //options1选中地址的1级index
                //options2选中地级级联index
                String tx = options1Items.get(options1).getPickerViewText() +
                        options2Items.get(options1).get(option2);

                // The check is a substring test over the whole buffer. Picking A and then B gives
                // cishu 1, buffer "A", then cishu 2, buffer "A,B"; picking A again leaves the
                // buffer unchanged.
                if (!stringBuffer.toString().contains(tx)) {
                    ++cishu;
                    if (cishu > 1) {
                        stringBuffer.append("," + tx);
                    } else {
                        stringBuffer.append(tx);
                    }
                }
                mTvAdd.setText(stringBuffer.toString());
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // Both lists must have the same length and order, which initJsonData guarantees by adding
        // exactly one city list per province.
        pvOptions.setPicker(options1Items, options2Items);//两级选择器
        pvOptions.show();
    }

    /**
     * Runs on the worker thread. It reads province.json from assets, turns it into JsonBean
     * entries, and fills options1Items and options2Items, then posts success to the main-thread
     * handler. Only province and city levels reach the picker.
     */
    private void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

          /*
            添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

              /*
            添加城市数据
             */
            options2Items.add(CityList);

        }
        // Posted even when parseData failed and returned a short or empty list. In that case the
        // picker opens with whatever was parsed.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }


    /**
     * Each array element is converted to a JsonBean by Gson. On any exception, including a
     * non-object element that makes optJSONObject return null, it keeps the entries parsed so far
     * and posts MSG_LOAD_FAILED.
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
     * Reads every field, even those hidden for the current type. Types 0, 5 and 1 add project
     * checks, which may replace the name or address. The call then ends in saveNxjfAdd for type 7,
     * getSaveTx for type 6, or getMyApplyResult for everything else.
     */
    private void sendApplyRequest() {
        String reason = mEdiApplyReason.getText().toString();
        String applyStartDate = mTvApplyStartDate.getText().toString();
        String applyEndsDate = mTvApplyEndDate.getText().toString();
        String applyName = mEdiApplyName.getText().toString();
        String ad = ediApplyAddress.getText().toString();
        String applyLeaveDate = tvApplyLeaveDate.getText().toString();
        //gson初始化
        Gson gson = new Gson();
        String json;
        //加班、入闱申请
        if (0 == mType || 5 == mType) {
            if (mXcsArrayList.size() == 0) {
                Toasty.error(this, "请至少添加一个行程！").show();
                dismissProgress();
                return;
            } else {
                json = gson.toJson(mXcsArrayList);
                ad = json;
                // A value equal to the placeholder text means nothing was chosen. Each rejection
                // dismisses the progress dialog before returning.
                if ("请选择".equals(mSpinner.getSelectedItemsAsString())) {
                    Toasty.error(this, "请至少选择一个项目！").show();
                    dismissProgress();
                    return;
                } else if ("请选择".equals(mSpinner2.getSelectedItem())) {
                    Toasty.error(this, "请至少选择一个项目类型！").show();
                    dismissProgress();
                    return;
                } else {
                    applyName = mSpinner.getSelectedItemsAsString();
                }
            }
        } else if (1 == mType) {//外派申请
            if ("请选择".equals(mSpinner.getSelectedItemsAsString())) {
                Toasty.error(this, "请至少选择一个项目！").show();
                dismissProgress();
                return;
            } else {
                applyName = mSpinner.getSelectedItemsAsString();
            }
        }

        // Both dates must pass StringUtil.chkStrNull. The day count sent is the value stored by
        // getJbtsValues, or "0" if that response has not arrived.
        if (7 == mType) {//年休假
            if (StringUtil.chkStrNull(applyStartDate) || StringUtil.chkStrNull(applyEndsDate)) {
                Toasty.error(this, "请选择时间！").show();
                dismissProgress();
            } else {
                getPresenter().saveNxjfAdd(applyStartDate, applyEndsDate, mNxjts);
            }
        } else if (6 == mType) {//年假
            if (StringUtil.chkStrNull(applyStartDate) || StringUtil.chkStrNull(applyEndsDate)) {
                Toasty.error(this, "请选择时间！").show();
                dismissProgress();
            } else {
                getPresenter().getSaveTx(applyStartDate, applyEndsDate, mJbts);
            }
        } else {//其他申请
            // Stays "" when mSpinner2 has no selection and toString throws.
            String cklx = "";
            try {
                cklx = mSpinner2.getSelectedItem().toString();
            } catch (Exception e) {}

           // The half-day is sent as 1 for the first option and 2 for the second. If no half-day
           // was picked, the field's default of 0 still sends "1".
           getPresenter().getMyApplyResult(applyName, mQjlx, ad, reason, applyStartDate, applyEndsDate,
                    applyLeaveDate, String.valueOf(mSelectLeaveStage + 1), mType, cklx);
        }
    }

    /**
     * Shows the two options in an action sheet. The chosen label goes into textView, and its index
     * is stored for submission.
     */
    private void showSelectHalfOfDayDialog(final TextView textView) {
        new AlertView("提示", "请选择请假时段",
                null,
                mHalfOfDayList,
                null,
                CommonApplyActivity.this,
                AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        String halfOfDay = mHalfOfDayList[position];
                        textView.setText(halfOfDay);
                        mSelectLeaveStage = position;
                    }
                }).show();
    }

    private int mSelectLeaveStage;  //请假1天上下午

    /**
     * Opens a date dialog for today. mFired belongs to each dialog instance, so only the first
     * onDateSet call acts. Type 2 then asks for a time; every other type writes yyyy-MM-dd
     * directly.
     */
    private void showDatePickDialog(final TextView textView) {
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new android.app.DatePickerDialog.OnDateSetListener() {
            boolean mFired = false;

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                c.set(year, monthOfYear, dayOfMonth);
                if (!mFired) {
                    mSelectDate = DateFormat.format("yyyy-MM-dd", c).toString();
                    mFired = true;
                    if (2 == mType) {//外出
                        showTimePickDialog(textView);
                    } else {
                        textView.setText(mSelectDate);
                    }
                }

            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showTimePickDialog(final TextView textView) {
        final Calendar c = Calendar.getInstance();
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Pads hour and minute to two digits. For example, 9 and 5 give "09:05:00".
                String mTime = (hourOfDay < 10 ? ("0" + hourOfDay) : hourOfDay)
                        + ":" + (minute < 10 ? ("0" + minute) : minute) + ":00";
                // Produces "yyyy-MM-dd HH:mm:ss", using the date saved by the preceding date
                // dialog.
                textView.setText(mSelectDate + " " + mTime);
            }
        },
                c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE),
                true).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the type-picker request with CommonTypeActivity's result code is handled. Other
        // results, and a null intent, change nothing.
        if (requestCode == REQUEST_CODE && resultCode == CommonTypeActivity.RESULT_CODE) {
            if (data != null) {
                mQjlx = data.getStringExtra("code");
                String title = data.getStringExtra("title");
                mTvApplyStage.setText(title);
            }
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog("正在提交。。。");
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    /**
     * Closes the progress dialog first. An issucc of "1" shows a confirmation dialog that finishes
     * the activity; any other value shows the server message, or a generic failure text when the
     * message is empty.
     */
    @Override
    public void getResult(MyApplyResultBean myApplyResultBean) {
        dismissProgress();
        if ("1".equals(myApplyResultBean.issucc)) {
            new AlertView("提示", "提交申请成功",
                    null,
                    new String[]{"确定"},
                    null,
                    CommonApplyActivity.this,
                    AlertView.Style.Alert,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            CommonApplyActivity.this.finish();
                        }
                    }).show();
        } else {
            if (!StringUtil.chkStrNull(myApplyResultBean.msg)) {
                Toasty.error(this, myApplyResultBean.msg, Toast.LENGTH_SHORT).show();
            } else {
                Toasty.error(this, "提交申请失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showError(String message) {
        Toasty.error(CommonApplyActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @BindView(R.id.tv_ttts)
    TextView mTvTs;
    /**
     * Both counts start at "0" and are sent as they are if the day-count response never arrives.
     */
    private String mJbts = "0";
    private String mNxjts = "0";

    /**
     * Runs after getJbts. On status "200" it stores and shows the count matching the current type:
     * jbts for 6, nxjts for 7. Any other status shows the server message.
     */
    @Override
    public void getJbtsValues(UpadateEndDateBean upadateEndDateBean) {
        if ("200".equals(upadateEndDateBean.getStatus())) {
            if (6 == mType) {
                mTvTs.setText("年假剩余补休天数：" + upadateEndDateBean.getJbts());
                mJbts = upadateEndDateBean.getJbts();
            } else if (7 == mType) {
                mTvTs.setText("年休假剩余天数：" + upadateEndDateBean.getNxjts());
                mNxjts = upadateEndDateBean.getNxjts();
            }
        } else {
            Toasty.error(CommonApplyActivity.this, upadateEndDateBean.getMsg()).show();
        }
    }

    /**
     * ButterKnife.bind in onCreate binds this field as well, so the type 6 and 7 branches can hide
     * the row even though the field is declared here.
     */
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
}
