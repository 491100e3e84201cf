/*
 * Rows of review history. taskstatus is an int, so a row missing the value defaults to 0 and reads
 * as pending.
 */
package com.iss.androidoa.bean;

/**
 * 审核历史列表
 */
public class ShLiJlBean extends DataListResult<ShLiJlBean.DataBean> {
    public static class DataBean {
        /**
         * 0 待审核，1 审核通过，2 审核不通过
         */
        private int taskstatus;
        private String endtime;

        public int getTaskstatus() {
            return taskstatus;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}
