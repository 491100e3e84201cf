// Stand-in for JPush (cn.jpush.android.api.JPushInterface): no JPush server, no native jcore.
// Keeps the stopped flag in a static; alias and tags are only logged; the registration id is a stable
// local id made from the package name. Action and extra names carry the real SDK's values.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static final String TAG = "JPushInterface";
    private static volatile boolean stopped;

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName() + " (stand-in, nothing is pushed)");
    }

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "setDebugMode " + debug);
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        Log.i(TAG, "setAlias seq=" + sequence + " alias=" + newAlias);
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        Log.i(TAG, "setTags seq=" + sequence + " tags=" + newTags);
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static String getRegistrationID(Context context) {
        String seed = context.getApplicationContext() != null
                ? context.getApplicationContext().getPackageName() : context.getPackageName();
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString()
                .replace("-", "").substring(0, 19);
    }
}
