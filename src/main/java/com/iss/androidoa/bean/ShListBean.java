/*
 * Rows of pending review tasks. The three key fields identify the process, the business record and
 * the task instance, and the other fields are text for display.
 */
package com.iss.androidoa.bean;

/**
 * 待审核任务列表
 */
public class ShListBean extends DataListResult<ShListBean.DataBean> {
    public static class DataBean {
        /**
         * All keys are strings; compare them with equals.
         */
        private String processcategorykey;
        private String businesskey;
        private String taskinstanceid;
        /**
         * bdmc and taskname are display text and may be null.
         */
        private String bdmc;
        private String taskname;
        private String starttime;

        public String getProcesscategorykey() {
            return processcategorykey;
        }

        public String getBusinesskey() {
            return businesskey;
        }

        public String getTaskinstanceid() {
            return taskinstanceid;
        }

        public String getBdmc() {
            return bdmc;
        }

        public String getTaskname() {
            return taskname;
        }

        public String getStarttime() {
            return starttime;
        }
    }
}
