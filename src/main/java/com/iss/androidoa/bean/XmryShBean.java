/*
 * Holds a response of msg, status and a data list of DataBean rows, with getters, setters and
 * toString on both classes. DataBean mixes String fields with five fields typed Object: shrbh,
 * shrxm, shr, shrid and shtime. toString quotes the String fields but prints the Object fields
 * bare, so a null String shows as 'null' and a null Object as null.
 */
package com.iss.androidoa.bean;

import java.util.List;

public class XmryShBean {
	private String msg;
	private String status;
	/**
	 * May be null when unset, and toString then prints data=null; for a standard list it prints
	 * each DataBean's own toString inside brackets.
	 */
	private List<DataBean> data;

	@Override
	public String toString() {
		return "XmryShBean{" +
				"msg='" + msg + '\'' +
				", status='" + status + '\'' +
				", data=" + data +
				'}';
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	public static class DataBean {

		private String bdid;
		private String xmmc;
		private String btjr;
		/**
		 * Typed Object, so any assigned value, including a number or a nested structure, is kept
		 * as is; callers must check the runtime type before casting.
		 */
		private Object shrbh;
		private String shjg;
		private Object shrxm;
		private String xmssjg;
		private Object shr;
		private String tjr;
		private Object shrid;
		private Object shtime;

		@Override
		public String toString() {
			return "DataBean{" +
					"bdid='" + bdid + '\'' +
					", xmmc='" + xmmc + '\'' +
					", btjr='" + btjr + '\'' +
					", shrbh=" + shrbh +
					", shjg='" + shjg + '\'' +
					", shrxm=" + shrxm +
					", xmssjg='" + xmssjg + '\'' +
					", shr=" + shr +
					", tjr='" + tjr + '\'' +
					", shrid=" + shrid +
					", shtime=" + shtime +
					'}';
		}

		public String getBdid() {
			return bdid;
		}

		public void setBdid(String bdid) {
			this.bdid = bdid;
		}

		public String getXmmc() {
			return xmmc;
		}

		public void setXmmc(String xmmc) {
			this.xmmc = xmmc;
		}

		public String getBtjr() {
			return btjr;
		}

		public void setBtjr(String btjr) {
			this.btjr = btjr;
		}

		public Object getShrbh() {
			return shrbh;
		}

		public void setShrbh(Object shrbh) {
			this.shrbh = shrbh;
		}

		public String getShjg() {
			return shjg;
		}

		public void setShjg(String shjg) {
			this.shjg = shjg;
		}

		public Object getShrxm() {
			return shrxm;
		}

		public void setShrxm(Object shrxm) {
			this.shrxm = shrxm;
		}

		public String getXmssjg() {
			return xmssjg;
		}

		public void setXmssjg(String xmssjg) {
			this.xmssjg = xmssjg;
		}

		public Object getShr() {
			return shr;
		}

		public void setShr(Object shr) {
			this.shr = shr;
		}

		public String getTjr() {
			return tjr;
		}

		public void setTjr(String tjr) {
			this.tjr = tjr;
		}

		public Object getShrid() {
			return shrid;
		}

		public void setShrid(Object shrid) {
			this.shrid = shrid;
		}

		public Object getShtime() {
			return shtime;
		}

		public void setShtime(Object shtime) {
			this.shtime = shtime;
		}
	}
}
