/*
 * Checks the 正在审核 tile from an approver's side. Staff accounts post requests through postAs, then
 * an approver logs in and reads the queue list through rows. In rows, a queue with a badge of n
 * ends in "|n". Each test then opens one queue into AuditIngActivity and checks the records listed
 * there. In the second test, a first-level approver passes one request first, so the final
 * approver sees it as 审核中.
 */
package com.iss.androidoa.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;

import com.iss.androidoa.R;

import java.util.Arrays;

import org.junit.Test;

import run.Device;

/** Job 15: 正在审核, a badge per queue, and the applications each approver has to review. */
public class AuditIngActivityTest extends ReviewTest {

    @Test
    public void aFirstLevelApproverSeesHisDepartmentsRequestsWithABadgePerQueue() {
        postAs("staff.b1", "qjSave", "qjlx", "02", "qjsy", "感冒发烧", "sdate", "2030-03-02", "edate", "2030-03-03");
        postAs("staff.b2", "qjSave", "qjlx", "01", "qjsy", "家中有事", "sdate", "2030-03-04", "edate", "2030-03-04");
        postAs("staff.b1", "saveHxjbfAdd", "hxksrq", "2030-04-01", "hxjsrq", "2030-04-01", "jbts", "5");
        postAs("staff.b1", "saveNxjfAdd", "hxksrq", "2030-05-01", "hxjsrq", "2030-05-02", "nxjts", "10");
        login("lead.c1", "123456");
        AdapterView<?> queues = openTile("正在审核", CommonSubActivity.class).findViewById(R.id.lv_common_sub_list);
        // Waits for one badge, so the list has come back from the server before the exact
        // comparison below.
        device.waitFor(() -> rows(queues).contains("换休申请审核|1"), 10000);
        // Nine queues in a fixed order. Only the three kinds posted above carry a badge. Leave
        // shows "|1" although two leave requests were posted, because only one reaches this
        // approver.
        assertEquals(Arrays.asList("出差申请审核", "外派申请审核", "请假申请审核|1", "半天假申请审核", "入闱申请审核",
                "出差项目申请审核", "出差行程申请审核", "年休假申请审核|1", "换休申请审核|1"), rows(queues));

        AuditIngActivity leave = openRow(queues, "请假申请审核", AuditIngActivity.class);
        AdapterView<?> list = leave.findViewById(R.id.lv_my_apply_record_list);
        device.waitFor(() -> Device.texts(leave).contains("请假类型：病假"), 10000);
        assertEquals(1, rows(list).size());
        assertTrue(rows(list).get(0).contains("审核状态：待审核"));
        // Finishing the leave screen brings the queue list back to the top for the next openRow.
        leave.finish();

        AuditIngActivity compTime = openRow(queues, "换休申请审核", AuditIngActivity.class);
        assertTrue(device.waitFor(() -> Device.texts(compTime).contains("员工姓名：张一"), 10000));
    }

    @Test
    public void aFinalApproverSeesOnlyWhatTheFirstLevelPassed() {
        postAs("staff.b1", "qjSave", "qjlx", "02", "qjsy", "感冒发烧", "sdate", "2030-03-02", "edate", "2030-03-03");
        // The reply carries the new request's id under data.qjid, and the approval below needs
        // that id.
        String qjid = postAs("staff.b2", "qjSave", "qjlx", "01", "qjsy", "家中有事", "sdate", "2030-03-04", "edate", "2030-03-04")
                .getAsJsonObject("data").get("qjid").getAsString();
        // A first-level pass of that one request; the other leave request stays unapproved, so the
        // final approver's badge reads 1, not 2.
        postAs("lead.c2", "QjShOperation", "qjid", qjid, "shtype", "1", "shr", "u104", "shjg", "1");
        login("lead.d1", "123456");
        AdapterView<?> queues = openTile("正在审核", CommonSubActivity.class).findViewById(R.id.lv_common_sub_list);
        device.waitFor(() -> rows(queues).contains("请假申请审核|1"), 10000);
        // Index 9 is a tenth row, after the nine queues the first-level approver saw, and it
        // appears for this account.
        assertEquals("跨部门人员审核", rows(queues).get(9));

        AuditIngActivity leave = openRow(queues, "请假申请审核", AuditIngActivity.class);
        AdapterView<?> list = leave.findViewById(R.id.lv_my_apply_record_list);
        device.waitFor(() -> Device.texts(leave).contains("请假类型：事假"), 10000);
        assertEquals(1, rows(list).size());
        assertTrue(rows(list).get(0).contains("审核状态：审核中"));
    }
}
