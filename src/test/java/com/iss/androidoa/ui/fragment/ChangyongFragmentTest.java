/*
 * Checks the common-information tab on the home screen. The company fields the server sends fill
 * six text views, and the copy button puts them on the clipboard as labelled lines. A second test
 * removes the company from the seed, so fetching fails and copying has nothing to place.
 */
package com.iss.androidoa.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.iss.androidoa.AppTest;
import com.iss.androidoa.R;
import com.iss.androidoa.ui.activity.HomeActivity2;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 33: the company's common (invoice) information and copying it. */
public class ChangyongFragmentTest extends AppTest {

    @Test
    public void theInvoiceDataIsShownAndCopied() {
        login("staff.b1", "123456");
        HomeActivity2 home = waitForScreen(HomeActivity2.class);
        home.findViewById(R.id.rBtn_changyong).performClick();
        // The fields load after the tab is shown, so the test waits for the first one to be
        // non-empty.
        assertTrue(device.waitFor(() -> text(home, R.id.tv_1).length() > 0, 10000));
        assertEquals("示例研究院", text(home, R.id.tv_1));
        assertEquals("91110000000000000X", text(home, R.id.tv_2));
        assertEquals("示例市示例路1号", text(home, R.id.tv_3));
        assertEquals("010-60000000", text(home, R.id.tv_4));
        assertEquals("示例银行总行营业部", text(home, R.id.tv_5));
        assertEquals("1100000000000000001", text(home, R.id.tv_6));

        tapExpectingToast(home.findViewById(R.id.btn_login_oa), "复制成功！");
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // Labels and values are joined with newlines. The bank and the account share one label, so
        // the account number follows on its own line.
        assertEquals("名称：示例研究院\n纳税人识别号：91110000000000000X\n地址：示例市示例路1号\n电话：010-60000000\n"
                + "开户行及账号：示例银行总行营业部\n1100000000000000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aFailureSaysSoAndLeavesNothingToCopy() throws Exception {
        // Reseeding before login makes the fetch that runs as the home screen starts fail with a
        // toast.
        reseed(seed -> seed.remove("company"));
        login("staff.b1", "123456");
        HomeActivity2 home = waitForScreen(HomeActivity2.class);
        assertEquals("常用信息获取失败!", waitForToast("常用信息获取失败!"));
        home.findViewById(R.id.rBtn_changyong).performClick();
        home.findViewById(R.id.btn_login_oa).performClick();
        device.settle(200);
        // Tapping copy after a failure repeats the failure toast and leaves the clipboard without
        // a clip.
        assertEquals("常用信息获取失败!", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse(((ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }
}
