/*
 * Drives the GPS signing screen and checks three things for each button: what it saves on the
 * server (read back through getMyGpsSign), what it shows and what it logs in the local
 * CaozuoLIshiJIlu table. The midday pair moves the reported location through system properties. It
 * answers the overwrite dialog only when the current time falls outside each window. The query
 * tests sign in once and open GpsSignQueryActivity from the sign-time text. They then check date
 * validation, the result list, and the department picker's return to the same query screen.
 */
package com.iss.androidoa.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.iss.androidoa.AppTest;
import com.iss.androidoa.R;
import com.iss.androidoa.bean.CaozuoLIshiJIlu;
import com.iss.androidoa.utils.CustomDialog;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;

import run.Device;

/** Jobs 7, 8 and 9: GPS sign-in and sign-out, the sign record query, the department picker. */
public class GpsSignTest extends AppTest {

    /**
     * Location is granted before the screen opens; without it the screen toasts and goes back
     * home, as the permission test shows.
     */
    private GPSSignActivity openSigning(String account) {
        allowLocation();
        openFromGrid(account, "GPS签到");
        GPSSignActivity gps = waitForScreen(GPSSignActivity.class);
        // Gives the location callback time to deliver a position before any button is tapped.
        device.settle(500);
        return gps;
    }

    private GpsSignQueryActivity signInAndOpenQuery(String account) {
        GPSSignActivity gps = openSigning(account);
        gps.findViewById(R.id.btn_gps_sign_in).performClick();
        // The sign-in has to be saved before querying, so the result has a row to list.
        waitForToast("签到成功");
        // Tapping the sign-time text is how the query screen is reached.
        gps.findViewById(R.id.tv_gps_sign_time).performClick();
        return waitForScreen(GpsSignQueryActivity.class);
    }

    @Test
    public void signInAndOutAreSavedShownAndLogged() {
        GPSSignActivity gps = openSigning("staff.b1");
        assertTrue(Device.texts(gps).contains("尚未签到"));
        gps.findViewById(R.id.btn_gps_sign_in).performClick();
        waitForToast("签到成功");
        // A successful sign-in leaves its button disabled.
        assertFalse(gps.findViewById(R.id.btn_gps_sign_in).isEnabled());
        device.settle(300);
        gps.findViewById(R.id.btn_gps_sign_out).performClick();
        waitForToast("签退成功");
        device.settle(300);
        String place = "中国北京市东城区东长安街在天安门附近";
        // Sign-in and sign-out both store the same address text that the default location resolves
        // to.
        String saved = post("getMyGpsSign", "yhid", "u101");
        assertTrue(saved, saved.contains("\"signindd\":\"" + place + "\"") && saved.contains("\"signoutdd\":\"" + place + "\""));
        List<String> texts = Device.texts(gps);
        // The line after each label holds the time, so this prefix shows that a time replaced the
        // 尚未签到 placeholder.
        assertTrue(texts.toString(), texts.get(texts.indexOf("上班签到") + 1).startsWith("签到时间20"));
        assertTrue(texts.toString(), texts.get(texts.indexOf("下班签退") + 1).startsWith("签退时间20"));
        // The screen's list gains one entry per sign action, two here.
        assertEquals(2, ((ListView) gps.findViewById(R.id.lv_gps)).getCount());
        List<CaozuoLIshiJIlu> log = LitePal.findAll(CaozuoLIshiJIlu.class);
        // The two newest log rows, in the order saved: sign-in, then sign-out.
        CaozuoLIshiJIlu in = log.get(log.size() - 2), out = log.get(log.size() - 1);
        assertEquals("btn_gps_sign_in", in.getName());
        assertEquals("btn_gps_sign_out", out.getName());
        for (CaozuoLIshiJIlu row : new CaozuoLIshiJIlu[]{in, out}) {
            assertTrue(row.isSuccess());
            assertEquals("成功", row.getBz());
            // Each row keeps the position string the location reported at the tap.
            assertEquals("116.397477,39.908692", row.getWeizhi());
        }
    }

    /** Outside the midday window (server time) the app asks before overwriting; answers yes. */
    private void confirmOverwriteOutside(String from, String to, String message) {
        LocalTime now = LocalTime.now();
        // isAfter and isBefore are strict, so at exactly 11:20 the time counts as outside and a
        // dialog is expected. At 12:00 within is true and no dialog may show.
        boolean within = now.isAfter(LocalTime.parse(from)) && now.isBefore(LocalTime.parse(to));
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean asked = dialog instanceof CustomDialog && dialog.isShowing();
        // The dialog must show exactly when the time is outside the window, and never inside it.
        assertEquals(!within, asked);
        if (asked) {
            // Tapping 确定 returns the dialog's text, which must carry the given overwrite warning.
            assertTrue(tapInDialog("确定").contains(message));
        }
    }

    private static void assertLastLogged(String name) {
        // findLast gives the last saved row, which is the one written by the tap just made.
        CaozuoLIshiJIlu row = LitePal.findLast(CaozuoLIshiJIlu.class);
        assertEquals(name, row.getName());
        assertEquals("成功", row.getBz());
    }

