/*
 * Drives the 我的申请 hub end to end under Robolectric, tapping views as a user would and reading the
 * rendered rows back, with AppTest supplying login, screen waits, dialogs, toasts and direct posts
 * to the server. Most tests log in as staff.b1, open the hub from the home grid, create one kind
 * of application through the "+" menu, then reopen that kind's records list to check its rows.
 * Other tests first post saves and approvals straight to the server, so the app finds approved
 * records to end, cancel or open. Every tap helper settles the device afterwards, so the next step
 * sees the updated screen.
 */
package com.iss.androidoa.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.iss.androidoa.AppTest;
import com.iss.androidoa.R;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import run.Device;

/** Jobs 11-14: apply, the 我的申请 hub, my application records, my application's detail. */
public class MyApplyTest extends AppTest {

    // ---- taps as a user makes them ----

    /** Taps the button in a row of a list that shows the text. */
    private void tapInRow(AdapterView<?> list, String row, String button) {
        // Polls for up to 10 seconds because rows are bound asynchronously. A row matches only
        // when its texts contain the row text and it holds a view showing the button text. With
        // duplicate rows, the first laid-out child wins, and only children currently laid out are
        // searched.
        assertTrue(row + " " + button, device.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View found = Device.find(list.getChildAt(i), button);
                if (found != null && Device.texts(list.getChildAt(i)).contains(row)) {
                    found.performClick();
                    return true;
                }
            }
            return false;
        }, 10000));
        device.settle(50);
    }

    /**
     * Clicks the view with this id, then settles so the click's effects show before the next step;
     * an id missing from the screen throws on the null view.
     */
    private void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        device.settle(50);
    }

    /**
     * Returns the latest dialog Robolectric recorded, which may already be dismissed, so callers
     * check isShowing where that matters.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the latest popup window shown anywhere in the app, or null before any has been
     * shown.
     */
    private static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the city field and picks province i, city j on the wheels. */
    private void pickCity(Activity activity, int field, int i, int j) {
        // The cast assumes the picker the tap opened is an OptionsPickerView. select sets wheel
        // one to i and wheel two to j, and the third wheel is always 0.
        tap(activity, field);
        ((OptionsPickerView<?>) BasePickerView.getLastShown()).select(i, j, 0);
        device.settle(50);
    }

    /** Opens the multi-select and ticks the names. */
    private void choose(Spinner spinner, String... names) {
        // The spinner click is retried inside the wait until the latest dialog is a showing
        // AlertDialog. Each name is then ticked by its row text, and the positive button confirms
        // the whole choice.
        assertTrue(device.waitFor(() -> spinner.performClick() && dialog() instanceof AlertDialog && dialog().isShowing(), 10000));
        AlertDialog choose = (AlertDialog) dialog();
        for (String name : names) tapRow(choose.getListView(), name);
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        device.settle(50);
    }

    /**
     * Sets the text directly with no settle, since the forms read the field only when submit is
     * tapped.
     */
    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in and opens 我的申请 from the home grid. */
    private CommonSubActivity myApplications(String account) {
        // Every test account shares the password 123456.
        login(account, "123456");
        return openTile("我的申请", CommonSubActivity.class);
    }

    /** "+" on the hub, then the kind of application in its menu. */
    private CommonApplyActivity newApplication(CommonSubActivity hub, String kind) {
        // The "+" is clicked only while no popup is showing, so a later poll never clicks it again
        // over a menu that is already open.
        assertTrue(device.waitFor(() -> {
            if (popup() == null || !popup().isShowing()) hub.findViewById(R.id.iv_common_right).performClick();
            return popup() != null && popup().isShowing();
        }, 10000));
        // The popup's content view is the menu list, and tapping the kind's row opens the
        // application form.
        tapRow((AdapterView<?>) popup().getContentView(), kind);
        return waitForScreen(CommonApplyActivity.class);
    }

    /** Opens the records of a kind from the hub, and waits for its rows (or its empty view). */
    private ListView records(CommonSubActivity hub, String kind) {
        // The records screen is titled with the kind, which confirms the right hub row was opened.
        MyApplyRecordActivity records = openRow(hub.findViewById(R.id.lv_common_sub_list), kind, MyApplyRecordActivity.class);
        assertEquals(kind, text(records, R.id.tv_common_title));
        ListView list = records.findViewById(R.id.lv_my_apply_record_list);
        // The wait result is not asserted, so the list comes back either way; an empty result
        // shows as "暂无数据" rather than as an adapter.
        device.waitFor(() -> list.getAdapter() != null || Device.texts(records).contains("暂无数据"), 10000);
        return list;
    }

    /**
     * Adds one leg through TianjiaXcActivity. The departure is province `from`, city 0, and the
     * destination is picked on the field with id tv_apply_leave_date. Submitting must return to
     * the very same caller instance, not a new one.
     */
    private void addLeg(Activity caller, int from, int toProvince, int toCity, LocalDate date) {
        tap(caller, R.id.btn_apply_tianxingcheng);
        TianjiaXcActivity leg = waitForScreen(TianjiaXcActivity.class);
        // Settles longer than after a tap before the first pick on the leg screen.
        device.settle(200);
        pickCity(leg, R.id.tv_apply_leave_cfd, from, 0);
        pickCity(leg, R.id.tv_apply_leave_date, toProvince, toCity);
        pickDate(leg.findViewById(R.id.tv_apply_leave_dates), date);
        tap(leg, R.id.btn_apply_submit);
        assertSame(caller, waitForScreen(caller.getClass()));
    }

    /** staff.b1's travel application from today, with two legs and one project; answers its ccid. */
    private static String travelOfStaffB1() {
        // The outbound leg is dated today and the return leg two days later, and sdate and edate
        // span the same range. The save is posted for yhid u101, and the ccid from the response's
        // data object identifies the trip for later approval posts.
        LocalDate today = LocalDate.now();
        String legs = "[{\"cfd\":\"北京市北京市\",\"mdd\":\"河北省保定市\",\"xcsj\":\"" + today + "\"},"
                + "{\"cfd\":\"河北省保定市\",\"mdd\":\"北京市北京市\",\"xcsj\":\"" + today.plusDays(2) + "\"}]";
        return json(post("saveChuchaiAdd", "yhid", "u101", "xmmc", "办公系统升级", "mdd", legs, "ccsy", "系统巡检",
                "sdate", today.toString(), "edate", today.plusDays(2).toString(), "xmlb", "技术支持"))
                .getAsJsonObject("data").get("ccid").getAsString();
    }

    // ---- job 11 (with 12 and 13 listing what was saved) ----

    @Test
    public void aLeaveApplicationIsSavedAndListedInMyRecords() {
        // The hub must list exactly these seven kinds in this order.
        CommonSubActivity hub = myApplications("staff.b1");
        assertEquals("我的申请", text(hub, R.id.tv_common_title));
        assertTrue(device.waitFor(() -> rows(hub.findViewById(R.id.lv_common_sub_list)).toString()
                .equals("[出差申请, 外派申请, 请假申请, 半天假申请, 入闱申请, 换休申请, 年休假申请]"), 10000));
        CommonApplyActivity apply = newApplication(hub, "请假申请");
        // The leave type is chosen on a separate CommonTypeActivity, which returns to the same
        // form instance with the choice shown.
        tap(apply, R.id.tv_apply_stage);
        CommonTypeActivity types = waitForScreen(CommonTypeActivity.class);
        tapRow(types.findViewById(R.id.lv_common_type_list), "病假");
        assertSame(apply, waitForScreen(CommonApplyActivity.class));
        assertEquals("病假", text(apply, R.id.tv_apply_stage));
        type(apply, R.id.edi_apply_reason, "发烧就医");
        pickDate(apply.findViewById(R.id.tv_apply_start_date), LocalDate.of(2027, 3, 1));
        pickDate(apply.findViewById(R.id.tv_apply_end_date), LocalDate.of(2027, 3, 2));
        tap(apply, R.id.btn_apply_submit);
        // A leave submit shows two dialogs in turn: the success message, then a confirmation that
        // leads back to the hub.
        tapInDialog("提交申请成功");
        tapInDialog("确定");
        assertSame(hub, waitForScreen(CommonSubActivity.class));

        ListView list = records(hub, "请假申请");
        // Each row reads as its texts joined by "|"; the date range spans a line break after 至.
        assertEquals("[请假类型：病假|审核状态：待审核|日期：|2027-03-01至\n2027-03-02]", rows(list).toString());
        MyApplyRecordActivity records = (MyApplyRecordActivity) device.top();
        // Switching the type filter to 事假 reloads the list, and the 病假 record just saved is no
        // longer shown.
        tap(records, R.id.tv_my_apply_record_type);
        tapRow(waitForScreen(CommonTypeActivity.class).findViewById(R.id.lv_common_type_list), "事假");
        assertSame(records, waitForScreen(MyApplyRecordActivity.class));
        assertEquals("事假", text(records, R.id.tv_my_apply_record_type));
        assertTrue(device.waitFor(() -> Device.texts(records).contains("暂无数据"), 10000));
    }

    @Test
    public void aTravelApplicationWithTwoLegsIsSavedListedAndDeleted() {
        CommonSubActivity hub = myApplications("staff.b1");
        CommonApplyActivity apply = newApplication(hub, "出差申请");
        pickDate(apply.findViewById(R.id.tv_apply_start_date), LocalDate.of(2027, 3, 1));
        pickDate(apply.findViewById(R.id.tv_apply_end_date), LocalDate.of(2027, 3, 5));
        type(apply, R.id.edi_apply_reason, "上线支持");
        // Two projects are ticked. The project-type spinner fills asynchronously, so its wait for
        // more than one entry comes before selection 2, which the row later shows as 项目实施.
        choose(apply.findViewById(R.id.tv_apply_xmlx), "数据中心迁移", "年度考试保障");
        Spinner kinds = apply.findViewById(R.id.tv_apply_xmlx2);
        device.waitFor(() -> kinds.getAdapter().getCount() > 1, 10000);
        kinds.setSelection(2);
        // The first leg goes from province 0 to province 2, city 1 on 1 March. The second comes
        // back from province 2 to province 0 on 5 March, matching the form's dates.
        addLeg(apply, 0, 2, 1, LocalDate.of(2027, 3, 1));
        addLeg(apply, 2, 0, 0, LocalDate.of(2027, 3, 5));
        // Both legs must be listed on the form before submitting.
        assertEquals(2, ((ListView) apply.findViewById(R.id.list_xc)).getAdapter().getCount());
        tap(apply, R.id.btn_apply_submit);
        tapInDialog("确定");
        assertSame(hub, waitForScreen(CommonSubActivity.class));

        ListView list = records(hub, "出差申请");
        assertEquals("出差事由：上线支持|出差类型：项目实施|审核状态：待审核|日期：|2027-03-01至\n2027-03-05|删除", rows(list).get(0));
        // Deleting asks for confirmation, then shows a second dialog, then the toast, and the only
        // record gone leaves the list empty.
        tapInRow(list, "出差事由：上线支持", "删除");
        tapInDialog("确定");
        tapInDialog("确定");
        assertEquals("成功删除", waitForToast("成功删除"));
        assertTrue(device.waitFor(() -> Device.texts(device.top()).contains("暂无数据"), 10000));
    }

    @Test
    public void theLeaveFormNamesWhatIsMissingInTurn() {
        // The leave form reports one missing field per submit in a fixed order: type, reason,
        // start date, end date.
        CommonApplyActivity apply = newApplication(myApplications("staff.b1"), "请假申请");
        tapExpectingToast(apply.findViewById(R.id.btn_apply_submit), "请选择请假类型");
        tap(apply, R.id.tv_apply_stage);
        tapRow(waitForScreen(CommonTypeActivity.class).findViewById(R.id.lv_common_type_list), "事假");
        waitForScreen(CommonApplyActivity.class);
        tapExpectingToast(apply.findViewById(R.id.btn_apply_submit), "请输入请假事由");
        type(apply, R.id.edi_apply_reason, "办事");
        tapExpectingToast(apply.findViewById(R.id.btn_apply_submit), "请选择开始日期");
        pickDate(apply.findViewById(R.id.tv_apply_start_date), LocalDate.of(2027, 3, 1));
        tapExpectingToast(apply.findViewById(R.id.btn_apply_submit), "请选择结束日期");
    }

    @Test
    public void theTravelFormAndItsLegNameWhatIsMissingInTurn() {
        // The travel form checks legs first. The leg screen checks cities, then its date, then
        // that departure and destination differ. Back on the form the order is projects, project
        // type, reason, end date.
        CommonApplyActivity apply = newApplication(myApplications("staff.b1"), "出差申请");
        tapExpectingToast(apply.findViewById(R.id.btn_apply_submit), "请至少添加一个行程！");
        tap(apply, R.id.btn_apply_tianxingcheng);
        TianjiaXcActivity leg = waitForScreen(TianjiaXcActivity.class);
        device.settle(200);
        tapExpectingToast(leg.findViewById(R.id.btn_apply_submit), "请选择城市");
        // Both pickers land on province 3, city 1, so the same-city check fires; moving the
        // destination to city 0 lets the leg save.
        pickCity(leg, R.id.tv_apply_leave_cfd, 3, 1);
        pickCity(leg, R.id.tv_apply_leave_date, 3, 1);
        tapExpectingToast(leg.findViewById(R.id.btn_apply_submit), "请选择行程日期");
        pickDate(leg.findViewById(R.id.tv_apply_leave_dates), LocalDate.of(2027, 3, 1));
        tapExpectingToast(leg.findViewById(R.id.btn_apply_submit), "出发城市和目的地不能一样！");
        pickCity(leg, R.id.tv_apply_leave_date, 3, 0);
        tap(leg, R.id.btn_apply_submit);
        assertSame(apply, waitForScreen(CommonApplyActivity.class));

        tapExpectingToast(apply.findViewById(R.id.btn_apply_submit), "请至少选择一个项目！");
        // The start date is filled here, so that the end date is the last field still missing at
        // the end.
        pickDate(apply.findViewById(R.id.tv_apply_start_date), LocalDate.of(2027, 3, 1));
        choose(apply.findViewById(R.id.tv_apply_xmlx), "办公系统升级");
        tapExpectingToast(apply.findViewById(R.id.btn_apply_submit), "请至少选择一个项目类型！");
        Spinner kinds = apply.findViewById(R.id.tv_apply_xmlx2);
        device.waitFor(() -> kinds.getAdapter().getCount() > 1, 10000);
        // Selection 1 is the first entry after the spinner's initial one, which is enough to pass
        // the project-type check.
        kinds.setSelection(1);
        tapExpectingToast(apply.findViewById(R.id.btn_apply_submit), "请输入出差事由");
        type(apply, R.id.edi_apply_reason, "调研");
        tapExpectingToast(apply.findViewById(R.id.btn_apply_submit), "请选择结束日期");
    }

    @Test
    public void anAssignmentNamesWhatIsMissingThenIsSavedAndListed() {
        CommonSubActivity hub = myApplications("staff.b1");
        // The assignment form checks projects, then its reason (外援事由), then the end date, and a
        // saved pending row carries a 删除 button.
        CommonApplyActivity apply = newApplication(hub, "外派申请");
        assertEquals("外派申请", text(apply, R.id.tv_common_title));
        tapExpectingToast(apply.findViewById(R.id.btn_apply_submit), "请至少选择一个项目！");
        pickDate(apply.findViewById(R.id.tv_apply_start_date), LocalDate.of(2027, 6, 1));
        choose(apply.findViewById(R.id.tv_apply_xmlx), "办公系统升级");
        tapExpectingToast(apply.findViewById(R.id.btn_apply_submit), "请输入外援事由");
        type(apply, R.id.edi_apply_reason, "驻场");
        tapExpectingToast(apply.findViewById(R.id.btn_apply_submit), "请选择结束日期");
        pickDate(apply.findViewById(R.id.tv_apply_end_date), LocalDate.of(2027, 6, 30));
        tap(apply, R.id.btn_apply_submit);
        tapInDialog("确定");
        assertSame(hub, waitForScreen(CommonSubActivity.class));
        assertEquals("[审核状态：待审核|日期：|2027-06-01至\n2027-06-30|删除]", rows(records(hub, "外派申请")).toString());
    }

    @Test
    public void aReusedAssignmentRowOffersDeleteOnlyWhereItsOwnRecordAllows() {
        // Seeds two assignments of u101 directly on the server. The first runs from three days ago
        // to three days ahead and is approved by u102 and u201, then marked with upDateKqzt type
        // 3. The second is a pending one in June 2027.
        LocalDate today = LocalDate.now();
        String started = json(post("wpSave", "yhid", "u101", "xmmc", "办公系统升级", "wpsy", "驻场", "sdate",
                today.minusDays(3).toString(), "edate", today.plusDays(3).toString())).getAsJsonObject("data").get("wpid").getAsString();
        post("WpShOperation", "shr", "u102", "wpid", started, "shjg", "1");
        post("WpShOperation", "shr", "u201", "wpid", started, "shjg", "1");
        post("upDateKqzt", "yhid", "u101", "type", "3", "enddate", "", "ccid", "");
        post("wpSave", "yhid", "u101", "xmmc", "办公系统升级", "wpsy", "支援", "sdate", "2027-06-01", "edate", "2027-06-30");
        ListView list = records(myApplications("staff.b1"), "外派申请");
        device.waitFor(() -> rows(list).size() == 2, 10000);
        // Row order isn't fixed, so the pending row is the one ending in 删除. If row 0 ends with
        // 删除, pending is 0 and the approved row is 1; otherwise the reverse.
        int pending = rows(list).get(0).endsWith("删除") ? 0 : 1;
        assertTrue(rows(list).toString(), rows(list).get(1 - pending).contains("审核状态：通过"));
        // Binding the approved record into the view made for the pending one checks that reuse
        // hides bt_ccjs, instead of keeping the visibility set for the earlier record.
        View reused = list.getAdapter().getView(pending, null, list);
        list.getAdapter().getView(1 - pending, reused, list);
        assertEquals(View.GONE, reused.findViewById(R.id.bt_ccjs).getVisibility());
    }

    @Test
    public void aHalfDayLeaveNamesWhatIsMissingThenIsSavedAndListed() {
        CommonSubActivity hub = myApplications("staff.b1");
        // The half-day form checks the reason and then the date; the half of the day is chosen
        // from a dialog, and the row shows the date, two spaces, then 下午.
        CommonApplyActivity apply = newApplication(hub, "半天假申请");
        tap(apply, R.id.tv_apply_stage);
        tapRow(waitForScreen(CommonTypeActivity.class).findViewById(R.id.lv_common_type_list), "事假");
        assertSame(apply, waitForScreen(CommonApplyActivity.class));
        tapExpectingToast(apply.findViewById(R.id.btn_apply_submit), "请输入请假事由");
        type(apply, R.id.edi_apply_reason, "办证");
        tapExpectingToast(apply.findViewById(R.id.btn_apply_submit), "请选择请假日期");
        pickDate(apply.findViewById(R.id.tv_apply_leave_date), LocalDate.of(2027, 3, 8));
        tap(apply, R.id.tv_apply_leave_stage);
        tapInDialog("下午");
        tap(apply, R.id.btn_apply_submit);
        tapInDialog("确定");
        assertSame(hub, waitForScreen(CommonSubActivity.class));
        assertEquals("[请假类型：事假|审核状态：待审核|日期：|2027-03-08  下午]", rows(records(hub, "半天假申请")).toString());
    }

    @Test
    public void compTimeShowsTheBalanceAndIsCancelledFromMyRecords() {
        CommonSubActivity hub = myApplications("staff.b1");
        CommonApplyActivity apply = newApplication(hub, "换休申请");
        // The form loads the remaining comp-time balance on its own; for staff.b1 the text reads
        // 5.
        assertTrue(device.waitFor(() -> "年假剩余补休天数：5".equals(text(apply, R.id.tv_ttts)), 10000));
        // Only the dates are required here, and the saved row shows 换休 as its reason although none
        // was typed.
        tapExpectingToast(apply.findViewById(R.id.btn_apply_submit), "请选择时间！");
        pickDate(apply.findViewById(R.id.tv_apply_start_date), LocalDate.of(2027, 5, 6));
        pickDate(apply.findViewById(R.id.tv_apply_end_date), LocalDate.of(2027, 5, 7));
        tap(apply, R.id.btn_apply_submit);
        tapInDialog("确定");
        assertSame(hub, waitForScreen(CommonSubActivity.class));

        ListView list = records(hub, "换休申请");
        assertEquals("换休事由：换休|审核状态：待审核|日期：|2027-05-06至\n2027-05-07|取消调休", rows(list).get(0));
        // Cancelling goes through a confirmation and a second dialog before the toast, after which
        // the list is empty.
        tapInRow(list, "审核状态：待审核", "取消调休");
        tapInDialog("确定");
        tapInDialog("确定");
        assertEquals("取消成功!", waitForToast("取消成功!"));
        assertTrue(device.waitFor(() -> Device.texts(device.top()).contains("暂无数据"), 10000));
    }

    // ---- job 13 ----

    @Test
    public void anApprovedTripIsEndedAndTheEndCancelledFromMyRecords() throws Exception {
        // The trip is approved by u102 and then u201, so it shows as 通过 and offers 出差结束.
        String ccid = travelOfStaffB1();
        post("saveCcAuditInfo", "yhid", "u102", "ids", ccid, "shjg", "1");
        post("saveCcAuditInfo", "yhid", "u201", "ids", ccid, "shjg", "1");
        login("staff.b1", "123456");
        // After this login CheckActivity comes up; back is pressed on it twice, waiting for it
        // each time, before the home tile is reachable.
        for (int i = 0; i < 2; i++) {
            waitForScreen(CheckActivity.class).onBackPressed();
            device.settle(50);
        }
        ListView list = records(openTile("我的申请", CommonSubActivity.class), "出差申请");
        assertTrue(rows(list).get(0), rows(list).get(0).contains("审核状态：通过"));
        tapInRow(list, "出差事由：系统巡检", "出差结束");
        tapInDialog("确定");
        tapInDialog("确定");
        assertEquals("成功结束！", waitForToast("成功结束！"));
        String today = LocalDate.now().toString();
        // Ending the trip stamps today's date as its end time and turns the row's button into
        // 取消结束. Cancelling the end turns it back into 出差结束.
        assertTrue(device.waitFor(() -> rows(list).get(0).contains("结束时间：" + today) && rows(list).get(0).endsWith("取消结束"), 10000));

        tapInRow(list, "出差事由：系统巡检", "取消结束");
        tapInDialog("确定");
        assertEquals("取消成功", waitForToast("取消成功"));
        assertTrue(device.waitFor(() -> rows(list).get(0).endsWith("|出差结束"), 10000));
    }

    // ---- job 14 ----

    @Test
    public void myTravelDetailShowsLegsAndProjectsAndTakesAProjectAndALeg() throws Exception {
        // The detail list holds a 行程 header, the two legs, a 项目 header and the one project, five
        // rows in all, each leg and project marked 待审.
        travelOfStaffB1();
        ListView list = records(myApplications("staff.b1"), "出差申请");
        tapRow(list, "出差事由：系统巡检");
        MyTaskDetailActivity detail = waitForScreen(MyTaskDetailActivity.class);
        ListView items = detail.findViewById(R.id.lv_xc);
        assertTrue(device.waitFor(() -> rows(items).size() == 5, 10000));
        assertEquals("待审核", text(detail, R.id.tv_task_detail_state));
        assertEquals("系统巡检", text(detail, R.id.tv_task_detail_reason));
        LocalDate today = LocalDate.now();
        assertEquals("[行程, 北京市北京市|河北省保定市|" + today + "|待审, 河北省保定市|北京市北京市|" + today.plusDays(2)
                + "|待审, 项目, 办公系统升级|" + today + "|待审]", rows(items).toString());

        // The detail's "+" menu adds either a project or a leg. A chosen project is saved with
        // add_cccs and appended as row 6, at index 5.
        detail.findViewById(R.id.iv_common_right).performClick();
        tapRow((AdapterView<?>) popup().getContentView(), "添加项目");
        choose(detail.findViewById(R.id.sp_task_detail_time), "年度考试保障");
        assertEquals("保存项目", text(detail, R.id.add_cccs));
        tap(detail, R.id.add_cccs);
        assertEquals("新增成功", waitForToast("新增成功"));
        assertTrue(device.waitFor(() -> rows(items).size() == 6 && rows(items).get(5).contains("年度考试保障"), 10000));

        detail.findViewById(R.id.iv_common_right).performClick();
        tapRow((AdapterView<?>) popup().getContentView(), "添加行程");
        TianjiaXcActivity leg = waitForScreen(TianjiaXcActivity.class);
        device.settle(200);
        pickCity(leg, R.id.tv_apply_leave_cfd, 0, 0);
        pickCity(leg, R.id.tv_apply_leave_date, 4, 1);
        pickDate(leg.findViewById(R.id.tv_apply_leave_dates), today.plusDays(1));
        // The click is not settled yet, so the rows can be checked while the save is still
        // unanswered.
        leg.findViewById(R.id.btn_apply_submit).performClick();
        // Until the server answers, the new leg is listed without an id, so without a status; its row
        // reused for a leg that has one shows that leg's status.
        View reused = items.getAdapter().getView(items.getAdapter().getCount() - 1, null, items);
        assertEquals(View.GONE, reused.findViewById(R.id.tv_4).getVisibility());
        assertEquals(View.VISIBLE, items.getAdapter().getView(1, reused, items).findViewById(R.id.tv_4).getVisibility());
        // Once settled, the server's answer returns to the same detail screen. The new leg sits at
        // index 3, after the existing legs and before the 项目 header, making seven rows.
        device.settle(50);
        assertSame(detail, waitForScreen(MyTaskDetailActivity.class));
        assertEquals("新增成功", waitForToast("新增成功"));
        String added = "北京市北京市|广东省深圳市|" + today.plusDays(1) + "|待审";
        assertTrue(rows(items).toString(), device.waitFor(() -> rows(items).size() == 7 && added.equals(rows(items).get(3)), 10000));
    }
}
