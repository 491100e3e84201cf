/*
 * Holds a formpolling list of FormpollingBean entries, each an xmmc and xmid pair. Both classes
 * override toString, so for a standard list the outer text embeds each entry's own text, e.g.
 * XmkXmBean{formpolling=[FormpollingBean{xmmc='a', xmid='1'}]}.
 */
package com.iss.androidoa.bean;

import java.util.List;

/**
 * 项目的bean类
 */
public class XmkXmBean {
	private List<FormpollingBean> formpolling;

	@Override
	public String toString() {
		return "XmkXmBean{" +
				"formpolling=" + formpolling +
				'}';
	}

	public List<FormpollingBean> getFormpolling() {
		return formpolling;
	}

	public void setFormpolling(List<FormpollingBean> formpolling) {
		this.formpolling = formpolling;
	}

	public static class FormpollingBean {

		private String xmmc;
		private String xmid;

		@Override
		public String toString() {
			return "FormpollingBean{" +
					"xmmc='" + xmmc + '\'' +
					", xmid='" + xmid + '\'' +
					'}';
		}

		public String getXmmc() {
			return xmmc;
		}

		public void setXmmc(String xmmc) {
			this.xmmc = xmmc;
		}

		public String getXmid() {
			return xmid;
		}

		public void setXmid(String xmid) {
			this.xmid = xmid;
		}
	}
}
