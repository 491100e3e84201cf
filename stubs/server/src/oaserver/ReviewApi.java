// Stands in for the OA server's review side: reimbursement claims moving through their approval
// stages (报销审核), and the workflow engine of 行政审批 (definitions, forms, tasks, signatures).
package oaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import oaserver.OaServer.Req;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static oaserver.OaServer.bare;
import static oaserver.OaServer.m;

class ReviewApi implements OaServer.Api {
    private static final int PAGE = 20;
    /** Stage code (shlx), function name (gnmc), list method, dmsh key prefix. The claim passes them in this order. */
    private static final String[][] STAGES = {
            {"bm", "部门领导审核", "bxBmldList", "bmld"},
            {"fg", "分管领导审核", "bxFgldList", "fgld"},
            {"cwld", "财务领导审核", "bxCwldList", "cwld"},
            {"cw", "财务审核", "bxCwshList", "cw"},
            {"cwbmfzr", "财务部门负责人审核", "bxCwbmfzrList", "cwbmfzr"},
            {"zg", "反馈报告审核", "bxFkbgList", "zg"}};
    private static final String BROWSE = "报销单浏览", BROWSE_METHOD = "bxLlList";
    private final Store s;

    ReviewApi(Store s) { this.s = s; }

    @Override
    public Object call(String method, Req r) {
        for (String[] st : STAGES) if (st[2].equals(method)) return claimList(r, st);
        switch (method) {
            case BROWSE_METHOD: return claimList(r, null);
            case "getBxshGnlb": return getBxshGnlb(r);
            case "fwdBxshPage": return fwdBxshPage(r);
            case "shtg": return decide(r, true);
            case "shbtg": return decide(r, false);
            case "addSp": return addSp(r);
            case "getSpList": return getSpList(r);
            case "getSqZd": return getSqZd(r);
            case "addSqZd": return addSqZd(r);
            case "getShSqLs": return getShSqLs(r);
            case "getSqShXq": case "getShXq": return formDetail(r);
            case "updateSq": return updateSq(r);
            case "getSqSh": return getSqSh(r);
            case "addSh": return addSh(r);
            case "getShLs": return getShLs(r);
            case "addShrQm": return addShrQm(r);
            default: return null;
        }
    }

    // ---- reimbursement ----

    private static String[] stage(String code) {
        for (String[] st : STAGES) if (st[0].equals(code)) return st;
        return null;
    }

    /** Claims waiting at this stage for this user (部门领导审核 only for the own department). */
    private List<Store.Claim> waiting(Store.User u, String[] st) {
        List<Store.Claim> out = new ArrayList<>();
        if (!u.bxgn.contains(st[1])) return out;
        for (Store.Claim c : s.claims) {
            if (!st[0].equals(c.stage)) continue;
            Store.User owner = s.user(c.ygid);
            if ("bm".equals(st[0]) && (owner == null || !owner.bmid.equals(u.bmid))) continue;
            out.add(c);
        }
        return out;
    }

    private Object getBxshGnlb(Req r) {
        Store.User u = s.user(r.yhid());
        List<Object> info = new ArrayList<>();
        Map<String, Object> out = m("status", "200", "msg", "", "info", info);
        if (u == null) {
            out.putAll(m("status", "100", "msg", "用户不存在"));
            return out;
        }
        String[] sums = {"bmldsum", "fgldsum", "cwldsum", "cwsum", "cwbmfersum", "fkbgsum"};
        int zl = 0;
        for (int i = 0; i < STAGES.length; i++) {
            int n = waiting(u, STAGES[i]).size();
            out.put(sums[i], n);
            if (u.bxgn.contains(STAGES[i][1])) {
                info.add(m("gnmc", STAGES[i][1], "gnsj", "app.do?method=" + STAGES[i][2], "sl", n));
                zl += n;
            }
        }
        if (u.bxgn.contains(BROWSE)) info.add(m("gnmc", BROWSE, "gnsj", "app.do?method=" + BROWSE_METHOD, "sl", 0));
        out.put("zl", zl);
        return out;
    }

