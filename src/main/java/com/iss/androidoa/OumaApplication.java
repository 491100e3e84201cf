/*
 * Application subclass that, on process start, sets up the third-party SDKs one after another: the
 * X5 web kernel, JPush, Bugly, Baidu Map, Huawei HMS, LitePal and the Bugly Beta Wi-Fi download
 * flag. MiPush registration runs only when shouldInit confirms that the current process is the
 * app's main process. getInstance returns the instance kept in this class's own static field,
 * which is set right after the parent class stores its reference.
 */
package com.iss.androidoa;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.huawei.android.hms.agent.HMSAgent;
import com.iss.androidoa.utils.JPushManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.smtt.sdk.QbSdk;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

import org.litepal.LitePal;

public class OumaApplication extends MyApplication {
    private static OumaApplication instance;
    public static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    public static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";
    public static final String TAG = "com.iss.androidoa";

    @Override
    public void onCreate() {
        // Runs first so the parent's static application reference is set before any SDK setup
        // below.
        super.onCreate();
        instance = OumaApplication.this;
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(this, cb);
        QbSdk.setDownloadWithoutWifi(true);
        //极光推送
        JPushManager mRegisterManager = new JPushManager(OumaApplication.this);
        mRegisterManager.initJPush();
        Log.e("ym", "registrationID" + JPushInterface.getRegistrationID(this));
        /***bugly*/
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        /**百度地图*/
        SDKInitializer.initialize(getApplicationContext());
        /**华为初始化*/
        HMSAgent.init(this);

        /**LitePal数据库*/
        LitePal.initialize(this);
        Beta.autoDownloadOnWifi = true;//设置Wi-Fi下自动下载
        //小米推送
        if (shouldInit()) {
            Log.e("=======>>>>", "true");
            MiPushClient.registerPush(this, APP_ID, APP_KEY);
        }
        // the logger is created but never registered
        new LoggerInterface() {

            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d(TAG, content, t);
            }

            @Override
            public void log(String content) {
                Log.d(TAG, content);
            }
        };
    }

    public static OumaApplication getInstance() {
        return instance;
    }

    /**
     * Walks the running app processes and returns true only when one entry has this process's pid
     * and a process name equal to the package name. Any other process of the app, such as one
     * named package:suffix, has a different name and gets false.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        Log.e("=======>>>>", "false");
        return false;
    }
}
