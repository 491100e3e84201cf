/*
 * Checks the Me tab for two accounts. staff.b1 views the profile, edits it, submits it, logs out
 * and logs back in to find the edits kept by the server. lead.c1, the one of the two who sees the
 * push row, turns push off and back on and runs the update check. btn_me_update toggles edit mode,
 * and its label flips between 修改 and 撤销.
 */
package com.iss.androidoa.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import cn.jpush.android.api.JPushInterface;

import com.iss.androidoa.AppTest;
import com.iss.androidoa.MyApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.ui.activity.HomeActivity2;
import com.iss.androidoa.ui.activity.LoginActivity;
import com.iss.androidoa.ui.activity.PersonUpdateActivity;
import com.iss.androidoa.utils.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import run.Device;

/** Job 34: the profile (view, edit, submit), log-out, the push switch and the update check. */
public class MeFragmentTest extends AppTest {

    @Test
    public void editsAreSubmittedAndKeptByTheServer() {
        login("staff.b1", "123456");
        View page = homePage(waitForScreen(HomeActivity2.class), R.id.rBtn_me, MeFragment.class);
        // The page fills from a server reply, so the phone text is awaited before the other fields
        // are read.
        assertTrue(device.waitFor(() -> text(page, R.id.tv_me_phone).length() > 0, 10000));
        assertEquals("staff.b1", text(page, R.id.tv_me_yhbh));
        assertEquals("张一", text(page, R.id.tv_me_useName));
        assertEquals("综合办公室", text(page, R.id.tv_me_userDepart));
        assertEquals("13800000101", text(page, R.id.tv_me_phone));
        assertEquals("6222000000000101", text(page, R.id.tv_me_bankcard_num));
        // The push row is hidden for this staff account.
        assertEquals(View.GONE, page.findViewById(R.id.ll_ts).getVisibility());

        // Entering edit mode relabels the button and shows edit fields prefilled with the values
        // on show.
        page.findViewById(R.id.btn_me_update).performClick();
        assertEquals("撤销", text(page, R.id.btn_me_update));
        EditText phone = page.findViewById(R.id.et_me_phone);
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals("13800000101", phone.getText().toString());
        phone.setText("13911112222");
        ((EditText) page.findViewById(R.id.et_me_bank_full)).setText("示例银行城西支行");
        // After the toast, the page shows the new number, leaves edit mode and hides the edit
        // field again.
        tapExpectingToast(page.findViewById(R.id.btn_me_submit), "修改成功");
        assertTrue(device.waitFor(() -> "13911112222".equals(text(page, R.id.tv_me_phone)), 10000));
        assertEquals("修改", text(page, R.id.btn_me_update));
        assertEquals(View.GONE, phone.getVisibility());

        page.findViewById(R.id.btn_me_quiz).performClick();
        LoginActivity login = waitForScreen(LoginActivity.class);
        // With "x" as the fallback, only a stored empty password passes, so log-out must leave the
        // entry present and empty.
        assertEquals("", SPUtil.get(MyApplication.getApplicationInstance(), "userPwd", "x"));
        logInOn(login, "staff.b1", "123456");
        View again = homePage(waitForScreen(HomeActivity2.class), R.id.rBtn_me, MeFragment.class);
        // The page is loaded afresh after the new login, so the new phone and bank name must come
        // back from the server; the ID number, which was not edited, keeps its seeded value.
        assertTrue(device.waitFor(() -> "13911112222".equals(text(again, R.id.tv_me_phone)), 10000));
        assertEquals("示例银行城西支行", text(again, R.id.tv_me_bank_full));
        assertEquals("110101199001011234", text(again, R.id.tv_me_zjbh));
    }

    @Test
    public void thePushSwitchAndTheUpdateCheck() {
        login("lead.c1", "123456");
        View page = homePage(waitForScreen(HomeActivity2.class), R.id.rBtn_me, MeFragment.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_ts).getVisibility());
        Switch push = page.findViewById(R.id.sw_ts);
        assertEquals(!JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()), push.isChecked());
        // Turning the switch on first when it is off makes the next two clicks go off then on,
        // whatever the starting state.
        if (!push.isChecked()) push.performClick();
        push.performClick();
        assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        push.performClick();
        assertFalse(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));

        tapExpectingToast(page.findViewById(R.id.tv_gx), "已是最新版本");

        // the old profile screen, which nothing starts, still opens
        device.start(new Intent(RuntimeEnvironment.getApplication(), PersonUpdateActivity.class));
        assertTrue(Device.texts(device.top()).contains("个人信息"));
    }
}
