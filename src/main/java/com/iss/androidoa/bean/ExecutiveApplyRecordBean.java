/*
 * Holds a public list, ggxclist, of GgxclistBean rows; each row has seven public String fields
 * with no accessors or defaults.
 */
package com.iss.androidoa.bean;

import java.util.List;

public class ExecutiveApplyRecordBean {

    public List<GgxclistBean> ggxclist;

    public static class GgxclistBean {
        public String ygxm;
        public String sbsj;
        public String ygid;
        public String cfdate;
        public String fhdate;
        public String kqsxlx;
        public String reason;
    }
}
