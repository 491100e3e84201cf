package com.iss.androidoa;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.iss.androidoa.bean.HomeResultBean;

import java.lang.reflect.Field;

import oaserver.OaServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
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

    /** Taps the home grid's cell with this title once the grid has loaded. */
    protected void tapHome(Activity home, String title) {
        GridView grid = home.findViewById(R.id.gv_office);
        device.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0, 10000);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (title.equals(((HomeResultBean) grid.getAdapter().getItem(i)).title)) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return;
            }
        }
        throw new AssertionError("no cell " + title);
    }

    /** Clicks the text of a shown dialog (an AlertView button). */
    protected void clickDialogText(String label) {
        View view = findDialogText(label);
        if (view == null) {
            throw new AssertionError("no dialog shows " + label);
        }
        view.performClick();
        device.settle(50);
    }

    protected static View findDialogText(String label) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View found = find(dialog.getWindow().getDecorView(), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A field of an object that keeps it package-private (the server stand-in's state). */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }
}
