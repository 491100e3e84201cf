/*
 * Drives the app end to end against the test server for three flows: signing a form after scanning
 * its QR code, filling in an executive itinerary field by field, and listing itinerary records,
 * including the empty case. The scan result is injected through the zxing.content system property.
 * noScan clears that property after each test, so one test's code never reaches the next. Effects
 * on the server are checked through serverState rather than through the screens.
 */
package com.iss.androidoa.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.iss.androidoa.AppTest;
import com.iss.androidoa.R;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import run.Device;

/** Jobs 5 (sign a form by QR code), 19 (executive itinerary apply) and 20 (itinerary records). */
public class SignAndExecutiveTripTest extends AppTest {

    /**
     * Runs after every test, whether it passed or failed, because a system property is global to
     * the JVM.
     */
    @After
    public void noScan() {
        System.clearProperty("zxing.content");
    }

    @Test
    public void scanningAFormsCodeUploadsTheDrawnSignatureForThatFormAndTask() throws Exception {
        // staff.b1 applies through the workflow 物品领用; its first step waits for lead.c1.
        String applied = post("addSqZd", "yhid", "u101", "key", "LC001", "body",
                "[{\"type\":\"1\",\"name\":\"物品名称\",\"status\":\"笔记本\"},{\"type\":\"2\",\"name\":\"数量\",\"status\":\"2\"},"
                        + "{\"type\":\"4\",\"name\":\"领用日期\",\"status\":\"2026-12-20\"}]");
        assertTrue(applied, applied.contains("提交成功"));
        // The lead's first waiting task is the one just created. Its businesskey is the form id
        // that the scanned code must carry.
        JsonObject task = json(post("getSqSh", "yhid", "u102")).getAsJsonArray("data").get(0).getAsJsonObject();
        String bdid = task.get("businesskey").getAsString(), taskid = task.get("taskinstanceid").getAsString();
        // This JSON becomes the scanned code's content. Its three keys are what DrawActivity is
        // expected to receive as extras.
        System.setProperty("zxing.content",
                "{\"bdid\":\"" + bdid + "\",\"taskinstanceid\":\"" + taskid + "\",\"yhid\":\"u101\"}");

        login("lead.c1", "123456");
        waitForScreen(HomeActivity2.class).findViewById(R.id.bt_sm).performClick();
        DrawActivity draw = waitForScreen(DrawActivity.class);
        assertEquals(bdid, draw.getIntent().getStringExtra("bdid"));
        // The task id arrives under the extra name tasknameid, not taskinstanceid.
        assertEquals(taskid, draw.getIntent().getStringExtra("tasknameid"));
        assertEquals("u101", draw.getIntent().getStringExtra("yhid"));

        // The drawing pad is the board's first child view. A stroke is dispatched to it so the
        // saved PNG has content.
        View pad = ((FrameLayout) draw.findViewById(R.id.fl_draw_board)).getChildAt(0);
        stroke(pad, 20, 20, 120, 60);
        draw.findViewById(R.id.btn_draw_save).performClick();
        waitForToast("签名提交成功");
        device.waitFor(() -> device.top() instanceof HomeActivity2, 5000);

        List<?> signs = serverState("signs");
        assertEquals(1, signs.size());
        Object sign = signs.get(0);
        // The stored sign carries u102, the logged-in signer, even though the scanned code held
        // u101. So the upload's yhid follows the session, not the code.
        assertEquals("u102", field(sign, "yhid"));
        assertEquals(bdid, field(sign, "bdid"));
        assertEquals(taskid, field(sign, "taskid"));
        Map<String, String> parts = field(sign, "fields");
        assertEquals(field(sign, "filename"), parts.get("wjmc"));
        byte[] png = field(sign, "data");
        // Bytes 1 to 3 of a PNG spell PNG after its first signature byte. The size check makes
        // sure more than a bare header was written.
        assertEquals("PNG", new String(png, 1, 3, "ISO-8859-1"));
        assertTrue(png.length > 200);
    }

    @Test
    public void aCodeThatIsNoFormJsonIsRefused() {
        // A plain URL is not the expected JSON, so the scan must fail with a toast and leave the
        // home screen on top.
        System.setProperty("zxing.content", "http://not.a.form/");
        login("lead.c1", "123456");
        waitForScreen(HomeActivity2.class).findViewById(R.id.bt_sm).performClick();
        waitForToast("二维码解析失败！！");
        assertTrue(device.top() instanceof HomeActivity2);
    }

    @Test
    public void anItineraryNeedsEachFieldAndOnceSavedIsListed() {
        openFromGrid("lead.d1", "高管行程");
        ExecutiveApplyActivity apply = waitForScreen(ExecutiveApplyActivity.class);
        View submit = apply.findViewById(R.id.btn_executive_apply_submit);

        // Each tap on submit before a field is set shows the toast for the first missing field, in
        // this order: type, reason, start date, end date.
        tapExpectingToast(submit, "请选择事项类型");
        apply.findViewById(R.id.ll_executive_apply_type).performClick();
        tapInDialog("会议");
        tapExpectingToast(submit, "请填写事由");
        ((EditText) apply.findViewById(R.id.edi_executive_apply_reason)).setText("省厅工作会议");
        tapExpectingToast(submit, "请选择开始日期");
        pickDate(apply.findViewById(R.id.ll_executive_apply_sdate), LocalDate.of(2026, 12, 21));
        tapExpectingToast(submit, "请选择结束日期");
        pickDate(apply.findViewById(R.id.ll_executive_apply_edate), LocalDate.of(2026, 12, 22));
        submit.performClick();
        device.waitFor(() -> findDialogText("提交申请成功") != null, 10000);
        tapInDialog("确定");

        ExecutiveApplyRecordActivity records = openTile("高管行程查询", ExecutiveApplyRecordActivity.class);
        ListView list = records.findViewById(R.id.lv_executive_apply_reocrd);
        device.waitFor(() -> list.getAdapter() != null, 10000);
        // After one save the list holds two rows, and the new itinerary is expected first.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The row's view ids don't match what they show: the type id holds the person, the date id
        // the matter type, the state id the reason, and the people id the date range.
        assertEquals("钱七", text(row, R.id.item_tv_history_type));
        assertEquals("会议", text(row, R.id.item_tv_history_date));
        assertEquals("省厅工作会议", text(row, R.id.item_tv_history_state));
        // Start and end dates are joined with a hyphen, so 2026-12-21 and 2026-12-22 read as
        // 2026-12-21-2026-12-22.
        assertEquals("2026-12-21-2026-12-22", text(row, R.id.item_tv_history_people));
    }

    @Test
    public void withNoItinerariesTheRecordsShowTheEmptyState() throws Exception {
        ((List<?>) serverState("ggxc")).clear();
        openFromGrid("lead.d2", "高管行程查询");
        ExecutiveApplyRecordActivity records = waitForScreen(ExecutiveApplyRecordActivity.class);
        assertTrue(device.waitFor(() -> Device.texts(records).contains("暂无数据"), 10000));
        // With no data the list view is hidden, not merely left empty.
        assertEquals(View.GONE, records.findViewById(R.id.lv_executive_apply_reocrd).getVisibility());
    }

    // ---- helpers ----

    /** A finger stroke across the view. */
    private static void stroke(View view, float x0, float y0, float x1, float y1) {
        // All four events share the down time t, with event times 10 ms apart. The midpoint move
        // gives the pad a path rather than a single point.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y1, 0));
    }
}
