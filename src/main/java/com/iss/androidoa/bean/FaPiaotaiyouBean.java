package com.iss.androidoa.bean;

/**
 * 常用信息（发票抬头），status 为 "100" 表示失败
 */
public class FaPiaotaiyouBean {
    private String status;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

        public void setGsmc(String gsmc) {
            this.gsmc = gsmc;
        }

        public String getNsrsbh() {
            return nsrsbh;
        }

        public void setNsrsbh(String nsrsbh) {
            this.nsrsbh = nsrsbh;
        }

        public String getDz() {
            return dz;
        }

        public void setDz(String dz) {
            this.dz = dz;
        }

        public String getDh() {
            return dh;
        }

        public void setDh(String dh) {
            this.dh = dh;
        }

        public String getKhh() {
            return khh;
        }

        public void setKhh(String khh) {
            this.khh = khh;
        }

        public String getKhhzh() {
            return khhzh;
        }

        public void setKhhzh(String khhzh) {
            this.khhzh = khhzh;
        }
    }
}
