/*
 * Review pass or fail result carrying only a code string.
 */
package com.iss.androidoa.bean;

/**
 * 报销审核通过/不通过结果，code 为 "1" 表示成功
 */
public class ShetongguoBean {
    private String code;

    public String getCode() {
        return code;
    }
}
