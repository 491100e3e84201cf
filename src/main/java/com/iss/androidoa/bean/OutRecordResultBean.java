/*
 * Serializable wrapper for a wclist of WclistBean rows made of public String fields; the nested
 * class is also Serializable, so the rows and the wrapper can both go through Java serialization
 * when the list type allows it.
 */
package com.iss.androidoa.bean;

import java.io.Serializable;
import java.util.List;

public class OutRecordResultBean implements Serializable {

	public List<WclistBean> wclist;

	public static class WclistBean implements Serializable {
		public String cszt;
		public String zszt;
		public String edate;
		public String shtime;
		public String yhid;
		public String shzt;
		public String yhmc;
		public String wcsy;
		public String sdate;
		public String zsr;
		public String csr;
		public String wcid;
	}
}
