/*
 * Result of a profile update, holding only a status string.
 */
package com.iss.androidoa.bean;

/**
 * 个人信息修改结果，status 为 "1" 表示成功
 */
public class StatusBean {
    private String status;

    public String getStatus() {
        return status;
    }
}
