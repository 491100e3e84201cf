// Stands in for the OA server's attendance side: GPS sign-in/out (also the midday pair), the day
// records they make, and the attendance views derived from them (kqList, queryKqZtList, GPS queries).
package oaserver;

import oaserver.OaServer.Req;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static oaserver.OaServer.fail;
import static oaserver.OaServer.m;
import static oaserver.OaServer.ok;

class AttendanceApi implements OaServer.Api {
    private static final String ON_DUTY = "09:00:00", OFF_DUTY = "17:30:00";
    private final Store s;

    AttendanceApi(Store s) { this.s = s; }

    @Override
    public Object call(String method, Req r) {
        switch (method) {
            case "kqList": return kqList(r);
            case "queryKqBmList": return queryKqBmList(r);
            case "queryKqZtList": return queryKqZtList(r);
            case "getMyGpsSign": return getMyGpsSign(r);
            case "queryGpsSign": return queryGpsSign(r);
            case "getGpsList": return getGpsList(r);
            case "getCcInfo": return getCcInfo(r);
            case "saveGpsSignin": return sign(r, "in");
            case "saveGpsSignout": return sign(r, "out");
            case "saveYdzgGpsSign": return sign(r, "ydzg");
            default: return null;
        }
    }

    private Store.Day day(String yhid, LocalDate d, boolean create) {
        String key = yhid + "|" + d.format(Store.YMD8);
        Store.Day day = s.days.get(key);
        if (day == null && create) {
            day = new Store.Day();
            day.yhid = yhid;
            day.kqdate = d.format(Store.YMD8);
            s.days.put(key, day);
        }
        return day;
    }

    /** The approved leave, travel or dispatch of this user that covers the day, if any. */
    private Store.App absence(String yhid, LocalDate d) {
        for (Store.App a : s.apps) {
            if (!a.yhid.equals(yhid) || !"通过".equals(a.shzt) || "wc".equals(a.kind)) continue;
            LocalDate from = Store.parse(a.sdate), to = Store.parse(a.edate.isEmpty() ? a.sdate : a.edate);
            LocalDate end = Store.parse(a.jssj);
            if (end != null && end.isBefore(to)) to = end;
            if (from != null && to != null && !d.isBefore(from) && !d.isAfter(to)) return a;
        }
        return null;
    }

    /** {code, name, colour} of one attendance day. */
    String[] status(String yhid, LocalDate d) {
        Store.App a = absence(yhid, d);
        if (a != null) {
            switch (a.kind) {
                case "cc": return new String[]{"6", "出差", "#1aad19"};
                case "wp": return new String[]{"7", "外派", "#1aad19"};
                case "rw": return new String[]{"8", "入闱", "#1aad19"};
                default: return new String[]{"5", "请假", "#9b59b6"};
            }
        }
        Store.Day day = day(yhid, d, false);
        String in = day == null ? "" : day.signin, out = day == null ? "" : day.signout;
        boolean today = d.equals(LocalDate.now());
        if (!in.isEmpty() && !out.isEmpty()) {
            boolean late = in.substring(11).compareTo(ON_DUTY) > 0, early = out.substring(11).compareTo(OFF_DUTY) < 0;
            if (late && early) return new String[]{"4", "迟到早退", "#ff9900"};
            if (late) return new String[]{"2", "迟到", "#ff9900"};
            if (early) return new String[]{"3", "早退", "#ff9900"};
            return new String[]{"1", "正常", "#108fe9"};
        }
        if (!in.isEmpty()) return today ? new String[]{"10", "已签到", "#108fe9"} : new String[]{"9", "未签退", "#ff9900"};
        if (!out.isEmpty()) return new String[]{"11", "未签到", "#ff9900"};
        return today ? new String[]{"12", "未签到", "#999999"} : new String[]{"0", "缺勤", "#e01e32"};
    }

    /** Working days, plus any day with signs or an absence. */
    private boolean listed(String yhid, LocalDate d) {
        return d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY
                || day(yhid, d, false) != null || absence(yhid, d) != null;
    }

    private Object kqList(Req r) {
        Store.User u = s.user(r.yhid());
        if (u == null) return fail("用户不存在");
        int year, month;
        try {
            year = Integer.parseInt(r.p("year"));
            month = Integer.parseInt(r.p("month"));
        } catch (NumberFormatException e) {
            return fail("请选择年月");
        }
        if (month < 1 || month > 12) return fail("月份不正确");
        List<Object> rows = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (LocalDate d = LocalDate.of(year, month, 1); d.getMonthValue() == month && !d.isAfter(today); d = d.plusDays(1)) {
            if (!listed(u.yhid, d)) continue;
            Store.Day day = day(u.yhid, d, false);
            String[] st = status(u.yhid, d);
            rows.add(m("kqdate", d.format(Store.YMD8), "signin", day == null ? "" : day.signin,
                    "signout", day == null ? "" : day.signout, "zzstatus", st[0], "zzstatus_name", st[1],
                    "zzstatus_ys", st[2], "zzstatus_tp", "http://oa.example/oa/img/kq" + st[0] + ".png"));
        }
        return ok(m("yhid", u.yhid, "month", String.valueOf(month), "kqlist", rows));
    }

