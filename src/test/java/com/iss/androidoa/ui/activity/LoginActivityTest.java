/*
 * Logs in through the shared helper and checks what LoginActivity keeps in SharedPreferences
 * through SPUtil. It also checks what a refused login toasts and records in the CaozuoLIshiJIlu
 * table. Finally it checks that stored credentials alone log in when the app is launched again.
 */
package com.iss.androidoa.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.iss.androidoa.AppTest;
import com.iss.androidoa.MyApplication;
import com.iss.androidoa.OumaApplication;
import com.iss.androidoa.bean.CaozuoLIshiJIlu;
import com.iss.androidoa.utils.SPUtil;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;

public class LoginActivityTest extends AppTest {

    private static String stored(String key) {
        // Reads a stored value as text; a key never written gives the "" default.
        return SPUtil.get(MyApplication.getApplicationInstance(), key, "").toString();
    }

    @Test
    public void aSeededAccountReachesHomeAndKeepsTheUser() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof OumaApplication);
        login("staff.b1", "123456");
        waitForScreen(HomeActivity2.class);
        assertEquals("u101", stored("yhid"));
        assertEquals("B", stored("yhlx"));
        assertEquals("张一", stored("yhmc"));
        assertEquals("staff.b1", stored("username"));
        assertEquals("123456", stored("userPwd"));
        assertEquals("1", stored("txl"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndLogsTheFailure() {
        login("staff.b1", "wrong");
        assertEquals("用户名或密码错误", waitForToast("用户名或密码错误"));
        // After the refusal, LoginActivity is still on top.
        assertTrue(device.top() instanceof LoginActivity);
        CaozuoLIshiJIlu row = LitePal.findLast(CaozuoLIshiJIlu.class);
        assertEquals("login", row.getName());
        assertFalse(row.isSuccess());
        // The log row keeps the server's message as the failure reason.
        assertEquals("用户名或密码错误", row.getReason());
    }

    @Test
    public void savedCredentialsLogInByThemselvesOnTheNextStart() {
        // Writing credentials before launch makes this start look like one after an earlier saved
        // login.
        SPUtil.put(MyApplication.getApplicationInstance(), "username", "lead.c1");
        SPUtil.put(MyApplication.getApplicationInstance(), "userPwd", "123456");
        device.launch();
        waitForScreen(HomeActivity2.class);
        // The stored type belongs to this account and is not written by the put calls above, so it
        // shows the automatic login ran.
        assertEquals("C", stored("yhlx"));
    }
}
