/*
 * Tests the dashboard that HomeActivity2 shows after login. It covers the grid entries and tabs
 * each role gets, the badges that follow the server's queues, the greeting for a user on a trip,
 * the ticker with no notices, and the tabs after the activity is recreated. To switch accounts, a
 * test logs out through the Me tab and logs in on the login screen that appears. Each test waits
 * for the grid to fill, because the entries arrive only after the login work completes.
 */
package com.iss.androidoa.ui.fragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import com.iss.androidoa.AppTest;
import com.iss.androidoa.R;
import com.iss.androidoa.ui.activity.CheckActivity;
import com.iss.androidoa.ui.activity.CommonSubActivity;
import com.iss.androidoa.ui.activity.HomeActivity2;
import com.iss.androidoa.ui.activity.LoginActivity;
import com.iss.androidoa.ui.activity.MyAttendanceActivity;

import java.util.List;

import org.junit.Test;

/** Job 2: the home dashboard (role grid, tabs, badges, trip state). */
public class MyOfficeFragmentTest extends AppTest {

    private static List<String> entries(Activity home) {
        return gridTitles(home.findViewById(R.id.gv_office));
    }

    /**
     * Goes through the Me tab's log-out button and hands back the login screen, so the next
     * account can log in on it.
     */
    private Activity logOut(Activity home) {
        home.findViewById(R.id.rBtn_me).performClick();
        home.findViewById(R.id.btn_me_quiz).performClick();
        return waitForScreen(LoginActivity.class);
    }

    @Test
    public void eachRoleSeesItsEntriesAndAnEntryOpensItsScreen() {
        login("staff.e1", "123456");
        HomeActivity2 home = waitForScreen(HomeActivity2.class);
        // The wait's answer is not checked; the equality below fails anyway if the grid never
        // fills.
        device.waitFor(() -> !entries(home).isEmpty(), 10000);
        assertEquals(asList("我的考勤", "我的申请", "GPS签到", "信息填报", "行政审批"), entries(home));
        // The blank cell that fills the last row, reused for an entry, shows again.
        GridView grid = home.findViewById(R.id.gv_office);
        // Position 5 lies one past the five entries, so the adapter returns its filler cell; the
        // next line passes that view back as the recycled view for entry 0.
        View reused = grid.getAdapter().getView(5, null, grid);
        assertEquals(View.VISIBLE, grid.getAdapter().getView(0, reused, grid).getVisibility());
        // staff.e1 has no contacts tab, while lead.c1 below has one.
        assertEquals(View.GONE, home.findViewById(R.id.rBtn_contacts).getVisibility());
        tapHome(home, "我的考勤");
        // Finishing the opened screen must bring the home screen back before the next account logs
        // in.
        waitForScreen(MyAttendanceActivity.class).finish();
        waitForScreen(HomeActivity2.class);

        logInOn(logOut(home), "lead.c1", "123456");
        HomeActivity2 lead = waitForScreen(HomeActivity2.class);
        device.waitFor(() -> !entries(lead).isEmpty(), 10000);
        assertEquals(asList("我的考勤", "我的申请", "正在审核", "审核历史", "GPS签到", "考勤状态查询", "报销审核", "信息填报", "行政审批"),
                entries(lead));
        assertEquals(View.VISIBLE, lead.findViewById(R.id.rBtn_contacts).getVisibility());

        logInOn(logOut(lead), "lead.d1", "123456");
        HomeActivity2 top = waitForScreen(HomeActivity2.class);
        device.waitFor(() -> !entries(top).isEmpty(), 10000);
        // lead.d1 gets the approval and trip entries but not 我的考勤 or 我的申请.
        assertEquals(asList("正在审核", "审核历史", "高管行程", "考勤查村", "GPS签到", "考勤状态查询", "高管行程查询", "报销审核", "信息填报", "行政审批"),
                entries(top));
        tapHome(top, "正在审核");
        // 正在审核 opens CommonSubActivity with type "2" in its intent; device.top() on the next line
        // is that screen.
        assertEquals("2", waitForScreen(CommonSubActivity.class).getIntent().getStringExtra("type"));
        device.top().finish();
        waitForScreen(HomeActivity2.class);

        // A first back press on home shows the prompt and keeps the activity running instead of
        // finishing it.
        top.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", waitForToast("再按一次退出程序"));
        assertFalse(top.isFinishing());
    }

