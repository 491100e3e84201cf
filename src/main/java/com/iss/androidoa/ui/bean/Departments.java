/*
 * Holds one address-book entry as seven String fields plus a selection flag, with a getter and
 * setter for each and a toString that prints them all. Because it implements Serializable, an
 * instance can be put into an Intent or Bundle as an extra.
 */
package com.iss.androidoa.ui.bean;

import java.io.Serializable;

public class Departments implements Serializable { // 通讯录Bean
    /**
     * Prints all seven string fields and isCheck in a fixed order; a field that was never set
     * prints as 'null' inside its quotes.
     */
    @Override
    public String toString() {
        return "Departments{" +
                "gddh='" + gddh + '\'' +
                ", yhlx='" + yhlx + '\'' +
                ", sjhm='" + sjhm + '\'' +
                ", ssjbjgid='" + ssjbjgid + '\'' +
                ", yhmc='" + yhmc + '\'' +
                ", nwdh='" + nwdh + '\'' +
                ", yhid='" + yhid + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }

    public String getYhid() {
        return yhid;
    }

    public void setYhid(String yhid) {
        this.yhid = yhid;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * 该用户固定电话
     * 用户类型
     * 手机号码
     * 所属上级部门ID
     * 用户名称
     * 用户内网电话
     */
    private String gddh, yhlx, sjhm, ssjbjgid, yhmc, nwdh, yhid;

    /**
     * Selection state for a list, false until setCheck is called; only toString reads it besides
     * isCheck.
     */
    private boolean isCheck;

    /**
     * Leaves every string null and isCheck false, for code that fills the entry through setters.
     */
    public Departments() {}

    /**
     * Fills six of the seven strings; yhid stays null until setYhid is called.
     */
    public Departments(String gddh, String yhlx, String sjhm, String ssjbjgid, String yhmc, String nwdh) {
        this.gddh = gddh;
        this.yhlx = yhlx;
        this.sjhm = sjhm;
        this.ssjbjgid = ssjbjgid;
        this.yhmc = yhmc;
        this.nwdh = nwdh;
    }

    public String getGddh() {
        return gddh;
    }

    public void setGddh(String gddh) {
        this.gddh = gddh;
    }

    public String getYhlx() {
        return yhlx;
    }

    public void setYhlx(String yhlx) {
        this.yhlx = yhlx;
    }

    public String getSjhm() {
        return sjhm;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public String getSsjbjgid() {
        return ssjbjgid;
    }

    public void setSsjbjgid(String ssjbjgid) {
        this.ssjbjgid = ssjbjgid;
    }

    public String getYhmc() {
        return yhmc;
    }

    public void setYhmc(String yhmc) {
        this.yhmc = yhmc;
    }

    public String getNwdh() {
        return nwdh;
    }

    public void setNwdh(String nwdh) {
        this.nwdh = nwdh;
    }
}
