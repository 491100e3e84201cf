/*
 * Holds yhid, yhmc and a btlist of QjlistEntity rows; both classes implement Serializable, so an
 * instance can go through Java serialization along with its nested rows.
 */
package com.iss.androidoa.bean;

import java.io.Serializable;
import java.util.List;

public class HalfOfDayRecordResult implements Serializable{

    public String yhid;
    public String yhmc;

    public List<QjlistEntity> btlist;

    public static class QjlistEntity implements Serializable{
        public String yhmc;
        public String sdate;
        /**
         * Typed Object, unlike the other row fields, so serialization succeeds only if the value
         * stored here is itself serializable.
         */
        public Object csr;
        public String shtime;
        public String qjid;
        public String edate;
        public String qjsd;
        public String qjsy;
        public String zszt;
        public String qjlx;
        public String shzt;
        public String cszt;
        public String zsr;
    }
}
