/*
 * Robolectric UI tests for the trip calendar, the monthly attendance list and the attendance
 * status query. Each test first seeds server state with post calls, then drives the app through
 * the shared AppTest helpers (login, openFromGrid, waitForScreen, tapInDialog, waitForToast) and
 * reads views back. dayColour and clickByDescription walk the view tree recursively to find
 * calendar cells and arrow buttons by day text or content description. approvedTrip must run
 * before login, because the user then lands on CheckActivity instead of the home grid.
 */
package com.iss.androidoa.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.iss.androidoa.AppTest;
import com.iss.androidoa.R;
import com.iss.androidoa.bean.MyAttendanceResultBean;
import com.iss.androidoa.utils.CustomView;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import nucleus.presenter.RxPresenter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import run.Device;

/** Jobs 6, 10 and 18: the trip calendar, my attendance, the attendance status query. */
public class AttendanceTest extends AppTest {

    /** staff.b1's trip from today on with two projects, approved by lead.c1 then lead.d1. */
    private static void approvedTrip() {
        // The trip runs from today to two days later with a single leg on its first day, so today
        // always falls inside it.
        LocalDate today = LocalDate.now();
        // The comma in xmmc gives the trip two project names.
        String saved = post("saveChuchaiAdd", "yhid", "u101", "xmmc", "办公系统升级,数据中心迁移", "xmlb", "技术支持",
                "mdd", "[{\"cfd\":\"北京市\",\"mdd\":\"上海市\",\"xcsj\":\"" + today + "\"}]", "ccsy", "系统部署",
                "sdate", today.toString(), "edate", today.plusDays(2).toString());
        // The new trip's id is taken from data.ccid in the save response and is needed for both
        // approvals.
        String ccid = json(saved).getAsJsonObject("data").get("ccid").getAsString();
        // Approval by u102 and then by u201, each with shjg "1", is the two-step order in which
        // the trip becomes approved.
        post("saveCcAuditInfo", "yhid", "u102", "ids", ccid, "shjg", "1");
        post("saveCcAuditInfo", "yhid", "u201", "ids", ccid, "shjg", "1");
    }

