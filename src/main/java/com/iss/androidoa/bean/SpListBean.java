/*
 * Rows of approval processes: a category key and a display name.
 */
package com.iss.androidoa.bean;

/**
 * 审批流程列表
 */
public class SpListBean extends DataListResult<SpListBean.DataBean> {
    public static class DataBean {
        private String processcategorykey;
        private String processdefinitionname;

        public String getProcesscategorykey() {
            return processcategorykey;
        }

        public String getProcessdefinitionname() {
            return processdefinitionname;
        }
    }
}
