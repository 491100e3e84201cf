/*
 * Holds the public list kqlist of KqlistBean rows, null until assigned.
 */
package com.iss.androidoa.bean;

import java.util.List;

public class GpsQueryResultBean {
    public List<KqlistBean> kqlist;

    /**
     * Each row has fourteen public String fields with no accessors, all null until assigned.
     */
    public static class KqlistBean {
        public String signin;
        public String kqrq;
        public String signout;
        public String kqdate;
        public String kqsj;
        public String name;
        public String signindd;
        public String signoutdd;
        public String ssjbjgid;
        public String swqt;
        public String swqtdd;
        public String xwqd;
        public String xwqddd;
        public String ygid;
    }
}
