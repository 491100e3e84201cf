/*
 * Opens the notice list from the home screen's 更多 button and pages through it with the
 * SmartRefreshLayout footer. Ten notices arrive first and the next pull appends two. The pull
 * after that finds none and toasts instead. pullUntil repeats an idle-then-pull step inside
 * device.waitFor until its condition holds. The failure test drops the server during the second
 * page's request and checks that the same page is fetched once the server is back.
 */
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
import java.util.function.BooleanSupplier;

import oaserver.OaServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 3: the notices, page by page until an empty page. */
public class MessageListActivityTest extends AppTest {

    /**
     * Reads the title text of the row at the given position.
     */
    private static String title(RecyclerView list, int position) {
        return text(row(list, position), R.id.tv_item_title);
    }

    /** Logs in, taps 更多 on the home screen and waits for the first page of notices. */
    private MessageListActivity openNotices() {
        login("staff.b1", "123456");
        waitForScreen(HomeActivity2.class).findViewById(R.id.btn_more_msg).performClick();
        MessageListActivity screen = waitForScreen(MessageListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_msg);
        // The first page holds ten notices, so reaching ten means page one has loaded.
        assertTrue(device.waitFor(() -> list.getAdapter().getItemCount() == 10, 10000));
        return screen;
    }

    /** Pulls for the next page until done holds: each page ends the footer after 2 s, and a pull starts the next once it has ended. */
    private boolean pullUntil(SmartRefreshLayout more, BooleanSupplier done) {
        return device.waitFor(() -> {
            // Advancing before each pull means every retry within waitFor's limit makes a fresh
            // pull.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            more.autoLoadmore();
            return done.getAsBoolean();
        }, 10000);
    }

    @Test
    public void pagesAreAppendedUntilAnEmptyOne() {
        MessageListActivity screen = openNotices();
        RecyclerView list = screen.findViewById(R.id.recycler_msg);
        SmartRefreshLayout more = screen.findViewById(R.id.swipe_refresh);
        assertEquals("关于年终考勤核对的通知", title(list, 0));

        // 12 = 10 from page one + 2 from page two.
        assertTrue(pullUntil(more, () -> list.getAdapter().getItemCount() == 12));
        assertEquals("会议室使用管理规定", title(list, 10));
        assertEquals("七月份工会活动安排", title(list, 11));
        // The third page is empty, so it adds no rows and only the toast changes; the toast text
        // is checked on each round.
        assertTrue(pullUntil(more, () -> "已加载全部，稍后再试。。。。".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // The empty page left the count at 12.
        assertEquals(12, list.getAdapter().getItemCount());

        row(list, 11).performClick();
        MsgDetailsActivity details = waitForScreen(MsgDetailsActivity.class);
        // The detail screen receives the notice's id through the ggid extra.
        assertEquals("G004", details.getIntent().getStringExtra("ggid"));
        assertEquals("七月份工会活动安排", text(details, R.id.tv_title));
    }

    @Test
    public void aPageThatFailsIsAskedForAgainOnTheNextPull() {
        MessageListActivity screen = openNotices();
        RecyclerView list = screen.findViewById(R.id.recycler_msg);
        SmartRefreshLayout more = screen.findViewById(R.id.swipe_refresh);

        // the network drops while page 2 is asked for, and comes back
        OaServer.start().stop();
        // With the server down, the next pull fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        more.autoLoadmore();
        assertEquals("网络连接失败，请检查网络", waitForToast("网络连接失败，请检查网络"));
        OaServer.start();
        // Reaching 12 with the page-two title at position 10 shows page two was fetched after the
        // failure, not skipped.
        assertTrue(pullUntil(more, () -> list.getAdapter().getItemCount() == 12));
        assertEquals("会议室使用管理规定", title(list, 10));
    }
}
