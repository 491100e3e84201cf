/*
 * UI tests for approving or rejecting a pending application and for where it goes afterwards.
 * Applications are seeded through postAs as the applicant, and earlier approval levels are
 * sometimes decided directly through the API. The approver then logs in, walks from the home
 * screen to the application's detail with openPending, and decides with decide. switchUser to the
 * applicant and myRecord or the screen the applicant lands on then show the outcome.
 */
package com.iss.androidoa.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;

import com.iss.androidoa.R;

import org.junit.Test;

import run.Device;

/** Job 16: 同意 / 驳回 on a pending application's detail, and where the application goes next. */
public class AuditDecisionTest extends ReviewTest {
    /**
     * A single leg whose date falls inside the trip created by newTrip.
     */
    private static final String LEG = "[{\"cfd\":\"北京市\",\"mdd\":\"上海市\",\"xcsj\":\"2030-03-02\"}]";

    /**
     * Creates a trip for staff.b1 and returns its ccid from the response data.
     */
    private static String newTrip() {
        return postAs("staff.b1", "saveChuchaiAdd", "xmmc", "办公系统升级", "mdd", LEG, "ccsy", "系统上线",
                "sdate", "2030-03-02", "edate", "2030-03-05", "xmlb", "技术支持").getAsJsonObject("data").get("ccid").getAsString();
    }

    /** From the home screen: 正在审核, the queue, the row; answers the hub. */
    private CommonSubActivity openPending(String queue, String row) {
        // Path: review hub, then the queue row, then the application row. The hub is returned so
        // callers can check the queue list after deciding.
        CommonSubActivity hub = openTile("正在审核", CommonSubActivity.class);
        openRow(hub.findViewById(R.id.lv_common_sub_list), queue, AuditIngActivity.class);
        openRow(device.top().findViewById(R.id.lv_my_apply_record_list), row, MyTaskDetailActivity.class);
        return hub;
    }

    /** Taps 同意 or 驳回, confirms the result dialog and waits for the queue to show it no longer lists anything. */
    private void decide(int button, String result) {
        // button is either the approve id or the reject id. result is used only as the assertion
        // message and is never matched against the screen.
        device.top().findViewById(button).performClick();
        tapInDialog("确定");
        AuditIngActivity queue = waitForScreen(AuditIngActivity.class);
        // After the decision the app goes back to the queue; an empty-list marker shows the
        // decided item has left it.
        assertTrue(result, device.waitFor(() -> Device.texts(queue).contains("暂无数据"), 10000));
        // Finishing the queue puts the hub back on top for the next step.
        queue.finish();
    }

