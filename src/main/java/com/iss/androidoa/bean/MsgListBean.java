/*
 * Wraps a list of MsgBean under dsnotice; the getter and setter share the same list reference,
 * which stays null until set.
 */
package com.iss.androidoa.bean;

import java.util.List;

public class MsgListBean {

	private List<MsgBean> dsnotice;

	/**
	 * @return dsnotice
	 */
	public List<MsgBean> getDsnotice() {
		return dsnotice;
	}

	/**
	 * @param dsnotice
	 *            要设置的 dsnotice
	 */
	public void setDsnotice(List<MsgBean> dsnotice) {
		this.dsnotice = dsnotice;
	}

}
