/*
 * Keeps a static reference to the running Application, set in onCreate, so static getters can hand
 * out the app Context; both return null until onCreate has run.
 */
package com.iss.androidoa;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
    private static MyApplication application;
    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
    public static Context getContext(){
        return application;
    }
    public static MyApplication getApplicationInstance(){
        return application;
    }
}
