/*
 * Carries five public strings: issucc, msg, newcity, signin and signout, all null until assigned.
 */
package com.iss.androidoa.bean;

public class GpsSignResultBean {

    public String issucc;
    public String msg;
    public String newcity;
    public String signin;
    public String signout;
}
