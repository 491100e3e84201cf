/*
 * Shows a month calendar in which each day with an attendance record is coloured from that record,
 * and offers buttons to go to GPS check-in or to end the current trip. The start intent's ydzgzt
 * and zt extras decide which buttons appear and are passed on to the check-in screen or the end
 * request. Each month shown sends a presenter request for that year and month; the presenter
 * answers through the MyAttendanceView callbacks, and getResult turns the record list into the
 * nested map the calendar adapter reads for each cell. The activity is registered with EventBus
 * from onCreate until onDestroy.
 */
package com.iss.androidoa.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.iss.androidoa.R;
import com.iss.androidoa.bean.Checkin;
import com.iss.androidoa.bean.MyAttendanceResultBean;
import com.iss.androidoa.bean.PopMoreBean;
import com.iss.androidoa.bean.UpadateEndDateBean;
import com.iss.androidoa.presenter.MyAttendancePresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.MyAttendanceView;
import com.iss.androidoa.utils.CustomDialog;
import com.iss.androidoa.utils.CustomView;
import com.sch.calendar.CalendarView;
import com.sch.calendar.adapter.VagueAdapter;
import com.sch.calendar.entity.Date;
import com.sch.calendar.listener.OnMonthChangedListener;
import com.sch.calendar.util.DateUtil;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nucleus.factory.RequiresPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 签到
 */
