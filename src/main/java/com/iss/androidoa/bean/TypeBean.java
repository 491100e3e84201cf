/*
 * Shared result for many calls; zt and type are null when a call does not send them.
 */
package com.iss.androidoa.bean;

/**
 * 通用操作结果，status 为 "200" 表示成功；getType 接口另返回 zt（"2" 出差中，"3" 外派中）和 type
 */
public class TypeBean {
    private String status;
    private String msg;
    private String zt;
    private String type;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getZt() {
        return zt;
    }

    public String getType() {
        return type;
    }
}
