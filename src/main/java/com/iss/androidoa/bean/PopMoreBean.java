/*
 * Pairs an int iconIdl with a title; the no-arg constructor leaves them as 0 and null.
 */
package com.iss.androidoa.bean;

public class PopMoreBean {
	public int iconIdl;
	public String title;

	public PopMoreBean(int iconIdl, String title) {
		this.iconIdl = iconIdl;
		this.title = title;
	}

	public PopMoreBean() {
	}
}
