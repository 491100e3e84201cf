/*
 * Wraps a single SysuserBean under sysuser; the outer toString embeds the inner one, so printing a
 * LoginResultBean shows every user field. The inner class exposes its fields both as public fields
 * and through getters and setters, and both routes read and write the same storage. Five of its
 * eleven fields default to "" and the other six to null.
 */
package com.iss.androidoa.bean;

public class LoginResultBean {

    public SysuserBean sysuser;

    /**
     * Concatenation calls sysuser.toString implicitly; a null sysuser prints as sysuser=null
     * instead of throwing.
     */
    @Override
    public String toString() {
        return "LoginResultBean{" +
                "sysuser=" + sysuser +
                '}';
    }

    public static class SysuserBean {


        /**
         * Quotes every field: a never-set yhid prints yhid='null', while a never-set txl prints
         * txl='' because of its "" default.
         */
        @Override
        public String toString() {
            return "SysuserBean{" +
                    "yhid='" + yhid + '\'' +
                    ", bmfw='" + bmfw + '\'' +
                    ", ssbm='" + ssbm + '\'' +
                    ", yhmc='" + yhmc + '\'' +
                    ", yhlx='" + yhlx + '\'' +
                    ", yhbh='" + yhbh + '\'' +
                    ", ydzgzt='" + ydzgzt + '\'' +
                    ", oastatus='" + oastatus + '\'' +
                    ", weizhi='" + weizhi + '\'' +
                    ", txl='" + txl + '\'' +
                    ", mc='" + mc + '\'' +
                    '}';
        }

        /**
         * Public fields with matching accessors: assigning the field directly and calling the
         * setter have the same effect, and neither validates anything.
         */
        public  String yhid;
        public  String bmfw;
        public  String ssbm;
        public  String yhmc;
        public  String yhlx;
        public  String yhbh;
        /**
         * ydzgzt, oastatus, weizhi, txl and mc start as "", so their getters return "" rather than
         * null on a fresh object, whereas yhid, bmfw, ssbm, yhmc, yhlx and yhbh return null; an
         * explicit null assignment overrides the default.
         */
        public  String ydzgzt="";
        public String oastatus="";
        public String weizhi="";
        public String txl="";
        public String mc="";

        public String getWeizhi() {
            return weizhi;
        }

        public void setWeizhi(String weizhi) {
            this.weizhi = weizhi;
        }

        public String getTxl() {
            return txl;
        }

        public void setTxl(String txl) {
            this.txl = txl;
        }

        public String getMc() {
            return mc;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public String getYdzgzt() {
            return ydzgzt;
        }

        public void setYdzgzt(String ydzgzt) {
            this.ydzgzt = ydzgzt;
        }

        public String getOastatus() {
            return oastatus;
        }

        public void setOastatus(String oastatus) {
            this.oastatus = oastatus;
        }

        public String getYhid() {
            return yhid;
        }

        public void setYhid(String yhid) {
            this.yhid = yhid;
        }

        public String getBmfw() {
            return bmfw;
        }

        public void setBmfw(String bmfw) {
            this.bmfw = bmfw;
        }

        public String getSsbm() {
            return ssbm;
        }

        public void setSsbm(String ssbm) {
            this.ssbm = ssbm;
        }

        public String getYhmc() {
            return yhmc;
        }

        public void setYhmc(String yhmc) {
            this.yhmc = yhmc;
        }

        public String getYhlx() {
            return yhlx;
        }

        public void setYhlx(String yhlx) {
            this.yhlx = yhlx;
        }

        public String getYhbh() {
            return yhbh;
        }

        public void setYhbh(String yhbh) {
            this.yhbh = yhbh;
        }


    }
}
