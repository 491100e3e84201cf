/*
 * Wraps the JPush calls the app needs. initJPush turns on SDK debug logging only in debug builds
 * and then starts the SDK. setAliasAndTags then sends the alias and the tags as separately
 * numbered requests.
 */
package com.iss.androidoa.utils;

import android.content.Context;

import com.iss.androidoa.BuildConfig;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送管理: starts JPush and binds the user id as the push alias.
 */
public class JPushManager {

    /**
     * JPush answers alias and tag requests by sequence number, so each request gets its own.
     */
    private static int sSequence = 0;

    private final Context mContext;

    /**
     * The application context is kept so that a passed Activity is not held. The fallback covers a
     * context whose application context is null.
     */
    public JPushManager(Context context) {
        Context app = context.getApplicationContext();
        mContext = app != null ? app : context;
    }

    /**
     * 初始化极光推送
     */
    public void initJPush() {
        JPushInterface.setDebugMode(BuildConfig.DEBUG);
        JPushInterface.init(mContext);
    }

    /**
     * 设置别名和标签. An empty alias leaves the alias alone; null tags leave the tags alone.
     */
    public void setAliasAndTags(String alias, Set<String> tags) {
        if (alias != null && alias.length() > 0) {
            JPushInterface.setAlias(mContext, nextSequence(), alias);
        }
        if (tags != null) {
            JPushInterface.setTags(mContext, nextSequence(), tags);
        }
    }

    /**
     * Synchronized so two threads never get the same number; the first request gets 1, the next 2.
     */
    private static synchronized int nextSequence() {
        return ++sSequence;
    }
}
