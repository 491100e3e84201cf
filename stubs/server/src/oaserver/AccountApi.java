// Stands in for the OA server's account side: login and session, profile, contacts, notices and their
// attachment files, code lists, project lookups, and the 信息填报 web page (jkxx.do).
package oaserver;

import oaserver.OaServer.Raw;
import oaserver.OaServer.Req;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import static oaserver.OaServer.bare;
import static oaserver.OaServer.fail;
import static oaserver.OaServer.m;
import static oaserver.OaServer.ok;

class AccountApi implements OaServer.Api {
    private static final int NOTICE_PAGE = 10;
    private final Store s;

    AccountApi(Store s) { this.s = s; }

    @Override
    public Object call(String method, Req r) {
        switch (method) {
            case "setHwToken": return setHwToken(r);
            case "queryYhInfo": return queryYhInfo(r);
            case "updateYhInfo": return updateYhInfo(r);
            case "queryBm": return m("bmlist", depts());
            case "byBmQueryYh": return byBmQueryYh(r);
            case "queryYhByPara": return queryYhByPara(r);
            case "getType": return getType(r);
            case "queryAllNoticeListInfo": return notices(r, r.p("page"));
            case "queryNoticeListInfoByPage": return notices(r, "1");
            case "fwdPageGongGao": return fwdPageGongGao(r);
            case "getChangYong": return getChangYong(r);
            case "codeList": return codeList(r);
            case "isCanapply": return isCanapply(r);
            case "getJbts": return getJbts(r);
            case "getXmMc": return getXmMc(r);
            case "queryxmByyhAndRq": return queryxmByyhAndRq(r);
            default: return null;
        }
    }

    /** login.do?method=appLogin: checks yhbh/pwd, opens a session (cookie JSESSIONID, path /oa). */
    Object login(Req r) {
        Store.User u = null;
        for (Store.User x : s.users.values()) if (x.yhbh.equals(r.p("yhbh"))) u = x;
        if (u == null || !u.pwd.equals(r.params.containsKey("pwd") ? r.params.get("pwd").get(0) : null)) {
            return fail("用户名或密码错误");
        }
        String sid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        s.sessions.put(sid, u.yhid);
        r.setCookie = "JSESSIONID=" + sid + "; Path=/oa; HttpOnly";
        return ok(m("sysuser", m("yhid", u.yhid, "yhbh", u.yhbh, "yhmc", u.yhmc, "yhlx", u.yhlx, "oastatus", u.oastatus,
                "ydzgzt", u.ydzgzt, "bmfw", u.bmfw, "ssbm", u.bmid, "bmmc", s.deptName(u.bmid), "weizhi", u.weizhi,
                "mc", u.mc, "txl", u.txl)));
    }

    private Object setHwToken(Req r) {
        Store.User u = s.user(r.yhid());
        if (u == null) return bare("100", "用户不存在");
        u.token = r.p("token");
        return bare("200", "");
    }

    private Object queryYhInfo(Req r) {
        Store.User u = s.user(r.yhid());
        if (u == null) return bare("100", "用户不存在");
        return m("status", "200", "userinfo", m("yhid", u.yhid, "yhbh", u.yhbh, "yhmc", u.yhmc, "yhlx", u.yhlx,
                "jbjgmc", s.deptName(u.bmid), "ssjgbm", u.bmid, "ssjgmc", s.deptName(u.bmid), "yhzt", "1",
                "zjlx", u.zjlx, "zjhm", u.zjhm, "sjhm", u.sjhm, "gddh", u.gddh, "nwdh", u.nwdh, "bank", u.bank,
                "bankname", u.bankname, "bankaccount", u.bankaccount, "dzyx", u.dzyx, "zxrq", "", "zxyy", "", "zxjbsj", ""));
    }

