/*
 * UI tests for the approver's decision history of leaves and trips, including twenty-row paging
 * and the leave-type filter. decidedLeave seeds leaves for staff.b1 that lead.c1 decides at the
 * first level through the API. The tests then log in as lead.c1, open the history through
 * openHistory and read the rows with the shared ReviewTest helpers.
 */
package com.iss.androidoa.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.iss.androidoa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.List;

import org.junit.Test;

import run.Device;

/** Job 17: 审核历史, what the approver decided, page by page, with the leave-type filter. */
public class AuditHistoryActivityTest extends ReviewTest {

    /** A leave of staff.b1 that lead.c1 passes ("1") or rejects ("2"). */
    private static void decidedLeave(String qjlx, String reason, String shjg) {
        String qjid = postAs("staff.b1", "qjSave", "qjlx", qjlx, "qjsy", reason, "sdate", "2030-03-02", "edate", "2030-03-03")
                .getAsJsonObject("data").get("qjid").getAsString();
        // shtype "1" with shr u102 records lead.c1's first-level decision; shjg is passed through
        // unchanged.
        postAs("lead.c1", "QjShOperation", "qjid", qjid, "shtype", "1", "shr", "u102", "shjg", shjg);
    }

    private AuditHistoryActivity openHistory(String kind) {
        CommonSubActivity hub = openTile("审核历史", CommonSubActivity.class);
        return openRow(hub.findViewById(R.id.lv_common_sub_list), kind, AuditHistoryActivity.class);
    }

    @Test
    public void theHistoryListsWhatTheApproverPassedAndRejected() {
        decidedLeave("02", "感冒发烧", "1");
        decidedLeave("01", "家中有事", "2");
        login("lead.c1", "123456");
        AuditHistoryActivity history = openHistory("请假审核历史");
        AdapterView<?> list = history.findViewById(R.id.lv_my_apply_record_list);
        device.waitFor(() -> rows(list).size() == 2, 10000);
        List<String> rows = rows(list);
        // Newest first: the leave rejected later is row 0.
        assertTrue(rows.toString(), rows.get(0).contains("家中有事") && rows.get(0).contains("未通过"));
        // "未通过" contains "通过", so a passed row is recognised by having "通过" and not "未通过".
        assertTrue(rows.toString(), rows.get(1).contains("感冒发烧") && !rows.get(1).contains("未通过") && rows.get(1).contains("通过"));
    }

    @Test
    public void aLongHistoryComesTwentyRowsAPageWithOrWithoutTheFilter() {
        // 21 sick leaves plus 4 personal leaves make 25 decisions: one full page of 20 and 5 more.
        for (int i = 1; i <= 21; i++) decidedLeave("02", "病" + i, "1");
        for (int i = 1; i <= 4; i++) decidedLeave("01", "事" + i, "1");
        login("lead.c1", "123456");
        AuditHistoryActivity history = openHistory("请假审核历史");
        AdapterView<?> list = history.findViewById(R.id.lv_my_apply_record_list);
        SmartRefreshLayout more = history.findViewById(R.id.swipe_refresh);
        device.waitFor(() -> rows(list).size() == 20, 10000);
        // The newest decision, the last personal leave, heads the first page.
        assertTrue(rows(list).get(0).contains("事4"));
        more.autoLoadmore();
        assertTrue(device.waitFor(() -> rows(list).size() == 25, 10000));

        history.findViewById(R.id.tv_my_apply_record_type).performClick();
        tapRow(waitForScreen(CommonTypeActivity.class).findViewById(R.id.lv_common_type_list), "病假");
        // Filtering by sick leave restarts at page one: 20 rows of the 21, newest first.
        assertTrue(device.waitFor(() -> rows(list).size() == 20 && rows(list).get(0).contains("病21"), 10000));
        // Advances the main looper's clock two seconds so delayed tasks from the previous load run
        // before the next load is requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        more.autoLoadmore();
        assertTrue(device.waitFor(() -> rows(list).size() == 21, 10000));
        // The "|" after the reason keeps "病1" from matching "病10" to "病19".
        assertTrue(rows(list).get(20).contains("病1|"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        more.autoLoadmore();
        // A third load finds nothing more and shows the all-loaded toast.
        assertEquals("已加载全部，稍后再试。。。。", waitForToast("已加载全部，稍后再试。。。。"));
    }

    @Test
    public void aTravelRowOpensItsDetailWithoutTheDecisionButtons() {
        String ccid = postAs("staff.b1", "saveChuchaiAdd", "xmmc", "办公系统升级", "ccsy", "系统上线", "sdate", "2030-03-02",
                "edate", "2030-03-05", "xmlb", "技术支持", "mdd", "[{\"cfd\":\"北京市\",\"mdd\":\"上海市\",\"xcsj\":\"2030-03-02\"}]")
                .getAsJsonObject("data").get("ccid").getAsString();
        // Only lead.c1's first-level pass is recorded, which is enough for the trip to appear in
        // that approver's trip history.
        postAs("lead.c1", "saveCcAuditInfo", "ids", ccid, "ygmxs", "张一", "shjg", "1", "cfdates", "2030-03-02");
        login("lead.c1", "123456");
        AuditHistoryActivity history = openHistory("出差审核历史");
        MyTaskDetailActivity detail = openRow(history.findViewById(R.id.lv_my_apply_record_list), "系统上线", MyTaskDetailActivity.class);
        assertTrue(Device.texts(detail).contains("出差申请详情"));
        // The detail opened from history shows the trip detail title with the decision buttons
        // hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_task_detail_commit).getVisibility());
    }
}
