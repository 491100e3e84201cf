/*
 * Tests the 信息填报 web form and the 报销审核 review of reimbursement claims. The web test fetches pages
 * itself with the screen's session cookie, hands each alert to the WebView's chrome client, and
 * calls the JavaScript bridge as the page script would. The review tests log in as leaders and
 * walk the function list, the paged claim list and a claim's detail. They check the screen and
 * also the server's state, read reflectively through serverState and field. addClaims and set
 * build extra claim records reflectively, so paging has enough rows.
 */
package com.iss.androidoa.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.iss.androidoa.AppTest;
import com.iss.androidoa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import run.Device;

/** Jobs 21 (信息填报 web form) and 22-24 (报销审核: functions, claim lists, reviewing a claim). */
public class ReportAndReimbursementTest extends AppTest {

    /**
     * The page the report screen loads, also used as the URL for reading its session cookie.
     */
    private static final String PAGE = SERVER + "jkxx.do?method=fwdMainPage";

    @Test
    public void theReportPageIsTheUsersOwnAndASubmittedFormIsKeptThenClosesTheScreen() throws Exception {
        openFromGrid("staff.b1", "信息填报");
        XxtbActivity report = waitForScreen(XxtbActivity.class);
        WebView web = report.findViewById(R.id.wv_msg);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        // The screen's own cookie makes the requests below run as the logged-in staff.b1, which is
        // why the page names that user as 填报人.
        String[] session = {CookieManager.getInstance().getCookie(PAGE)};
        assertTrue(send(PAGE, session).contains("填报人：张一"));

        // The page's form posted without a temperature: the server's alert shows as an error.
        alert(web, send(SERVER + "jkxx.do?method=save", session, "tw", "", "szd", ""));
        waitForToast("请填写体温");
        assertFalse(report.isFinishing());

        String done = send(SERVER + "jkxx.do?method=save", session,
                "tw", "36.5", "jkzk", "健康", "szd", "北京市海淀区", "sflk", "否", "bz", "");
        alert(web, done);
        waitForToast("提交成功");
        // Saved reports are keyed by user id, so the report of staff.b1 is under u101.
        Map<String, Map<String, String>> kept = serverState("health");
        assertEquals("北京市海淀区", kept.get("u101").get("szd"));
        // Then the page's script calls the bridge, which closes the screen.
        assertTrue(done.contains("AndroidNativeMethod.sendDataToAndroid"));
        // The object registered under AndroidNativeMethod is invoked reflectively with the success
        // text, and that call finishes the screen.
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidNativeMethod");
        bridge.getClass().getMethod("sendDataToAndroid", String.class).invoke(bridge, "提交成功");
        assertTrue(report.isFinishing());
    }

    @Test
    public void aLeaderWithOneFunctionGoesStraightToItsListAndPassesAClaimToTheNextStage() throws Exception {
        login("lead.c1", "123456");
        HomeActivity2 home = waitForScreen(HomeActivity2.class);
        // A badge of 1 means one claim is waiting. This leader has a single function, so the tile
        // opens the claim list directly.
        assertTrue(device.waitFor(() -> "1".equals(homeBadge(home, "报销审核")), 10000));
        tapHome(home, "报销审核");
        DashenListActivity list = waitForScreen(DashenListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_msg);
        device.waitFor(() -> rows.getAdapter().getItemCount() > 0, 10000);
        assertEquals(1, rows.getAdapter().getItemCount());
        tapClaim(rows, 0, "办公系统升级");

        BxdshActivity claim = waitForScreen(BxdshActivity.class);
        assertTrue(device.waitFor(() -> "张一".equals(text(claim, R.id.tv_ygxm)), 10000));
        assertEquals("2290.00", text(claim, R.id.tv_total));
        claim.findViewById(R.id.btn_tongguo).performClick();
        device.waitFor(() -> findDialogText("操作成功") != null, 10000);
        tapInDialog("确定");

        assertTrue(device.waitFor(() -> Device.texts(list).contains("暂无数据"), 10000));
        // Passing moves BX001 to stage fg and records 1 as the department leader's result in its
        // dmsh map.
        Object bx001 = claim("BX001");
        assertEquals("fg", field(bx001, "stage"));
        assertEquals("1", ((Map<String, String>) field(bx001, "dmsh")).get("bmldshzt"));
    }

