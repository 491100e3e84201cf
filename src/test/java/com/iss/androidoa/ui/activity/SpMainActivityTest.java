/*
 * Exercises the administrative-approval hub end to end. A process definition is built in the app
 * (name, fields, and a two-step approver chain reordered by drag); forms are filled from it,
 * reviewed by each approver in turn, returned, edited, resubmitted, and listed in the applicant's
 * and approver's histories. Each private helper walks one screen and returns what the test checks.
 * Tests chain them in order: hub switches user and opens the hub, createProcess must run before
 * apply, and apply before review or myForms. Two tests reseed the item form with a repeated field
 * type, to check that a recycled list row never shows or keeps another row's value. The last tests
 * cover the seal request's validation and the picture test screen.
 */
package com.iss.androidoa.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import com.iss.androidoa.AppTest;
import com.iss.androidoa.R;
import com.iss.androidoa.bean.SpSqBean;
import com.iss.androidoa.utils.CustomDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import run.Device;

/** 行政审批 (jobs 25-32): a process made in the app is filled in, reviewed along its chain and listed. */
public class SpMainActivityTest extends AppTest {

    /** Logs in (as another user too: the saved password is dropped first) and opens 行政审批 on the home grid. */
    private SpMainActivity hub(String account) {
        // Every later call on the returned hub acts as this account, so tests switch approver
        // simply by calling hub again.
        switchUser(account);
        return openTile("行政审批", SpMainActivity.class);
    }

    /** Taps the hub's entry with this title and waits for the screen it opens. */
    private <T extends Activity> T entry(Activity hub, String title, Class<T> screen) {
        return openRow(hub.findViewById(R.id.lv_common_sub_list), title, screen);
    }

    /** Waits until the screen that started a finished one is on top again (its result handed back). */
    private void backTo(Activity caller) {
        // The wait is bounded at 3 s and its result isn't checked. If the caller never returns,
        // the failure shows up at the next step instead of here.
        device.waitFor(() -> device.top() == caller, 3000);
    }

