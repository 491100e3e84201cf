// Stand-in for the Baidu map SDK's initializer (com.baidu.mapapi.SDKInitializer): no native code,
// no key check; it only remembers the application context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
