/*
 * Pairs a content string with a list of Dsatta items; the setter stores the given list reference
 * without copying it, and both fields start null.
 */
package com.iss.androidoa.bean;

import java.util.List;

public class MsgDetailsBean {

	private List<Dsatta> dsatta;
	private String content;

	public List<Dsatta> getDsatta() {
		return dsatta;
	}

	public void setDsatta(List<Dsatta> dsatta) {
		this.dsatta = dsatta;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
