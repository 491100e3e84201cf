// Stands in for the OA server's application side: the six application kinds with their two-level
// review (C then D), travel legs/projects and trip lifecycle, 换休/年休假, executive trips and the
// pending-review counters.
package oaserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import oaserver.OaServer.Req;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static oaserver.OaServer.bare;
import static oaserver.OaServer.fail;
import static oaserver.OaServer.m;
import static oaserver.OaServer.ok;

class ApplyApi implements OaServer.Api {
    private static final int PAGE = 20;
    private static final Map<String, String[]> KINDS = new HashMap<>();

    static {
        String[][] table = {
                {"qjSave", "qj", "save"}, {"qjList", "qj", "mine"}, {"qjShList", "qj", "queue"}, {"qjShHistory", "qj", "hist"}, {"QjShOperation", "qj", "op"},
                {"qjBtSave", "bt", "save"}, {"qjBtList", "bt", "mine"}, {"btShList", "bt", "queue"}, {"btShHistory", "bt", "hist"}, {"QbtjShOperation", "bt", "op"},
                {"wcSave", "wc", "save"}, {"wcList", "wc", "mine"}, {"wcShList", "wc", "queue"}, {"wcShHistory", "wc", "hist"}, {"WcShOperation", "wc", "op"},
                {"wpSave", "wp", "save"}, {"wpList", "wp", "mine"}, {"wpShList", "wp", "queue"}, {"wpShHistory", "wp", "hist"}, {"WpShOperation", "wp", "op"},
                {"saveChuchaiAdd", "cc", "save"}, {"ccList", "cc", "mine"}, {"ccShList", "cc", "queue"}, {"ccShHistory", "cc", "hist"}, {"saveCcAuditInfo", "cc", "op"},
                {"rwList", "rw", "mine"}, {"rwShList", "rw", "queue"}, {"rwShHistory", "rw", "hist"}, {"RwShOperation", "rw", "op"}};
        for (String[] row : table) KINDS.put(row[0], new String[]{row[1], row[2]});
    }

    private final Store s;

    ApplyApi(Store s) { this.s = s; }

    @Override
    public Object call(String method, Req r) {
        String[] k = KINDS.get(method);
        if (k != null) {
            switch (k[1]) {
                case "save": return save(k[0], r);
                case "mine": return list(k[0], r, "mine");
                case "queue": return list(k[0], r, "queue");
                case "hist": return list(k[0], r, "hist");
                default: return operate(k[0], r);
            }
        }
        switch (method) {
            case "getCcxqByCcid": return getCcxqByCcid(r);
            case "saveAddCcxm": return addItems(r, "xm");
            case "addCcXc": return addItems(r, "xc");
            case "queryCcxmInfoByHome": return itemQueue(r, "xm");
            case "queryCcxcInfoByHome": return itemQueue(r, "xc");
            case "saveCcxmAuditInfo": return itemAudit(r, "xm");
            case "saveCcxcAuditInfo": return itemAudit(r, "xc");
            case "deleteById": return deleteById(r);
            case "upDateKqzt": return upDateKqzt(r);
            case "saveCcjsqx": return saveCcjsqx(r);
            case "addCcCity": return addCcCity(r);
            case "cccsShList": return cccsShList(r);
            case "queryXmryInfoByHome": return m("status", "200", "msg", "暂无数据", "data", new ArrayList<>());
            case "saveHxjbfAdd": return saveRest(r, "hx");
            case "saveNxjfAdd": return saveRest(r, "nxj");
            case "queryTxInfoByHome": return queryTxInfoByHome(r);
            case "cancelApply": return cancelApply(r);
            case "queryNxjByHome": return nxjList(r, false);
            case "queryNxjInfoByHome": return nxjList(r, true);
            case "queryHxInfoByHome": return queryHxInfoByHome(r);
            case "saveHxAuditInfo": return restAudit(r, "hx");
            case "saveNxjAuditInfo": return restAudit(r, "nxj");
            case "queryGgxcList": return queryGgxcList(r);
            case "saveGgxcAdd": return saveGgxcAdd(r);
            case "queryKqSlList": return queryKqSlList(r);
            default: return null;
        }
    }

    private static String idKey(String kind) {
        return kind.equals("wc") ? "wcid" : kind.equals("wp") ? "wpid" : kind.equals("cc") || kind.equals("rw") ? "ccid" : "qjid";
    }
    private static String listKey(String kind) {
        return kind.equals("rw") ? "cclist" : kind + "list";
    }
    private static String reasonKey(String kind) {
        return kind.equals("wc") ? "wcsy" : kind.equals("wp") ? "wpsy" : kind.equals("cc") || kind.equals("rw") ? "ccsy" : "qjsy";
    }