    /** The applicant's row in 我的申请 for that kind of application. */
    private String myRecord(String kind) {
        CommonSubActivity mine = openTile("我的申请", CommonSubActivity.class);
        MyApplyRecordActivity records = openRow(mine.findViewById(R.id.lv_common_sub_list), kind, MyApplyRecordActivity.class);
        AdapterView<?> list = records.findViewById(R.id.lv_my_apply_record_list);
        // Waits for the adapter to exist and hold a row, then returns the newest row's text, the
        // first one.
        device.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 10000);
        return rows(list).get(0);
    }

    @Test
    public void aLeaveApprovedByTheFirstThenTheFinalApproverShowsPassedToTheApplicant() {
        postAs("staff.b1", "qjSave", "qjlx", "02", "qjsy", "感冒发烧", "sdate", "2030-03-02", "edate", "2030-03-03");
        login("lead.c1", "123456");
        CommonSubActivity hub = openPending("请假申请审核", "病假");
        assertTrue(Device.texts(device.top()).contains("感冒发烧"));
        decide(R.id.btn_task_detail_ok, "操作成功");
        AdapterView<?> queues = hub.findViewById(R.id.lv_common_sub_list);
        // After the first-level approval the hub must still list the leave review queue.
        assertTrue(device.waitFor(() -> rows(queues).contains("请假申请审核"), 10000));

        switchUser("lead.d1");
        // At the final level the row is found by its "审核中" status text, not by the leave type.
        openPending("请假申请审核", "审核中");
        decide(R.id.btn_task_detail_ok, "操作成功");

        switchUser("staff.b1");
        assertTrue(myRecord("请假申请").contains("审核状态：通过"));
    }

    @Test
    public void aTripRejectedByTheFirstLevelShowsNotPassedToTheApplicant() {
        newTrip();
        login("lead.c1", "123456");
        openPending("出差申请审核", "系统上线");
        decide(R.id.btn_task_detail_cancel, "操作成功");

        switchUser("staff.b1");
        assertTrue(myRecord("出差申请").contains("审核状态：未通过"));
    }

    @Test
    public void aTripPassedByTheFinalApproverPutsTheApplicantOnTheTrip() {
        // The first level passes the trip through the API, so lead.d1 gives the final approval.
        postAs("lead.c1", "saveCcAuditInfo", "ids", newTrip(), "ygmxs", "张一", "shjg", "1", "cfdates", "2030-03-02");
        login("lead.d1", "123456");
        openPending("出差申请审核", "系统上线");
        decide(R.id.btn_task_detail_ok, "操作成功");

        switchUser("staff.b1");
        CheckActivity trip = waitForScreen(CheckActivity.class);
        // Once the final approval is given, staff.b1 lands straight on the trip screen with zt
        // "2".
        assertEquals("2", trip.getIntent().getStringExtra("zt"));
    }

    @Test
    public void aLegAddedToAPassedTripIsReviewedOnItsOwn() {
        String ccid = newTrip();
        postAs("lead.c1", "saveCcAuditInfo", "ids", ccid, "ygmxs", "张一", "shjg", "1", "cfdates", "2030-03-02");
        postAs("lead.d1", "saveCcAuditInfo", "ids", ccid, "ygmxs", "张一", "shjg", "1", "cfdates", "2030-03-02");
        // A leg added after both approvals goes into its own review queue.
        postAs("staff.b1", "addCcXc", "ccid", ccid, "cfd", "上海市", "mdd", "杭州市", "ksrq", "2030-03-04");
        login("lead.c1", "123456");
        CommonSubActivity hub = openPending("出差行程申请审核", "上海市-杭州市");
        assertTrue(Device.texts(device.top()).contains("出差行程申请详情"));
        decide(R.id.btn_task_detail_ok, "审核成功");
        AdapterView<?> queues = hub.findViewById(R.id.lv_common_sub_list);
        assertTrue(device.waitFor(() -> rows(queues).contains("出差行程申请审核"), 10000));
    }

    @Test
    public void compTimeAndAnnualLeaveRequestsArePassedAndRejected() {
        // Both requests wait in one approver's hub: comp time is passed, annual leave is rejected,
        // and only the comp-time record is checked afterwards.
        postAs("staff.b1", "saveHxjbfAdd", "hxksrq", "2030-04-01", "hxjsrq", "2030-04-01", "jbts", "5");
        postAs("staff.b1", "saveNxjfAdd", "hxksrq", "2030-05-01", "hxjsrq", "2030-05-02", "nxjts", "10");
        login("lead.c1", "123456");
        CommonSubActivity hub = openPending("换休申请审核", "张一");
        decide(R.id.btn_task_detail_ok, "审核成功");
        openRow(hub.findViewById(R.id.lv_common_sub_list), "年休假申请审核", AuditIngActivity.class);
        openRow(device.top().findViewById(R.id.lv_my_apply_record_list), "张一", MyTaskDetailActivity.class);
        decide(R.id.btn_task_detail_cancel, "审核成功");

        switchUser("staff.b1");
        assertTrue(myRecord("换休申请").contains("通过"));
    }

    @Test
    public void anApplicationAnotherApproverDecidedMeanwhileFails() {
        String qjid = postAs("staff.b2", "qjSave", "qjlx", "01", "qjsy", "家中有事", "sdate", "2030-03-04", "edate", "2030-03-04")
                .getAsJsonObject("data").get("qjid").getAsString();
        // The first level (shtype "1") passes the leave before the final approver opens it.
        postAs("lead.c2", "QjShOperation", "qjid", qjid, "shtype", "1", "shr", "u104", "shjg", "1");
        login("lead.d1", "123456");
        openPending("请假申请审核", "事假");
        MyTaskDetailActivity detail = (MyTaskDetailActivity) device.top();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_task_detail_commit).getVisibility());
        // Another final-level approver rejects the leave while the detail is open, so tapping
        // approve must show the failure toast and leave the detail on top.
        postAs("lead.d2", "QjShOperation", "qjid", qjid, "shtype", "2", "shr", "u202", "shjg", "2");
        tapExpectingToast(detail.findViewById(R.id.btn_task_detail_ok), "操作失败");
        assertTrue(device.top() == detail);
    }
}
