/*
 * Logs in, then starts HomeActivity directly and checks its nine-tile grid. The first tile must
 * open MyAttendanceActivity and return to this screen. MessagesFragment is then attached to the
 * same activity to read its empty-state text.
 */
package com.iss.androidoa.ui.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.iss.androidoa.AppTest;
import com.iss.androidoa.R;
import com.iss.androidoa.ui.fragment.MessagesFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import run.Device;

/** The old home grid and the messages page, which nothing in the app starts, opened directly. */
public class HomeActivityTest extends AppTest {

    @Test
    public void theOldGridAndTheMessagesPageOpenWhenStartedDirectly() {
        login("lead.c1", "123456");
        waitForScreen(HomeActivity2.class);
        HomeActivity home = (HomeActivity) device.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        GridView grid = home.findViewById(R.id.grid_home);
        // The grid's adapter arrives after creation, so the titles are read only once it is set.
        assertTrue(device.waitFor(() -> grid.getAdapter() != null, 10000));
        assertEquals(asList("我的考勤", "我的申请", "正在审核", "审核历史", "GPS签到", "考勤状态查询", "报销审核", "信息填报", "行政审批"),
                gridTitles(grid));
        assertTrue(Device.texts(home).contains("移动办公"));
        grid.performItemClick(null, 0, 0);
        // Finishing the attendance screen has to land back on this HomeActivity.
        waitForScreen(MyAttendanceActivity.class).finish();
        waitForScreen(HomeActivity.class);

        MessagesFragment messages = new MessagesFragment();
        // commitNow runs the transaction at once, so getView is already available on the next
        // line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, messages).commitNow();
        // With no messages, the fragment's root view holds the notice as its first child.
        assertEquals("暂无消息", ((TextView) ((ViewGroup) messages.getView()).getChildAt(0)).getText().toString());
    }
}
