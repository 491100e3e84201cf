/*
 * Generic envelope pairing an int status and a msg with a data payload typed by T.
 */
package com.iss.androidoa.bean;

public class HttpResult<T>{
    public int status;
    public T data;
    public String msg;
}
