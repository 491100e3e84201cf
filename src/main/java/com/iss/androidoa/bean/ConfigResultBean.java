/*
 * Carries one public String field, app_client_enable, stored as text and never parsed into a
 * boolean.
 */
package com.iss.androidoa.bean;

public class ConfigResultBean {

    public String app_client_enable;
}
