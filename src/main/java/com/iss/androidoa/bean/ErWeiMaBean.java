/*
 * Holds five private strings, yhid, businesskey, bdid, processcategorykey and taskinstanceid, each
 * behind a plain getter and setter with no checks. Every field starts null, and each setter stores
 * the given reference unchanged, including null or an empty string, so a caller must test each
 * value before use.
 */
package com.iss.androidoa.bean;

public class ErWeiMaBean {



    private String yhid;
    private String businesskey;
    private String bdid;
    private String processcategorykey;
    private String taskinstanceid;

    public String getYhid() {
        return yhid;
    }

    public void setYhid(String yhid) {
        this.yhid = yhid;
    }

    public String getBusinesskey() {
        return businesskey;
    }

    public void setBusinesskey(String businesskey) {
        this.businesskey = businesskey;
    }

    public String getBdid() {
        return bdid;
    }

    public void setBdid(String bdid) {
        this.bdid = bdid;
    }

    public String getProcesscategorykey() {
        return processcategorykey;
    }

    public void setProcesscategorykey(String processcategorykey) {
        this.processcategorykey = processcategorykey;
    }

    public String getTaskinstanceid() {
        return taskinstanceid;
    }

    public void setTaskinstanceid(String taskinstanceid) {
        this.taskinstanceid = taskinstanceid;
    }
}
