/*
 * Rows of the trip-project list. Besides rows filled from the reply, the two-argument constructor
 * lets code build an entry directly.
 */
package com.iss.androidoa.bean;

/**
 * 出差中的项目列表（GPS 签到时选择）
 */
public class GetCcXmListBean extends DataListResult<GetCcXmListBean.DataBean> {
    public static class DataBean {
        private String ccxmmc;
        private String ccxmid;

        /**
         * Kept so an empty row can still be created when the two-argument form is not used.
         */
        public DataBean() {
        }

        public DataBean(String ccxmmc, String ccxmid) {
            this.ccxmmc = ccxmmc;
            this.ccxmid = ccxmid;
        }

        public String getCcxmmc() {
            return ccxmmc;
        }

        public String getCcxmid() {
            return ccxmid;
        }
    }
}
