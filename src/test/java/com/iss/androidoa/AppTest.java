package com.iss.androidoa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.function.Consumer;

import oaserver.OaServer;

import org.junit.After;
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

    /** Retrofit picks its platform from the VM's name once: as on a phone (Dalvik/ART), its callbacks come on the main thread. */
    @Before
    public void androidVm() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Reseeds the server for this test from the seed data as edit changes it (the next test gets the plain seed). */
    protected void reseed(Consumer<JsonObject> edit) throws Exception {
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(new File("stubs/server/oa-data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(seed);
        File file = File.createTempFile("oa-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("oa.data", file.getPath());
        OaServer.start().reset();
    }

    /** The next test gets the plain seed; work the last taps posted runs (ButterKnife's click gate re-opens there). */
    @After
    public void plainSeed() {
        System.clearProperty("oa.data");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts a form to the server's app.do as another client would (e.g. a colleague's application); answers the body. */
    protected static String post(String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://oa.example/oa/app.do").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8")) {
            return sc.useDelimiter("\\A").hasNext() ? sc.next() : "";
        }
    }

    /** Starts the app from its launcher, types the account and password and taps 登录. */
    protected Activity login(String account, String password) {
        Activity login = device.launch();
        ((EditText) login.findViewById(R.id.edi_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.edi_login_pwd)).setText(password);
        login.findViewById(R.id.btn_login_oa).performClick();
        return login;
    }

    /** On a login screen already shown (e.g. after log-out), types the account and password and taps 登录. */
    protected static void logInOn(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.edi_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.edi_login_pwd)).setText(password);
        login.findViewById(R.id.btn_login_oa).performClick();
    }

    /** A list row as its adapter makes and binds it (click listeners included), whether or not it is laid out. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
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
