/*
 * Wraps one list of sign-in entries, each a pair of strings. The list has no initializer, so a
 * reply without gpslist gives null rather than an empty list.
 */
package com.iss.androidoa.bean;

import java.util.List;

/**
 * 当天的 GPS 签到记录列表
 */
public class GpsListBean {
    private List<GpslistBean> gpslist;

    public List<GpslistBean> getGpslist() {
        return gpslist;
    }

    public static class GpslistBean {
        /**
         * 签到时间
         */
        private String signin;
        /**
         * 签到地点
         */
        private String signindd;

        public String getSignin() {
            return signin;
        }

        public String getSignindd() {
            return signindd;
        }
    }
}
