// Stand-in for Tencent X5 (com.tencent.smtt.sdk.QbSdk): no X5 core is downloaded; pages use the system
// WebView, and openFileReader hands the file to whatever app views its type (ACTION_VIEW).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

public class QbSdk {

    private static final String TAG = "QbSdk";
    private static boolean downloadWithoutWifi;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    // Reports back on the main looper, as the real one does after its (here absent) core check:
    // false = the X5 core is not in use, the system WebView serves.
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    public static void setDownloadWithoutWifi(boolean enable) {
        // Only stores the flag, and nothing reads it. In X5 it allows the core download over
        // mobile data.
        downloadWithoutWifi = enable;
    }

    // Returns 3 when the file went to another app, -1 when it could not be opened; a failure is
    // also reported through the callback.
    public static int openFileReader(Context context, String filePath, HashMap<String, String> params,
                                     ValueCallback<String> callback) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.exists()) {
            report(callback, "filepath error");
            return -1;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), mimeType(file.getName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return 3;
        } catch (RuntimeException e) {
            // no viewer installed, or the file:// Uri refused by the system
            Log.w(TAG, "openFileReader: " + e);
            report(callback, "openFileReader failed: " + e.getClass().getSimpleName());
            return -1;
        }
    }

    private static void report(ValueCallback<String> callback, String value) {
        if (callback != null) {
            callback.onReceiveValue(value);
        }
    }

    private static String mimeType(String name) {
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "pdf":
                return "application/pdf";
            case "doc":
                return "application/msword";
            case "docx":
                return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xls":
                return "application/vnd.ms-excel";
            case "xlsx":
                return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "ppt":
                return "application/vnd.ms-powerpoint";
            case "pptx":
                return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            case "txt":
                return "text/plain";
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "gif":
                return "image/gif";
            case "zip":
                return "application/zip";
            default:
                return "*/*";
        }
    }
}