    /** The circle colour of the shown calendar day, 0 for none. */
    private static int dayColour(View view, int day) {
        // Only a shown CustomView whose text is exactly the day number matches, so hidden cells
        // carrying the same number are skipped; the colour is read from its private mBackColor
        // field.
        if (view instanceof CustomView && view.isShown() && String.valueOf(day).equals(((TextView) view).getText().toString())) {
            return AppTest.<Integer>field(view, "mBackColor");
        }
        // Depth-first search: the first non-zero colour is returned, and a matching but uncoloured
        // cell does not stop the search.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int c = dayColour(((ViewGroup) view).getChildAt(i), day);
                if (c != 0) return c;
            }
        }
        // 0 covers both a missing cell and an uncoloured one, which is why callers treat 0 as not
        // drawn yet.
        return 0;
    }

    @Test
    public void tripCalendarColoursDaysAndItsSignInNeedsATripProject() {
        approvedTrip();
        allowLocation();
        CheckActivity check = tripCalendar();
        View calendar = check.findViewById(R.id.calendar_view);
        LocalDate today = LocalDate.now();
        // Today must carry the green circle once the approved trip covers it.
        assertEquals(Color.parseColor("#1aad19"), dayColour(calendar, today.getDayOfMonth()));
        // with(MONDAY) moves to the Monday of the ISO week that contains the 1st, which may fall
        // in the month before. For example, if the 1st is a Wednesday this lands two days earlier,
        // so the next line adds a week and gives the 6th; if the 1st is a Monday it stays the 1st.
        LocalDate monday = today.minusMonths(1).withDayOfMonth(1).with(DayOfWeek.MONDAY);
        if (monday.getMonthValue() != today.minusMonths(1).getMonthValue()) monday = monday.plusWeeks(1);
        clickByDescription(calendar, "上月");
        int mondayOfLastMonth = monday.getDayOfMonth();
        // Clicking the previous-month arrow loads that month asynchronously, so the test waits up
        // to 10 seconds for that Monday to be coloured.
        device.waitFor(() -> dayColour(calendar, mondayOfLastMonth) != 0, 10000);
        assertEquals(Color.parseColor("#e01e32"), dayColour(calendar, mondayOfLastMonth));

        check.findViewById(R.id.btn_checkin).performClick();
        GPSSignActivity gps = waitForScreen(GPSSignActivity.class);
        // Opening the sign-in screen finishes the calendar activity.
        assertTrue(check.isFinishing());
        Spinner projects = gps.findViewById(R.id.sp_xm);
        // The spinner is filled asynchronously; the test waits until it holds three entries.
        device.waitFor(() -> projects.getCount() == 3, 10000);
        assertEquals(View.VISIBLE, projects.getVisibility());
        gps.findViewById(R.id.btn_gps_sign_in).performClick();
        device.settle(300);
        // Signing in with nothing chosen must raise a dialog asking for a project, and that dialog
        // is confirmed.
        assertTrue(tapInDialog("确定").contains("请选择项目"));
        // Position 2 is the last of the three entries.
        projects.setSelection(2);
        device.settle(100);
        gps.findViewById(R.id.btn_gps_sign_in).performClick();
        waitForToast("签到成功");
    }

    @Test
    public void aMonthsDaysStayOnThatMonthWhenTheUserHasMovedOnBeforeTheyAreDrawn() throws Exception {
        approvedTrip();
        CheckActivity check = tripCalendar();
        View calendar = check.findViewById(R.id.calendar_view);
        device.settle(300);
        clickByDescription(calendar, "上月");
        // Drains the presenter's requests by reflection. It keeps running main-looper tasks one at
        // a time until RxPresenter's running and pending maps are both empty, sleeps briefly when
        // the looper is idle so background work can post back, and fails after 10 seconds.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        Field running = RxPresenter.class.getDeclaredField("running"), pending = RxPresenter.class.getDeclaredField("pending");
        running.setAccessible(true);
        pending.setAccessible(true);
        long end = System.currentTimeMillis() + 10000;
        while (!((Map<?, ?>) running.get(check.getPresenter())).isEmpty() || !((Map<?, ?>) pending.get(check.getPresenter())).isEmpty()) {
            assertTrue(System.currentTimeMillis() < end);
            if (main.isIdle()) Thread.sleep(10); else main.runOneTask();
        }
        // A second arrow click is followed by exactly one main-looper task, so the older month is
        // shown while its own load has not yet been delivered.
        clickByDescription(calendar, "上月");
        main.runOneTask();
        // Days 1 to 28 exist in every month. No coloured cell means the previous month's colours
        // did not carry over onto the newly shown month.
        for (int day = 1; day <= 28; day++) assertEquals(0, dayColour(calendar, day));
    }

    /** Logs staff.b1 in (on a trip, so the calendar opens) and waits until today's day is coloured. */
    private CheckActivity tripCalendar() {
        login("staff.b1", "123456");
        CheckActivity check = waitForScreen(CheckActivity.class);
        View calendar = check.findViewById(R.id.calendar_view);
        device.waitFor(() -> dayColour(calendar, LocalDate.now().getDayOfMonth()) != 0, 10000);
        return check;
    }

    private static void clickByDescription(View view, String description) {
        // String.valueOf turns a null description into "null", so views without one never match.
        // Every matching view in the tree is clicked, not only the first.
        if (description.contentEquals(String.valueOf(view.getContentDescription()))) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickByDescription(((ViewGroup) view).getChildAt(i), description);
            }
        }
    }

    @Test
    public void endingTheTripTakesTwoConfirmationsAndEndsItOnTheServer() {
        approvedTrip();
        login("staff.b1", "123456");
        CheckActivity check = waitForScreen(CheckActivity.class);
        // First round: the end-trip dialog is confirmed, then the second dialog is cancelled, and
        // the server must still report zt "2".
        check.findViewById(R.id.btn_jieshu).performClick();
        device.settle(100);
        tapInDialog("确定");
        tapInDialog("取消");
        device.settle(500);
        assertTrue(post("getType", "yhid", "u101").contains("\"zt\":\"2\""));
        check.findViewById(R.id.btn_jieshu).performClick();
        device.settle(100);
        // Second round: both dialogs show the same question, and confirming both ends the trip, so
        // the server then reports zt "1".
        assertTrue(tapInDialog("确定").contains("确认结束行程吗？"));
        assertTrue(tapInDialog("确定").contains("确认结束行程吗？"));
        waitForToast("修改成功");
        assertTrue(post("getType", "yhid", "u101").contains("\"zt\":\"1\""));
    }

    @Test
    public void myAttendanceShowsTheMonthAndItsApplyMenuOpensTheMappedForm() {
        // Seeds a GPS sign-in for today so that today's row has a time to show.
        post("saveGpsSignin", "yhid", "u101", "signindd", "机关大楼", "jingdu", "116.3974", "weidu", "39.9087");
        openFromGrid("staff.b1", "我的考勤");
        MyAttendanceActivity my = waitForScreen(MyAttendanceActivity.class);
        ListView days = my.findViewById(R.id.lv_attendance_list);
        LocalDate today = LocalDate.now();
        device.waitFor(() -> days.getCount() > 0, 10000);
        // Builds today's row heading with a zero-padded month and day, for example a single-digit
        // day becomes "0" followed by the digit.
        String todayText = String.format("%d年%02d月%02d日", today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        // The list is scrolled to its last row so today's row is laid out before the texts are
        // collected.
        days.setSelection(days.getCount() - 1);
        device.settle(200);
        List<String> texts = Device.texts(my);
        // The text after today's heading must be a sign-in time followed by " - ?", because only
        // one side of the day is recorded.
        assertTrue(texts.toString(), texts.get(texts.indexOf(todayText) + 1).matches("\\d\\d:\\d\\d - \\?"));

        LocalDate before = today.minusMonths(1);
        pickDate(my.findViewById(R.id.iv_attendance_data), before.withDayOfMonth(1));
        String month = String.format("%d%02d", before.getYear(), before.getMonthValue());
        // The month change counts as applied once the first row's kqdate starts with the year and
        // two-digit month of the previous month.
        device.waitFor(() -> ((MyAttendanceResultBean.KqlistBean) days.getItemAtPosition(0)).kqdate.startsWith(month), 10000);
        assertTrue(Device.texts(my).contains(String.format("%d年%02d月", before.getYear(), before.getMonthValue())));
        // One row per weekday of that month, for example a 30-day month with 8 weekend days gives
        // 22 rows.
        assertEquals(before.lengthOfMonth() - countWeekend(before), days.getCount());

        my.findViewById(R.id.iv_common_right).performClick();
        device.settle(300);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView entries = (ListView) menu.getContentView();
        // The right-hand menu is the latest popup window and holds 7 entries; position 2 must open
        // the apply form with type 3 and the leave-application title.
        assertEquals(7, entries.getCount());
        entries.performItemClick(null, 2, 2);
        Activity apply = waitForScreen(CommonApplyActivity.class);
        assertEquals(3, apply.getIntent().getIntExtra("type", -1));
        assertEquals("请假申请", apply.getIntent().getStringExtra("title"));
    }

    private static int countWeekend(LocalDate month) {
        int n = 0;
        // Walks from the 1st until the month changes, counting Saturdays and Sundays.
        for (LocalDate d = month.withDayOfMonth(1); d.getMonth() == month.getMonth(); d = d.plusDays(1)) {
            if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) n++;
        }
        return n;
    }

    @Test
    public void statusQueryForAPickedDepartmentThisMonth() {
        // Seeds a sign-in so that the result list has at least one signed-in person.
        post("saveGpsSignin", "yhid", "u105", "signindd", "技术楼", "jingdu", "116.41", "weidu", "39.92");
        openFromGrid("lead.d1", "考勤状态查询");
        AttendanceViewActivity view = waitForScreen(AttendanceViewActivity.class);
        view.findViewById(R.id.ll_attendance_view_men).performClick();
        DepartmentListActivity departments = waitForScreen(DepartmentListActivity.class);
        ListView rows = departments.findViewById(R.id.lv_department_list);
        // The department list loads asynchronously; once all 4 rows are present, position 1 is
        // picked.
        device.waitFor(() -> rows.getCount() == 4, 10000);
        rows.performItemClick(null, 1, 1);
        waitForScreen(AttendanceViewActivity.class);
        view.findViewById(R.id.ll_attendance_view_date).performClick();
        tapInDialog("本月");
        // Choosing the current month hides the custom start-date container.
        assertEquals(View.GONE, view.findViewById(R.id.ll_attendance_view_sdate_container).getVisibility());
        view.findViewById(R.id.btn_attendance_view_inquire).performClick();
        AttendanceViewResultActivity result = waitForScreen(AttendanceViewResultActivity.class);
        ListView list = result.findViewById(R.id.lv_attendance_result_list);
        device.waitFor(() -> list.getCount() > 0, 10000);
        List<String> texts = Device.texts(result);
        // The chosen department's people must appear and someone outside it must not.
        assertTrue(texts.toString(), texts.contains("王三") && texts.contains("赵四") && !texts.contains("张一"));
        // The status column is the second text after the person's name.
        assertEquals("已签到", texts.get(texts.indexOf("孙五") + 2));
    }

    @Test
    public void customStageNeedsBothDates() {
        openFromGrid("lead.c1", "考勤状态查询");
        AttendanceViewActivity view = waitForScreen(AttendanceViewActivity.class);
        view.findViewById(R.id.ll_attendance_view_date).performClick();
        tapInDialog("自定义");
        // With the custom period and no start date, the query shows a toast and the result screen
        // still opens, so the test finishes that screen before continuing.
        view.findViewById(R.id.btn_attendance_view_inquire).performClick();
        waitForToast("请选择开始日期");
        waitForScreen(AttendanceViewResultActivity.class).finish();
        LocalDate today = LocalDate.now();
        pickDate(view.findViewById(R.id.ll_attendance_view_sdate), today);
        view.findViewById(R.id.btn_attendance_view_inquire).performClick();
        // With a start date but no end date, the query shows the end-date toast.
        waitForToast("请选择结束日期");
        waitForScreen(AttendanceViewResultActivity.class).finish();
        pickDate(view.findViewById(R.id.ll_attendance_view_edate), today);
        view.findViewById(R.id.btn_attendance_view_inquire).performClick();
        AttendanceViewResultActivity result = waitForScreen(AttendanceViewResultActivity.class);
        // With both dates set to today, the custom query returns the expected people.
        device.waitFor(() -> Device.texts(result).contains("李二"), 10000);
        assertTrue(Device.texts(result).contains("张一"));
    }
}
