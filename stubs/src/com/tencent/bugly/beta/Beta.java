// Stand-in for Tencent Bugly's upgrade module (com.tencent.bugly.beta.Beta): there is no upgrade server,
// so checkUpgrade always finds none and says so with a Toast "已是最新版本" (posted, as the real check is
// asynchronous).
package com.tencent.bugly.beta;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.tencent.bugly.Bugly;

public class Beta {

    /**
     * Nothing here reads this flag. In Bugly it lets an upgrade package download on its own over
     * Wi-Fi.
     */
    public static boolean autoDownloadOnWifi = false;

    public static void checkUpgrade() {
        final Context context = Bugly.applicationContext;
        Log.i("Beta", "checkUpgrade: 已是最新版本");
        if (context == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
