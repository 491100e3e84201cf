/*
 * Subclasses fix T to their own nested DataBean, so getData returns typed rows. status and msg
 * stay raw strings and are compared as text.
 */
package com.iss.androidoa.bean;

import java.util.List;

/**
 * The reply {status, msg, data: [...]} that the workflow, review and trip-project lists share;
 * each list's bean names its row type.
 */
public class DataListResult<T> {
    private String status;
    private String msg;
    private List<T> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
