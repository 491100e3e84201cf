/*
 * Wraps the reply status and message around one DataBean of invoice header fields. Every field is
 * a string, and none has a setter.
 */
package com.iss.androidoa.bean;

/**
 * 常用信息（发票抬头），status 为 "100" 表示失败
 */
public class FaPiaotaiyouBean {
    /**
     * Compare with "100".equals(status); no other value is given a meaning here.
     */
    private String status;
    private String msg;
    /**
     * data has no initializer, so it is null when the reply omits it; check it before reading any
     * header field.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 名称
         */
        private String gsmc;
        /**
         * 纳税人识别号
         */
        private String nsrsbh;
        /**
         * 地址
         */
        private String dz;
        /**
         * 电话
         */
        private String dh;
        /**
         * 开户行
         */
        private String khh;
        /**
         * 开户行账号
         */
        private String khhzh;

        public String getGsmc() {
            return gsmc;
        }

        public String getNsrsbh() {
            return nsrsbh;
        }

        public String getDz() {
            return dz;
        }

        public String getDh() {
            return dh;
        }

        public String getKhh() {
            return khh;
        }

        public String getKhhzh() {
            return khhzh;
        }
    }
}
