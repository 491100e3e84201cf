package com.iss.androidoa;

import android.app.Activity;
import android.widget.EditText;

import oaserver.OaServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import run.Device;

/** Base of the app's tests: the OA server stand-in freshly seeded, and the app on a device. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Device device = new Device();

    @Before
    public void seedServer() {
        OaServer.start().reset();
    }

    /** Starts the app from its launcher, types the account and password and taps 登录. */
    protected Activity login(String account, String password) {
        Activity login = device.launch();
        ((EditText) login.findViewById(R.id.edi_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.edi_login_pwd)).setText(password);
        login.findViewById(R.id.btn_login_oa).performClick();
        return login;
    }

    /** Waits until the top activity is of the given class, and answers it. */
    protected <T extends Activity> T waitForScreen(Class<T> type) {
        device.waitFor(() -> type.isInstance(device.top()), 10000);
        return type.cast(device.top());
    }

    /** Waits until the latest toast shows the text, and answers the latest toast's text. */
    protected String waitForToast(String text) {
        device.waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
