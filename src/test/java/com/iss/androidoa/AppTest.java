/*
 * Base class for Robolectric tests that drive the app like a user. Each test starts from a freshly
 * reset OaServer, logs in through the real login screen, then taps tiles, rows and dialog buttons,
 * waiting through Device for screens, toasts and dialogs. Views are read by id or by their texts,
 * and lists by asking their adapters for fresh views. The last helpers reach the server directly:
 * they read its private state by reflection, send HTTP forms as another client would, and grant
 * runtime permissions. reseed and plainSeed work as a pair so that an edited seed never outlives
 * its test.
 */
package com.iss.androidoa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.iss.androidoa.bean.HomeResultBean;
import com.iss.androidoa.ui.activity.HomeActivity2;
import com.iss.androidoa.utils.SPUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import oaserver.OaServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import run.Device;

/** Base of the app's tests: the OA server stand-in freshly seeded, and the app on a device. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The OA server stand-in's address, as the app's build names it. */
    protected static final String SERVER = "http://oa.example/oa/";

    /**
     * JUnit makes a new instance for each test, so each test gets its own Device.
     */
    protected final Device device = new Device();

    @Before
    public void seedServer() {
        // Runs before each test, so server changes made by one test are gone before the next one
        // starts.
        OaServer.start().reset();
    }

    /** Reseeds the server for this test from the seed data as edit changes it (the next test gets the plain seed). */
    protected void reseed(Consumer<JsonObject> edit) throws Exception {
        // A relative path, resolved against the working directory of the test JVM.
        JsonObject seed = json(new String(Files.readAllBytes(new File("stubs/server/oa-data.json").toPath()), StandardCharsets.UTF_8));
        edit.accept(seed);
        // The edited copy goes to a temp file removed when the JVM exits, so the seed file itself
        // is never changed.
        File file = File.createTempFile("oa-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // The property is set before reset() runs, and plainSeed clears it after the test.
        System.setProperty("oa.data", file.getPath());
        OaServer.start().reset();
    }

    /** The next test gets the plain seed; work the last taps posted runs (ButterKnife's click gate re-opens there). */
    @After
    public void plainSeed() {
        // Clearing the property lets the next test's seedServer reset from the plain seed.
        System.clearProperty("oa.data");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app from its launcher, types the account and password and taps 登录. */
    protected Activity login(String account, String password) {
        // The login activity is returned, not the screen that follows it; callers wait for that
        // screen with waitForScreen.
        Activity login = device.launch();
        logInOn(login, account, password);
        return login;
    }

    /** On a login screen already shown (e.g. after log-out), types the account and password and taps 登录. */
    public static void logInOn(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.edi_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.edi_login_pwd)).setText(password);
        // performClick runs the listener at once on this thread, while the login reply arrives
        // later, so callers must wait for it.
        login.findViewById(R.id.btn_login_oa).performClick();
    }

    /** Logs out as 我 → 退出 does (the stored password is cleared), then logs the account in from the launcher. */
    protected Activity switchUser(String account) {
        // Writing "" keeps the key with an empty value, whereas a null would remove it in
        // SPUtil.put.
        SPUtil.put(RuntimeEnvironment.getApplication(), "userPwd", "");
        // Uses the same password as every other login helper here.
        return login(account, "123456");
    }

    /** Waits until the top activity is of the given class, and answers it. */
    protected <T extends Activity> T waitForScreen(Class<T> type) {
        // waitFor's result is not checked. If time runs out, the cast throws ClassCastException,
        // or answers null when no activity is on top.
        device.waitFor(() -> type.isInstance(device.top()), 10000);
        return type.cast(device.top());
    }

    /** Waits until the latest toast shows the text, and answers the latest toast's text. */
    protected String waitForToast(String text) {
        // String.valueOf turns a missing toast into "null", so the comparison never throws.
        device.waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
        // Answers the latest text even after a timeout, so an assertEquals on it reports what was
        // actually shown.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Taps a button and expects the toast that it brings (e.g. a form naming what is missing). */
    protected void tapExpectingToast(View button, String toast) {
        button.performClick();
        assertEquals(toast, waitForToast(toast));
    }

    /** The text of the text view with this id on a screen. */
    protected static String text(Activity screen, int id) {
        // Searches from the decor view, so views outside the content frame are found as well.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The text of the text view with this id in a view's tree (a page, a list row, a dialog's window). */
    protected static String text(View view, int id) {
        // Throws NullPointerException when no view has the id, and ClassCastException when the
        // view is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps a tab of the home screen and answers the view of the page that it shows. */
    protected static View homePage(FragmentActivity home, int tab, Class<? extends Fragment> page) {
        // The tab click switches pages at once; the fragment list is then scanned, and the first
        // fragment of the page class wins.
        home.findViewById(tab).performClick();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                // Answers null if that fragment has not created its view yet.
                return f.getView();
            }
        }
        throw new AssertionError("no " + page.getSimpleName() + " on the home screen");
    }

    /** A list row as its adapter makes and binds it (click listeners included), whether or not it is laid out. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A new holder is made and bound on every call. The row is not the one on screen and is
        // not attached to the list, but taps on it still run the listeners set while binding.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The rows of a list as its adapter makes them, each as its texts (Device.texts) joined by "|"; none while it has no adapter. */
    protected static List<String> rows(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        // A null convertView makes the adapter build a new view each time, so recycled rows cannot
        // leak old texts in. The adapter null check sits in the loop condition.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // A row showing 出差 and 待审核 becomes "出差|待审核", in the order Device.texts gives.
            out.add(String.join("|", Device.texts(list.getAdapter().getView(i, null, list))));
        }
        return out;
    }

    /** Waits for a row of the list whose texts contain the text, taps the first such row as a finger would, and lets the app work. */
    protected void tapRow(AdapterView<?> list, String text) {
        // contains matches part of a row, so "审核" also matches a row showing 待审核.
        device.waitFor(() -> rows(list).stream().anyMatch(row -> row.contains(text)), 10000);
        // The rows are read again after the wait because the list may have changed since.
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                // Passes a fresh view and the adapter's own id, as the list's item click listener
                // would receive them from a real tap.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                device.settle(50);
                return;
            }
        }
        // Reached when the wait ran out, or when the row vanished after it.
        throw new AssertionError("no row shows " + text + " in " + rows);
    }

    /** Taps the row showing the text and waits for the screen it opens. */
    protected <T extends Activity> T openRow(AdapterView<?> list, String text, Class<T> screen) {
        tapRow(list, text);
        return waitForScreen(screen);
    }

    /** The titles of a home grid's cells (the blank cells that fill up its last row left out). */
    protected static List<String> gridTitles(GridView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            // The cast requires the grid's items to be HomeResultBean. Cells with an empty title
            // are the filler cells and are left out.
            String title = ((HomeResultBean) grid.getAdapter().getItem(i)).title;
            if (!title.isEmpty()) out.add(title);
        }
        return out;
    }

    /** The position of the home grid's cell with this title, -1 while the grid shows none. */
    private static int homeCell(GridView grid, String title) {
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            // Calling equals on the wanted title copes with an item whose title is null.
            if (title.equals(((HomeResultBean) grid.getAdapter().getItem(i)).title)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the home grid's cell with this title once the grid has loaded. */
    protected void tapHome(Activity home, String title) {
        GridView grid = home.findViewById(R.id.gv_office);
        // Waits only until the grid has some cells, so the wanted cell must already be among them.
        device.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0, 10000);
        int i = homeCell(grid, title);
        if (i < 0) {
            throw new AssertionError("no cell " + title);
        }
        // The position is passed as the id as well, not the adapter's getItemId.
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
    }

    /** The badge that the home grid draws on the cell with this title ("" when hidden), null while the grid shows no such cell. */
    protected static String homeBadge(Activity home, String title) {
        GridView grid = home.findViewById(R.id.gv_office);
        int i = homeCell(grid, title);
        if (i < 0) {
            return null;
        }
        // Builds a new cell view instead of reading the drawn one, so the badge reflects the
        // adapter's current data.
        TextView badge = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_num);
        // A hidden badge reads as "", which is kept apart from null, meaning no such cell.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** Logs in, waits for the home grid and taps its entry with this title. */
    protected void openFromGrid(String account, String title) {
        login(account, "123456");
        tapHome(waitForScreen(HomeActivity2.class), title);
    }

    /** On the home screen, taps the grid tile with this title and waits for the screen it opens. */
    protected <T extends Activity> T openTile(String title, Class<T> screen) {
        tapHome(waitForScreen(HomeActivity2.class), title);
        return waitForScreen(screen);
    }

    /** Waits for the top dialog to show this text (a button's label), taps it, and answers the dialog's texts as it showed them. */
    protected List<String> tapInDialog(String text) {
        // Waits first and then looks again, because the wait does not hand back the view it found.
        device.waitFor(() -> findDialogText(text) != null, 10000);
        View found = findDialogText(text);
        if (found == null) {
            throw new AssertionError("no dialog shows " + text + "; latest toast " + ShadowToast.getTextOfLatestToast());
        }
        // The texts are collected before the click, because the click may close the dialog and
        // tear down its views.
        List<String> texts = Device.texts(found.getRootView());
        found.performClick();
        device.settle(100);
        return texts;
    }

    /** The view showing this text in the top dialog (the latest shown that is still showing), or null. */
    protected static View findDialogText(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches newest first, and only the first dialog still showing is searched, so text in
        // an older dialog beneath it is not found.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return Device.find(dialogs.get(i).getWindow().getDecorView(), text);
            }
        }
        return null;
    }

    /** Taps a date field, waits for its date picker, sets the date there and taps its OK button. */
    protected void pickDate(View field, LocalDate date) {
        field.performClick();
        // Unlike the other waits, this one checks its result, so a missing picker fails and names
        // the latest dialog.
        if (!device.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000)) {
            throw new AssertionError("no date picker; latest dialog " + ShadowDialog.getLatestDialog());
        }
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0 and LocalDate from 1, so March (3) is passed as 2.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Clicking the positive button runs the date-set listener that the field's screen gave the
        // picker.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        device.settle(100);
    }
    /** A field of an object that keeps it to itself (the server stand-in's state, what a view draws). */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the object's own class. A field declared in a
            // superclass is not found, and the call ends in IllegalStateException.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            // Unchecked cast: T must match the field's type, or a ClassCastException comes where
            // the caller assigns the result.
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the OA server stand-in keeps under this name (a field of its store). */
    protected static <T> T serverState(String name) {
        // Reads the running server's private field store, then the named field inside that store.
        return field(field(OaServer.start(), "store"), name);
    }

    /** Posts a form to the server stand-in's app.do as another client of the server would (no session); answers the body. */
    protected static String post(String method, String... keysAndValues) {
        // A null session sends no cookie and keeps none.
        return send(SERVER + "app.do?method=" + method, null, keysAndValues);
    }

    /**
     * Sends a request to the server stand-in as a browser or another phone would: the key, value pairs as a form
     * POST (a GET when there are none), with the session cookie held in session[0] if any, and a cookie that the
     * server sets kept there (session may be null: no session). Fails on an error status; answers the body.
     */
    protected static String send(String url, String[] session, String... keysAndValues) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            // session[0] carries the cookie both ways: it is sent if set, and replaced by any
            // cookie the server sets.
            if (session != null && session[0] != null) c.setRequestProperty("Cookie", session[0]);
            if (keysAndValues.length > 0) {
                StringBuilder form = new StringBuilder();
                // Pairs are taken two at a time, and a trailing key without a value is dropped.
                // "a","1","b","x y" gives a=1&b=x+y.
                for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                    form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(keysAndValues[i], "UTF-8")).append('=')
                            .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
                }
                // Enabling output makes HttpURLConnection send a POST; with no pairs the request
                // stays a GET.
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = c.getResponseCode();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // An error reply comes on the error stream, which may be null; the in != null guard in
            // the loop covers that case.
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                byte[] buf = new byte[4096];
                for (int n; in != null && (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            String text = new String(body.toByteArray(), StandardCharsets.UTF_8);
            if (status >= 400) {
                throw new AssertionError(url + " answered " + status + ": " + text);
            }
            String cookie = c.getHeaderField("Set-Cookie");
            // Only the name=value part before the first ";" is kept, so attributes such as Path
            // are dropped. getHeaderField answers just one Set-Cookie header.
            if (session != null && cookie != null) session[0] = cookie.split(";")[0];
            return text;
        } catch (IOException e) {
            // I/O failures become unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** A JSON object as text (a reply of the server stand-in, its seed data). */
    protected static JsonObject json(String text) {
        // getAsJsonObject throws IllegalStateException when the text is valid JSON but not an
        // object.
        return new JsonParser().parse(text).getAsJsonObject();
    }

    /** Grants what the user allows on the phone for GPS signing: phone state, location, storage. */
    protected void allowLocation() {
        // Robolectric's shadow application grants these without any dialog, so the app's
        // permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
