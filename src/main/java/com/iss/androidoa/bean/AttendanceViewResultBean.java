/*
 * Wraps a list of KqlistBean rows; both classes are Serializable and expose public fields with no
 * accessors.
 */
package com.iss.androidoa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 考勤视图列表结果bean
 */

public class AttendanceViewResultBean implements Serializable {

    public List<KqlistBean> kqlist;

    public static class KqlistBean implements Serializable {
        public String kqdate;
        public String kqrq ;
        public String kqsj;
        /**
         * Typed Object, as is signout, so readers must check the runtime type before casting.
         */
        public Object signin;
        public String zzzt;
        public String zzzt_ys;
        public String name;
        public Object signout;
        public String ssjbjgid;
        public String ygid;
        public String zzzt_name;
    }
}
