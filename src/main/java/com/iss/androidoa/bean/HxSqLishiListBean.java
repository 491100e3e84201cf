/*
 * Holds an outer status, data and msg, all Strings, plus a dstx list of DstxBean rows, each with
 * nine private fields behind plain getters and setters. Here data is plain text rather than a
 * nested bean, so the row list sits beside it at the top level instead of inside it. Nothing is
 * initialized or copied, so unset fields and the list read back as null.
 */
package com.iss.androidoa.bean;

import java.util.List;

public class HxSqLishiListBean {


    private String status;
    /**
     * A String here, unlike CcXqBean where data is a nested bean; code that parses one response
     * type cannot reuse its accessors for the other.
     */
    private String data;
    private String msg;
    private List<DstxBean> dstx;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list reference, so changes made through it alter this bean's contents.
     */
    public List<DstxBean> getDstx() {
        return dstx;
    }

    public void setDstx(List<DstxBean> dstx) {
        this.dstx = dstx;
    }

    /**
     * Row type for dstx; shsj is typed Object and the other eight fields are Strings.
     */
    public static class DstxBean {

        private String jbfje;
        private String sqlx;
        private String shzt;
        private String hxjsrq;
        private String sqrq;
        private String hxksrq;
        /**
         * Typed Object, so reading it as a date or string needs an instanceof check first.
         */
        private Object shsj;
        private String yhid;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getShsj() {
            return shsj;
        }

        public void setShsj(Object shsj) {
            this.shsj = shsj;
        }

        /**
         * Declared between methods; Java allows the earlier getId and setId to use it, and with no
         * initializer it starts null like the rest.
         */
        private  String id;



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

        public String getYhid() {
            return yhid;
        }

        public void setYhid(String yhid) {
            this.yhid = yhid;
        }





        public String getJbfje() {
            return jbfje;
        }

        public void setJbfje(String jbfje) {
            this.jbfje = jbfje;
        }

        public String getSqrq() {
            return sqrq;
        }

        public void setSqrq(String sqrq) {
            this.sqrq = sqrq;
        }

        public String getSqlx() {
            return sqlx;
        }

        public void setSqlx(String sqlx) {
            this.sqlx = sqlx;
        }

        public String getShzt() {
            return shzt;
        }

        public void setShzt(String shzt) {
            this.shzt = shzt;
        }
    }
}
