/*
 * Sends the broadcasts that the manifest's push receivers listen for and checks what follows. A
 * Huawei registration token is saved and later reported at login, a received notification
 * refreshes the home badge, and opening a notification starts the login screen. broadcast limits
 * each intent to the app's package and drains the main looper, so the receivers have run by the
 * time it returns.
 */
package com.iss.androidoa.ui.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.iss.androidoa.AppTest;
import com.iss.androidoa.MyApplication;
import com.iss.androidoa.ui.activity.HomeActivity2;
import com.iss.androidoa.ui.activity.LoginActivity;
import com.iss.androidoa.utils.SPUtil;

import java.nio.charset.StandardCharsets;

import oaserver.OaServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 38: the push receivers the manifest registers (JPush actions, the Huawei token). */
public class PushReceiversTest extends AppTest {

    private static void broadcast(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aHuaweiTokenIsKeptAndSentByTheNextLogin() {
        try {
            // The token arrives as UTF-8 bytes and is kept as a string under token. Receiving it
            // also stops JPush, which the finally block resumes for later tests.
            broadcast(new Intent("com.huawei.android.push.intent.REGISTRATION")
                    .putExtra("device_token", "hw-0001".getBytes(StandardCharsets.UTF_8)));
            assertEquals("hw-0001", SPUtil.get(MyApplication.getApplicationInstance(), "token", ""));
            assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
            login("staff.b1", "123456");
            waitForScreen(HomeActivity2.class);
            // The server holds the token for u101 only after the login sends it, hence the wait.
            assertTrue(device.waitFor(() -> "hw-0001".equals(OaServer.start().token("u101")), 10000));
        } finally {
            JPushInterface.resumePush(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void aNotificationRefreshesTheHomeBadgeAndOpeningItStartsTheApp() throws Exception {
        login("lead.c1", "123456");
        HomeActivity2 home = waitForScreen(HomeActivity2.class);
        device.settle(500);
        // The badge is empty before any leave request. After qjSave as u101 and the
        // received-notification broadcast, it must read 1.
        assertEquals("", homeBadge(home, "正在审核"));
        post("qjSave", "yhid", "u101", "qjlx", "01", "qjsy", "leave", "sdate", "2026-05-06", "edate", "2026-05-07");
        broadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_ALERT, "新的请假申请"));
        assertTrue(device.waitFor(() -> "1".equals(homeBadge(home, "正在审核")), 10000));

        broadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_ALERT, "新的请假申请"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The receiver starts LoginActivity from outside an activity, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
