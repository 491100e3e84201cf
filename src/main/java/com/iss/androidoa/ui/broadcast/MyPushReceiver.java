/*
 * Receives push callbacks from the HMS PushReceiver base class. When a token arrives it is stored
 * in shared preferences under "token" and JPush is stopped. Message callbacks log the bundle and
 * return the base class result, and the state and event callbacks only call the base class.
 */
package com.iss.androidoa.ui.broadcast;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.huawei.hms.support.api.push.PushReceiver;
import com.iss.androidoa.MyApplication;
import com.iss.androidoa.utils.SPUtil;
import com.iss.androidoa.utils.StringUtil;

public class MyPushReceiver extends PushReceiver {
    @Override
    public void onToken(Context context, String token) {
        super.onToken(context, token);
        // Only a token that StringUtil.chkStrNull does not flag is stored; otherwise nothing
        // changes and JPush keeps running.
        if (!StringUtil.chkStrNull(token)) {
            SPUtil.put(MyApplication.getApplicationInstance(), "token", token);
            Log.e("=======>>>", token);
            // JPush is stopped only after the token has been saved, and only in this branch.
            JPushInterface.stopPush(MyApplication.getApplicationInstance());
        }
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        // 推送的消息
        Log.e("=======>>>", bundle.getString("s") + " ----   " + msg.toString());
        return super.onPushMsg(context, msg, bundle);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        super.onPushState(context, pushState);
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);
    }


}
