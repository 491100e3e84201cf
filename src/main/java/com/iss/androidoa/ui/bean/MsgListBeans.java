/*
 * Holds a notice-list result: an outer object whose only field is a list of DsnoticeBean entries.
 * Each entry is a flat set of String fields plus one int, with a plain getter and setter per field
 * and no other logic. Nothing is validated or defaulted, so any field that is never set reads back
 * as null, or 0 for the int.
 */
package com.iss.androidoa.ui.bean;

import java.util.List;

public class MsgListBeans {
    /**
     * Null until setDsnotice is called; getDsnotice hands back the stored list itself, so callers
     * that change it change this object.
     */
    private List<DsnoticeBean> dsnotice;

    public List<DsnoticeBean> getDsnotice() {
        return dsnotice;
    }

    public void setDsnotice(List<DsnoticeBean> dsnotice) {
        this.dsnotice = dsnotice;
    }

    /**
     * Static nested class, so entries can be created without an enclosing MsgListBeans instance.
     */
    public static class DsnoticeBean {
        private String ggzt;
        private String ggurl;
        private String sfzxstp;
        private String jbsj;
        /**
         * The only numeric field; being an int, it reads 0 rather than null when never set.
         */
        private int rn;
        /**
         * Kept as a String rather than a boolean, and returned exactly as stored.
         */
        private String isread;
        private String fbr;
        private String title;
        private String ggid;
        private String jbr;
        private String yhmc;
        private String yhbh;
        private String fbsj;

        public String getGgzt() {
            return ggzt;
        }

        public void setGgzt(String ggzt) {
            this.ggzt = ggzt;
        }

        public String getGgurl() {
            return ggurl;
        }

        public void setGgurl(String ggurl) {
            this.ggurl = ggurl;
        }

        public String getSfzxstp() {
            return sfzxstp;
        }

        public void setSfzxstp(String sfzxstp) {
            this.sfzxstp = sfzxstp;
        }

        public String getJbsj() {
            return jbsj;
        }

        public void setJbsj(String jbsj) {
            this.jbsj = jbsj;
        }

        public int getRn() {
            return rn;
        }

        public void setRn(int rn) {
            this.rn = rn;
        }

        public String getIsread() {
            return isread;
        }

        public void setIsread(String isread) {
            this.isread = isread;
        }

        public String getFbr() {
            return fbr;
        }

        public void setFbr(String fbr) {
            this.fbr = fbr;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGgid() {
            return ggid;
        }

        public void setGgid(String ggid) {
            this.ggid = ggid;
        }

        public String getJbr() {
            return jbr;
        }

        public void setJbr(String jbr) {
            this.jbr = jbr;
        }

        public String getYhmc() {
            return yhmc;
        }

        public void setYhmc(String yhmc) {
            this.yhmc = yhmc;
        }

        public String getYhbh() {
            return yhbh;
        }

        public void setYhbh(String yhbh) {
            this.yhbh = yhbh;
        }

        public String getFbsj() {
            return fbsj;
        }

        public void setFbsj(String fbsj) {
            this.fbsj = fbsj;
        }
    }
}
