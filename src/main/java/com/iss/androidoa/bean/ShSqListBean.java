/*
 * Rows of the user's own applications, each with a status string, an id and a creation time.
 */
package com.iss.androidoa.bean;

/**
 * 我的申请记录列表
 */
public class ShSqListBean extends DataListResult<ShSqListBean.DataBean> {
    public static class DataBean {
        /**
         * "0" 待审，"1" 审核中，"2" 审核通过，"-1" 审核不通过
         */
        private String status;
        private String bdid;
        private String createtime;

        public String getStatus() {
            return status;
        }

        public String getBdid() {
            return bdid;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
