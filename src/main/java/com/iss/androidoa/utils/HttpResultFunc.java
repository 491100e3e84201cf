/*
 * Used as a map step on a request Observable. It answers the payload of a successful reply and
 * turns any other status into an ApiException, which ends the stream with an error.
 */
package com.iss.androidoa.utils;

import com.iss.androidoa.bean.HttpResult;

import rx.functions.Func1;

/**
 * 取出 HttpResult 中的 data；status 不为 200 时抛出 ApiException(msg)
 */
public class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

    @Override
    public T call(HttpResult<T> httpResult) {
        if (httpResult == null) {
            throw new ApiException("服务器无响应");
        }
        if (httpResult.status != 200) {
            String msg = httpResult.msg;
            // A null or blank msg falls back to 请求失败, so the user never sees an empty message.
            if (msg == null || msg.trim().length() == 0) {
                msg = "请求失败";
            }
            throw new ApiException(msg);
        }
        // On status 200, data is returned even if it is null.
        return httpResult.data;
    }
}