    private Object queryKqBmList(Req r) {
        Store.User u = s.user(r.yhid());
        if (u == null) return fail("用户不存在");
        List<Object> rows = new ArrayList<>();
        for (Store.Dept d : s.depts.values()) {
            if ("D".equals(u.yhlx) || d.bmid.equals(u.bmid)) rows.add(m("bmid", d.bmid, "bmmc", d.bmmc));
        }
        return ok(m("bmlist", rows));
    }

    /** Whose attendance a user may see: D everyone (or one department), C the own department, others themselves. */
    private List<Store.User> scope(Store.User u, String bmid) {
        List<Store.User> list = new ArrayList<>();
        if (!bmid.isEmpty() && !s.depts.containsKey(bmid)) return null;
        for (Store.User x : s.users.values()) {
            boolean mine = "D".equals(u.yhlx) ? bmid.isEmpty() || x.bmid.equals(bmid)
                    : "C".equals(u.yhlx) ? x.bmid.equals(u.bmid) && (bmid.isEmpty() || bmid.equals(u.bmid))
                    : x == u;
            if (mine) list.add(x);
        }
        return list;
    }

    private Object queryKqZtList(Req r) {
        Store.User u = s.user(r.yhid());
        if (u == null) return fail("用户不存在");
        LocalDate today = LocalDate.now(), from, to;
        String rq = r.p("rq");
        if ("1".equals(rq)) {
            from = today.minusDays(today.getDayOfWeek().getValue() - 1);
            to = today;
        } else if ("2".equals(rq)) {
            from = today.withDayOfMonth(1);
            to = today;
        } else if ("0".equals(rq) || !r.p("ksrq").isEmpty() || !r.p("jsrq").isEmpty()) {
            from = Store.parse(r.p("ksrq"));
            to = Store.parse(r.p("jsrq"));
            if (from == null) return fail("请选择开始日期");
            if (to == null) return fail("请选择结束日期");
        } else {
            from = today;
            to = today;
        }
        if (from.isAfter(to)) return fail("开始日期不能晚于结束日期");
        if (ChronoUnit.DAYS.between(from, to) > 366) return fail("查询范围不能超过一年");
        if (to.isAfter(today)) to = today;
        List<Store.User> who = scope(u, r.p("bmid"));
        if (who == null) return fail("部门不存在");
        if (!"D".equals(u.yhlx) && !r.p("bmid").isEmpty() && !r.p("bmid").equals(u.bmid)) return fail("只能查询本部门的考勤");
        List<Object> rows = new ArrayList<>();
        for (LocalDate d = to; !d.isBefore(from); d = d.minusDays(1)) {
            for (Store.User x : who) {
                if (!listed(x.yhid, d)) continue;
                Store.Day day = day(x.yhid, d, false);
                String in = day == null ? "" : day.signin, out = day == null ? "" : day.signout;
                String[] st = status(x.yhid, d);
                String times = in.isEmpty() && out.isEmpty() ? ""
                        : " " + (in.isEmpty() ? "" : in.substring(11, 16)) + "-" + (out.isEmpty() ? "" : out.substring(11, 16));
                rows.add(m("name", x.yhmc, "kqsj", d.format(Store.YMD) + times, "zzzt", st[0], "zzzt_name", st[1],
                        "zzzt_ys", st[2], "kqdate", d.format(Store.YMD8), "kqrq", d.format(Store.YMD), "signin", in,
                        "signout", out, "ygid", x.yhid, "ssjbjgid", x.bmid));
            }
        }
        return ok(m("kqlist", rows));
    }

    private Map<String, Object> gpsRow(Store.Day d) {
        Store.User x = s.user(d.yhid);
        LocalDate date = Store.parse(d.kqdate);
        return m("ygid", d.yhid, "name", x.yhmc, "ssjbjgid", x.bmid, "kqdate", d.kqdate, "kqrq", date.format(Store.YMD),
                "kqsj", date.format(Store.YMD), "signin", d.signin, "signindd", d.signindd, "signout", d.signout,
                "signoutdd", d.signoutdd, "swqt", d.swqt, "swqtdd", d.swqtdd, "xwqd", d.xwqd, "xwqddd", d.xwqddd);
    }

    private Object getMyGpsSign(Req r) {
        Store.User u = s.user(r.yhid());
        if (u == null) return fail("用户不存在");
        List<Object> rows = new ArrayList<>();
        Store.Day d = day(u.yhid, LocalDate.now(), false);
        if (d != null) rows.add(gpsRow(d));
        return ok(m("kqlist", rows));
    }

    private Object queryGpsSign(Req r) {
        Store.User u = s.user(r.yhid());
        if (u == null) return fail("用户不存在");
        LocalDate from = Store.parse(r.p("ksrq")), to = Store.parse(r.p("jsrq"));
        if (from == null) return fail("请选择开始时间");
        if (to == null) return fail("请选择结束时间");
        if (from.isAfter(to)) return fail("开始时间不能晚于结束时间");
        List<Store.User> who = scope(u, r.p("bmid"));
        if (who == null) return fail("部门不存在");
        List<Object> rows = new ArrayList<>();
        for (LocalDate d = to; !d.isBefore(from); d = d.minusDays(1)) {
            for (Store.User x : who) {
                Store.Day day = day(x.yhid, d, false);
                if (day != null) rows.add(gpsRow(day));
            }
        }
        return ok(m("kqlist", rows));
    }

