/*
 * Models a response envelope of status, msg and a data list of DataBean records. DataBean repeats
 * most fields of CcCsListSh.DsccBean but adds id and ccxc and drops cccsid and cccs. It also types
 * shrbh, fhdate, shrid, shrxm and shtime as Object rather than String, so code moving values
 * between the two classes must convert those. All accessors are plain pass-throughs with no
 * checks.
 */
package com.iss.androidoa.bean;

import java.io.Serializable;
import java.util.List;

/*
 *	功能描述：查看出差行程bean
 */

public class CcXcListBean implements Serializable {


    /**
     * A String, so compare it with equals; no value is checked here.
     */
    private String status;
    private String msg;
    /**
     * Null until setData runs; the getter returns this same list rather than a copy.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable so it can be written as part of the outer list; that also needs every field to
     * hold a serializable value, including anything placed in its Object fields.
     */
    public static class DataBean implements Serializable {
        private Object site;
        private String jbsj;
        private String reason;
        private Object shrbh;
        private String cfdate;
        private String stage;
        private String ssjbjgbh;
        private String shjg;
        private String ccid;
        private Object fhdate;
        private Object shrid;
        private String jbjgid;
        private String id;
        private String ssjbjg;
        private Object shrxm;
        private Object item;
        private String ccxc;
        private String bdid;
        private String ygxm;
        private Object shtime;

        public Object getSite() {
            return site;
        }

        public void setSite(Object site) {
            this.site = site;
        }

        public String getJbsj() {
            return jbsj;
        }

        public void setJbsj(String jbsj) {
            this.jbsj = jbsj;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public Object getShrbh() {
            return shrbh;
        }

        public void setShrbh(Object shrbh) {
            this.shrbh = shrbh;
        }

        public String getCfdate() {
            return cfdate;
        }

        public void setCfdate(String cfdate) {
            this.cfdate = cfdate;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public String getSsjbjgbh() {
            return ssjbjgbh;
        }

        public void setSsjbjgbh(String ssjbjgbh) {
            this.ssjbjgbh = ssjbjgbh;
        }

        public String getShjg() {
            return shjg;
        }

        public void setShjg(String shjg) {
            this.shjg = shjg;
        }

        public String getCcid() {
            return ccid;
        }

        public void setCcid(String ccid) {
            this.ccid = ccid;
        }

        /**
         * Returned as Object while cfdate is a String, so a caller formatting both must convert
         * this one first, for example with String.valueOf, which gives the text null when it is
         * unset.
         */
        public Object getFhdate() {
            return fhdate;
        }

        public void setFhdate(Object fhdate) {
            this.fhdate = fhdate;
        }

        /**
         * Untyped like shrbh and shrxm, so a caller needing text must check the runtime type or
         * convert it.
         */
        public Object getShrid() {
            return shrid;
        }

        public void setShrid(Object shrid) {
            this.shrid = shrid;
        }

        public String getJbjgid() {
            return jbjgid;
        }

        public void setJbjgid(String jbjgid) {
            this.jbjgid = jbjgid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSsjbjg() {
            return ssjbjg;
        }

        public void setSsjbjg(String ssjbjg) {
            this.ssjbjg = ssjbjg;
        }

        public Object getShrxm() {
            return shrxm;
        }

        public void setShrxm(Object shrxm) {
            this.shrxm = shrxm;
        }

        public Object getItem() {
            return item;
        }

        public void setItem(Object item) {
            this.item = item;
        }

        /**
         * This field exists here but not in CcCsListSh.DsccBean or in CcXmInfoBean.DataBean, which
         * has ccxmmc instead.
         */
        public String getCcxc() {
            return ccxc;
        }

        public void setCcxc(String ccxc) {
            this.ccxc = ccxc;
        }

        public String getBdid() {
            return bdid;
        }

        public void setBdid(String bdid) {
            this.bdid = bdid;
        }

        public String getYgxm() {
            return ygxm;
        }

        public void setYgxm(String ygxm) {
            this.ygxm = ygxm;
        }

        /**
         * Untyped here, unlike the String shtime of CcCsListSh.DsccBean.
         */
        public Object getShtime() {
            return shtime;
        }

        public void setShtime(Object shtime) {
            this.shtime = shtime;
        }
    }
}
