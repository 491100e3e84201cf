// Stand-in for Tencent Bugly (com.tencent.bugly.Bugly): no crash reports leave the device; init only
// keeps the context that Beta uses.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {

    public static Context applicationContext;

    public static void init(Context context, String appId, boolean isDebug) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Log.i("Bugly", "init appId=" + appId + " debug=" + isDebug + " (stand-in, no reports sent)");
    }
}