    private Object getGpsList(Req r) {
        List<Object> rows = new ArrayList<>();
        Store.User u = s.user(r.yhid());
        if (u == null) return m("status", "100", "msg", "用户不存在", "gpslist", rows);
        Store.Day d = day(u.yhid, LocalDate.now(), false);
        if (d != null) {
            for (String[] e : d.events) rows.add(m("signin", e[0], "signindd", e[2], "type", e[1]));
        }
        return m("gpslist", rows);
    }

    /** The user's approved travel that has not been ended (the one covering today first). */
    Store.App activeTravel(String yhid) {
        Store.App best = null;
        LocalDate today = LocalDate.now();
        for (Store.App a : s.apps) {
            if (!"cc".equals(a.kind) || !a.yhid.equals(yhid) || !"通过".equals(a.shzt) || !a.jssj.isEmpty()) continue;
            boolean covers = !today.isBefore(Store.parse(a.sdate)) && !today.isAfter(Store.parse(a.edate));
            if (best == null || covers) best = a;
        }
        return best;
    }

    private List<Store.Item> travelProjects(String yhid) {
        List<Store.Item> list = new ArrayList<>();
        Store.App a = activeTravel(yhid);
        if (a != null) {
            for (Store.Item i : a.items) {
                if ("xm".equals(i.kind) && !"2".equals(i.shjg1) && !"2".equals(i.shjg2)) list.add(i);
            }
        }
        return list;
    }

    private Object getCcInfo(Req r) {
        List<Object> rows = new ArrayList<>();
        Store.User u = s.user(r.yhid());
        if (u == null) return m("status", "100", "msg", "用户不存在", "data", rows);
        for (Store.Item i : travelProjects(u.yhid)) rows.add(m("ccxmid", i.xmid, "ccxmmc", i.xmmc));
        return m("status", "200", "msg", rows.isEmpty() ? "暂无出差项目" : "", "data", rows);
    }

    /** saveGpsSignin / saveGpsSignout / saveYdzgGpsSign (signtype "2" midday out, "3" afternoon in). */
    private Object sign(Req r, String kind) {
        Store.User u = s.user(r.yhid());
        if (u == null) return fail("用户不存在");
        String place = r.p("in".equals(kind) ? "signindd" : "out".equals(kind) ? "signoutdd" : "signdd");
        if (place.isEmpty()) return ok(result("0", "未获取到位置信息", "", ""));
        LocalDate date = "ydzg".equals(kind) ? null : Store.parse(r.p("kqdate"));
        if (date == null) date = LocalDate.now();
        String ccxmid = r.p("ccxmid");
        if (!"ydzg".equals(kind)) {
            if ("2".equals(u.oastatus) && ccxmid.isEmpty() && !travelProjects(u.yhid).isEmpty()) {
                return ok(result("0", "请选择出差项目", "", ""));
            }
            if (!ccxmid.isEmpty()) {
                boolean found = false;
                for (Store.Item i : travelProjects(u.yhid)) found |= i.xmid.equals(ccxmid);
                if (!found) return ok(result("0", "出差项目不存在", "", ""));
            }
        }
        Store.Day d = day(u.yhid, date, false);
        String time = Store.now(), label;
        if ("in".equals(kind)) {
            d = day(u.yhid, date, true);
            d.signin = time;
            d.signindd = place;
            label = "签到";
        } else if ("out".equals(kind)) {
            d = day(u.yhid, date, true);
            d.signout = time;
            d.signoutdd = place;
            label = "签退";
        } else {
            if ("0".equals(u.ydzgzt) || u.ydzgzt.isEmpty()) return ok(result("0", "您无需午间签到", "", ""));
            String type = r.p("signtype");
            if (!"2".equals(type) && !"3".equals(type)) return ok(result("0", "签到类型不正确", "", ""));
            d = day(u.yhid, date, true);
            if ("2".equals(type)) {
                d.swqt = time;
                d.swqtdd = place;
                label = "上午签退";
            } else {
                d.xwqd = time;
                d.xwqddd = place;
                label = "下午签到";
            }
            d.events.add(new String[]{time.substring(11), label, place});
            return ok(result("1", label + "成功", time, time));
        }
        d.jingdu = r.p("jingdu");
        d.weidu = r.p("weidu");
        if (!ccxmid.isEmpty()) d.ccxmid = ccxmid;
        d.events.add(new String[]{time.substring(11), label, place});
        return ok(result("1", label + "成功", d.signin, d.signout));
    }

    private static Map<String, Object> result(String issucc, String msg, String signin, String signout) {
        return m("issucc", issucc, "msg", msg, "signin", signin, "signout", signout, "newcity", "0");
    }
}