    /** StatusBean: "1" saved. Fields the app leaves out stay as they were. */
    private Object updateYhInfo(Req r) {
        Store.User u = s.user(r.yhid());
        if (u == null) return m("status", "0", "msg", "用户不存在");
        if (r.params.containsKey("zjhm")) u.zjhm = r.p("zjhm");
        if (r.params.containsKey("sjhm")) u.sjhm = r.p("sjhm");
        if (r.params.containsKey("gddh")) u.gddh = r.p("gddh");
        if (r.params.containsKey("nwdh")) u.nwdh = r.p("nwdh");
        if (r.params.containsKey("bank")) u.bank = r.p("bank");
        if (r.params.containsKey("bankname")) u.bankname = r.p("bankname");
        if (r.params.containsKey("bankaccount")) u.bankaccount = r.p("bankaccount");
        return m("status", "1", "msg", "修改成功");
    }

    List<Object> depts() {
        List<Object> list = new ArrayList<>();
        for (Store.Dept d : s.depts.values()) list.add(m("bmid", d.bmid, "bmmc", d.bmmc));
        return list;
    }

    private Map<String, Object> member(Store.User u) {
        return m("yhid", u.yhid, "yhmc", u.yhmc, "sjhm", u.sjhm, "gddh", u.gddh, "nwdh", u.nwdh, "yhlx", u.yhlx,
                "ssjbjgid", u.bmid);
    }

    private Object byBmQueryYh(Req r) {
        List<Object> list = new ArrayList<>();
        if (!s.depts.containsKey(r.p("bmid"))) return m("status", "100", "msg", "部门不存在", "txllist", list);
        for (Store.User u : s.users.values()) if (u.bmid.equals(r.p("bmid"))) list.add(member(u));
        return m("txllist", list);
    }

    private Object queryYhByPara(Req r) {
        List<Object> list = new ArrayList<>();
        String q = r.p("yhmc");
        if (!q.isEmpty()) {
            for (Store.User u : s.users.values()) {
                if (u.yhmc.contains(q) || u.sjhm.contains(q)) list.add(member(u));
            }
        }
        return m("txllist", list);
    }

    private Object getType(Req r) {
        Store.User u = s.user(r.yhid());
        if (u == null) return bare("100", "用户不存在");
        return m("status", "200", "msg", "", "zt", u.oastatus, "type", "0");
    }

    // ---- notices ----

    private List<Store.Notice> sortedNotices() {
        List<Store.Notice> list = new ArrayList<>(s.notices);
        list.sort(Comparator.comparing((Store.Notice n) -> n.fbsj).reversed());
        return list;
    }

    private Object notices(Req r, String pageText) {
        String yhid = r.yhid();
        Store.User u = s.user(yhid);
        List<Object> rows = new ArrayList<>();
        if (u == null) return m("status", "100", "msg", "用户不存在", "dsnotice", rows);
        int page;
        try {
            page = pageText.isEmpty() ? 1 : Integer.parseInt(pageText);
        } catch (NumberFormatException e) {
            return m("status", "100", "msg", "页码不正确", "dsnotice", rows);
        }
        List<Store.Notice> all = sortedNotices();
        for (int i = (page - 1) * NOTICE_PAGE; i >= 0 && i < all.size() && i < page * NOTICE_PAGE; i++) {
            Store.Notice n = all.get(i);
            rows.add(m("ggid", n.ggid, "title", n.title, "fbr", n.fbr, "fbsj", n.fbsj, "jbr", n.fbr, "jbsj", n.fbsj,
                    "ggzt", "1", "ggurl", "", "sfzxstp", "0", "rn", i + 1,
                    "isread", s.reads.contains(yhid + "|" + n.ggid) ? "1" : "0", "yhmc", u.yhmc, "yhbh", u.yhbh,
                    "previousggid", i > 0 ? all.get(i - 1).ggid : "", "nextggid", i + 1 < all.size() ? all.get(i + 1).ggid : "",
                    "content", n.content.replaceAll("<[^>]*>", "")));
        }
        return m("dsnotice", rows);
    }

    private Store.Notice notice(String ggid) {
        for (Store.Notice n : s.notices) if (n.ggid.equals(ggid)) return n;
        return null;
    }

