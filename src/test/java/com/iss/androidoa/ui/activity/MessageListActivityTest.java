package com.iss.androidoa.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.iss.androidoa.AppTest;
import com.iss.androidoa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import oaserver.OaServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 3: the notices, page by page until an empty page. */
public class MessageListActivityTest extends AppTest {

    private static String title(RecyclerView list, int position) {
        return text(row(list, position), R.id.tv_item_title);
    }

    @Test
    public void pagesAreAppendedUntilAnEmptyOne() {
        login("staff.b1", "123456");
        waitForScreen(HomeActivity2.class).findViewById(R.id.btn_more_msg).performClick();
        MessageListActivity screen = waitForScreen(MessageListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_msg);
        SmartRefreshLayout more = screen.findViewById(R.id.swipe_refresh);
        assertTrue(device.waitFor(() -> list.getAdapter().getItemCount() == 10, 10000));
        assertEquals("关于年终考勤核对的通知", title(list, 0));

        // each page ends the footer after 2 s; a pull starts the next page once it has ended
        assertTrue(device.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            more.autoLoadmore();
            return list.getAdapter().getItemCount() == 12;
        }, 10000));
        assertEquals("会议室使用管理规定", title(list, 10));
        assertEquals("七月份工会活动安排", title(list, 11));
        assertTrue(device.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            more.autoLoadmore();
            return "已加载全部，稍后再试。。。。".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
        }, 10000));
        assertEquals(12, list.getAdapter().getItemCount());

        row(list, 11).performClick();
        MsgDetailsActivity details = waitForScreen(MsgDetailsActivity.class);
        assertEquals("G004", details.getIntent().getStringExtra("ggid"));
        assertEquals("七月份工会活动安排", text(details, R.id.tv_title));
    }

    @Test
    public void aPageThatFailsIsAskedForAgainOnTheNextPull() {
        login("staff.b1", "123456");
        waitForScreen(HomeActivity2.class).findViewById(R.id.btn_more_msg).performClick();
        MessageListActivity screen = waitForScreen(MessageListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_msg);
        SmartRefreshLayout more = screen.findViewById(R.id.swipe_refresh);
        assertTrue(device.waitFor(() -> list.getAdapter().getItemCount() == 10, 10000));

        // the network drops while page 2 is asked for, and comes back
        OaServer.start().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        more.autoLoadmore();
        assertEquals("网络连接失败，请检查网络", waitForToast("网络连接失败，请检查网络"));
        OaServer.start();
        assertTrue(device.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            more.autoLoadmore();
            return list.getAdapter().getItemCount() == 12;
        }, 10000));
        assertEquals("会议室使用管理规定", title(list, 10));
    }
}
