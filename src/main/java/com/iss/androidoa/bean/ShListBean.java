package com.iss.androidoa.bean;

import java.util.List;

/**
 * 待审核任务列表
 */
public class ShListBean {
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
        private String businesskey;
        private String taskinstanceid;
        private String bdmc;
        private String taskname;
        private String starttime;

        public String getProcesscategorykey() {
            return processcategorykey;
        }

        public void setProcesscategorykey(String processcategorykey) {
            this.processcategorykey = processcategorykey;
        }

        public String getBusinesskey() {
            return businesskey;
        }

        public void setBusinesskey(String businesskey) {
            this.businesskey = businesskey;
        }

        public String getTaskinstanceid() {
            return taskinstanceid;
        }

        public void setTaskinstanceid(String taskinstanceid) {
            this.taskinstanceid = taskinstanceid;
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
