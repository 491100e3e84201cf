package com.iss.androidoa.bean;

import java.util.List;

/**
 * 审批流程列表
 */
public class SpListBean {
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
        private String processcategorykey;
        private String processdefinitionname;

        public String getProcesscategorykey() {
            return processcategorykey;
        }

        public void setProcesscategorykey(String processcategorykey) {
            this.processcategorykey = processcategorykey;
        }

        public String getProcessdefinitionname() {
            return processdefinitionname;
        }
    }
}
