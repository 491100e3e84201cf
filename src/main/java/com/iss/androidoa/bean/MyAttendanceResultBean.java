/*
 * Public-field holder for a yhid and month plus a kqlist of KqlistBean rows, each carrying signin,
 * signout, kqdate and several zzstatus strings.
 */
package com.iss.androidoa.bean;

import java.util.List;

public class MyAttendanceResultBean {
	public String yhid;
	public String month;
	public List<KqlistBean> kqlist;

	public static class KqlistBean {
		public String signout;
		public String signin;
		public String kqdate;
		public String zzstatus_ys;
		public String zzstatus_tp;
		public String zzstatus;
		public String zzstatus_name;

	}

}