@RequiresPresenter(MyAttendancePresenter.class)
public class CheckActivity extends BaseActivity<MyAttendancePresenter>
    implements MyAttendanceView {

  /**
   * Filled by ButterKnife.bind in onCreate; none of these fields can be used before that call.
   */
  @BindView(R.id.calendar_view) CalendarView calendarView;
  @BindView(R.id.lv_qdhistory) ListView mListView;
  @BindView(R.id.btn_jieshu) Button mButton;
  @BindView(R.id.btn_checkin) Button mButtonCheck;
  @BindView(R.id.iv_close) ImageView mImClose;

  /**
   * Format passed to DateUtil.formatDate for the outer (month) key of the adapter's map;
   * DAY_OF_MONTH_FORMAT below gives the inner (day) key.
   */
  private final String MONTH_FORMAT = "yyyyMM";
  /**
   * The month currently requested; month is zero-based, as the +1 before each request shows.
   */
  private int year;
  private int month;
  private final String DAY_OF_MONTH_FORMAT = "yyyyMMdd";
  private Intent intent;
  private String type;
  /**
   * Month key, then day key, to a Checkin; the whole map is replaced on each non-empty result.
   */
  private VagueAdapter<Map<String, Map<String, Checkin>>> vagueAdapter;
  private String ydzgzt;
  private String zt;
  private AlertView alertView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_check);
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);
    Intent intent = getIntent();
    type = intent.getStringExtra("type"); //判断是我的考勤还是进入的
    ydzgzt = intent.getStringExtra("ydzgzt"); //0/1
    zt = intent.getStringExtra("zt"); //执行的状态
    // zt "2" or "3" makes both buttons clickable and shows the check-in button; any other zt, a
    // missing extra included, hides and disables both. equals is called on the literal, so a null
    // extra does not throw.
    if ("2".equals(zt) || "3".equals(zt)) {
      mButton.setClickable(true);
      mButtonCheck.setVisibility(View.VISIBLE);
      mButtonCheck.setClickable(true);
    } else {
      mButton.setVisibility(View.GONE);
      mButton.setClickable(false);
      mButtonCheck.setVisibility(View.GONE);
      mButtonCheck.setClickable(false);
    }

    // Runs after the block above and may override it: when ydzgzt is anything but "0" (null
    // counts) and zt is "1", the check-in button is shown again while the end button stays hidden.
    if (!"0".equals(ydzgzt)) {
      if ("1".equals(zt)) {
        mButton.setVisibility(View.GONE);
        mButton.setClickable(false);
        mButtonCheck.setVisibility(View.VISIBLE);
        mButtonCheck.setClickable(true);
      }
    }
    // Window flags and the calendar adapter are set up before the first request is sent.
    defineDialogStyle();
    initCalendarView();

    // The fields are seeded before the first request because getResult reads them to key the
    // answer to a month.
    Date date = DateUtil.today();
    year = date.getYear();
    month = date.getMonth();

    //获取当前年月的考勤
    getPresenter().getMyAttendanceList(year + "", (month + 1) + "");
    mImClose.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        CheckActivity.this.finish();
      }
    });
  }

  /**
   * Bound as root_layout's click handler; a click there does nothing.
   */
  @OnClick(R.id.root_layout) public void hide() {
  }

  /**
   * Forwards both state extras to GPSSignActivity and finishes, so this screen is not left on the
   * back stack beneath it.
   */
  @OnClick(R.id.btn_checkin) public void checkin(View view) {
    //进入GPS签到页面
    Intent intent = new Intent(this, GPSSignActivity.class);
    intent.putExtra("ydzgzt", ydzgzt);
    intent.putExtra("zt", zt);
    startActivity(intent);
    finish();
  }

  /**
   * Asks twice with the same message: only the confirm button of the second dialog sends the end
   * request, with an empty first argument and the current zt; cancelling either dialog just
   * dismisses it.
   */
  @OnClick(R.id.btn_jieshu) public void jieshu() {
    final CustomDialog mCustomDialog = new CustomDialog(this);
    mCustomDialog.setMessage("确认结束行程吗？");
    mCustomDialog.show();
    mCustomDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
      @Override public void onYesClick() {
        mCustomDialog.dismiss();
        final CustomDialog customDialog = new CustomDialog(CheckActivity.this);
        customDialog.setMessage("确认结束行程吗？");
        customDialog.show();
        customDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
          @Override public void onYesClick() {
            customDialog.dismiss();

            getPresenter().getUpdataEndData("", zt);
          }
        });
        customDialog.setNoOnclickListener("取消", new CustomDialog.onNoOnclickListener() {
          @Override public void onNoClick() {
            customDialog.dismiss();
          }
        });
      }
    });
    mCustomDialog.setNoOnclickListener("取消", new CustomDialog.onNoOnclickListener() {
      @Override public void onNoClick() {
        mCustomDialog.dismiss();
      }
    });
  }

  // 沉浸式状态栏
  private void defineDialogStyle() {
    // KitKat gets a translucent status bar; from Lollipop the next block clears that flag again
    // and lays content out under a transparent status bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
    }
    // Passing 0 for both animations shows this activity with no transition animation.
    overridePendingTransition(0, 0);
  }

  private void initCalendarView() {
    calendarView.setCanDrag(false);
    calendarView.setScaleEnable(true);
    calendarView.setShowOverflowDate(false);
    calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
      // Fields are updated before the request, so getResult keys the data to the month it asked for.
      @Override public void onMonthChanged(Date date) {
        year = date.getYear();
        month = date.getMonth();
        getPresenter().getMyAttendanceList(year + "", (month + 1) + "");
      }
    });
    // An empty map is set first, so cells drawn before any result find no month entry and hide the
    // check mark.
    vagueAdapter = new MyVagueAdapter(R.layout.layout_checkin_calendar_item);
    vagueAdapter.setData(new HashMap<>());
    calendarView.setVagueAdapter(vagueAdapter);
  }

  /**
   * Builds one outer entry keyed by year and one-based month, zero-padded, holding a Checkin per
   * record. Only the two characters after index 6 of each kqdate, the day, are used; year and
   * month come from the arguments. Example: year 2018, month 0 and kqdate "20180105" give outer
   * key "201801" and an inner key formatted by DateUtil for day 5.
   */
  private Map<String, Map<String, Checkin>> createCheckinData(MyAttendanceResultBean data, int year, int month) {
    Map<String, Map<String, Checkin>> holidaysAndWorkdays = new HashMap<>();

    Map<String, Checkin> checkins = new HashMap<>();

    DateUtil.formatDate(year, month, DateUtil.today().getDayOfMonth(), MONTH_FORMAT);

    // This hand-built key must equal what DateUtil.formatDate gives for MONTH_FORMAT, because
    // onBindVague looks months up that way.
    if (month + 1 < 10) {
      holidaysAndWorkdays.put(year + "0" + (month + 1), checkins);
    } else {
      holidaysAndWorkdays.put(year + "" + (month + 1), checkins);
    }
    // A kqdate shorter than eight characters or with non-digits at the day position throws; a
    // later record for the same day replaces the earlier Checkin.
    for (int i = 0; i < data.kqlist.size(); i++) {
      String kqdate = data.kqlist.get(i).kqdate; //20180101
      String dates =
          DateUtil.formatDate(year, month, Integer.parseInt(kqdate.substring(6, 8)), DAY_OF_MONTH_FORMAT);
      checkins.put(dates, new Checkin(data.kqlist.get(i).zzstatus_ys));
    }
    return holidaysAndWorkdays;
  }

  @Override public void showProgress() {
  }

  @Override public void dismissProgress() {
  }

  @Override public void showError(String errorMsg) {
    Toasty.error(CheckActivity.this, errorMsg).show();
  }

  @Override public void getResult(MyAttendanceResultBean data) { //获取当前月份考勤结果
    // A null or empty list leaves the adapter's data as it was; since that map is keyed by its own
    // month, cells of this month find no entry and show no marks.
    if (data.kqlist != null && data.kqlist.size() > 0) {
      // The month this result was asked for; the user may move on before the runnable runs.
      final int year = this.year, month = this.month;

      // Posting to the calendar view runs setData and notifyDataSetChanged on the main thread
      // after the current frame's work.
      calendarView.post(new Runnable() {
        @Override public void run() {
          Log.e("========>>>>>>>>>", "====>>>" + month);
          vagueAdapter.setData(createCheckinData(data, year, month));
          vagueAdapter.notifyDataSetChanged();
        }
      });
    }
  }

  @Override public void getAttendancePopList(List<PopMoreBean> data) {
  }

  @Override public void getIsCanAppcly(UpadateEndDateBean data) {
  }

  /**
   * Status "200" makes the end button unclickable and shows a success toast; any other status
   * shows the server's message as an error toast.
   */
  @Override public void getMessageNumBean(UpadateEndDateBean result) {
    if (result.getStatus().equals("200")) {
      mButton.setClickable(false);
      Toasty.success(CheckActivity.this, "修改成功").show();
    } else {
      Toasty.error(CheckActivity.this, result.getMsg()).show();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void Event(String event) {
    if ("123".equals(event)) {
    }

  }

  /**
   * Pairs with the register call in onCreate; without it EventBus would keep a reference to, and
   * deliver events to, a destroyed activity.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Draws each calendar cell from the nested map in data: month key first, then day key.
   */
  private class MyVagueAdapter extends VagueAdapter<Map<String, Map<String, Checkin>>> {

    int flag;

    MyVagueAdapter(int resId) {
      super(resId);
    }

    @Override public void onBindVague(View view, int year, int month, int day) {
      ImageView ivCheckinAlready = (ImageView) view.findViewById(R.id.iv_checkin_already);
      CustomView customView = (CustomView) view.findViewById(R.id.tv_day_of_month);

      // Without data, cells keep their layout defaults.
      if (data == null) {
        return;
      }

      Map<String, Checkin> checkins = data.get(DateUtil.formatDate(year, month, day, MONTH_FORMAT));

      // A month missing from the map hides the check mark for that cell.
      if (checkins == null) {
        ivCheckinAlready.setVisibility(View.GONE);
        return;
      }

      // A cell with a record is filled with the record's colour and white text, and the mark is
      // shown unless the colour is exactly "#e01e32". getColor must return a string
      // Color.parseColor accepts, or drawing the cell throws.
      Checkin checkin = checkins.get(DateUtil.formatDate(year, month, day, DAY_OF_MONTH_FORMAT));
      ivCheckinAlready.setVisibility(checkin == null ? View.GONE : View.VISIBLE);
      if (checkin != null) {
        customView.setBackColor(Color.parseColor(checkin.getColor()));
        customView.setMyTextColor(Color.WHITE);
        if ("#e01e32".equals(checkin.getColor())) {
          ivCheckinAlready.setVisibility(View.GONE);
        }
      }
    }

    @Override public void flagNotToday(View view, Date date) {
    }

    /**
     * Today's cell gets the flag background and white text.
     */
    @Override public void flagToday(View view) {
      TextView tvDayOfMonth = (TextView) view.findViewById(R.id.tv_day_of_month);
      tvDayOfMonth.setBackgroundResource(R.mipmap.ic_flag_checkin_calendar_today);
      tvDayOfMonth.setTextColor(Color.WHITE);
    }
  }
}
