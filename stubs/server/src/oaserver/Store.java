// Stands in for the OA server's database: the seed data file (stubs/server/oa-data.json) and
// everything the app saves, kept in memory until the next reset.
package oaserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class Store {
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter YMD8 = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // ---- seed shapes ----
    static class Dept { String bmid, bmmc, fzr = "", fgld = ""; }
    static class User {
        String yhid, yhbh, pwd, yhmc, yhlx, bmid, oastatus = "1", ydzgzt = "0", bmfw = "", txl = "", weizhi = "", mc = "",
                zjlx = "", zjhm = "", sjhm = "", gddh = "", nwdh = "", bank = "", bankname = "", bankaccount = "", dzyx = "",
                jbts = "0", nxjts = "0", token = "";
        List<String> bxgn = new ArrayList<>();
    }
    static class Project { String xmid, xmmc, ksrq, jsrq; List<String> members = new ArrayList<>(); }
    static class Code { String xh, code, content; }
    static class Att { String wjid, wjmc, wjgs, text; }
    static class Notice { String ggid, title, fbr, fbsj, content; List<Att> attachments = new ArrayList<>(); }
    static class Claim {
        String bxid, ygid, xmmc, xmlx, bxrylx, xckssj, xcjssj, stage, fkbg = "0", bxdzt = "待审核";
        JsonObject xjdata, fyinfo;
        JsonArray dsstaff, zsstaff;
        Map<String, String> dmsh = new LinkedHashMap<>();
    }
    static class Field { String name, type, ts; }
    static class Node { String type, yhxm; List<String> yhids = new ArrayList<>(); }
    static class ProcDef { String key, name, creator, ctime; List<Field> fields = new ArrayList<>(); List<Node> nodes = new ArrayList<>(); }
    static class Ggxc { String id, ygid, ygxm, sbsj, kqsxlx, reason, cfdate, fhdate; }
    static class Seed {
        List<Dept> departments; List<User> users; List<Project> projects; Map<String, List<String>> xmlx;
        Map<String, List<Code>> codes; List<Notice> notices; Map<String, String> company; List<Claim> claims;
        List<ProcDef> processes; List<Ggxc> ggxc;
    }

    // ---- runtime shapes ----
    /** A travel leg (kind "xc") or a travel/dispatch project (kind "xm"); shjg1 = first review, shjg2 = final. */
    static class Item {
        String id, kind, ccid, from = "", to = "", date = "", xmid = "", xmmc = "", ctime, shjg1 = "0", shjg2 = "0",
                shr1 = "", shr2 = "", shtime1 = "", shtime2 = "";
    }
    /** One application of kind qj (leave), bt (half day), wc (out), wp (dispatch), cc (travel), rw (入闱). */
    static class App {
        String kind, id, yhid, bmid, sdate, edate = "", reason = "", qjlx = "", qjsd = "", ssxm = "", xmjd = "", cccs = "",
                xmlb = "", jssj = "", cszt = "待审核", zszt = "待审核", shzt = "待审核", csr = "", zsr = "", shtime = "", ctime;
        boolean noCs;
        List<Item> items = new ArrayList<>();
        Map<String, Integer> acts = new HashMap<>();
    }
    /** A 换休 (hx) or 年休假 (nxj) request; shzt "0" pending, "1" passed, "2" rejected. */
    static class Rest { String kind, id, yhid, ksrq, jsrq, sqrq, shzt = "0", shsj = "", shr = ""; double days; }
    /** One user's attendance day: the four GPS slots and every sign event. */
    static class Day {
        String yhid, kqdate, signin = "", signindd = "", signout = "", signoutdd = "", swqt = "", swqtdd = "", xwqd = "",
                xwqddd = "", jingdu = "", weidu = "", ccxmid = "";
        List<String[]> events = new ArrayList<>();
    }
    static class Form { String bdid, key, yhid, createtime, status = "0"; List<Map<String, String>> values = new ArrayList<>(); }
    static class Task { String id, bdid, key, assignee, taskname, starttime, endtime = "", conment = ""; int node, status; }
    static class Sign { String yhid, bdid, taskid, filename; byte[] data; Map<String, String> fields; }

    Map<String, Dept> depts;
    Map<String, User> users;
    List<Project> projects;
    Map<String, List<String>> xmlx;
    Map<String, List<Code>> codes;
    List<Notice> notices;
    Map<String, String> company;
    List<Claim> claims;
    List<ProcDef> procs;
    List<Ggxc> ggxc;
    List<App> apps;
    List<Rest> rests;
    Map<String, Day> days;
    List<Form> forms;
    List<Task> tasks;
    List<Sign> signs;
    List<Map<String, String>> seals;
    List<Map<String, String>> cities;
    Set<String> reads;
    Map<String, String> sessions;
    Map<String, Map<String, String>> health;
    private int seq;

    void load() {
        Seed s;
        File f = seedFile();
        try (Reader in = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
            s = new Gson().fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("OA seed data not readable: " + f.getAbsolutePath(), e);
        }
        depts = new LinkedHashMap<>();
        for (Dept d : s.departments) depts.put(d.bmid, d);
        users = new LinkedHashMap<>();
        for (User u : s.users) users.put(u.yhid, u);
        projects = s.projects != null ? s.projects : new ArrayList<Project>();
        xmlx = s.xmlx != null ? s.xmlx : new HashMap<String, List<String>>();
        codes = s.codes != null ? s.codes : new HashMap<String, List<Code>>();
        notices = s.notices != null ? s.notices : new ArrayList<Notice>();
        company = s.company != null ? s.company : new LinkedHashMap<String, String>();
        claims = s.claims != null ? s.claims : new ArrayList<Claim>();
        procs = s.processes != null ? s.processes : new ArrayList<ProcDef>();
        ggxc = s.ggxc != null ? s.ggxc : new ArrayList<Ggxc>();
        apps = new ArrayList<>();
        rests = new ArrayList<>();
        days = new TreeMap<>();
        forms = new ArrayList<>();
        tasks = new ArrayList<>();
        signs = new ArrayList<>();
        seals = new ArrayList<>();
        cities = new ArrayList<>();
        reads = new HashSet<>();
        sessions = new HashMap<>();
        health = new HashMap<>();
        seq = 1000;
    }

    /** System property oa.data, else stubs/server/oa-data.json below the working directory or above the classes. */
    static File seedFile() {
        String p = System.getProperty("oa.data");
        if (p != null) return new File(p);
        File f = new File("stubs/server/oa-data.json");
        if (f.isFile()) return f;
        try {
            File d = new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; d != null; d = d.getParentFile()) {
                File c = new File(d, "stubs/server/oa-data.json");
                if (c.isFile()) return c;
            }
        } catch (Exception ignored) {
        }
        return f;
    }

    String id(String prefix) { return prefix + (++seq); }
    int tick() { return ++seq; }

    User user(String yhid) { return yhid == null ? null : users.get(yhid); }
    String name(String yhid) { User u = user(yhid); return u == null ? "" : u.yhmc; }
    String deptName(String bmid) { Dept d = bmid == null ? null : depts.get(bmid); return d == null ? "" : d.bmmc; }

    /** True when a first-level (C) approver other than the applicant exists in the applicant's department. */
    boolean hasFirstLevel(User applicant) {
        if (!"B".equals(applicant.yhlx) && !"E".equals(applicant.yhlx)) return false;
        for (User u : users.values()) {
            if ("C".equals(u.yhlx) && u.bmid.equals(applicant.bmid)) return true;
        }
        return false;
    }

    Project projectByName(String name) {
        for (Project p : projects) if (p.xmmc.equals(name)) return p;
        return null;
    }
    Project project(String xmid) {
        for (Project p : projects) if (p.xmid.equals(xmid)) return p;
        return null;
    }
    App app(String id) {
        for (App a : apps) if (a.id.equals(id)) return a;
        return null;
    }

    static String now() { return LocalDateTime.now().format(TIME); }
    static String today() { return LocalDate.now().format(YMD); }
    static LocalDate parse(String s) {
        if (s == null) return null;
        s = s.trim();
        try {
            if (s.matches("\\d{8}")) return LocalDate.parse(s, YMD8);
            if (s.length() >= 10) return LocalDate.parse(s.substring(0, 10), YMD);
        } catch (RuntimeException ignored) {
        }
        return null;
    }
    static String num(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }
    static double dbl(String s) {
        try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return 0; }
    }
}
