/*
 * Plain data holder for one contact group, readable through its public fields or the two getters.
 */
package com.iss.androidoa.ui.bean;

/**
 * 部门（通讯录分组）：bmid 部门编号，bmmc 部门名称
 */
public class ContactsBeanResult {
    public String bmid;
    public String bmmc;

    public String getBmid() {
        return bmid;
    }

    public String getBmmc() {
        return bmmc;
    }
}
