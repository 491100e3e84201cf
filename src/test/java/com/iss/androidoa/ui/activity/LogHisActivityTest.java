/*
 * Stores four GPS log rows for an earlier day straight through LitePal. It then logs in as the
 * account they belong to, which adds a login row, and opens LogHisActivity from the Me page. rows
 * renders every list item through the adapter and joins its three texts, so the assertions compare
 * whole lines. The tabs then filter these same rows by kind.
 */
package com.iss.androidoa.ui.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.iss.androidoa.AppTest;
import com.iss.androidoa.R;
import com.iss.androidoa.bean.CaozuoLIshiJIlu;
import com.iss.androidoa.ui.fragment.MeFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Job 35: the operation log that login and GPS signing keep on the phone, newest first, by tab. */
public class LogHisActivityTest extends AppTest {

    /** A row as the GPS sign screen saves it (an earlier day on this phone). */
    private static void signed(String button, String time, boolean ok, String reason) {
        CaozuoLIshiJIlu row = new CaozuoLIshiJIlu();
        row.setName(button);
        row.setTime(time);
        row.setSuccess(ok);
        row.setReason(reason);
        // The same user id the account logged in below has, so the rows are listed as its own.
        row.setYhid("u103");
        row.save();
    }

    /** Each shown row as "label time result". */
    private static List<String> rows(LogHisActivity screen) {
        ListView list = screen.findViewById(R.id.lv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // getView with no view to reuse builds a fresh row for every position, so rows off
            // screen are read too.
            View row = list.getAdapter().getView(i, null, list);
            String time = text(row, R.id.item_tv_attend_day);
            // The login row's time is the current time, which changes each run, so any time not
            // starting with the stored year is written as "now".
            out.add(text(row, R.id.item_tv_attend_day1) + " " + (time.startsWith("2020") ? time : "now") + " "
                    + text(row, R.id.item_tv_attend_minute));
        }
        return out;
    }

    @Test
    public void rowsNewestFirstAndEachTabItsKind() {
        signed("btn_gps_sign_in", "2020-01-02 08:55:00", true, "");
        signed("btn_gps_sign_ins", "2020-01-02 11:30:00", true, "");
        signed("btn_gps_sign_outs", "2020-01-02 13:20:00", true, "");
        signed("btn_gps_sign_out", "2020-01-02 18:00:00", false, "不在签到范围");
        login("staff.e1", "123456");
        HomeActivity2 home = waitForScreen(HomeActivity2.class);
        homePage(home, R.id.rBtn_me, MeFragment.class).findViewById(R.id.ll_ccjl).performClick();
        LogHisActivity screen = waitForScreen(LogHisActivity.class);
        // Newest first: the login row from this run, then the four stored rows by descending time.
        // A failed row shows 失败原因 and its reason in place of 成功.
        assertEquals(asList("登录: now 成功", "签退： 2020-01-02 18:00:00 失败原因：不在签到范围", "下午签到： 2020-01-02 13:20:00 成功",
                "上午签退： 2020-01-02 11:30:00 成功", "签到： 2020-01-02 08:55:00 成功"), rows(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_sign_in_zw).getVisibility());

        // tv_sign_in_zw keeps only the morning sign-out kind.
        screen.findViewById(R.id.tv_sign_in_zw).performClick();
        assertEquals(asList("上午签退： 2020-01-02 11:30:00 成功"), rows(screen));
        // A short settle lets the list redraw before the next tab is tapped.
        device.settle(50);
        screen.findViewById(R.id.tv_sign_out).performClick();
        assertEquals(asList("签退： 2020-01-02 18:00:00 失败原因：不在签到范围"), rows(screen));
        device.settle(50);
        // Tapping tv_all relabels it 登录 and keeps only login rows, while tv_sign_in stays on
        // screen to reach the sign-in kind.
        screen.findViewById(R.id.tv_all).performClick();
        assertEquals("登录", text(screen, R.id.tv_all));
        assertEquals(asList("登录: now 成功"), rows(screen));
        assertTrue(screen.findViewById(R.id.tv_sign_in).isShown());
    }
}
