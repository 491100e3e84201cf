/*
 * Reads the MIUI version system property through reflection, because android.os.SystemProperties
 * is hidden from the public SDK.
 */
package com.iss.androidoa.utils;

import java.lang.reflect.Method;

/**
 * 小米系统判断
 */
public class MIUIUtils {

    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    /**
     * The MIUI version name (for example "V12") on a Xiaomi system, "" elsewhere.
     */
    public static String checkMIUI() {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, KEY_MIUI_VERSION_NAME, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