    @Test
    public void afterAPassTheListStartsAgainFromItsFirstPageAndLoadsTheRest() throws Exception {
        // The 24 added claims plus the one already waiting make 25: a first page of 20, and 25
        // after loading more.
        addClaims("bm", 24);
        openFromGrid("lead.c1", "报销审核");
        DashenListActivity list = waitForScreen(DashenListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_msg);
        SmartRefreshLayout refresh = list.findViewById(R.id.swipe_refresh);
        device.waitFor(() -> rows.getAdapter().getItemCount() == 20, 10000);
        refresh.autoLoadmore();
        assertTrue(device.waitFor(() -> rows.getAdapter().getItemCount() == 25, 10000));

        tapClaim(rows, 0, "办公系统升级");
        BxdshActivity claim = waitForScreen(BxdshActivity.class);
        assertTrue(device.waitFor(() -> "张一".equals(text(claim, R.id.tv_ygxm)), 10000));
        claim.findViewById(R.id.btn_tongguo).performClick();
        device.waitFor(() -> findDialogText("操作成功") != null, 10000);
        tapInDialog("确定");
        // After a pass the list reloads from its first page (20 rows), and loading more then
        // brings 24, one fewer than before.
        assertTrue(device.waitFor(() -> rows.getAdapter().getItemCount() == 20, 10000));
        // Advances the main looper three seconds before another load-more, after the earlier one
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        refresh.autoLoadmore();
        assertTrue(device.waitFor(() -> rows.getAdapter().getItemCount() == 24, 10000));
    }

    @Test
    public void aClaimRejectedWithARemarkStopsAndLeavesTheFunctionsList() throws Exception {
        openFromGrid("lead.d1", "报销审核");
        Main2Activity functions = waitForScreen(Main2Activity.class);
        ListView names = functions.findViewById(R.id.lv_1);
        device.waitFor(() -> names.getAdapter() != null, 10000);
        // This leader sees four functions, and the first carries a badge of 1 for its waiting
        // claim.
        assertEquals(4, names.getAdapter().getCount());
        View first = names.getAdapter().getView(0, null, names);
        assertEquals("分管领导审核", text(first, R.id.item_tv_sub_title));
        assertEquals("1", text(first, R.id.item_shape));
        // A row reused for the browse entry (nothing pending) shows no badge.
        View reused = names.getAdapter().getView(0, null, names);
        names.getAdapter().getView(3, reused, names);
        assertEquals(View.GONE, reused.findViewById(R.id.item_shape).getVisibility());
        names.performItemClick(first, 0, 0);

        DashenListActivity list = waitForScreen(DashenListActivity.class);
        assertEquals("分管领导审核", list.getIntent().getStringExtra("gnmc"));
        RecyclerView rows = list.findViewById(R.id.recycler_msg);
        device.waitFor(() -> rows.getAdapter().getItemCount() > 0, 10000);
        tapClaim(rows, 0, "数据中心迁移");

        BxdshActivity claim = waitForScreen(BxdshActivity.class);
        assertTrue(device.waitFor(() -> "王三".equals(text(claim, R.id.tv_ygxm)), 10000));
        assertEquals("赵四", text(claim, R.id.tv_bmldxm));
        assertEquals("通过", text(claim, R.id.tv_bmldshzt));
        // Two rows in lv_1, one in lv_2, and a qtjtzs of 0.
        assertEquals(2, count(claim.findViewById(R.id.lv_1)));
        assertEquals(1, count(claim.findViewById(R.id.lv_2)));
        assertEquals("0", text(claim, R.id.qtjtzs));

        // Rejecting needs a remark: with an empty one only a toast appears; with one the claim
        // becomes 不通过 and the remark is stored under fgldshsm.
        tapExpectingToast(claim.findViewById(R.id.btn_butonguo), "请输入不通过原因!");
        ((EditText) claim.findViewById(R.id.ed_sm)).setText("机票未附行程单");
        claim.findViewById(R.id.btn_butonguo).performClick();
        device.waitFor(() -> findDialogText("操作成功") != null, 10000);
        tapInDialog("确定");

        assertTrue(device.waitFor(() -> Device.texts(list).contains("暂无数据"), 10000));
        Object bx002 = claim("BX002");
        assertEquals("不通过", field(bx002, "bxdzt"));
        assertEquals("机票未附行程单", ((Map<String, String>) field(bx002, "dmsh")).get("fgldshsm"));
    }

