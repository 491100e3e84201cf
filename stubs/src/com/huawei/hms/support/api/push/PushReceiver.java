// Stand-in for Huawei push 2.x (com.huawei.hms.support.api.push.PushReceiver): onReceive turns the
// Huawei push broadcasts into the callbacks. Extras read by this stand-in:
//   com.huawei.android.push.intent.REGISTRATION  "device_token" (byte[] UTF-8, or String) -> onToken
//   com.huawei.android.push.intent.RECEIVE       "msg_data" (byte[], or String)          -> onPushMsg
//   com.huawei.android.push.intent.CLICK         optional "event" (an Event name)         -> onEvent
//   com.huawei.intent.action.PUSH_STATE          "push_state" (boolean)                    -> onPushState
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;

public abstract class PushReceiver extends BroadcastReceiver {

    private static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    private static final String ACTION_PUSH_MESSAGE = "com.huawei.android.push.intent.RECEIVE";
    private static final String ACTION_CLICK = "com.huawei.android.push.intent.CLICK";
    private static final String ACTION_PUSH_STATE = "com.huawei.intent.action.PUSH_STATE";

    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN, PLUGINRSP
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        switch (action) {
            case ACTION_TOKEN:
                onToken(context, text(intent, "device_token"));
                break;
            case ACTION_PUSH_MESSAGE: {
                byte[] msg = intent.getByteArrayExtra("msg_data");
                if (msg == null) {
                    String s = intent.getStringExtra("msg_data");
                    msg = s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
                }
                onPushMsg(context, msg, extras);
                break;
            }
            case ACTION_CLICK: {
                Event event = Event.NOTIFICATION_OPENED;
                String name = intent.getStringExtra("event");
                if (name != null) {
                    try {
                        event = Event.valueOf(name);
                    } catch (IllegalArgumentException ignored) {
                        // unknown name: a plain notification click
                    }
                }
                onEvent(context, event, extras);
                break;
            }
            case ACTION_PUSH_STATE:
                onPushState(context, intent.getBooleanExtra("push_state", false));
                break;
            default:
                break;
        }
    }

    private static String text(Intent intent, String key) {
        byte[] bytes = intent.getByteArrayExtra(key);
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return intent.getStringExtra(key);
    }

    public void onToken(Context context, String token) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onPushState(Context context, boolean pushState) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
