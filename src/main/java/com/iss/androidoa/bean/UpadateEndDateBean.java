/*
 * Shared result with two extra day counts, all kept as strings; callers must parse jbts and nxjts
 * before doing arithmetic.
 */
package com.iss.androidoa.bean;

/**
 * 通用操作结果，status 为 "200" 表示成功，"100" 表示失败；getJbts 接口另返回 jbts（剩余补休天数）和 nxjts（剩余年休假天数）
 */
public class UpadateEndDateBean {
    private String status;
    private String msg;
    private String jbts;
    private String nxjts;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getJbts() {
        return jbts;
    }

    public String getNxjts() {
        return nxjts;
    }
}
