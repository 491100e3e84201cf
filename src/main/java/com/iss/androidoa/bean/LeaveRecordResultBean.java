/*
 * Holds a public qjlist of QjlistBean rows with twelve public String fields; both classes are
 * Serializable, so a whole result can pass through Java serialization.
 */
package com.iss.androidoa.bean;

import java.io.Serializable;
import java.util.List;

public class LeaveRecordResultBean implements Serializable {
    public List<QjlistBean> qjlist;

    public static class QjlistBean implements Serializable {
        public String qjlx;
        public String sdate;
        public String edate;
        public String qjsy;
        public String yhmc;
        public String zsr;
        /**
         * A String here, while the similar csr field in HalfOfDayRecordResult.QjlistEntity is
         * typed Object.
         */
        public String csr;
        public String zszt;
        public String cszt;
        public String shzt;
        public String qjid;
        public String shtime;
    }
}