    private Object fwdPageGongGao(Req r) {
        Store.Notice n = notice(r.p("nowggid"));
        List<Object> atts = new ArrayList<>();
        if (n == null) return m("status", "100", "msg", "公告不存在", "content", "", "dsatta", atts);
        s.reads.add(r.yhid() + "|" + n.ggid);
        for (Store.Att a : n.attachments) atts.add(m("wjid", a.wjid, "ggid", n.ggid, "wjgs", a.wjgs, "wjmc", a.wjmc));
        return m("content", n.content, "dsatta", atts);
    }

    /** notice.do?method=fwdFileModelView, for the session's user: one attachment made from its seed text, in its own
     *  format: pdf as a PDF of the text, gif/png/jpg as a picture, any other as the text itself. */
    Raw file(Req r) throws IOException {
        if (r.user == null) return page("登录", "<p>登录已失效，请重新登录。</p>");
        for (Store.Notice n : s.notices) {
            for (Store.Att a : n.attachments) {
                if (!a.wjid.equals(r.p("wjid"))) continue;
                Raw raw;
                switch (a.wjgs) {
                    case "pdf": raw = new Raw("application/pdf", pdf(a.text)); break;
                    case "gif": case "png": case "jpg": raw = new Raw("image/" + (a.wjgs.equals("jpg") ? "jpeg" : a.wjgs), picture(a.wjgs, a.wjid)); break;
                    default: raw = new Raw("application/octet-stream", a.text.getBytes(StandardCharsets.UTF_8)); break;
                }
                return raw;
            }
        }
        Raw raw = new Raw("text/plain;charset=UTF-8", "附件不存在");
        raw.code = 404;
        return raw;
    }

