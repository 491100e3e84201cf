/*
 * Holds the reimbursement review detail reply as six sections: basic info, subtotals, the review
 * chain, expense details and two row lists. Every field is a String or a list with no initializer
 * and no setter, so values come only from whatever fills the object, and any section missing from
 * the reply reads back as null. Numbers, dates and status codes all stay as text, so callers must
 * parse or compare them themselves.
 */
package com.iss.androidoa.bean;

import java.util.List;

/**
 * 报销单审核详情
 */
public class BxdshInfo {
    /**
     * Each section getter can return null on its own; check before reading nested fields, since a
     * missing dmsh still leaves the other sections usable.
     */
    private DmxminfoBean dmxminfo;
    private XjdataBean xjdata;
    private DmshBean dmsh;
    private FyinfoBean fyinfo;
    /**
     * The two lists are null, not empty, when the reply leaves them out, so a null check must come
     * before size() or iteration.
     */
    private List<DsstaffBean> dsstaff;
    private List<ZsstaffBean> zsstaff;

    public DmxminfoBean getDmxminfo() {
        return dmxminfo;
    }

    public XjdataBean getXjdata() {
        return xjdata;
    }

    public DmshBean getDmsh() {
        return dmsh;
    }

    public FyinfoBean getFyinfo() {
        return fyinfo;
    }

    public List<DsstaffBean> getDsstaff() {
        return dsstaff;
    }

    public List<ZsstaffBean> getZsstaff() {
        return zsstaff;
    }

    /**
     * 报销单基本信息
     */
    public static class DmxminfoBean {
        /**
         * 员工姓名
         */
        private String ygxm;
        /**
         * 报销单状态代码
         */
        private String bxdzt;
        /**
         * 报销人员类型代码
         */
        private String bxrylx;
        /**
         * xmlx and xmmc are separate strings; nothing here checks that the name belongs to the
         * type.
         */
        private String xmlx;
        private String xmmc;
        /**
         * 为 null 时不显示
         */
        private String xm;
        /**
         * The three bank fields are independent strings and each may be null on its own.
         */
        private String bank;
        private String bankname;
        /**
         * Held as a String, so an account number keeps its leading zeros and full length, which a
         * numeric type would lose.
         */
        private String bankaccount;
        /**
         * bmid and ygid are identifiers kept as text; compare them with equals, not ==.
         */
        private String bmid;
        private String ygid;

        public String getYgxm() {
            return ygxm;
        }

        public String getBxdzt() {
            return bxdzt;
        }

        public String getBxrylx() {
            return bxrylx;
        }

        public String getXmlx() {
            return xmlx;
        }

        public String getXmmc() {
            return xmmc;
        }

        public String getXm() {
            return xm;
        }

        public String getBank() {
            return bank;
        }

        public String getBankname() {
            return bankname;
        }

        public String getBankaccount() {
            return bankaccount;
        }

        public String getBmid() {
            return bmid;
        }

        public String getYgid() {
            return ygid;
        }
    }

    /**
     * 费用小计
     */
    public static class XjdataBean {
        /**
         * Each subtotal is a decimal string as received; parsing one, for example with new
         * BigDecimal, fails on null or on text that is not a number.
         */
        private String ccjp;
        private String sxf;
        private String jtf;
        private String zsf;
        private String qtzc;
        private String zhbz;
        private String pjzs;
        /**
         * total is read from the reply, not summed here, so it is shown as sent even if it differs
         * from the sum of the fields above.
         */
        private String total;

        public String getCcjp() {
            return ccjp;
        }

        public String getSxf() {
            return sxf;
        }

        public String getJtf() {
            return jtf;
        }

        public String getZsf() {
            return zsf;
        }

        public String getQtzc() {
            return qtzc;
        }

        public String getZhbz() {
            return zhbz;
        }

        public String getPjzs() {
            return pjzs;
        }

        public String getTotal() {
            return total;
        }
    }

    /**
     * 各级审核人、审核状态（"1" 通过）和审核说明；审核人为 null 或 "null" 时不显示
     */
    public static class DmshBean {
        /**
         * Each of the four review levels uses three fields in the same order: a name ending in xm,
         * a status ending in shzt and a note ending in shsm; the last group, cwxm/cwshzt/cwshsm,
         * has no ld infix.
         */
        private String bmldxm;
        /**
         * Status values are strings, so test them with "1".equals(bmldshzt), which also copes with
         * a null status.
         */
        private String bmldshzt;
        /**
         * The note can be null even when the status is set; nothing here ties the two together.
         */
        private String bmldshsm;
        private String fgldxm;
        private String fgldshzt;
        private String fgldshsm;
        private String cwldxm;
        private String cwldshzt;
        private String cwldshsm;
        private String cwxm;
        private String cwshzt;
        private String cwshsm;

        public String getBmldxm() {
            return bmldxm;
        }

        public String getBmldshzt() {
            return bmldshzt;
        }

        public String getBmldshsm() {
            return bmldshsm;
        }

        public String getFgldxm() {
            return fgldxm;
        }

