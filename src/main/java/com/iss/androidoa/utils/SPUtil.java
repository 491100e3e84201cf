/*
 * Stores and reads single settings in one private SharedPreferences file. The typed putter or
 * getter is chosen by the runtime class of the value or of the default.
 */
package com.iss.androidoa.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取工具，所有 Context 共用同一个文件
 */
public class SPUtil {
    private static final String FILE_NAME = "share_data";

    private SPUtil() {
    }

    /**
     * 按 value 的类型保存；value 为 null 时删除该键
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // null removes the key, so a later get answers its default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is saved as its toString text. For example, a Double 1.5 becomes the
            // string "1.5" and reads back as a String.
            editor.putString(key, value.toString());
        }
        // apply updates memory at once and writes the file in the background, so a get straight
        // after already sees the value.
        editor.apply();
    }

    /**
     * 按 defaultObject 的类型读取，键不存在时返回 defaultObject
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        // The default must have the type that was stored. Reading an int key with a String default
        // makes SharedPreferences throw ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            // A null default reads the key as a String and answers null when the key is absent.
            return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
