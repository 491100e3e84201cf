/*
 * Handles JPush broadcasts by their action. A received notification becomes an EventBus
 * MessageEvent tagged "updata" for any subscribers. A tapped notification opens LoginActivity
 * carrying the push extras. Registration and custom-message broadcasts reach the receiver but do
 * nothing.
 */
package com.iss.androidoa.ui.broadcast;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.iss.androidoa.bean.MessageEvent;
import com.iss.androidoa.ui.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "MyReceiver";
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {

        // The NotificationManager is looked up once and reused for later broadcasts to this
        // receiver instance.
        if (nm == null) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.e("MyReceiver", "接受到推送下来的通知");
            // Posted on the default bus with empty second and third arguments, so subscribers can
            // only tell it apart by the "updata" tag.
            EventBus.getDefault().post(new MessageEvent("updata", "", ""));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            openNotification(context, bundle);
        }
    }


    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
    }

    //打开通知
    private void openNotification(Context context, Bundle bundle) {
        Intent i = new Intent(context, LoginActivity.class);
        i.putExtras(bundle);
        // A receiver's context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
