package com.iss.androidoa.bean;

import java.util.List;

/**
 * 出差中的项目列表（GPS 签到时选择）
 */
public class GetCcXmListBean {
    private String status;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String ccxmmc;
        private String ccxmid;

        public DataBean() {
        }

        public DataBean(String ccxmmc, String ccxmid) {
            this.ccxmmc = ccxmmc;
            this.ccxmid = ccxmid;
        }

        public String getCcxmmc() {
            return ccxmmc;
        }

        public void setCcxmmc(String ccxmmc) {
            this.ccxmmc = ccxmmc;
        }

        public String getCcxmid() {
            return ccxmid;
        }

        public void setCcxmid(String ccxmid) {
            this.ccxmid = ccxmid;
        }
    }
}
