/*
 * Lets the user add one trip leg (departure city, destination city and date) to a list that
 * belongs to another screen. onCreate binds the views and queues MSG_LOAD_DATA, so a worker thread
 * parses the province asset into options1Items and options2Items. It then takes the shared list
 * and adapter from MyTaskDetailActivity when type is 1, or from CommonApplyActivity otherwise. The
 * city pickers wait for the worker's MSG_LOAD_SUCCESS, which sets isLoaded. Submit validates the
 * fields, appends the leg, refreshes the shared adapter and, for type 1, also sends the leg
 * through the shared presenter.
 */
package com.iss.androidoa.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.iss.androidoa.R;
import com.iss.androidoa.adapter.TjXcAdapter;
import com.iss.androidoa.bean.JsonBean;
import com.iss.androidoa.bean.TianjiaXcs;
import com.iss.androidoa.utils.GetJsonDataUtil;
import com.iss.androidoa.utils.StringUtil;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;

public class TianjiaXcActivity extends AppCompatActivity {

    @BindView(R.id.tv_apply_leave_cfd)
    TextView mTvCfd;

    @BindView(R.id.tv_apply_leave_date)
    TextView mTvMdd;

    @BindView(R.id.tv_apply_leave_dates)
    TextView mTvDate;

    /**
     * Last picked date as yyyy-MM-dd text; only the date dialog sets it.
     */
    private String mSelectDate;
    private TjXcAdapter mTjXcAdapter;
    /**
     * Not created here: this list and mTjXcAdapter are the other screen's objects, so adding to
     * the list changes that screen's data directly.
     */
    private ArrayList<TianjiaXcs> mArrayList;
    private String type;
    /**
     * Id from the intent; only the type 1 submit path uses it.
     */
    private String ccid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tianjia_xc);
        ButterKnife.bind(this);
        // Queued before the intent is read; the handler starts the parsing thread on a later turn
        // of the loop, so the parsing runs alongside the rest of startup.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        Intent intent = getIntent();
        type = intent.getStringExtra("type");

        ccid = intent.getStringExtra("ccid");
        // The constant is compared first, so a missing type extra selects CommonApplyActivity.
        if ("1".equals(type)) {
            mArrayList = MyTaskDetailActivity.getTjArrayList();
            mTjXcAdapter = MyTaskDetailActivity.getTjAdapter();
        } else {
            mArrayList = CommonApplyActivity.getTjArrayList();
            mTjXcAdapter = CommonApplyActivity.getTjAdapter();
        }

    }

    @OnClick({R.id.btn_apply_close, R.id.btn_apply_submit,
            R.id.tv_apply_leave_cfd, R.id.tv_apply_leave_date, R.id.tv_apply_leave_dates})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply_close:
                finish();
                break;
            case R.id.tv_apply_leave_cfd:
                // The pickers open only after the worker has filled both city lists. Before
                // that, the tap does nothing.
                if (isLoaded) {
                    showPickerView(mTvCfd);
                }
                break;
            case R.id.tv_apply_leave_date:
                if (isLoaded) {
                    showPickerView(mTvMdd);
                }
                break;
            case R.id.tv_apply_leave_dates:
                showDatePickDialog(mTvDate);
                break;
            case R.id.btn_apply_submit:
                // Checks run in order and stop at the first failure: empty departure, empty
                // destination, empty date, then departure equal to destination. That last check
                // compares the full texts, so picking the same province and city for both fields
                // is rejected.
                if (StringUtil.chkStrNull(mTvCfd.getText().toString())) {
                    Toasty.error(TianjiaXcActivity.this, "请选择城市").show();
                } else if (StringUtil.chkStrNull(mTvMdd.getText().toString())) {
                    Toasty.error(TianjiaXcActivity.this, "请选择城市").show();
                } else if (StringUtil.chkStrNull(mTvDate.getText().toString())) {
                    Toasty.error(TianjiaXcActivity.this, "请选择行程日期").show();

                } else if (mTvCfd.getText().toString().equals(mTvMdd.getText().toString())) {
                    Toasty.error(TianjiaXcActivity.this, "出发城市和目的地不能一样！").show();
                } else {
                    // The leg is added to the shared list and the adapter is refreshed before the
                    // presenter call, and the screen finishes on both paths.
                    TianjiaXcs tianjiaXcs = new TianjiaXcs(mTvCfd.getText().toString(), mTvMdd.getText().toString(), mTvDate.getText().toString());
                    mArrayList.add(tianjiaXcs);
                    mTjXcAdapter.notifyDataSetChanged();
                    if ("1".equals(type)) {


                        // Only the type 1 path also passes the leg, with ccid, to the shared
                        // presenter; the other path keeps it in the list only.
                        MyTaskDetailActivity.getSharedPresenter().addCcXc(ccid, mTvCfd.getText().toString(), mTvMdd.getText().toString(), mTvDate.getText().toString());
                    }

                    finish();
                }
                break;

        }

    }


    /**
     * @description 时间选择器
     */
    private void showDatePickDialog(TextView mText) {
        // Starts at today's date as the dialog's initial value, and is then overwritten with the
        // chosen day before formatting.
        Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            // Only the first onDateSet call on this listener updates the text; later calls still
            // change c but are ignored. Example: monthOfYear 2 and dayOfMonth 5 format as the year
            // followed by -03-05, because Calendar months count from 0.
            boolean mFired = false;

            @Override
            public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                c.set(year, monthOfYear, dayOfMonth);
                if (!mFired) {
                    mSelectDate = DateFormat.format("yyyy-MM-dd", c).toString();
                    mFired = true;
                    mTvDate.setText(mSelectDate);
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Filled on the worker thread with one JsonBean per province; the picker shows each one
     * through getPickerViewText.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * options2Items.get(i) is the city-name list of province i, so its indexes line up with those
     * of options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    StringBuffer stringBuffer = new StringBuffer();
    int cishu = 0;

    private void showPickerView(final TextView tv) {// 弹出地址选择器
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(TianjiaXcActivity.this, new OnOptionsSelectListener() {
            // The picker returns indexes, which are mapped back through both lists. The city text
            // is the province text followed directly by the city name, so options1 2 with options2
            // 0 joins province 2's text with that province's first city.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String city = options1Items.get(options1).getPickerViewText() + options2Items.get(options1).get(options2);
                tv.setText(city);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Only two levels are set, so options3 in the callback is not used.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    private Thread thread;
    /**
     * Written only by the handler, so the pickers see true only after both option lists have been
     * filled.
     */
    private boolean isLoaded = false;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Built without a Looper argument, so it uses the looper of the thread that constructs the
     * activity, and isLoaded is changed only on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check limits parsing to one thread per activity, so a repeated
                    // MSG_LOAD_DATA cannot fill options2Items twice.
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

                // Nothing is changed here, and isLoaded keeps its current value.
                case MSG_LOAD_FAILED:

                    break;
            }
        }
    };


    private void initJsonData() {//解析数据

        // Runs on the worker thread and reads the whole province.json asset as one string.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

    /**
     * 添加省份数据
     *
     * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
     * PickerView会通过getPickerViewText方法获取字符串显示出来。
     */
        options1Items = jsonBean;

        // Each province adds exactly one city-name list to options2Items, in the same order, which
        // keeps index i aligned with options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

      /*
       * 添加城市数据
       */
            options2Items.add(CityList);
        }
        // Posted only after the loop has finished, so the pickers are enabled with both lists
        // complete.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        // Entries parsed before an error are kept: a failure at element 3 returns elements 0 to 2
        // and also posts MSG_LOAD_FAILED.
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

}
