package com.iss.androidoa.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.iss.androidoa.AppTest;
import com.iss.androidoa.R;
import com.iss.androidoa.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import run.Device;

/** Shared steps of the review tests (jobs 15-17): other users' phones, switching user, list rows, dialogs. */
public abstract class ReviewTest extends AppTest {
    /** Logs out as 我 → 退出 does (the stored password is cleared), then logs the account in from the launcher. */
    protected Activity switchUser(String account) {
        SPUtil.put(RuntimeEnvironment.getApplication(), "userPwd", "");
        return login(account, "123456");
    }

    /**
     * Another user's phone: logs the account in (appLogin) and posts one app.do method with the
     * given field, value pairs and the user's yhid, as the app's forms do; answers the JSON reply.
     */
    protected static JsonObject postAs(String account, String method, String... fields) {
        String[] session = new String[1];
        JsonObject login = json(send(SERVER + "login.do?method=appLogin", session, "yhbh", account, "pwd", "123456",
                "shebeiid", "0000000000000"));
        String yhid = login.getAsJsonObject("data").getAsJsonObject("sysuser").get("yhid").getAsString();
        String[] all = new String[fields.length + 2];
        all[0] = "yhid";
        all[1] = yhid;
        System.arraycopy(fields, 0, all, 2, fields.length);
        return json(send(SERVER + "app.do?method=" + method, session, all));
    }

    /** The texts of each row that the list's adapter makes, one string a row (texts joined by spaces). */
    protected static List<String> rows(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(String.join(" ", Device.texts(list.getAdapter().getView(i, null, (ViewGroup) list))));
        }
        return out;
    }

    /** On the home screen, taps the grid tile with this title and waits for the screen it opens. */
    protected <T extends Activity> T openTile(String title, Class<T> screen) {
        Activity home = waitForScreen(HomeActivity2.class);
        return openRow((AdapterView<?>) home.findViewById(R.id.gv_office), title, screen);
    }

    /** Taps the row showing the text and waits for the screen it opens. */
    protected <T extends Activity> T openRow(AdapterView<?> list, String text, Class<T> screen) {
        tapRow(list, text);
        return waitForScreen(screen);
    }

    /** Waits for a row of the list whose texts contain the text, and taps it as a finger would. */
    protected void tapRow(AdapterView<?> list, String text) {
        device.waitFor(() -> list.getAdapter() != null && rows(list).toString().contains(text), 10000);
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                list.performItemClick(list.getAdapter().getView(i, null, (ViewGroup) list), i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + rows);
    }

    /** Taps the button with this label on the dialog that shows last. */
    protected void tapDialog(String label) {
        device.waitFor(() -> button(label) != null, 10000);
        View button = button(label);
        if (button == null) throw new AssertionError("no " + label + " on a dialog; toast " + ShadowToast.getTextOfLatestToast());
        button.performClick();
    }

    private static View button(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : Device.find(dialog.getWindow().getDecorView(), label);
    }
}
