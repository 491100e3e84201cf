/*
 * Keeps OkHttp cookies in one static map shared by every CookiesManager and mirrors the cookies
 * each response stores or deletes into a private SharedPreferences file as hex text of a
 * serialized object. The first constructor that finds an application Context fills the map from
 * storage. After that, saveFromResponse updates both places, loadForRequest returns the unexpired
 * cookies that match a URL, and remove wipes both. Every access locks on the map, so network
 * threads and UI calls see one consistent set.
 */
package com.iss.androidoa.intercptors;

import android.content.Context;
import android.content.SharedPreferences;

import com.iss.androidoa.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp 的 Cookie 管理：所有实例共用同一份 Cookie（保存登录会话），
 * 并通过 SerializableOkHttpCookies 持久化到 SharedPreferences
 */
public class CookiesManager implements CookieJar {
    private static final String PREFS_NAME = "Cookies_Prefs";

    /**
     * 键为 name@domain@path
     */
    private static final Map<String, Cookie> COOKIES = new LinkedHashMap<>();
    /**
     * Guarded by COOKIES; once true, later constructors never read storage again.
     */
    private static boolean loaded;

    public CookiesManager() {
        // The lock stops two constructors on different threads from both running load.
        synchronized (COOKIES) {
            if (!loaded) {
                loaded = load();
            }
        }
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        synchronized (COOKIES) {
            SharedPreferences prefs = prefs();
            // Without a Context the cookies are still kept in memory; only persistence is skipped.
            SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
            for (Cookie cookie : cookies) {
                // A cookie with the same name, domain and path replaces the earlier one, while
                // "sid" on path /a and "sid" on path /b are two entries.
                String key = key(cookie);
                // An expiry already in the past, which is how a server deletes a cookie, removes
                // the stored copy instead of saving it. Cookies without an expiry get a far-future
                // expiresAt from OkHttp, so they are kept and persisted like lasting ones.
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    COOKIES.remove(key);
                    if (editor != null) {
                        editor.remove(key);
                    }
                } else {
                    COOKIES.put(key, cookie);
                    if (editor != null) {
                        String encoded = encode(cookie);
                        // If serialization fails, the old stored value stays in storage while
                        // memory holds the new cookie.
                        if (encoded != null) {
                            editor.putString(key, encoded);
                        }
                    }
                }
            }
            if (editor != null) {
                // One asynchronous write for the whole response rather than one per cookie.
                editor.apply();
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // A fresh list each call, so OkHttp cannot change the shared map through it.
        List<Cookie> result = new ArrayList<>();
        synchronized (COOKIES) {
            long now = System.currentTimeMillis();
            Iterator<Map.Entry<String, Cookie>> it = COOKIES.entrySet().iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next().getValue();
                // Expired cookies are pruned from memory only; storage keeps them until load skips
                // them or a response replaces them.
                if (cookie.expiresAt() < now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    /**
     * 所有已保存的 Cookie
     */
    public List<Cookie> getCookies() {
        synchronized (COOKIES) {
            // A copy, so callers can iterate after the lock is released.
            return new ArrayList<>(COOKIES.values());
        }
    }

    /**
     * 清除所有 Cookie（退出登录）
     */
    public void remove() {
        synchronized (COOKIES) {
            // loaded stays true, so no later constructor reloads the cleared storage.
            COOKIES.clear();
            SharedPreferences prefs = prefs();
            if (prefs != null) {
                // clear() drops every key in this preferences file, not only the keys of cookies
                // in memory.
                prefs.edit().clear().apply();
            }
        }
    }

    /**
     * 读取已持久化的 Cookie；Context 还不可用时返回 false，下次创建实例时再读
     */
    private static boolean load() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Non-string values are skipped, and a key already in memory wins over storage because
            // it was set during this process.
            if (!(entry.getValue() instanceof String) || COOKIES.containsKey(entry.getKey())) {
                continue;
            }
            Cookie cookie = decode((String) entry.getValue());
            // Entries that cannot be decoded or have expired are skipped silently and not deleted
            // from storage.
            if (cookie != null && cookie.expiresAt() >= now) {
                COOKIES.put(entry.getKey(), cookie);
            }
        }
        // True even when nothing was read, so empty storage counts as loaded.
        return true;
    }

    private static SharedPreferences prefs() {
        Context context = MyApplication.getContext();
        // Null while MyApplication.getContext() returns null, which callers treat as "memory
        // only".
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String key(Cookie cookie) {
        // For example, name "sid", domain "oa" and path "/" give the key "sid@oa@/".
        return cookie.name() + "@" + cookie.domain() + "@" + cookie.path();
    }

    private static String encode(Cookie cookie) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new SerializableOkHttpCookies(cookie));
            out.close();
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes.toByteArray()) {
                // Masking stops a negative byte from widening: byte -1 becomes 255 and prints as
                // "ff", not "ffffffff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException e) {
            // null tells the caller to skip persisting this cookie.
            return null;
        }
    }

    private static Cookie decode(String hex) {
        try {
            // Two hex characters make one byte; an odd trailing character is dropped, since "0a1"
            // gives length 3 / 2 = 1 byte.
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                // parseInt("ff", 16) gives 255, and the byte cast turns it back into -1, undoing
                // the mask in encode.
                bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            Object object = in.readObject();
            in.close();
            // An object of another type throws ClassCastException, which the catch below turns
            // into null.
            return ((SerializableOkHttpCookies) object).getCookies();
        } catch (Exception e) {
            // Any failure means the entry is treated as unreadable.
            return null;
        }
    }
}