    @Test
    public void theBrowseListComesTwentyAPageAndItsClaimsOpenWithoutTheReviewBar() throws Exception {
        // Tops the claims up to 25 in all, so the browse list has one full page of 20 and a second
        // of 5. The loaded count stays 25 after the third load-more, which shows the all-loaded
        // toast.
        addClaims("end", 25 - AppTest.<List<Object>>serverState("claims").size());
        openFromGrid("lead.d2", "报销审核");
        Main2Activity functions = waitForScreen(Main2Activity.class);
        ListView names = functions.findViewById(R.id.lv_1);
        device.waitFor(() -> names.getAdapter() != null, 10000);
        names.performItemClick(names.getAdapter().getView(1, null, names), 1, 1);

        DashenListActivity list = waitForScreen(DashenListActivity.class);
        assertTrue(Device.texts(list).contains("报销单浏览"));
        RecyclerView rows = list.findViewById(R.id.recycler_msg);
        device.waitFor(() -> rows.getAdapter().getItemCount() > 0, 10000);
        assertEquals(20, rows.getAdapter().getItemCount());
        SmartRefreshLayout refresh = list.findViewById(R.id.swipe_refresh);
        refresh.autoLoadmore();
        device.waitFor(() -> rows.getAdapter().getItemCount() > 20, 10000);
        assertEquals(25, rows.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        refresh.autoLoadmore();
        waitForToast("已加载全部，稍后再试。。。。");
        assertEquals(25, rows.getAdapter().getItemCount());

        // Row 24 is the last claim. Opened from the browse list, the detail hides the ll_bu review
        // bar.
        tapClaim(rows, 24, "办公系统升级");
        BxdshActivity claim = waitForScreen(BxdshActivity.class);
        assertTrue(device.waitFor(() -> "张一".equals(text(claim, R.id.tv_ygxm)), 10000));
        assertTrue(Device.texts(claim).contains("报销单详情"));
        assertEquals(View.GONE, claim.findViewById(R.id.ll_bu).getVisibility());
    }

    // ---- helpers ----

    /** Hands the page's alert text to the WebView's chrome client, as the WebView does when the script alerts. */
    private static void alert(WebView web, String page) {
        // Takes the text inside the first alert('...') in the page; a page with no alert fails the
        // test. The JsResult's no-op callback only lets onJsAlert be called.
        Matcher m = Pattern.compile("alert\\('([^']*)'\\)").matcher(page);
        assertTrue(page, m.find());
        JsResult result = new JsResult(r -> { });
        shadowOf(web).getWebChromeClient().onJsAlert(web, shadowOf(web).getLastLoadedUrl(), m.group(1), result);
    }

    /** Binds a claim row as the list shows it, checks its title, and taps it. */
    private static void tapClaim(RecyclerView rows, int position, String title) {
        // The title check makes sure the right row is bound before it is tapped.
        View row = row(rows, position);
        assertEquals(title, text(row, R.id.tv_item_title));
        row.performClick();
    }

    private static int count(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // A list that was never filled has no adapter and counts as 0.
        return adapter == null ? 0 : adapter.getCount();
    }

    private static Object claim(String bxid) throws Exception {
        // Searches the server's claims by bxid and fails the test when none matches.
        for (Object c : (List<?>) serverState("claims")) {
            if (bxid.equals(field(c, "bxid"))) {
                return c;
            }
        }
        throw new AssertionError("no claim " + bxid);
    }

    /** Adds claims of staff.b1 waiting at this stage to the server stand-in. */
    private static void addClaims(String stage, int n) throws Exception {
        List<Object> claims = serverState("claims");
        // Claim objects are built through the private no-argument constructor of the nested
        // Store$Claim class.
        Constructor<?> make = Class.forName("oaserver.Store$Claim").getDeclaredConstructor();
        make.setAccessible(true);
        for (int i = 0; i < n; i++) {
            // Ids and project names follow the current list size, so each is unique: with one
            // claim already, the next two get BXP1 and BXP2.
            Object c = make.newInstance();
            set(c, "bxid", "BXP" + claims.size());
            set(c, "ygid", "u101");
            set(c, "xmmc", "项目" + claims.size());
            set(c, "stage", stage);
            claims.add(c);
        }
    }

    private static void set(Object owner, String name, Object value) throws Exception {
        // Only fields declared on the object's own class are found; a field inherited from a
        // superclass throws NoSuchFieldException.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner, value);
    }
}
