/*
 * Wraps the dscc list of DsccBean records. Both classes are Serializable, with private fields and
 * plain get/set pairs that store and return values without copying or checks. Two DsccBean fields,
 * site and item, are typed Object while the rest are Strings, so those two hold whatever the
 * filler supplies.
 */
package com.iss.androidoa.bean;

import java.io.Serializable;
import java.util.List;

/*
 *	功能描述：获取出差列表结果bean
 */

public class CcCsListSh implements Serializable {
    /**
     * Null until setDscc is called, so readers must guard against null before iterating.
     */
    private List<DsccBean> dscc;

    /**
     * Returns the stored list itself; changes made through it show up in this object.
     */
    public List<DsccBean> getDscc() {
        return dscc;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen here too.
     */
    public void setDscc(List<DsccBean> dscc) {
        this.dscc = dscc;
    }

    /**
     * Serializable like its outer class; because instances sit inside the outer list, serializing
     * a CcCsListSh needs this class to be serializable as well, or writing fails with
     * NotSerializableException.
     */
    public static class DsccBean implements Serializable{
        /**
         * Declared Object, so any value type may land here; serializing the record also needs
         * whatever is stored to be Serializable.
         */
        private Object site;
        private String jbsj;
        private String reason;
        private String shrbh;
        private String cfdate;
        private String stage;
        private String ssjbjgbh;
        private String cccsid;
        private String shjg;
        private String ccid;
        private String fhdate;
        private String shrid;
        private String jbjgid;
        private String ssjbjg;
        private String shrxm;
        private Object item;
        private String bdid;
        private String ygxm;
        private String cccs;
        private String shtime;

        /**
         * Callers get back Object and must check its type before casting; String.valueOf turns a
         * null here into the text null.
         */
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

        public String getShrbh() {
            return shrbh;
        }

        public void setShrbh(String shrbh) {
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

        public String getCccsid() {
            return cccsid;
        }

        public void setCccsid(String cccsid) {
            this.cccsid = cccsid;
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

        public String getFhdate() {
            return fhdate;
        }

        public void setFhdate(String fhdate) {
            this.fhdate = fhdate;
        }

        public String getShrid() {
            return shrid;
        }

        public void setShrid(String shrid) {
            this.shrid = shrid;
        }

        public String getJbjgid() {
            return jbjgid;
        }

        public void setJbjgid(String jbjgid) {
            this.jbjgid = jbjgid;
        }

        public String getSsjbjg() {
            return ssjbjg;
        }

        public void setSsjbjg(String ssjbjg) {
            this.ssjbjg = ssjbjg;
        }

        public String getShrxm() {
            return shrxm;
        }

        public void setShrxm(String shrxm) {
            this.shrxm = shrxm;
        }

        /**
         * Same as getSite: the caller receives an untyped value.
         */
        public Object getItem() {
            return item;
        }

        public void setItem(Object item) {
            this.item = item;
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

        public String getCccs() {
            return cccs;
        }

        public void setCccs(String cccs) {
            this.cccs = cccs;
        }

        /**
         * Like the other date and time fields, returned as raw text with no parsing; its format is
         * whatever the setter was given.
         */
        public String getShtime() {
            return shtime;
        }

        public void setShtime(String shtime) {
            this.shtime = shtime;
        }
    }
}