    @Test
    public void badgesFollowTheServersQueues() throws Exception {
        // A leave request by u101 is posted before login, so lead.c1's pending queue holds one
        // item when home first loads.
        post("qjSave", "yhid", "u101", "qjlx", "01", "qjsy", "leave", "sdate", "2026-05-06", "edate", "2026-05-07");
        login("lead.c1", "123456");
        HomeActivity2 home = waitForScreen(HomeActivity2.class);
        assertTrue(device.waitFor(() -> "1".equals(homeBadge(home, "正在审核")), 10000));
        assertTrue(device.waitFor(() -> "1".equals(homeBadge(home, "报销审核")), 10000));
        // A badge with nothing to count reads as an empty string.
        assertEquals("", homeBadge(home, "审核历史"));
        assertEquals("关于年终考勤核对的通知", text(home, R.id.tv_first_msg));

        tapHome(home, "正在审核");
        waitForScreen(CommonSubActivity.class);
        // A second request is posted while the pending list is on top; back on home, the badge
        // must move to 2 rather than keep the count from the first load.
        post("qjSave", "yhid", "u101", "qjlx", "02", "qjsy", "ill", "sdate", "2026-05-11", "edate", "2026-05-11");
        device.top().finish();
        waitForScreen(HomeActivity2.class);
        assertTrue(device.waitFor(() -> "2".equals(homeBadge(home, "正在审核")), 10000));
    }

    @Test
    public void aTripStateGreetsAndOpensTheCalendar() throws Exception {
        // Sets oastatus "2" on the first seeded user, staff.b1 (张一), which sends the login to
        // CheckActivity with zt "2" instead of straight home.
        reseed(seed -> seed.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("oastatus", "2"));
        login("staff.b1", "123456");
        CheckActivity check = waitForScreen(CheckActivity.class);
        assertEquals("2", check.getIntent().getStringExtra("zt"));
        // Finishes each screen that stands above home; every settle lets Device drop the finished
        // activity and start any that the app asks for.
        while (!(device.top() instanceof HomeActivity2)) {
            device.top().finish();
            device.settle(300);
        }
        HomeActivity2 home = (HomeActivity2) device.top();
        assertEquals("张一,欢迎你（出差中）", text(home, R.id.tv_myoffice_wel));
    }

    @Test
    public void withNoNoticesTheTickerStaysEmpty() throws Exception {
        reseed(seed -> seed.add("notices", new JsonArray()));
        login("staff.b1", "123456");
        HomeActivity2 home = waitForScreen(HomeActivity2.class);
        assertTrue(device.waitFor(() -> !entries(home).isEmpty(), 10000));
        // A filled grid does not prove that the ticker has been set, so the looper runs another
        // half second before the empty text is trusted.
        device.settle(500);
        assertEquals("", text(home, R.id.tv_first_msg));
    }

    @Test
    public void theTabsComeBackWhenTheScreenIsRecreated() {
        login("staff.b1", "123456");
        HomeActivity2 home = waitForScreen(HomeActivity2.class);
        device.waitFor(() -> !entries(home).isEmpty(), 10000);
        home.recreate();
        // recreate() puts a new HomeActivity2 on top, so the wait is for an instance other than
        // the old one.
        assertTrue(device.waitFor(() -> device.top() != home && device.top() instanceof HomeActivity2, 10000));
        HomeActivity2 again = (HomeActivity2) device.top();
        assertTrue(device.waitFor(() -> !entries(again).isEmpty(), 10000));
        // Both tabs must still load after recreation: the Me page loads its account, and contacts
        // loads its four seeded departments.
        View me = homePage(again, R.id.rBtn_me, MeFragment.class);
        assertTrue(device.waitFor(() -> "staff.b1".equals(text(me, R.id.tv_me_yhbh)), 10000));
        RecyclerView departments = homePage(again, R.id.rBtn_contacts, ContactsFragment.class).findViewById(R.id.recycler_view);
        assertTrue(device.waitFor(() -> departments.getAdapter().getItemCount() == 4, 10000));
    }
}
