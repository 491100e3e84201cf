/*
 * Review permission list: each InfoBean names one review function and its list address, and the
 * int counters hold the pending totals.
 */
package com.iss.androidoa.bean;

import java.util.List;

/**
 * 报销审核权限列表：每项为一个审核功能（gnmc 名称，gnsj 列表地址），zl 为待审总数，*sum 为各功能待审数
 */
public class Shqxlb {
    private List<InfoBean> info;
    /**
     * zl is read from the reply; this class never checks it against the sum of the per-function
     * counters.
     */
    private int zl;
    private int bmldsum;
    private int fgldsum;
    private int cwldsum;
    private int fkbgsum;
    /**
     * All counters default to 0 when the reply leaves them out.
     */
    private int cwbmfersum;

    public List<InfoBean> getInfo() {
        return info;
    }

    public int getZl() {
        return zl;
    }

    public int getBmldsum() {
        return bmldsum;
    }

    public int getFgldsum() {
        return fgldsum;
    }

    public int getCwldsum() {
        return cwldsum;
    }

    public int getFkbgsum() {
        return fkbgsum;
    }

    public int getCwbmfersum() {
        return cwbmfersum;
    }

    public static class InfoBean {
        /**
         * 功能名称，如 "部门领导审核"
         */
        private String gnmc;
        /**
         * 功能地址，"=" 之后为列表接口的 method，如 "app.do?method=xxx"
         */
        private String gnsj;

        public String getGnmc() {
            return gnmc;
        }

        /**
         * Returns the whole address; taking the part after "=" is left to the caller.
         */
        public String getGnsj() {
            return gnsj;
        }
    }
}
