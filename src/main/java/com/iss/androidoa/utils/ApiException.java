/*
 * Unchecked exception carrying a message that HttpResultFunc builds and ErrorHanding shows
 * unchanged.
 */
package com.iss.androidoa.utils;

/**
 * 业务异常：接口返回失败或输入校验不通过，message 直接提示给用户
 */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }
}
