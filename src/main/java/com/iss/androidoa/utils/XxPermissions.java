/*
 * Holds the permission name arrays the app requests; Shebei asks only to read the phone state.
 */
package com.iss.androidoa.utils;

import android.Manifest;

/**
 * 本应用用到的权限组, in the manner of com.hjq.permissions.Permission.Group.
 */
public final class XxPermissions {

    public static final class Group {

        /**
         * 设备信息(读取设备号)
         */
        public static final String[] Shebei = new String[]{
                Manifest.permission.READ_PHONE_STATE};
    }
}
