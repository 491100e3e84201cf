/*
 * Holds a response made of status, msg and issucc strings and two lists, dshx and dstx, whose
 * elements are both the nested DshxBean. DshxBean implements Serializable but the outer class does
 * not, so single rows can go through Java serialization while the whole response cannot. In each
 * row, shsj and shrid are typed Object while the other fields are Strings.
 */
package com.iss.androidoa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 年休假待审核列表
 */
public class NxjDashenheListBean {
    private String status;
    private List<DshxBean> dshx;
    private String msg;
    private String issucc;
    /**
     * Same element type as dshx, so row-handling code serves both lists; the two are set and read
     * independently, and either may be null.
     */
    private List<DshxBean> dstx;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DshxBean> getDshx() {
        return dshx;
    }

    public void setDshx(List<DshxBean> dshx) {
        this.dshx = dshx;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIssucc() {
        return issucc;
    }

    public void setIssucc(String issucc) {
        this.issucc = issucc;
    }

    public List<DshxBean> getDstx() {
        return dstx;
    }

    public void setDstx(List<DshxBean> dstx) {
        this.dstx = dstx;
    }

    public static class DshxBean implements Serializable{

        public String getYhid() {
            return yhid;
        }

        public void setYhid(String yhid) {
            this.yhid = yhid;
        }

        private String yhid;
        private String hxjsrq;
        private String hxksrq;
        private String sqrq;
        private String shzt="";// 默认为空
        /**
         * Typed Object, so any assigned value comes back unchanged and callers check its runtime
         * type before casting; a value that is not Serializable here would make writing the row
         * fail.
         */
        private Object shsj;
        private Object shrid;
        private String bdid;
        private String ygxm;
        private String jbjgmc;

        public String getHxjsrq() {
            return hxjsrq;
        }

        public void setHxjsrq(String hxjsrq) {
            this.hxjsrq = hxjsrq;
        }

        public String getHxksrq() {
            return hxksrq;
        }

        public void setHxksrq(String hxksrq) {
            this.hxksrq = hxksrq;
        }

        public String getSqrq() {
            return sqrq;
        }

        public void setSqrq(String sqrq) {
            this.sqrq = sqrq;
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

        public String getJbjgmc() {
            return jbjgmc;
        }

        public void setJbjgmc(String jbjgmc) {
            this.jbjgmc = jbjgmc;
        }


        /**
         * Returns "" rather than null when shzt was never set, so calling equals on it needs no
         * null check unless setShzt(null) was called.
         */
        public String getShzt() {

            return shzt;
        }

        public void setShzt(String shzt) {
            this.shzt = shzt;
        }

        public Object getShrid() {
            return shrid;
        }

        public void setShrid(Object shrid) {
            this.shrid = shrid;
        }

        public Object getShsj() {
            return shsj;
        }

        public void setShsj(Object shsj) {
            this.shsj = shsj;
        }
    }
}