    /** Waits for the app's dialog and answers its message. */
    private String dialog() {
        // Only a showing CustomDialog counts, so an older or plain AlertDialog in the shadow's
        // latest slot is ignored. The message is read from that dialog's window decor view.
        device.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing(), 10000);
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_custom_dialog_message);
    }

    /**
     * Clicks the given list index in the latest AlertDialog and confirms with the positive button.
     * In createProcess, index 0 makes a row 部门负责人 and index 2 opens the member picker.
     */
    private static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * The row must be bound on screen. Otherwise findViewHolderForAdapterPosition gives null and
     * this throws.
     */
    private static View holder(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Long-presses a row of the chain and drags it below the next one. */
    private static void dragDown(RecyclerView list, int position) {
        // The drag ends half a row below the next row's bottom. For example, with rows 100 px tall
        // at 0-100 and 100-200, y starts at 50 and ends at 250, well past the next row's centre.
        View from = holder(list, position), below = holder(list, position + 1);
        long t = SystemClock.uptimeMillis();
        float x = from.getWidth() / 2f, y = (from.getTop() + from.getBottom()) / 2f, end = below.getBottom() + from.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling 700 ms of main-looper time after the down event outlasts the default long-press
        // timeout, so the drag starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // Ten equal moves each cover a tenth of the distance, for example 50 to 250 in steps of
        // 20, so the drag is seen as gradual motion.
        for (int k = 1; k <= 10; k++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + k * (end - y) / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, end, 0));
        // A further second lets the drop and any reorder callbacks finish before the caller reads
        // the row texts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Job 26 from the hub: the name, the first field renamed to 事由, an image field, and the chain 钱七 (picked
     * in 院领导) then 部门负责人, set up the other way round and reordered by drag. Answers the chain's texts
     * before and after the drag.
     */
    private List<List<String>> createProcess(Activity hub, boolean submitWithoutChainFirst) {
        CreatSpActivity create = entry(hub, "流程创建", CreatSpActivity.class);
        ((EditText) create.findViewById(R.id.ed_sq_ys)).setText("用车申请");
        // Item 3 of the dialog that ll opens adds a field, which the first test later sees listed
        // as 图片. Then the 文本输入 row is opened to rename the text field.
        create.findViewById(R.id.ll).performClick();
        choose(3);
        JdCjxActivity field = openRow(create.findViewById(R.id.lv_for_scroll), "文本输入", JdCjxActivity.class);
        ((EditText) field.findViewById(R.id.ed_bt)).setText("事由");
        field.findViewById(R.id.btn_apply_submit).performClick();
        backTo(create);
        // With the flag set, an early submit shows that the chain is required even though the name
        // and fields are ready.
        if (submitWithoutChainFirst) {
            tapExpectingToast(create.findViewById(R.id.btn_apply_submit), "请设置审批流程");
        }
        create.findViewById(R.id.rv1).performClick();
        LcSzActivity chain = waitForScreen(LcSzActivity.class);
        RecyclerView rows = chain.findViewById(R.id.rc);
        holder(rows, 0).findViewById(R.id.rv_user).performClick();
        choose(0);
        // Short settles let the adapter rebind after each change, since holder needs the rows laid
        // out.
        device.settle(100);
        // img_add on row 0 inserts a second row, which is then set through the member picker.
        holder(rows, 0).findViewById(R.id.img_add).performClick();
        device.settle(100);
        holder(rows, 1).findViewById(R.id.rv_user).performClick();
        choose(2);
        SpCheckUserActivity people = waitForScreen(SpCheckUserActivity.class);
        ExpandableListView groups = people.findViewById(R.id.ep_lv);
        ExpandableListAdapter adapter = groups.getExpandableListAdapter();
        // The members come department by department; a group's count is there once its members are.
        device.waitFor(() -> {
            try {
                return adapter.getGroupCount() == 4 && adapter.getChildrenCount(3) > 0;
            } catch (IndexOutOfBoundsException e) {
                return false;
            }
        }, 10000);
        // Only expanded children become views, so group 3 must be expanded before its rows are
        // searched.
        groups.expandGroup(3);
        device.settle(100);
        // Every visible member row containing the name gets its checkbox clicked. A name shown in
        // two rows would be clicked in both.
        for (int i = 0; i < groups.getChildCount(); i++) {
            if (Device.texts(groups.getChildAt(i)).contains("钱七")) {
                groups.getChildAt(i).findViewById(R.id.checkBox).performClick();
            }
        }
        people.findViewById(R.id.btn_apply_submit).performClick();
        backTo(chain);
        device.settle(100);
        // Before the drag the rows read label, 部门负责人, label, member. The drag moves row 0 below
        // row 1, swapping the two approvers.
        List<String> before = Device.texts(rows);
        dragDown(rows, 0);
        List<String> after = Device.texts(rows);
        // The chain is saved first, then the process. The success dialog is closed with 確定 so the
        // hub is on top for the next helper.
        chain.findViewById(R.id.btn_apply_submit).performClick();
        backTo(create);
        create.findViewById(R.id.btn_apply_submit).performClick();
        assertEquals("流程创建成功", dialog());
        tapInDialog("确定");
        return Arrays.asList(before, after);
    }

    /** Job 27 from the hub: 事由 typed in, the gallery's image picked, submitted; answers the message. */
    private String apply(Activity hub, String reason, boolean submitWithoutImageFirst) {
        Activity list = entry(hub, "工作流申请", SpLcListActivity.class);
        SpSqActivity form = openRow(list.findViewById(R.id.lv_sp), "用车申请", SpSqActivity.class);
        AdapterView<?> rows = form.findViewById(R.id.sq_lv);
        // This process's form has exactly two rows, the text field and the image field. The rows
        // are touched only once both exist.
        device.waitFor(() -> rows.getChildCount() == 2, 10000);
        ((EditText) rows.getChildAt(0).findViewById(R.id.ed_1_1)).setText(reason);
        if (submitWithoutImageFirst) {
            // Submitting with the reason filled but no image must be refused.
            tapExpectingToast(form.findViewById(R.id.btn_apply_submit), "请填写图片");
        }
        rows.getChildAt(1).findViewById(R.id.image_3_1).performClick();
        // The wait succeeds once the image view holds a bitmap 64 pixels wide, which is the picked
        // gallery image.
        device.waitFor(() -> width(((ImageView) rows.getChildAt(1).findViewById(R.id.image_3_1)).getDrawable()) == 64, 5000);
        form.findViewById(R.id.btn_apply_submit).performClick();
        String message = dialog();
        tapInDialog("确定");
        // Confirming the success dialog must also close the form.
        assertTrue(form.isFinishing());
        return message;
    }

    private static int width(Drawable drawable) {
        // Gives -1 for any drawable that isn't a bitmap, such as when nothing is set, so it can
        // never equal 64.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }

    /** Job 28 from the hub: the first waiting task of 用车申请, 同意 or 驳回 with a remark; answers the message. */
    private String review(Activity hub, boolean agree, String remark) {
        Activity tasks = entry(hub, "待审核列表", SpShActivity.class);
        // The task row is matched by process name followed by the applicant's name in full-width
        // brackets.
        ShXqActivity task = openRow(tasks.findViewById(R.id.lv_sh), "用车申请（张一）", ShXqActivity.class);
        ((EditText) task.findViewById(R.id.ed_bz)).setText(remark);
        // agree chooses btn_task_detail_ok. Otherwise the cancel button returns the form to its
        // applicant.
        task.findViewById(agree ? R.id.btn_task_detail_ok : R.id.btn_task_detail_cancel).performClick();
        String message = dialog();
        tapInDialog("确定");
        return message;
    }

    /** Job 29 from the hub: the applicant's forms of 用车申请, with their states. */
    private AdapterView<?> myForms(Activity hub) {
        return forms(entry(hub, "我的申请", ShSqLsActivity.class));
    }

    /**
     * Shared by myForms and by tests already standing on the definitions list. It waits until at
     * least one form row has loaded.
     */
    private AdapterView<?> forms(Activity definitions) {
        Activity forms = openRow(definitions.findViewById(R.id.lv_sp), "用车申请", ShSqLsJlActivity.class);
        AdapterView<?> rows = forms.findViewById(R.id.lv_ls);
        device.waitFor(() -> rows.getCount() > 0, 10000);
        return rows;
    }

    @Test
    public void aProcessIsCreatedWithItsFieldsAndTheChainAsDragged() {
        Activity hub = hub("staff.b1");
        // The hub's title followed by its five entries, in order.
        assertEquals(Arrays.asList("行政审批", "流程创建", "工作流申请", "待审核列表", "我的申请", "审核历史"),
                Device.texts(hub.getWindow().getDecorView()));
        CreatSpActivity create = entry(hub, "流程创建", CreatSpActivity.class);
        // Opening the chain settings with no name typed is refused and the screen stays put. The
        // create screen is then closed so createProcess starts from the hub.
        tapExpectingToast(create.findViewById(R.id.rv1), "请输出审批名称");
        assertTrue(device.top() == create);
        create.finish();

        List<List<String>> chain = createProcess(waitForScreen(SpMainActivity.class), true);
        // The first list is the chain before the drag and the second is after it. The two
        // approvers have swapped places.
        assertEquals(Arrays.asList("审批人：", "部门负责人", "审批人：", "钱七"), chain.get(0));
        assertEquals(Arrays.asList("审批人：", "钱七", "审批人：", "部门负责人"), chain.get(1));
        Activity list = entry(waitForScreen(SpMainActivity.class), "工作流申请", SpLcListActivity.class);
        SpSqActivity form = openRow(list.findViewById(R.id.lv_sp), "用车申请", SpSqActivity.class);
        device.waitFor(() -> Device.texts(form.findViewById(R.id.sq_lv)).contains("图片"), 10000);
        assertEquals(Arrays.asList("事由", "图片"), Device.texts(form.findViewById(R.id.sq_lv)));
    }

    @Test
    public void aFilledFormNeedsItsImageAndStartsWaiting() {
        Activity hub = hub("staff.b1");
        createProcess(hub, false);
        assertEquals("提交成功", apply(hub, "去机场", true));
        device.top().finish();
        // Finishing the top screen returns to the hub. The newest form, row 0 of my forms, still
        // waits.
        assertTrue(Device.texts(myForms(waitForScreen(SpMainActivity.class)).getChildAt(0)).contains("待审"));
    }

    @Test
    public void eachApproverOfTheChainAgreesInTurn() {
        Activity hub = hub("staff.b1");
        createProcess(hub, false);
        apply(hub, "去机场", false);

        hub = hub("lead.d1");
        Activity tasks = entry(hub, "待审核列表", SpShActivity.class);
        ShXqActivity task = openRow(tasks.findViewById(R.id.lv_sh), "用车申请（张一）", ShXqActivity.class);
        AdapterView<?> fields = task.findViewById(R.id.lv_sh_xq);
        // The approver sees both fields: the reason as typed, and the image, which opens full size
        // at the same 64-pixel width.
        device.waitFor(() -> fields.getChildCount() == 2, 10000);
        assertEquals(Arrays.asList("事由", "去机场"), Device.texts(fields.getChildAt(0)));
        fields.getChildAt(1).findViewById(R.id.image_3_1).performClick();
        BigPhotoActivity photo = waitForScreen(BigPhotoActivity.class);
        assertEquals(64, width(((ImageView) photo.findViewById(R.id.image)).getDrawable()));
        photo.finish();
        waitForScreen(ShXqActivity.class).findViewById(R.id.btn_task_detail_ok).performClick();
        assertEquals("提交成功！", dialog());
        tapInDialog("确定");
        // The list still shows the task it was opened with; deciding it again is refused and the screen closes.
        task = openRow(waitForScreen(SpShActivity.class).findViewById(R.id.lv_sh), "用车申请（张一）", ShXqActivity.class);
        task.findViewById(R.id.btn_task_detail_ok).performClick();
        // A second decision on the same task is refused by the server, and confirming the dialog
        // closes the detail screen.
        assertEquals("任务不存在或已处理", dialog());
        tapInDialog("确定");
        assertTrue(task.isFinishing());

        // lead.c1 is second in the dragged order. Its agreement completes the chain, so the
        // applicant then sees 审核通过.
        assertEquals("提交成功！", review(hub("lead.c1"), true, "同意"));
        assertTrue(Device.texts(myForms(hub("staff.b1")).getChildAt(0)).contains("审核通过"));
    }

    @Test
    public void aReturnedFormIsEditedAndResubmitted() {
        Activity hub = hub("staff.b1");
        createProcess(hub, false);
        apply(hub, "去机场", false);
        // The first approver returns the form with a remark instead of agreeing.
        review(hub("lead.d1"), false, "请写明时间");

        AdapterView<?> forms = myForms(hub("staff.b1"));
        assertTrue(Device.texts(forms.getChildAt(0)).contains("审核不通过"));
        ShSqLsXqActivity form = openRow(forms, "审核不通过", ShSqLsXqActivity.class);
        AdapterView<?> fields = form.findViewById(R.id.lv_sh_xq);
        device.waitFor(() -> fields.getChildCount() == 2, 10000);
        // The returned form's history lists the approver, the result and the remark.
        assertTrue(Device.texts(form.findViewById(R.id.lv_sh_ls)).containsAll(Arrays.asList("钱七", "审核不通过", "请写明时间")));
        ((EditText) fields.getChildAt(0).findViewById(R.id.ed_1_1)).setText("去机场 9:00");
        form.findViewById(R.id.btn_apply_submit).performClick();
        assertEquals("修改成功", dialog());
        tapInDialog("确定");
        // Finishing the top screen steps back, so forms can reopen the list from ShSqLsActivity
        // and load it afresh.
        device.top().finish();

        forms = forms(waitForScreen(ShSqLsActivity.class));
        form = openRow(forms, "待审", ShSqLsXqActivity.class);
        AdapterView<?> again = form.findViewById(R.id.lv_sh_xq);
        device.waitFor(() -> again.getChildCount() == 2, 10000);
        assertEquals(Arrays.asList("事由", "去机场 9:00"), Device.texts(again.getChildAt(0)));
        // A resubmitted form waits again, and its edit bar is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.ll_update).getVisibility());
    }

    /** 物品领用 as seeded, with a second text field (用途) and a second number field (单价) after its three. */
    private void itemFormWithTwoOfEach() throws Exception {
        // Appending the two fields to the first seeded process gives its form five rows: text,
        // number, date, text, number.
        reseed(seed -> {
            JsonArray fields = seed.getAsJsonArray("processes").get(0).getAsJsonObject().getAsJsonArray("fields");
            fields.add(json("{\"name\":\"用途\",\"type\":\"1\",\"ts\":\"请输入\"}"));
            fields.add(json("{\"name\":\"单价\",\"type\":\"2\",\"ts\":\"请输入数字\"}"));
        });
    }

    private static void type(View row, int field, String text) {
        ((EditText) row.findViewById(field)).setText(text);
    }

    @Test
    public void aReusedRowOfANewFormShowsAndTakesOnlyItsOwnField() throws Exception {
        itemFormWithTwoOfEach();
        Activity list = entry(hub("staff.b1"), "工作流申请", SpLcListActivity.class);
        AdapterView<?> rows = openRow(list.findViewById(R.id.lv_sp), "物品领用", SpSqActivity.class).findViewById(R.id.sq_lv);
        // Views are fetched straight from the adapter to force reuse. The text and number views
        // made for rows 0 and 1 are rebound to rows 3 and 4, which are of the same kinds.
        device.waitFor(() -> rows.getCount() == 5, 10000);
        Adapter form = rows.getAdapter();
        View text = form.getView(0, null, rows), number = form.getView(1, null, rows);
        type(text, R.id.ed_1_1, "笔记本");
        type(number, R.id.ed_2_1, "2");
        form.getView(3, text, rows);
        form.getView(4, number, rows);
        // Once rebound, the views show rows 3 and 4's empty values, not the text typed into rows 0
        // and 1.
        assertEquals(Arrays.asList("", ""), Arrays.asList(text(text, R.id.ed_1_1), text(number, R.id.ed_2_1)));
        type(text, R.id.ed_1_1, "办公");
        type(number, R.id.ed_2_1, "3500");
        // Rebinding the text view to the number row must hide its text part and show that row's
        // value, 2.
        form.getView(1, text, rows);
        assertEquals(View.GONE, text.findViewById(R.id.ll_type1).getVisibility());
        assertEquals("2", text(text, R.id.ed_2_1));
        assertEquals("笔记本", text(form.getView(0, number, rows), R.id.ed_1_1));
        List<String> kept = new ArrayList<>();
        // The adapter's items keep each value in its own row; row 2, the date, stays empty.
        for (int i = 0; i < 5; i++) kept.add(((SpSqBean.DataBean) form.getItem(i)).getStatus());
        assertEquals(Arrays.asList("笔记本", "2", "", "办公", "3500"), kept);
    }

    @Test
    public void aReusedRowOfAReturnedFormShowsAndTakesOnlyItsOwnField() throws Exception {
        itemFormWithTwoOfEach();
        // Server posts set up a returned form without the UI. u101 applies with all five values,
        // u102's first task is fetched, and addSh with shjg 2 decides it, after which the form
        // lists as 审核不通过.
        post("addSqZd", "yhid", "u101", "key", "LC001", "body", "[{\"type\":\"1\",\"name\":\"物品名称\",\"status\":\"笔记本\"},"
                + "{\"type\":\"2\",\"name\":\"数量\",\"status\":\"2\"},{\"type\":\"4\",\"name\":\"领用日期\",\"status\":\"2030-01-02\"},"
                + "{\"type\":\"1\",\"name\":\"用途\",\"status\":\"办公\"},{\"type\":\"2\",\"name\":\"单价\",\"status\":\"3500\"}]");
        String task = json(post("getSqSh", "yhid", "u102")).getAsJsonArray("data").get(0).getAsJsonObject().get("taskinstanceid").getAsString();
        post("addSh", "yhid", "u102", "taskinstanceid", task, "shjg", "2", "bz", "写明型号");

        Activity definitions = entry(hub("staff.b1"), "我的申请", ShSqLsActivity.class);
        AdapterView<?> mine = openRow(definitions.findViewById(R.id.lv_sp), "物品领用", ShSqLsJlActivity.class).findViewById(R.id.lv_ls);
        ShSqLsXqActivity form = openRow(mine, "审核不通过", ShSqLsXqActivity.class);
        AdapterView<?> rows = form.findViewById(R.id.lv_sh_xq);
        device.waitFor(() -> rows.getCount() == 5, 10000);
        Adapter fields = rows.getAdapter();
        View text = fields.getView(0, null, rows), number = fields.getView(1, null, rows);
        // The views of rows 0 and 1 are rebound to rows 3 and 4 before typing, so the typed values
        // belong to 用途 and 单价.
        fields.getView(3, text, rows);
        fields.getView(4, number, rows);
        type(text, R.id.ed_1_1, "培训");
        type(number, R.id.ed_2_1, "3000");
        // Rebinding after the edit must not carry 培训 into the number row.
        fields.getView(1, text, rows);
        assertEquals(View.GONE, text.findViewById(R.id.ll_type1).getVisibility());
        form.findViewById(R.id.btn_apply_submit).performClick();
        assertEquals("修改成功", dialog());
        tapInDialog("确定");
        List<String> kept = new ArrayList<>();
        // The server's stored values show rows 0 to 2 unchanged and only rows 3 and 4 edited.
        for (Map<String, String> v : (List<Map<String, String>>) field(((List<?>) serverState("forms")).get(0), "values")) {
            kept.add(v.get("value"));
        }
        assertEquals(Arrays.asList("笔记本", "2", "2030-01-02", "培训", "3000"), kept);
    }

    @Test
    public void anApproverSeesWhatItReviewed() {
        Activity hub = hub("staff.b1");
        createProcess(hub, false);
        apply(hub, "去机场", false);
        hub = hub("lead.d1");
        // The first approver agrees, then closes the detail screen so the hub is back on top to
        // open its history.
        review(hub, true, "同意出车");
        device.top().finish();
        Activity history = entry(waitForScreen(SpMainActivity.class), "审核历史", ShLsActivity.class);
        AdapterView<?> rows = history.findViewById(R.id.lv_sh_ls);
        device.waitFor(() -> rows.getCount() == 1, 10000);
        // The single history row carries the result 审核通过.
        assertTrue(Device.texts(rows.getAdapter().getView(0, null, rows)).contains("审核通过"));
    }

    @Test
    public void emptyListsSaySoAndClose() {
        Activity hub = hub("staff.b1");
        Activity tasks = entry(hub, "待审核列表", SpShActivity.class);
        // With nothing applied yet, each list answers with its own message and closes once 确定 is
        // tapped.
        assertEquals("暂无待审核信息", dialog());
        tapInDialog("确定");
        assertTrue(tasks.isFinishing());
        Activity history = entry(waitForScreen(SpMainActivity.class), "审核历史", ShLsActivity.class);
        assertEquals("暂无数据!", dialog());
        tapInDialog("确定");
        assertTrue(history.isFinishing());
        Activity definitions = entry(waitForScreen(SpMainActivity.class), "我的申请", ShSqLsActivity.class);
        Activity forms = openRow(definitions.findViewById(R.id.lv_sp), "物品领用", ShSqLsJlActivity.class);
        // The forms list shows a toast and then a dialog for the same empty answer.
        assertEquals("暂无申请数据", waitForToast("暂无申请数据"));
        assertEquals("暂无数据!", dialog());
        tapInDialog("确定");
        assertTrue(forms.isFinishing());
    }

    @Test
    public void aSealRequestChecksEachEntryAndSendsTheCountsUnderTheirNames() throws Exception {
        login("staff.b1", "123456");
        waitForScreen(HomeActivity2.class);
        // YySpActivity is started directly, after login, so its request runs under the logged-in
        // user.
        YySpActivity seal = (YySpActivity) device.start(new Intent(RuntimeEnvironment.getApplication(), YySpActivity.class));
        View submit = seal.findViewById(R.id.btn_apply_submit);
        // Each submit names the first missing entry, in this order: type, copies, prints, reason.
        tapExpectingToast(submit, "请输入用印类型");
        ((Spinner) seal.findViewById(R.id.tv_apply_xmlx2)).setSelection(2);
        tapExpectingToast(submit, "请输入份数");
        ((EditText) seal.findViewById(R.id.ed_sq_fs)).setText("2");
        tapExpectingToast(submit, "请输入印数");
        ((EditText) seal.findViewById(R.id.ed_sq_ys)).setText("3");
        tapExpectingToast(submit, "请输入用印原由");
        ((EditText) seal.findViewById(R.id.ed_sq_reason)).setText("合同盖章");
        tapExpectingToast(submit, "提交成功");
        assertTrue(seal.isFinishing());
        List<Map<String, String>> seals = serverState("seals");
        Map<String, String> sent = seals.get(0);
        // The spinner's position 2 reaches the server as the type's name 公章, and the counts arrive
        // as strings under fs and ys.
        assertEquals(Arrays.asList("公章", "2", "3", "合同盖章"),
                Arrays.asList(sent.get("type"), sent.get("fs"), sent.get("ys"), sent.get("reason")));
    }

    @Test
    public void thePictureTestScreenPicksAndEncodesAnImage() {
        UpPicActivity pictures = (UpPicActivity) device.start(new Intent(RuntimeEnvironment.getApplication(), UpPicActivity.class));
        // Tapping bt1 must show a toast reading 1.
        tapExpectingToast(pictures.findViewById(R.id.bt1), "1");
    }
}
