/*
 * Three public String fields, issucc, msg and status, all null by default.
 */
package com.iss.androidoa.bean;

/**
 * 任务详情接口的bean类
 *
 */
public class MyTaskDetailResultBean {
    public String issucc;
    public String msg;
    public String status;
}
