package com.iss.androidoa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 换休待审核列表
 */
public class HxDashenheListBean {
    private String status;
    private String msg;
    private List<DshxBean> dshx;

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

    public List<DshxBean> getDshx() {
        return dshx;
    }

    public void setDshx(List<DshxBean> dshx) {
        this.dshx = dshx;
    }

    public static class DshxBean implements Serializable {
        private String bdid;
        private String ygxm;
        /**
         * 审核结果（文字）
         */
        private String shjg;
        private String hxksrq;
        private String hxjsrq;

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

        public String getShjg() {
            return shjg;
        }

        public void setShjg(String shjg) {
            this.shjg = shjg;
        }

        public String getHxksrq() {
            return hxksrq;
        }

        public void setHxksrq(String hxksrq) {
            this.hxksrq = hxksrq;
        }

        public String getHxjsrq() {
            return hxjsrq;
        }

        public void setHxjsrq(String hxjsrq) {
            this.hxjsrq = hxjsrq;
        }
    }
}