    @Test
    public void middayPairNamesTheWorkplaceWithin500Metres() {
        // Moves the reported location next to the workplace, so the morning sign-out saves the
        // workplace name instead of a street address.
        System.setProperty("baidu.location.lat", "39.9210");
        System.setProperty("baidu.location.lng", "116.4105");
        // Declared outside the try, so the afternoon steps after finally can still reach the
        // screen.
        GPSSignActivity gps;
        try {
            gps = openSigning("staff.e1");
            // btn_gps_sign_ins is the morning sign-out, hence the 签退成功 toast that follows.
            gps.findViewById(R.id.btn_gps_sign_ins).performClick();
            device.settle(500);
            confirmOverwriteOutside("11:20", "11:50", "此次签到将会覆盖上次签到记录，是否继续？");
            waitForToast("签退成功");
            assertLastLogged("btn_gps_sign_ins");
        } finally {
            System.clearProperty("baidu.location.lat");
            System.clearProperty("baidu.location.lng");
        }
        // From here the location is the default one again, so the afternoon sign-in saves the
        // street address.
        device.settle(300);
        gps.findViewById(R.id.btn_gps_sign_outs).performClick();
        device.settle(500);
        confirmOverwriteOutside("13:10", "13:40", "此次签到将会覆盖上次签退记录，是否继续？");
        waitForToast("签到成功");
        assertLastLogged("btn_gps_sign_outs");
        String saved = post("getMyGpsSign", "yhid", "u103");
        // swqtdd holds the workplace name and xwqddd the default address. This shows each half
        // read the location at its own tap.
        assertTrue(saved, saved.contains("\"swqtdd\":\"技术楼\""));
        assertTrue(saved, saved.contains("\"xwqddd\":\"中国北京市东城区东长安街在天安门附近\""));
    }

    @Test
    public void withoutLocationPermissionTheScreenAsksForItAndCloses() {
        openFromGrid("staff.b1", "GPS签到");
        // Location is never allowed in this test, so the screen warns and closes back to
        // HomeActivity2.
        waitForToast("请打开定位权限！！！！");
        assertTrue(waitForScreen(HomeActivity2.class) instanceof HomeActivity2);
    }

    @Test
    public void queryListsOwnSignsAndNeedsBothDates() {
        GpsSignQueryActivity query = signInAndOpenQuery("staff.b1");
        // This account is not offered the department filter, unlike the lead account in the next
        // test.
        assertEquals(View.GONE, query.findViewById(R.id.ll_gps_query_department_container).getVisibility());
        // With no dates set, the start date is checked first, then the end date on the next tap.
        query.findViewById(R.id.btn_gps_query).performClick();
        waitForToast("请选择开始日期");
        LocalDate today = LocalDate.now();
        // The range runs from the first of this month to today, which covers the single sign-in
        // just made; on the first of a month both ends are today.
        pickDate(query.findViewById(R.id.ll_gps_query_sdate), today.withDayOfMonth(1));
        query.findViewById(R.id.btn_gps_query).performClick();
        waitForToast("请选择结束日期");
        pickDate(query.findViewById(R.id.ll_gps_query_edate), today);
        query.findViewById(R.id.btn_gps_query).performClick();
        GpsQueryResultActivity result = waitForScreen(GpsQueryResultActivity.class);
        ListView list = result.findViewById(R.id.lv_gps_query_result);
        device.waitFor(() -> list.getCount() > 0, 10000);
        // One row, since this account signed once.
        assertEquals(1, list.getCount());
        assertTrue(Device.texts(result).contains(today.toString()));
    }

    @Test
    public void departmentPickerHandsTheChoiceBackToTheQuery() {
        GpsSignQueryActivity query = signInAndOpenQuery("lead.c1");
        LocalDate today = LocalDate.now();
        pickDate(query.findViewById(R.id.ll_gps_query_sdate), today);
        pickDate(query.findViewById(R.id.ll_gps_query_edate), today);
        query.findViewById(R.id.ll_gps_query_department).performClick();
        DepartmentListActivity departments = waitForScreen(DepartmentListActivity.class);
        ListView rows = departments.findViewById(R.id.lv_department_list);
        device.waitFor(() -> rows.getCount() > 0, 10000);
        // This account is offered a single department.
        assertEquals(1, rows.getCount());
        // A null view at position 0 picks the first and only department.
        rows.performItemClick(null, 0, 0);
        // Picking finishes the picker straight away, handing the choice back.
        assertTrue(departments.isFinishing());
        // The same query instance returns to the top, now showing the chosen department.
        assertEquals(query, waitForScreen(GpsSignQueryActivity.class));
        assertTrue(Device.texts(query).contains("综合办公室"));
        query.findViewById(R.id.btn_gps_query).performClick();
        GpsQueryResultActivity result = waitForScreen(GpsQueryResultActivity.class);
        // Waits for a named row to arrive before checking the place text it carries.
        device.waitFor(() -> Device.texts(result).contains("李二"), 10000);
        assertTrue(Device.texts(result).toString(), Device.texts(result).contains("中国北京市东城区东长安街在天安门附近"));
    }
}
