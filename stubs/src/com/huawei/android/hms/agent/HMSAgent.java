// Stand-in for Huawei HMSAgent (com.huawei.android.hms.agent.HMSAgent): there is no HMS service to
// connect to; init only accepts the application.
package com.huawei.android.hms.agent;

import android.app.Application;
import android.util.Log;

public final class HMSAgent {

    private HMSAgent() {
    }

    public static boolean init(Application app) {
        if (app == null) {
            Log.e("HMSAgent", "init: application is null");
            return false;
        }
        return true;
    }
}
