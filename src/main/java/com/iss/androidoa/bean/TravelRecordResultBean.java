/*
 * Serializable holder for a cclist of CclistBean rows made of public String fields. Unlike the
 * rest, the last five fields start as empty strings, so they read as "" rather than null when
 * never assigned.
 */
package com.iss.androidoa.bean;

import java.io.Serializable;
import java.util.List;

public class TravelRecordResultBean implements Serializable {

	public List<CclistBean> cclist;

	public static class CclistBean implements Serializable {
		public String cszt;
		public String zszt;
		public String edate;
		public String jssj;
		public String shtime;
		public String mdd;
		public String yhid;
		public String shzt;
		public String yhmc;
		public String sdate;
		public String zsr;
		public String xmjd;
		public String ccsy;
		public String ccid;
		public String csr;
		public String ssxm;
		/**
		 * 1.cccs:车次
		 * 2.shtg:审核通过的人
		 * 3.shbtg:审核不通过的人
		 * 4.dsh:待审核的人
		 * 5.content
		 */
		public String  cccs="";
		public String  shtg="";
		public String  shbtg="";
		public String  dsh="";
		public String  content="";
	}
}
