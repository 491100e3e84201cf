// The start command (see README): starts the OA server stand-in, launches the app under Robolectric
// from its launcher, types the account and password given as -Daccount / -Dpassword, taps 登录,
// lets the work finish and prints the screen it reaches.
package run;

import android.app.Activity;

import com.iss.androidoa.AppTest;

import oaserver.OaServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        OaServer.start();
        Device device = new Device();
        Activity login = device.launch();
        AppTest.logInOn(login, System.getProperty("account", ""), System.getProperty("password", ""));
        Activity screen = device.settle(Long.getLong("settle", 5000));
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : Device.texts(screen)) {
            System.out.println("  " + text);
        }
        CharSequence toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("Toast: " + toast);
        }
    }
}
