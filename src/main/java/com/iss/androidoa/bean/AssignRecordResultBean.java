/*
 * Holds one user's id and name together with a list of WplistBean entries, all as public String
 * fields read and written directly with no accessors. Both levels implement Serializable, so the
 * whole tree can be serialized together.
 */
package com.iss.androidoa.bean;

import java.io.Serializable;
import java.util.List;

/*
 *	功能描述：分配记录
 */

public class AssignRecordResultBean implements Serializable{

    public String yhid;
    public String yhmc;
    public List<WplistBean> wplist;

    public static class WplistBean implements Serializable{
        public String shtime;
        public String csr;
        public String xmjd;
        public String shzt;
        public String cszt;
        public String zsr;
        public String sdate;
        public String wpid;
        public String yhmc;
        public String edate;
        public String zszt;
        public String wpsy;
        public String ssxm;
    }
}