    private Object claimList(Req r, String[] st) {
        Store.User u = s.user(r.yhid());
        List<Object> rows = new ArrayList<>();
        if (u == null) return m("status", "100", "msg", "用户不存在", "info", rows);
        if (!u.bxgn.contains(st == null ? BROWSE : st[1])) return m("status", "100", "msg", "无此审核权限", "info", rows);
        List<Store.Claim> claims = st == null ? new ArrayList<>(s.claims) : waiting(u, st);
        if (st == null) Collections.reverse(claims);
        int page = Math.max(1, (int) Store.dbl(r.p("page").isEmpty() ? "1" : r.p("page")));
        for (int i = (page - 1) * PAGE; i < claims.size() && i < page * PAGE; i++) {
            Store.Claim c = claims.get(i);
            rows.add(m("bxid", c.bxid, "xmmc", c.xmmc, "xm", s.name(c.ygid), "xckssj", c.xckssj, "xcjssj", c.xcjssj,
                    "ygid", c.ygid, "xmlx", c.xmlx, "bxrylx", c.bxrylx, "bxdzt", c.bxdzt,
                    "bmldshzt", c.dmsh.getOrDefault("bmldshzt", ""), "bmldshsj", c.dmsh.getOrDefault("bmldshsj", "")));
        }
        return m("status", "200", "msg", "", "info", rows);
    }

    private Store.Claim claim(String bxid) {
        for (Store.Claim c : s.claims) if (c.bxid.equals(bxid)) return c;
        return null;
    }

    private Object fwdBxshPage(Req r) {
        Store.Claim c = claim(r.p("bxid"));
        if (c == null) {
            return m("status", "100", "msg", "报销单不存在", "dmxminfo", m(), "xjdata", m(), "dmsh", m(), "fyinfo", m(),
                    "dsstaff", new ArrayList<>(), "zsstaff", new ArrayList<>());
        }
        Store.User owner = s.user(c.ygid);
        return m("status", "200", "msg", "",
                "dmxminfo", m("ygid", c.ygid, "ygxm", owner.yhmc, "xm", owner.yhmc, "bmid", owner.bmid, "bxdzt", c.bxdzt,
                        "bxrylx", c.bxrylx, "xmlx", c.xmlx, "xmmc", c.xmmc, "bank", owner.bank, "bankname", owner.bankname,
                        "bankaccount", owner.bankaccount, "xckssj", c.xckssj, "xcjssj", c.xcjssj),
                "xjdata", c.xjdata != null ? c.xjdata : new JsonObject(),
                "dmsh", new LinkedHashMap<>(c.dmsh),
                "fyinfo", c.fyinfo != null ? c.fyinfo : new JsonObject(),
                "dsstaff", c.dsstaff != null ? c.dsstaff : new JsonArray(),
                "zsstaff", c.zsstaff != null ? c.zsstaff : new JsonArray());
    }

    /** shtg / shbtg: records the decision at the claim's current stage and moves it on (or stops it). */
    private Object decide(Req r, boolean pass) {
        Store.User u = s.user(r.p("ldid").isEmpty() ? r.yhid() : r.p("ldid"));
        if (u == null) return m("code", "0", "msg", "用户不存在");
        Store.Claim c = claim(r.p("bxid"));
        if (c == null) return m("code", "0", "msg", "报销单不存在");
        String[] st = stage(r.p("shlx"));
        if (st == null) return m("code", "0", "msg", "审核类型不正确");
        if (!waiting(u, st).contains(c)) return m("code", "0", "msg", "该报销单不在您的待审列表中");
        String comment = r.p("ldshsm");
        if (!pass && comment.isEmpty()) return m("code", "0", "msg", "请输入不通过原因");
        c.dmsh.put(st[3] + "xm", u.yhmc);
        c.dmsh.put(st[3] + "shzt", pass ? "1" : "2");
        c.dmsh.put(st[3] + "shsm", comment);
        c.dmsh.put(st[3] + "shsj", Store.now());
        if (!pass) {
            c.stage = "end";
            c.bxdzt = "不通过";
        } else {
            int i = 0;
            while (!STAGES[i][0].equals(st[0])) i++;
            String next = i + 1 < STAGES.length ? STAGES[i + 1][0] : "end";
            if ("zg".equals(next) && !"1".equals(c.fkbg)) next = "end";
            c.stage = next;
            c.bxdzt = "end".equals(next) ? "通过" : "审核中";
        }
        return m("code", "1", "msg", "操作成功");
    }