    private static byte[] pdf(String text) {
        String t = text.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 14 Tf 20 100 Td (" + t + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 320 160] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A small square picture whose colour follows the name (used for icons, notice images and files). */
    static byte[] picture(String ext, String name) throws IOException {
        BufferedImage img = new BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x808080 | (name.hashCode() & 0x7f7f7f)));
        g.fillRect(0, 0, 24, 24);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, ext.equals("jpg") ? "jpeg" : ext, out);
        return out.toByteArray();
    }

    static Raw image(String path) throws IOException {
        String ext = path.substring(path.lastIndexOf('.') + 1);
        return new Raw("image/" + (ext.equals("jpg") ? "jpeg" : ext), picture(ext, path));
    }

    private Object getChangYong(Req r) {
        if (r.user == null) return bare("100", "登录已失效，请重新登录");
        if (s.company.isEmpty()) return bare("100", "暂无开票信息");
        return m("status", "200", "msg", "", "data", new LinkedHashMap<>(s.company));
    }

    private Object codeList(Req r) {
        List<Store.Code> list = s.codes.get(r.p("dmbh"));
        if (list == null) return fail("代码类别不存在: " + r.p("dmbh"));
        List<Object> rows = new ArrayList<>();
        for (Store.Code c : list) rows.add(m("xh", c.xh, "code", c.code, "content", c.content));
        return ok(m("yhid", r.yhid(), "codelist", rows));
    }

    private Object isCanapply(Req r) {
        Store.User u = s.user(r.yhid());
        if (u == null) return bare("100", "用户不存在");
        return bare("200", "");
    }

    private Object getJbts(Req r) {
        Store.User u = s.user(r.yhid());
        if (u == null) return bare("100", "用户不存在");
        return m("status", "200", "msg", "", "jbts", u.jbts, "nxjts", u.nxjts);
    }

    private Object getXmMc(Req r) {
        List<String> names = s.xmlx.get("6".equals(r.p("type")) ? "rw" : r.p("type").isEmpty() ? "cc" : r.p("type"));
        List<Object> rows = new ArrayList<>();
        if (names == null) return m("status", "100", "msg", "项目类型不存在", "xmmc", rows);
        for (String n : names) rows.add(m("xmmc", n));
        return m("status", "200", "msg", "", "xmmc", rows);
    }

    /** The user's projects that run on ksrq (all of them when no date is given). */
    private Object queryxmByyhAndRq(Req r) {
        List<Object> rows = new ArrayList<>();
        String yhid = r.yhid();
        if (s.user(yhid) == null) return m("status", "100", "msg", "用户不存在", "formpolling", rows);
        LocalDate day = Store.parse(r.p("ksrq"));
        for (Store.Project p : s.projects) {
            if (!p.members.contains(yhid)) continue;
            if (day != null && (day.isBefore(Store.parse(p.ksrq)) || day.isAfter(Store.parse(p.jsrq)))) continue;
            rows.add(m("xmid", p.xmid, "xmmc", p.xmmc));
        }
        return m("formpolling", rows);
    }

    // ---- jkxx.do: 信息填报 web page, known by the session cookie ----

    Raw health(String method, Req r) {
        Store.User u = s.user(r.user);
        if (u == null) return page("信息填报", "<p>登录已失效，请重新登录。</p>");
        Map<String, String> last = s.health.get(u.yhid);
        if ("save".equals(method)) {
            String tw = r.p("tw"), szd = r.p("szd");
            String err = tw.isEmpty() ? "请填写体温" : !tw.matches("\\d{2}(\\.\\d)?") || Store.dbl(tw) < 34 || Store.dbl(tw) > 43
                    ? "体温格式不正确" : szd.isEmpty() ? "请填写当前所在地" : null;
            if (err != null) return page("信息填报", "<script>alert('" + err + "');history.back();</script><p>" + err + "</p>");
            Map<String, String> rec = new LinkedHashMap<>();
            rec.put("tw", tw);
            rec.put("jkzk", r.p("jkzk"));
            rec.put("szd", szd);
            rec.put("sflk", r.p("sflk"));
            rec.put("bz", r.p("bz"));
            rec.put("tbsj", Store.now());
            s.health.put(u.yhid, rec);
            return page("信息填报", "<p>" + esc(u.yhmc) + "，" + rec.get("tbsj") + " 已填报。</p>"
                    + "<script>alert('提交成功');if(window.AndroidNativeMethod)AndroidNativeMethod.sendDataToAndroid('提交成功');</script>");
        }
        StringBuilder sb = new StringBuilder();
        sb.append("<p>填报人：").append(esc(u.yhmc)).append("（").append(esc(s.deptName(u.bmid))).append("）</p>");
        if (last != null) sb.append("<p>上次填报：").append(last.get("tbsj")).append("</p>");
        sb.append("<form method='post' action='jkxx.do?method=save'>")
                .append("<p>体温(℃)：<input name='tw' value='").append(esc(last == null ? "" : last.get("tw"))).append("'></p>")
                .append("<p>健康状况：<select name='jkzk'>").append(options(last == null ? "" : last.get("jkzk"), "健康", "发热", "咳嗽", "其他")).append("</select></p>")
                .append("<p>当前所在地：<input name='szd' value='").append(esc(last == null ? "" : last.get("szd"))).append("'></p>")
                .append("<p>是否离开本市：<select name='sflk'>").append(options(last == null ? "" : last.get("sflk"), "否", "是")).append("</select></p>")
                .append("<p>备注：<input name='bz' value='").append(esc(last == null ? "" : last.get("bz"))).append("'></p>")
                .append("<p><input type='submit' value='提交'></p></form>");
        return page("信息填报", sb.toString());
    }

    private static String options(String selected, String... values) {
        StringBuilder sb = new StringBuilder();
        for (String v : values) {
            sb.append("<option").append(v.equals(selected) ? " selected" : "").append(">").append(v).append("</option>");
        }
        return sb.toString();
    }

    private static Raw page(String title, String body) {
        return new Raw("text/html;charset=UTF-8", "<!DOCTYPE html><html><head><meta charset='UTF-8'><title>" + title
                + "</title><meta name='viewport' content='width=device-width'></head><body><h3>" + title + "</h3>"
                + body + "</body></html>");
    }

    private static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }
}