    private static List<String> split(String v) {
        List<String> out = new ArrayList<>();
        for (String x : v.split("[,，、;；]")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    private String codeLabel(String dmbh, String code) {
        List<Store.Code> list = s.codes.get(dmbh);
        if (list != null) for (Store.Code c : list) if (c.code.equals(code)) return c.content;
        return null;
    }

    private static Map<String, Object> result(String issucc, String msg) { return m("issucc", issucc, "msg", msg); }

    // ---- save ----

    private Object save(String kind, Req r) {
        Store.User u = s.user(r.yhid());
        if (u == null) return fail("用户不存在");
        Store.App a = new Store.App();
        a.kind = kind;
        a.yhid = u.yhid;
        a.bmid = u.bmid;
        a.ctime = Store.now();
        a.reason = r.p(reasonKey(kind));
        a.sdate = r.p("sdate");
        a.edate = r.p("edate");
        List<Store.Project> projects = new ArrayList<>();
        if (kind.equals("qj") || kind.equals("bt")) {
            if (codeLabel("QJLX", r.p("qjlx")) == null) return ok(result("0", "请选择请假类型"));
            a.qjlx = r.p("qjlx");
        }
        if (kind.equals("bt")) {
            if (!"1".equals(r.p("qjsd")) && !"2".equals(r.p("qjsd"))) return ok(result("0", "请选择请假时段"));
            a.qjsd = r.p("qjsd");
            a.edate = a.sdate;
        }
        if (a.reason.isEmpty()) return ok(result("0", "请输入事由"));
        if (Store.parse(a.sdate) == null) return ok(result("0", "请选择开始日期"));
        if (Store.parse(a.edate) == null) return ok(result("0", "请选择结束日期"));
        if (a.sdate.compareTo(a.edate) > 0) return ok(result("0", "结束日期不能早于开始日期"));
        List<String[]> legs = new ArrayList<>();
        if (kind.equals("wp") || kind.equals("cc")) {
            for (String name : split(r.p("xmmc"))) {
                Store.Project p = s.projectByName(name);
                if (p == null) return ok(result("0", "项目不存在：" + name));
                projects.add(p);
            }
            if (projects.isEmpty()) return ok(result("0", "请至少选择一个项目"));
            List<String> names = new ArrayList<>();
            for (Store.Project p : projects) names.add(p.xmmc);
            a.ssxm = String.join(",", names);
            String jd = codeLabel("CCJD", r.p("xmjd"));
            a.xmjd = jd != null ? jd : r.p("xmjd");
        }
        if (kind.equals("cc")) {
            String xmlb = r.p("xmlb");
            List<String> rw = s.xmlx.get("rw"), cc = s.xmlx.get("cc");
            if (rw != null && rw.contains(xmlb)) a.kind = kind = "rw";
            else if (cc == null || !cc.contains(xmlb)) return ok(result("0", "请选择项目类型"));
            a.xmlb = xmlb;
            try {
                JsonElement json = new JsonParser().parse(r.p("mdd"));
                for (JsonElement e : json.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    String from = str(o, "cfd"), to = str(o, "mdd"), date = str(o, "xcsj");
                    if (from.isEmpty() || to.isEmpty() || Store.parse(date) == null) return ok(result("0", "行程信息不完整"));
                    legs.add(new String[]{from, to, date});
                }
            } catch (RuntimeException e) {
                return ok(result("0", "请至少添加一个行程"));
            }
            if (legs.isEmpty()) return ok(result("0", "请至少添加一个行程"));
            List<String> dest = new ArrayList<>();
            for (String[] leg : legs) if (!dest.contains(leg[1])) dest.add(leg[1]);
            a.cccs = String.join(",", dest);
        }
        a.id = s.id(kind.toUpperCase());
        a.noCs = !s.hasFirstLevel(u);
        for (String[] leg : legs) {
            Store.Item i = item(a, "xc");
            i.from = leg[0];
            i.to = leg[1];
            i.date = leg[2];
        }
        for (Store.Project p : projects) {
            Store.Item i = item(a, "xm");
            i.xmid = p.xmid;
            i.xmmc = p.xmmc;
        }
        if (a.noCs) {
            a.cszt = "通过";
            a.shzt = "审核中";
        }
        s.apps.add(a);
        if ("D".equals(u.yhlx)) decide(a, u, true, "2");
        return ok(m("issucc", "1", "msg", "提交申请成功", idKey(kind), a.id));
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString().trim() : "";
    }

    private Store.Item item(Store.App a, String kind) {
        Store.Item i = new Store.Item();
        i.id = s.id("");
        i.kind = kind;
        i.ccid = a.id;
        i.ctime = Store.now();
        if (a.noCs) i.shjg1 = "1";
        a.items.add(i);
        return i;
    }

    // ---- review of applications ----

    private boolean firstQueue(Store.App a, Store.User u) {
        return "C".equals(u.yhlx) && !a.noCs && "待审核".equals(a.cszt) && a.bmid.equals(u.bmid) && !a.yhid.equals(u.yhid);
    }

    private boolean finalQueue(Store.App a, Store.User u) {
        return "D".equals(u.yhlx) && "待审核".equals(a.zszt) && "通过".equals(a.cszt) && !a.yhid.equals(u.yhid);
    }

    /** Applies one decision; level "1" first (C), "2" final (D). The D applicant's own applications pass at once. */
    private void decide(Store.App a, Store.User u, boolean pass, String level) {
        String now = Store.now(), res = pass ? "通过" : "未通过";
        if ("1".equals(level)) {
            a.cszt = res;
            a.csr = u.yhmc;
            a.shzt = pass ? "审核中" : "未通过";
            for (Store.Item i : a.items) {
                if ("0".equals(i.shjg1)) {
                    i.shjg1 = pass ? "1" : "2";
                    i.shr1 = u.yhid;
                    i.shtime1 = now;
                }
            }
        } else {
            if (a.yhid.equals(u.yhid)) {
                a.cszt = "通过";
                a.noCs = true;
                for (Store.Item i : a.items) i.shjg1 = "1";
            }
            a.zszt = res;
            a.zsr = u.yhmc;
            a.shzt = res;
            for (Store.Item i : a.items) {
                if ("1".equals(i.shjg1) && "0".equals(i.shjg2)) {
                    i.shjg2 = pass ? "1" : "2";
                    i.shr2 = u.yhid;
                    i.shtime2 = now;
                }
            }
            if (pass) {
                Store.User applicant = s.user(a.yhid);
                if ("cc".equals(a.kind)) applicant.oastatus = "2";
                if ("wp".equals(a.kind)) applicant.oastatus = "3";
            }
        }
        if (!pass || "2".equals(level)) a.shtime = now;
        if (!a.yhid.equals(u.yhid)) a.acts.put(u.yhid, s.tick());
    }

    private Object operate(String kind, Req r) {
        boolean travel = kind.equals("cc");
        Store.User u = s.user(travel ? r.yhid() : r.p("shr"));
        if (u == null) return fail("审核人不存在");
        String shjg = r.p("shjg");
        if (!"1".equals(shjg) && !"2".equals(shjg)) return ok(m("issucc", "0", "msg", "审核结果不正确", "status", "100"));
        List<String> ids = travel ? split(r.p("ids")) : Collections.singletonList(r.p(idKey(kind)));
        List<Store.App> todo = new ArrayList<>();
        for (String id : ids) {
            Store.App a = s.app(id);
            boolean sameKind = a != null && (a.kind.equals(kind) || travel && a.kind.equals("rw"));
            if (!sameKind) return ok(m("issucc", "0", "msg", "申请不存在", "status", "100"));
            String shtype = r.p("shtype");
            boolean first = firstQueue(a, u), fin = finalQueue(a, u);
            if (!first && !fin || "1".equals(shtype) && !first || "2".equals(shtype) && !fin) {
                return ok(m("issucc", "0", "msg", "该申请已审核或无权审核", "status", "100"));
            }
            todo.add(a);
        }
        if (todo.isEmpty()) return ok(m("issucc", "0", "msg", "请选择申请", "status", "100"));
        for (Store.App a : todo) decide(a, u, "1".equals(shjg), firstQueue(a, u) ? "1" : "2");
        return ok(m("issucc", "1", "msg", "操作成功", "status", "200"));
    }

    List<Store.App> queue(String kind, Store.User u) {
        List<Store.App> out = new ArrayList<>();
        for (Store.App a : s.apps) if (a.kind.equals(kind) && (firstQueue(a, u) || finalQueue(a, u))) out.add(a);
        Collections.reverse(out);
        return out;
    }

    private Object list(String kind, Req r, String which) {
        Store.User u = s.user(r.yhid());
        if (u == null) return fail("用户不存在");
        List<Store.App> apps = new ArrayList<>();
        if ("queue".equals(which)) {
            apps = queue(kind, u);
        } else {
            for (Store.App a : s.apps) {
                if (a.kind.equals(kind) && ("mine".equals(which) ? a.yhid.equals(u.yhid) : a.acts.containsKey(u.yhid))) apps.add(a);
            }
            if ("hist".equals(which)) apps.sort((x, y) -> y.acts.get(u.yhid) - x.acts.get(u.yhid));
            else Collections.reverse(apps);
        }
        String qjlx = r.p("qjlx"), ssxm = r.p("ssxm");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.App a : apps) {
            if (!qjlx.isEmpty() && !"100".equals(qjlx) && !qjlx.equals(a.qjlx)) continue;
            if (!ssxm.isEmpty() && !a.ssxm.contains(ssxm)) continue;
            rows.add(row(a));
        }
        if ("hist".equals(which) && !"wc".equals(kind)) {
            int page = Math.max(1, (int) Store.dbl(r.p("page").isEmpty() ? "1" : r.p("page")));
            rows = rows.subList(Math.min(rows.size(), (page - 1) * PAGE), Math.min(rows.size(), page * PAGE));
        }
        return ok(m("yhid", u.yhid, "yhmc", u.yhmc, listKey(kind), new ArrayList<>(rows)));
    }

    private Map<String, Object> row(Store.App a) {
        Map<String, Object> row = m(idKey(a.kind), a.id, "yhid", a.yhid, "yhmc", s.name(a.yhid), "sdate", a.sdate,
                "edate", a.edate, reasonKey(a.kind), a.reason, "shzt", a.shzt, "cszt", a.cszt, "zszt", a.zszt,
                "csr", a.csr, "zsr", a.zsr, "shtime", a.shtime);
        if (a.kind.equals("qj") || a.kind.equals("bt")) row.put("qjlx", codeLabel("QJLX", a.qjlx));
        if (a.kind.equals("bt")) row.put("qjsd", "1".equals(a.qjsd) ? "上午" : "下午");
        if (a.kind.equals("wp") || a.kind.equals("cc") || a.kind.equals("rw")) {
            row.put("ssxm", a.ssxm);
            row.put("xmjd", a.xmjd);
        }
        if (a.kind.equals("cc") || a.kind.equals("rw")) {
            int pass = 0, reject = 0, pending = 0;
            for (Store.Item i : a.items) {
                if ("2".equals(i.shjg1) || "2".equals(i.shjg2)) reject++;
                else if ("1".equals(i.shjg2)) pass++;
                else pending++;
            }
            row.put("jssj", a.jssj);
            row.put("mdd", a.cccs);
            row.put("cccs", a.cccs);
            row.put("content", a.xmlb);
            row.put("shtg", String.valueOf(pass));
            row.put("shbtg", String.valueOf(reject));
            row.put("dsh", String.valueOf(pending));
        }
        return row;
    }

    // ---- travel legs and projects ----

    private Object getCcxqByCcid(Req r) {
        Store.App a = s.app(r.p("ccid"));
        boolean wp = "2".equals(r.p("type"));
        if (a == null || wp != a.kind.equals("wp") || !wp && !a.kind.equals("cc") && !a.kind.equals("rw")) {
            return bare("100", "申请不存在");
        }
        Store.User applicant = s.user(a.yhid);
        List<Object> legs = new ArrayList<>(), projects = new ArrayList<>();
        for (Store.Item i : a.items) {
            Map<String, Object> row = m("id", i.id, "ccid", a.id, "yhid", a.yhid, "yhmc", applicant.yhmc, "yhlx", applicant.yhlx,
                    "ctime", i.ctime, "shjg1", i.shjg1, "shjg2", i.shjg2, "shrid1", i.shr1, "shrid2", i.shr2,
                    "shtime1", i.shtime1, "shtime2", i.shtime2);
            if ("xc".equals(i.kind)) {
                row.putAll(m("xcid", i.id, "ygid", a.yhid, "bmid", a.bmid, "qsaxzqhmc", i.from, "zzaxzqhmc", i.to,
                        "qssj", i.date, "zzsj", ""));
                legs.add(row);
            } else {
                row.putAll(m("ccxmid", i.xmid, "ccxmmc", i.xmmc));
                projects.add(row);
            }
        }
        return m("status", "200", "msg", "", "data", m("ccid", a.id, "yhid", a.yhid, "yhmc", applicant.yhmc,
                "sdate", a.sdate, "edate", a.edate, "ccsy", a.reason, "mdd", a.cccs, "xmjd", a.xmjd, "ssxm", a.ssxm,
                "shzt", a.shzt, "cszt", a.cszt, "zszt", a.zszt, "csr", a.csr, "zsr", a.zsr, "jssj", a.jssj,
                "dsccxc", legs, "dsccxm", projects));
    }

    /** saveAddCcxm (projects by ccxmids) and addCcXc (one leg cfd → mdd on ksrq) on the applicant's own travel. */
    private Object addItems(Req r, String kind) {
        Store.App a = s.app(r.p("ccid"));
        if (a == null || !a.kind.equals("cc") && !a.kind.equals("rw")) return bare("100", "出差申请不存在");
        if (!a.yhid.equals(r.yhid())) return bare("100", "只能修改本人的出差申请");
        if ("未通过".equals(a.shzt)) return bare("100", "出差申请未通过，不能添加");
        if ("xc".equals(kind)) {
            String from = r.p("cfd"), to = r.p("mdd");
            if (from.isEmpty() || to.isEmpty()) return bare("100", "请选择城市");
            if (from.equals(to)) return bare("100", "出发城市和目的地不能一样");
            if (Store.parse(r.p("ksrq")) == null) return bare("100", "请选择行程日期");
            Store.Item i = item(a, "xc");
            i.from = from;
            i.to = to;
            i.date = r.p("ksrq");
            if (!Arrays.asList(a.cccs.split(",")).contains(to)) a.cccs = a.cccs.isEmpty() ? to : a.cccs + "," + to;
        } else {
            List<String> ids = split(r.p("ccxmids"));
            if (ids.isEmpty()) return bare("100", "请选择项目");
            List<Store.Project> add = new ArrayList<>();
            for (String id : ids) {
                Store.Project p = s.project(id);
                if (p == null) return bare("100", "项目不存在：" + id);
                boolean have = false;
                for (Store.Item i : a.items) have |= "xm".equals(i.kind) && i.xmid.equals(id) && !"2".equals(i.shjg1) && !"2".equals(i.shjg2);
                if (!have) add.add(p);
            }
            if (add.isEmpty()) return bare("100", "所选项目已在出差申请中");
            for (Store.Project p : add) {
                Store.Item i = item(a, "xm");
                i.xmid = p.xmid;
                i.xmmc = p.xmmc;
                a.ssxm = a.ssxm.isEmpty() ? p.xmmc : a.ssxm + "," + p.xmmc;
            }
        }
        if ("D".equals(s.user(a.yhid).yhlx)) {
            for (Store.Item i : a.items) {
                i.shjg1 = "1";
                if ("0".equals(i.shjg2)) i.shjg2 = "1";
            }
        }
        return bare("200", "新增成功");
    }

    /** Items waiting for this approver: first level once the travel passed C, final once it passed D. */
    private boolean itemWaits(Store.App a, Store.Item i, Store.User u) {
        if (a.yhid.equals(u.yhid)) return false;
        if ("C".equals(u.yhlx)) return "0".equals(i.shjg1) && !a.noCs && a.bmid.equals(u.bmid) && !"待审核".equals(a.cszt);
        if ("D".equals(u.yhlx)) return "1".equals(i.shjg1) && "0".equals(i.shjg2) && !"待审核".equals(a.zszt);
        return false;
    }

    List<Object[]> itemsWaiting(Store.User u, String kind) {
        List<Object[]> out = new ArrayList<>();
        for (Store.App a : s.apps) {
            for (Store.Item i : a.items) if (i.kind.equals(kind) && itemWaits(a, i, u)) out.add(new Object[]{a, i});
        }
        return out;
    }

    private Object itemQueue(Req r, String kind) {
        Store.User u = s.user(r.yhid());
        List<Object> rows = new ArrayList<>();
        if (u == null) return m("status", "100", "msg", "用户不存在", "data", rows);
        for (Object[] p : itemsWaiting(u, kind)) {
            Store.App a = (Store.App) p[0];
            Store.Item i = (Store.Item) p[1];
            Map<String, Object> row = m("id", i.id, "bdid", i.id, "ccid", a.id, "ygxm", s.name(a.yhid), "reason", a.reason,
                    "fhdate", a.edate, "shjg", "待审核", "stage", "C".equals(u.yhlx) ? "初审" : "终审", "jbsj", i.ctime,
                    "jbjgid", a.bmid, "ssjbjg", s.deptName(a.bmid));
            if ("xm".equals(kind)) {
                row.put("ccxmmc", i.xmmc);
                row.put("cfdate", a.sdate);
            } else {
                row.put("ccxc", i.from + "-" + i.to);
                row.put("cfdate", i.date);
            }
            rows.add(row);
        }
        return m("status", "200", "msg", rows.isEmpty() ? "暂无数据" : "", "data", rows);
    }

    private Object itemAudit(Req r, String kind) {
        Store.User u = s.user(r.yhid());
        if (u == null) return bare("100", "用户不存在");
        String shjg = r.p("shjg");
        if (!"1".equals(shjg) && !"2".equals(shjg)) return bare("100", "审核结果不正确");
        List<String> ids = split(r.p("ids"));
        List<Store.Item> todo = new ArrayList<>();
        for (String id : ids) {
            Store.Item found = null;
            for (Object[] p : itemsWaiting(u, kind)) if (((Store.Item) p[1]).id.equals(id)) found = (Store.Item) p[1];
            if (found == null) return bare("100", "该条目已审核或无权审核");
            todo.add(found);
        }
        if (todo.isEmpty()) return bare("100", "请选择审核条目");
        for (Store.Item i : todo) {
            if ("C".equals(u.yhlx)) {
                i.shjg1 = shjg;
                i.shr1 = u.yhid;
                i.shtime1 = Store.now();
            } else {
                i.shjg2 = shjg;
                i.shr2 = u.yhid;
                i.shtime2 = Store.now();
            }
        }
        return bare("200", "审核成功");
    }

    // ---- trip lifecycle ----

    private Store.App own(Req r, String id, String... kinds) {
        Store.App a = s.app(id);
        return a != null && Arrays.asList(kinds).contains(a.kind) && a.yhid.equals(r.yhid()) ? a : null;
    }

    private void settle(Store.User u) {
        boolean cc = false, wp = false;
        for (Store.App a : s.apps) {
            if (!a.yhid.equals(u.yhid) || !"通过".equals(a.shzt) || !a.jssj.isEmpty()) continue;
            cc |= a.kind.equals("cc") && !Store.parse(a.edate).isBefore(LocalDate.now());
            wp |= a.kind.equals("wp") && !Store.parse(a.edate).isBefore(LocalDate.now());
        }
        if ("2".equals(u.oastatus) && !cc || "3".equals(u.oastatus) && !wp) u.oastatus = "1";
    }

    private Object deleteById(Req r) {
        String type = r.p("type");
        if (!"1".equals(type) && !"2".equals(type)) return bare("100", "参数错误");
        Store.App a = "2".equals(type) ? own(r, r.p("ccid"), "cc", "rw") : own(r, r.p("ccid"), "wp");
        if (a == null) return bare("100", "申请不存在");
        if ("通过".equals(a.shzt) && !LocalDate.now().isBefore(Store.parse(a.sdate))) return bare("100", "已开始的申请不能删除");
        s.apps.remove(a);
        settle(s.user(a.yhid));
        return bare("200", "删除成功");
    }

    private Object upDateKqzt(Req r) {
        Store.User u = s.user(r.yhid());
        if (u == null) return bare("100", "用户不存在");
        String type = r.p("type");
        if ("6".equals(type)) {
            Store.App a = own(r, r.p("ccid"), "cc");
            if (a == null) return bare("100", "出差申请不存在");
            if (!"通过".equals(a.shzt)) return bare("100", "出差申请未审核通过");
            if (!a.jssj.isEmpty()) return bare("100", "该出差已结束");
            if (!r.p("enddate").isEmpty() && Store.parse(r.p("enddate")) == null) return bare("100", "结束日期不正确");
            a.jssj = r.p("enddate").isEmpty() ? Store.now() : r.p("enddate");
            settle(u);
            return bare("200", "结束成功");
        }
        if (!"2".equals(type) && !"3".equals(type)) return bare("100", "参数错误");
        if (!type.equals(u.oastatus)) return bare("100", "2".equals(type) ? "当前不在出差中" : "当前不在外派中");
        for (Store.App a : s.apps) {
            if (a.yhid.equals(u.yhid) && a.kind.equals("2".equals(type) ? "cc" : "wp") && "通过".equals(a.shzt) && a.jssj.isEmpty()) {
                a.jssj = Store.now();
            }
        }
        u.oastatus = "1";
        return bare("200", "修改成功");
    }

    private Object saveCcjsqx(Req r) {
        Store.App a = own(r, r.p("ccid"), "cc");
        if (a == null) return bare("100", "出差申请不存在");
        if (a.jssj.isEmpty()) return bare("100", "该出差未结束");
        a.jssj = "";
        Store.User u = s.user(a.yhid);
        if ("1".equals(u.oastatus) && !Store.parse(a.edate).isBefore(LocalDate.now())) u.oastatus = "2";
        return bare("200", "取消成功");
    }

    private Object addCcCity(Req r) {
        Store.App a = own(r, r.p("ccid"), "cc", "rw");
        if (a == null) return bare("100", "出差申请不存在");
        if (r.p("mdd").isEmpty()) return bare("100", "请选择城市");
        Map<String, String> c = new LinkedHashMap<>();
        c.put("cccsid", s.id("CS"));
        c.put("ccid", a.id);
        c.put("cccs", r.p("mdd"));
        c.put("shjg", "待审核");
        c.put("jbsj", Store.now());
        s.cities.add(c);
        return bare("200", "提交成功");
    }

    private List<Map<String, Object>> cities(Store.User u) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> c : s.cities) {
            Store.App a = s.app(c.get("ccid"));
            if (a == null || a.yhid.equals(u.yhid) || !"待审核".equals(c.get("shjg"))) continue;
            if (!"D".equals(u.yhlx) && !("C".equals(u.yhlx) && a.bmid.equals(u.bmid))) continue;
            Map<String, Object> row = new LinkedHashMap<>(c);
            row.putAll(m("bdid", c.get("cccsid"), "ygxm", s.name(a.yhid), "reason", a.reason, "cfdate", a.sdate, "fhdate", a.edate));
            rows.add(row);
        }
        return rows;
    }

    private Object cccsShList(Req r) {
        Store.User u = s.user(r.yhid());
        if (u == null) return m("status", "100", "msg", "用户不存在", "dscc", new ArrayList<>());
        return m("dscc", cities(u));
    }

    // ---- 换休 / 年休假 ----

    private boolean restWaits(Store.Rest x, Store.User u) {
        Store.User applicant = s.user(x.yhid);
        if (!"0".equals(x.shzt) || applicant == null || applicant == u) return false;
        return s.hasFirstLevel(applicant) ? "C".equals(u.yhlx) && u.bmid.equals(applicant.bmid) : "D".equals(u.yhlx);
    }

    private Object saveRest(Req r, String kind) {
        Store.User u = s.user(r.yhid());
        if (u == null) return result("0", "用户不存在");
        LocalDate from = Store.parse(r.p("hxksrq")), to = Store.parse(r.p("hxjsrq"));
        if (from == null || to == null) return result("0", "请选择时间");
        if (from.isAfter(to)) return result("0", "结束日期不能早于开始日期");
        double days = ChronoUnit.DAYS.between(from, to) + 1, left = Store.dbl("hx".equals(kind) ? u.jbts : u.nxjts);
        if (days > left) return result("0", ("hx".equals(kind) ? "补休" : "年休假") + "天数不足，剩余" + Store.num(left) + "天");
        if ("hx".equals(kind)) u.jbts = Store.num(left - days);
        else u.nxjts = Store.num(left - days);
        Store.Rest x = new Store.Rest();
        x.kind = kind;
        x.id = s.id(kind.toUpperCase());
        x.yhid = u.yhid;
        x.ksrq = from.format(Store.YMD);
        x.jsrq = to.format(Store.YMD);
        x.sqrq = Store.today();
        x.days = days;
        s.rests.add(x);
        if ("D".equals(u.yhlx) && !restWaitsAnyone(x)) {
            x.shzt = "1";
            x.shsj = Store.now();
        }
        return result("1", "提交成功");
    }

    private boolean restWaitsAnyone(Store.Rest x) {
        for (Store.User u : s.users.values()) if (restWaits(x, u)) return true;
        return false;
    }

    private void refund(Store.Rest x) {
        Store.User u = s.user(x.yhid);
        if ("hx".equals(x.kind)) u.jbts = Store.num(Store.dbl(u.jbts) + x.days);
        else u.nxjts = Store.num(Store.dbl(u.nxjts) + x.days);
    }

    private static String restText(String shzt) {
        return "0".equals(shzt) ? "待审核" : "1".equals(shzt) ? "通过" : "未通过";
    }

    private List<Store.Rest> rests(String kind, Store.User u, boolean queue) {
        List<Store.Rest> out = new ArrayList<>();
        for (Store.Rest x : s.rests) {
            if (x.kind.equals(kind) && (queue ? restWaits(x, u) : x.yhid.equals(u.yhid))) out.add(x);
        }
        Collections.reverse(out);
        return out;
    }

    private Object queryTxInfoByHome(Req r) {
        Store.User u = s.user(r.yhid());
        List<Object> rows = new ArrayList<>();
        if (u == null) return m("status", "100", "msg", "用户不存在", "data", "", "dstx", rows);
        for (Store.Rest x : rests("hx", u, false)) {
            rows.add(m("id", x.id, "sqlx", "换休", "shzt", restText(x.shzt), "hxksrq", x.ksrq, "hxjsrq", x.jsrq,
                    "sqrq", x.sqrq, "shsj", x.shsj, "jbfje", Store.num(x.days), "yhid", x.yhid));
        }
        return m("status", "200", "msg", "", "data", "", "dstx", rows);
    }

    private Object cancelApply(Req r) {
        for (Store.Rest x : s.rests) {
            if (!x.id.equals(r.p("id")) || !x.yhid.equals(r.yhid())) continue;
            if (!"0".equals(x.shzt)) return bare("100", "该申请已审核，不能取消");
            s.rests.remove(x);
            refund(x);
            return bare("200", "取消成功");
        }
        return bare("100", "申请不存在");
    }

    private Map<String, Object> nxjRow(Store.Rest x) {
        Store.User a = s.user(x.yhid);
        return m("bdid", x.id, "yhid", x.yhid, "ygxm", a.yhmc, "jbjgmc", s.deptName(a.bmid), "hxksrq", x.ksrq,
                "hxjsrq", x.jsrq, "sqrq", x.sqrq, "shzt", x.shzt, "shsj", x.shsj, "shrid", x.shr, "ts", Store.num(x.days));
    }

    private Object nxjList(Req r, boolean queue) {
        Store.User u = s.user(r.yhid());
        List<Object> rows = new ArrayList<>();
        if (u == null) return m("status", "100", "msg", "用户不存在", "issucc", "0", "dstx", rows, "dshx", new ArrayList<>());
        for (Store.Rest x : rests("nxj", u, queue)) rows.add(nxjRow(x));
        return m("status", "200", "msg", "", "issucc", "1", "dstx", queue ? new ArrayList<>() : rows, "dshx", queue ? rows : new ArrayList<>());
    }

    private Object queryHxInfoByHome(Req r) {
        Store.User u = s.user(r.yhid());
        List<Object> rows = new ArrayList<>();
        if (u == null) return m("status", "100", "msg", "用户不存在", "dshx", rows);
        for (Store.Rest x : rests("hx", u, true)) {
            rows.add(m("bdid", x.id, "yhid", x.yhid, "ygxm", s.name(x.yhid), "shjg", restText(x.shzt), "hxksrq", x.ksrq,
                    "hxjsrq", x.jsrq, "sqrq", x.sqrq, "ts", Store.num(x.days)));
        }
        return m("status", "200", "msg", "", "dshx", rows);
    }

    private Object restAudit(Req r, String kind) {
        Store.User u = s.user(r.yhid());
        if (u == null) return bare("100", "用户不存在");
        String shjg = r.p("shjg");
        if (!"1".equals(shjg) && !"2".equals(shjg)) return bare("100", "审核结果不正确");
        List<String> ids = new ArrayList<>(r.all("ids[]"));
        ids.addAll(r.all("ids"));
        List<Store.Rest> todo = new ArrayList<>();
        for (String id : ids) {
            Store.Rest found = null;
            for (Store.Rest x : s.rests) if (x.id.equals(id) && x.kind.equals(kind) && restWaits(x, u)) found = x;
            if (found == null) return bare("100", "申请不存在或已审核");
            todo.add(found);
        }
        if (todo.isEmpty()) return bare("100", "请选择申请");
        for (Store.Rest x : todo) {
            x.shzt = shjg;
            x.shsj = Store.now();
            x.shr = u.yhid;
            if ("2".equals(shjg)) refund(x);
        }
        return bare("200", "审核成功");
    }

    // ---- executive trips ----

    private Object queryGgxcList(Req r) {
        Store.User u = s.user(r.yhid());
        if (u == null) return fail("用户不存在");
        List<Object> rows = new ArrayList<>();
        for (int i = s.ggxc.size() - 1; i >= 0; i--) {
            Store.Ggxc g = s.ggxc.get(i);
            if (!"D".equals(u.yhlx) && !g.ygid.equals(u.yhid)) continue;
            rows.add(m("ygxm", g.ygxm, "sbsj", g.sbsj, "ygid", g.ygid, "cfdate", g.cfdate, "fhdate", g.fhdate,
                    "kqsxlx", g.kqsxlx, "reason", g.reason));
        }
        return ok(m("ggxclist", rows));
    }

    private Object saveGgxcAdd(Req r) {
        Store.User u = s.user(r.yhid());
        if (u == null) return fail("用户不存在");
        if (r.p("kqsxlx").isEmpty()) return fail("请选择事项类型");
        if (r.p("reason").isEmpty()) return fail("请填写事由");
        LocalDate from = Store.parse(r.p("cfdate")), to = Store.parse(r.p("fhdate"));
        if (from == null) return fail("请选择开始日期");
        if (to == null) return fail("请选择结束日期");
        if (from.isAfter(to)) return fail("结束日期不能早于开始日期");
        Store.Ggxc g = new Store.Ggxc();
        g.id = s.id("GG");
        g.ygid = u.yhid;
        g.ygxm = u.yhmc;
        g.sbsj = Store.now();
        g.kqsxlx = r.p("kqsxlx");
        g.reason = r.p("reason");
        g.cfdate = r.p("cfdate");
        g.fhdate = r.p("fhdate");
        s.ggxc.add(g);
        return ok(m("issucc", "1", "msg", "提交成功"));
    }

    // ---- badges ----

    private Object queryKqSlList(Req r) {
        Store.User u = s.user(r.yhid());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("yhid", u == null ? "" : u.yhid);
        out.put("yhlx", u == null ? "" : u.yhlx);
        if (u == null) out.putAll(m("status", "100", "msg", "登录已失效，请重新登录"));
        String[][] keys = {{"kqqj", "qj"}, {"kqbtj", "btj"}, {"kqcc", "cc"}, {"kqwp", "wp"}, {"kqrw", "rw"}, {"kqccxm", "ccxm"},
                {"kqccxc", "ccxc"}, {"kqhx", "hx"}, {"kqnxj", "nxj"}, {"kqcccs", "cccs"}};
        int all = 0;
        for (String[] k : keys) {
            int n = 0;
            if (u != null) {
                switch (k[1]) {
                    case "btj": n = queue("bt", u).size(); break;
                    case "ccxm": n = itemsWaiting(u, "xm").size(); break;
                    case "ccxc": n = itemsWaiting(u, "xc").size(); break;
                    case "hx": case "nxj": n = rests(k[1], u, true).size(); break;
                    case "cccs": n = cities(u).size(); break;
                    default: n = queue(k[1], u).size(); break;
                }
            }
            out.put(k[0], n);
            out.put("is" + k[1] + "null", n == 0 ? "1" : "0");
            all += n;
        }
        out.put("kqall", all);
        out.put("iskqallnull", all == 0 ? "1" : "0");
        return out;
    }
}
