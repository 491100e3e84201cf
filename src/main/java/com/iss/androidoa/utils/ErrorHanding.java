/*
 * Maps the Throwable of a failed request to a Chinese message by testing its type in a fixed
 * order; the first match wins.
 */
package com.iss.androidoa.utils;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * 把请求中的异常转换成提示给用户的文字，结果不为 null
 */
public class ErrorHanding {

    private ErrorHanding() {
    }

    public static String handleError(Throwable throwable) {
        if (throwable == null) {
            return "未知错误";
        }
        // An ApiException already carries text written for the user, so it is passed through as
        // is.
        if (throwable instanceof ApiException) {
            String msg = throwable.getMessage();
            return msg == null ? "请求失败" : msg;
        }
        if (throwable instanceof HttpException) {
            // The HTTP status is shown in the text, e.g. a 500 reply reads 服务器错误（500）.
            return "服务器错误（" + ((HttpException) throwable).code() + "）";
        }
        // SocketTimeoutException is itself an InterruptedIOException. This group must stay ahead
        // of the general IOException test below.
        if (throwable instanceof UnknownHostException
                || throwable instanceof ConnectException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof InterruptedIOException) {
            return "网络连接失败，请检查网络";
        }
        // MalformedJsonException is an IOException. This test must come before the IOException
        // branch, or bad JSON would be reported as a network failure.
        if (throwable instanceof JsonParseException
                || throwable instanceof MalformedJsonException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            return "数据解析错误";
        }
        if (throwable instanceof IOException) {
            return "网络连接失败，请检查网络";
        }
        return "请求失败，请稍后重试";
    }
}