        public String getFgldshzt() {
            return fgldshzt;
        }

        public String getFgldshsm() {
            return fgldshsm;
        }

        public String getCwldxm() {
            return cwldxm;
        }

        public String getCwldshzt() {
            return cwldshzt;
        }

        public String getCwldshsm() {
            return cwldshsm;
        }

        public String getCwxm() {
            return cwxm;
        }

        public String getCwshzt() {
            return cwshzt;
        }

        public String getCwshsm() {
            return cwshsm;
        }
    }

    /**
     * 费用明细
     */
    public static class FyinfoBean {
        /**
         * bx, tp and dp each carry three fields with the suffixes zs, je and sm, and the same
         * suffixes recur in the fields below.
         */
        private String bxzs;
        private String tpzs;
        private String dpzs;
        private String bxje;
        private String tpje;
        private String dpje;
        private String bxsm;
        private String tpsm;
        private String dpsm;
        /**
         * snjt1 and snjt2 are two parallel slots, each with its own zs and je value; neither slot
         * has its own sm, only the shared jtfsm.
         */
        private String snjt1zs;
        private String snjt2zs;
        private String snjt1je;
        private String snjt2je;
        private String qtjtzs;
        private String qtjtje;
        private String jtfsm;
        private String zszs;
        private String zsje;
        /**
         * qtpjzs and qtpjsm form a pair with no je field.
         */
        private String qtpjzs;
        private String qtpjsm;
        /**
         * zlts and khcdts are plain strings with no parsing or validation here.
         */
        private String zlts;
        private String khcdts;

        public String getBxzs() {
            return bxzs;
        }

        public String getTpzs() {
            return tpzs;
        }

        public String getDpzs() {
            return dpzs;
        }

        public String getBxje() {
            return bxje;
        }

        public String getTpje() {
            return tpje;
        }

        public String getDpje() {
            return dpje;
        }

        public String getBxsm() {
            return bxsm;
        }

        public String getTpsm() {
            return tpsm;
        }

        public String getDpsm() {
            return dpsm;
        }

        public String getSnjt1zs() {
            return snjt1zs;
        }

        public String getSnjt2zs() {
            return snjt2zs;
        }

        public String getSnjt1je() {
            return snjt1je;
        }

        public String getSnjt2je() {
            return snjt2je;
        }

        public String getQtjtzs() {
            return qtjtzs;
        }

        public String getQtjtje() {
            return qtjtje;
        }

        public String getJtfsm() {
            return jtfsm;
        }

        public String getZszs() {
            return zszs;
        }

        public String getZsje() {
            return zsje;
        }

        public String getQtpjzs() {
            return qtpjzs;
        }

        public String getQtpjsm() {
            return qtpjsm;
        }

        public String getZlts() {
            return zlts;
        }

        public String getKhcdts() {
            return khcdts;
        }
    }

    /**
     * 车票（行程）明细
     */
    public static class DsstaffBean {
        /**
         * Start and end values are separate strings; qssj and zzsj are not parsed, so nothing here
         * checks their order.
         */
        private String qsaxzqhmc;
        private String zzaxzqhmc;
        private String qssj;
        private String zzsj;
        /**
         * 出行类型代码
         */
        private String cxlx;
        /**
         * XjdataBean also has pjzs and qtzc fields; the two classes are separate, and nothing here
         * links their values.
         */
        private String pjzs;
        private String pjje;
        private String qtzc;
        private String bz;

        public String getQsaxzqhmc() {
            return qsaxzqhmc;
        }

        public String getZzaxzqhmc() {
            return zzaxzqhmc;
        }

        public String getQssj() {
            return qssj;
        }

        public String getZzsj() {
            return zzsj;
        }

        public String getCxlx() {
            return cxlx;
        }

        public String getPjzs() {
            return pjzs;
        }

        public String getPjje() {
            return pjje;
        }

        public String getQtzc() {
            return qtzc;
        }

        public String getBz() {
            return bz;
        }
    }

    /**
     * 住宿明细
     */
    public static class ZsstaffBean {
        /**
         * 住宿方式代码
         */
        private String zff;
        /**
         * 房间类型代码
         */
        private String fjlx;
        /**
         * fjdj is text, like every amount in this class.
         */
        private String fjdj;
        private String kssj;
        private String jssj;
        /**
         * tzxm1 and tzxm2 are two fixed slots, so a third value has no field to go in.
         */
        private String tzxm1;
        private String tzxm2;
        private String tzsm;
        /**
         * sm and tzsm are separate notes, and either may be null.
         */
        private String sm;

        public String getZff() {
            return zff;
        }

        public String getFjlx() {
            return fjlx;
        }

        public String getFjdj() {
            return fjdj;
        }

        public String getKssj() {
            return kssj;
        }

        public String getJssj() {
            return jssj;
        }

        public String getTzxm1() {
            return tzxm1;
        }

        public String getTzxm2() {
            return tzxm2;
        }

        public String getTzsm() {
            return tzsm;
        }

        public String getSm() {
            return sm;
        }
    }
}