    // ---- workflow ----

    private Store.ProcDef proc(String key) {
        for (Store.ProcDef p : s.procs) if (p.key.equals(key)) return p;
        return null;
    }

    private Store.Form form(String bdid) {
        for (Store.Form f : s.forms) if (f.bdid.equals(bdid)) return f;
        return null;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString().trim() : "";
    }

    private static JsonArray array(String text) {
        try {
            JsonElement e = new JsonParser().parse(text);
            return e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /** CreatSpActivity: reason = name, type = fields JSON, jdlist = nodes JSON. YySpActivity (用印): no jdlist. */
    private Object addSp(Req r) {
        Store.User u = s.user(r.yhid());
        if (u == null) return bare("100", "用户不存在");
        if (r.p("reason").isEmpty()) return bare("100", "请输入审批名称");
        if (r.p("jdlist").isEmpty() && array(r.p("type")) == null) {
            if (r.p("type").isEmpty()) return bare("100", "请选择用印类型");
            Map<String, String> seal = new LinkedHashMap<>();
            seal.put("id", s.id("YY"));
            seal.put("yhid", u.yhid);
            seal.put("ys", r.p("ys"));
            seal.put("fs", r.p("fs"));
            seal.put("reason", r.p("reason"));
            seal.put("type", r.p("type"));
            seal.put("sqsj", Store.now());
            s.seals.add(seal);
            return m("status", "200", "msg", "提交成功", "issucc", "1");
        }
        JsonArray fields = array(r.p("type")), nodes = array(r.p("jdlist"));
        if (fields == null || fields.size() == 0) return bare("100", "请添加表单字段");
        if (nodes == null || nodes.size() == 0) return bare("100", "请设置审批流程");
        Store.ProcDef p = new Store.ProcDef();
        p.name = r.p("reason");
        for (JsonElement e : fields) {
            Store.Field f = new Store.Field();
            f.name = str(e.getAsJsonObject(), "name");
            f.type = str(e.getAsJsonObject(), "type");
            f.ts = str(e.getAsJsonObject(), "ts");
            if (f.name.isEmpty() || f.type.isEmpty()) return bare("100", "表单字段不完整");
            p.fields.add(f);
        }
        int no = 0;
        for (JsonElement e : nodes) {
            no++;
            JsonObject o = e.getAsJsonObject();
            Store.Node n = new Store.Node();
            n.type = str(o, "type");
            n.yhxm = str(o, "yhxm");
            if (o.has("mYhidList") && o.get("mYhidList").isJsonArray()) {
                List<String> all = new ArrayList<>(), checked = new ArrayList<>();
                for (JsonElement x : o.getAsJsonArray("mYhidList")) {
                    String id = str(x.getAsJsonObject(), "yhid");
                    if (s.user(id) == null) return bare("100", "审批人不存在：" + id);
                    all.add(id);
                    if ("true".equals(str(x.getAsJsonObject(), "isCheck"))) checked.add(id);
                }
                n.yhids = checked.isEmpty() ? all : checked;
            }
            if (!"0".equals(n.type) && !"1".equals(n.type) && n.yhids.isEmpty()) return bare("100", "请设置第" + no + "个审批节点");
            p.nodes.add(n);
        }
        p.key = s.id("LC");
        p.creator = u.yhid;
        p.ctime = Store.now();
        s.procs.add(p);
        return m("status", "200", "msg", "流程创建成功", "issucc", "1");
    }

    private Object getSpList(Req r) {
        List<Object> rows = new ArrayList<>();
        if (s.user(r.yhid()) == null) return m("status", "100", "msg", "用户不存在", "data", rows);
        for (Store.ProcDef p : s.procs) rows.add(m("processcategorykey", p.key, "processdefinitionname", p.name));
        return m("status", "200", "msg", rows.isEmpty() ? "暂无数据" : "", "data", rows);
    }

    private Object getSqZd(Req r) {
        Store.ProcDef p = proc(r.p("key"));
        List<Object> rows = new ArrayList<>();
        if (p == null) return m("status", "100", "msg", "流程不存在", "data", rows);
        for (Store.Field f : p.fields) rows.add(m("type", f.type, "name", f.name, "ts", f.ts, "url", "", "status", ""));
        return m("status", "200", "msg", "", "data", rows);
    }

    /** The node's approvers for this applicant: 部门负责人 (type 0), 分管领导 (type 1) or the chosen users. */
    private List<String> assignees(Store.Node n, Store.User applicant) {
        List<String> out = new ArrayList<>();
        Store.Dept d = s.depts.get(applicant.bmid);
        if ("0".equals(n.type) && d != null && s.user(d.fzr) != null) out.add(d.fzr);
        else if ("1".equals(n.type) && d != null && s.user(d.fgld) != null) out.add(d.fgld);
        else out.addAll(n.yhids);
        return out;
    }

    /** Opens the tasks of the first node at or after index `from` that has approvers; false when none is left. */
    private boolean openNode(Store.Form f, int from) {
        Store.ProcDef p = proc(f.key);
        Store.User applicant = s.user(f.yhid);
        for (int i = from; i < p.nodes.size(); i++) {
            List<String> who = assignees(p.nodes.get(i), applicant);
            if (who.isEmpty()) continue;
            for (String yhid : who) {
                Store.Task t = new Store.Task();
                t.id = s.id("T");
                t.bdid = f.bdid;
                t.key = f.key;
                t.assignee = yhid;
                t.node = i;
                t.taskname = "第" + (i + 1) + "步审批" + (p.nodes.get(i).yhxm.isEmpty() ? "" : "（" + p.nodes.get(i).yhxm + "）");
                t.starttime = Store.now();
                s.tasks.add(t);
            }
            return true;
        }
        return false;
    }

    private List<Map<String, String>> values(JsonArray body, boolean fromApply) {
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonElement e : body) {
            JsonObject o = e.getAsJsonObject();
            Map<String, String> v = new LinkedHashMap<>();
            v.put("type", str(o, "type"));
            v.put("name", str(o, "name"));
            v.put("ts", str(o, "ts"));
            v.put("value", fromApply ? str(o, "status") : str(o, "value"));
            if (fromApply && v.get("value").isEmpty()) v.put("value", str(o, "url"));
            out.add(v);
        }
        return out;
    }

    private String missing(List<Map<String, String>> values) {
        for (Map<String, String> v : values) if (v.get("value").isEmpty()) return v.get("name");
        return null;
    }

    private Object addSqZd(Req r) {
        Store.User u = s.user(r.yhid());
        if (u == null) return bare("100", "用户不存在");
        Store.ProcDef p = proc(r.p("key"));
        if (p == null) return bare("100", "流程不存在");
        JsonArray body = array(r.p("body"));
        if (body == null || body.size() == 0) return bare("100", "表单内容为空");
        List<Map<String, String>> values = values(body, true);
        String gap = missing(values);
        if (gap != null) return bare("100", "请填写" + gap);
        Store.Form f = new Store.Form();
        f.bdid = s.id("BD");
        f.key = p.key;
        f.yhid = u.yhid;
        f.createtime = Store.now();
        f.values = values;
        s.forms.add(f);
        if (!openNode(f, 0)) {
            s.forms.remove(f);
            return bare("100", "流程未设置审批人");
        }
        return bare("200", "提交成功");
    }

    private Object getShSqLs(Req r) {
        Store.User u = s.user(r.yhid());
        List<Object> rows = new ArrayList<>();
        if (u == null) return m("status", "100", "msg", "用户不存在", "data", rows);
        String key = r.p("processcategorykey");
        for (int i = s.forms.size() - 1; i >= 0; i--) {
            Store.Form f = s.forms.get(i);
            if (f.yhid.equals(u.yhid) && (key.isEmpty() || key.equals(f.key))) {
                rows.add(m("bdid", f.bdid, "processcategorykey", f.key, "createtime", f.createtime, "status", f.status));
            }
        }
        return m("status", "200", "msg", rows.isEmpty() ? "暂无数据" : "", "data", rows);
    }

    private List<Store.Task> tasksOf(String bdid) {
        List<Store.Task> out = new ArrayList<>();
        for (Store.Task t : s.tasks) if (t.bdid.equals(bdid)) out.add(t);
        return out;
    }

    /** getShXq (approver) and getSqShXq (applicant): the form's values and its review history. */
    private Object formDetail(Req r) {
        Store.Form f = form(r.p("businesskey"));
        List<Object> data = new ArrayList<>(), history = new ArrayList<>();
        if (f == null) return m("status", "100", "msg", "申请不存在", "data", data, "datasetshliset", history);
        Store.User u = s.user(r.yhid());
        boolean involved = u != null && f.yhid.equals(u.yhid);
        for (Store.Task t : tasksOf(f.bdid)) involved |= u != null && t.assignee.equals(u.yhid);
        if (!involved) return m("status", "100", "msg", "无权查看该申请", "data", data, "datasetshliset", history);
        for (Map<String, String> v : f.values) data.add(new LinkedHashMap<>(v));
        for (Store.Task t : tasksOf(f.bdid)) {
            history.add(m("taskinstanceid", t.id, "taskname", t.taskname, "taskstatus", t.status,
                    "shname", t.status == 0 ? "" : s.name(t.assignee), "kshname", s.name(t.assignee),
                    "starttime", t.starttime, "endtime", t.endtime, "conment", t.conment));
        }
        return m("status", "200", "msg", "", "processcategorykey", f.key, "businesskey", f.bdid, "formstatus", f.status,
                "data", data, "datasetshliset", history);
    }

    private Object updateSq(Req r) {
        Store.Form f = form(r.p("bdid"));
        if (f == null || !f.yhid.equals(r.yhid())) return bare("100", "申请不存在");
        if (!"-1".equals(f.status)) return bare("100", "只有未通过的申请可以修改");
        JsonArray body = array(r.p("body"));
        if (body == null || body.size() == 0) return bare("100", "表单内容为空");
        List<Map<String, String>> values = values(body, false);
        String gap = missing(values);
        if (gap != null) return bare("100", "请填写" + gap);
        f.values = values;
        f.status = "0";
        openNode(f, 0);
        return bare("200", "修改成功");
    }

    private Object getSqSh(Req r) {
        Store.User u = s.user(r.yhid());
        List<Object> rows = new ArrayList<>();
        if (u == null) return m("status", "100", "msg", "用户不存在", "data", rows);
        for (Store.Task t : s.tasks) {
            if (t.status != 0 || !t.assignee.equals(u.yhid)) continue;
            Store.Form f = form(t.bdid);
            rows.add(m("bdmc", proc(t.key).name + "（" + s.name(f.yhid) + "）", "taskname", t.taskname, "starttime", t.starttime,
                    "processcategorykey", t.key, "businesskey", t.bdid, "taskinstanceid", t.id));
        }
        return m("status", "200", "msg", rows.isEmpty() ? "暂无待审核的申请" : "", "data", rows);
    }

    private Object addSh(Req r) {
        Store.User u = s.user(r.yhid());
        if (u == null) return bare("100", "用户不存在");
        String shjg = r.p("shjg");
        if (!"1".equals(shjg) && !"2".equals(shjg)) return bare("100", "审核结果不正确");
        Store.Task task = null;
        for (Store.Task t : s.tasks) if (t.id.equals(r.p("taskinstanceid"))) task = t;
        if (task == null || task.status != 0 || !task.assignee.equals(u.yhid)) return bare("100", "任务不存在或已处理");
        if (!r.p("businesskey").isEmpty() && !r.p("businesskey").equals(task.bdid)) return bare("100", "任务与申请不匹配");
        Store.Form f = form(task.bdid);
        task.status = "1".equals(shjg) ? 1 : 2;
        task.endtime = Store.now();
        task.conment = r.p("bz");
        for (Store.Task t : new ArrayList<>(s.tasks)) {
            if (t != task && t.bdid.equals(task.bdid) && t.status == 0) s.tasks.remove(t);
        }
        if ("2".equals(shjg)) {
            f.status = "-1";
        } else {
            f.status = openNode(f, task.node + 1) ? "1" : "2";
        }
        return bare("200", "审核成功");
    }

    private Object getShLs(Req r) {
        Store.User u = s.user(r.yhid());
        List<Object> rows = new ArrayList<>();
        if (u == null) return m("status", "100", "msg", "用户不存在", "data", rows);
        List<Store.Task> done = new ArrayList<>();
        for (Store.Task t : s.tasks) if (t.status != 0 && t.assignee.equals(u.yhid)) done.add(t);
        done.sort((a, b) -> b.endtime.compareTo(a.endtime));
        for (Store.Task t : done) {
            Store.Form f = form(t.bdid);
            rows.add(m("taskstatus", t.status, "endtime", t.endtime, "taskname", t.taskname, "conment", t.conment,
                    "bdmc", proc(t.key).name + "（" + s.name(f.yhid) + "）", "processcategorykey", t.key,
                    "businesskey", t.bdid, "taskinstanceid", t.id));
        }
        return m("status", "200", "msg", rows.isEmpty() ? "暂无审核记录" : "", "data", rows);
    }

    /** gzl.do?method=addShrQm: keeps the uploaded signature against the form (bdid) and task. */
    private Object addShrQm(Req r) {
        Store.User u = s.user(r.yhid());
        if (u == null) return bare("100", "用户不存在");
        String bdid = first(r, "bdid", "businesskey", "ids");
        String taskid = first(r, "tasknameid", "taskinstanceid", "ygids");
        if (form(bdid) == null) return bare("100", "申请不存在");
        if (r.files.isEmpty() && first(r, "wjnr", "fj").isEmpty()) return bare("100", "请上传签名");
        Store.Sign sg = new Store.Sign();
        sg.yhid = u.yhid;
        sg.bdid = bdid;
        sg.taskid = taskid;
        sg.fields = new LinkedHashMap<>();
        for (String k : r.params.keySet()) sg.fields.put(k, r.p(k));
        if (!r.files.isEmpty()) {
            String part = r.files.keySet().iterator().next();
            sg.data = r.files.get(part);
            sg.filename = r.fileNames.get(part);
        } else {
            sg.data = first(r, "wjnr", "fj").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            sg.filename = first(r, "wjmc", "ldshsm");
        }
        s.signs.removeIf(x -> x.bdid.equals(bdid) && x.taskid.equals(taskid) && x.yhid.equals(u.yhid));
        s.signs.add(sg);
        return bare("200", "签名保存成功");
    }

    private static String first(Req r, String... keys) {
        for (String k : keys) if (!r.p(k).isEmpty()) return r.p(k);
        return "";
    }
}
