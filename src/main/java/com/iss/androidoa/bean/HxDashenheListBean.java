/*
 * Carries the pending shift-leave list with the reply status and message. Each row holds plain
 * strings, and the row list is null when the reply omits dshx.
 */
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

    public String getMsg() {
        return msg;
    }

    public List<DshxBean> getDshx() {
        return dshx;
    }

    /**
     * Serializable, so a row can be put into an Intent extra or a Bundle; all its fields are
     * Strings, which serialize as they are.
     */
    public static class DshxBean implements Serializable {
        private String bdid;
        private String ygxm;
        /**
         * 审核结果（文字）
         */
        private String shjg;
        /**
         * Start and end dates stay as text; nothing here parses them or checks their order.
         */
        private String hxksrq;
        private String hxjsrq;

        public String getBdid() {
            return bdid;
        }

        public String getYgxm() {
            return ygxm;
        }

        public String getShjg() {
            return shjg;
        }

        public String getHxksrq() {
            return hxksrq;
        }

        public String getHxjsrq() {
            return hxjsrq;
        }
    }
}
