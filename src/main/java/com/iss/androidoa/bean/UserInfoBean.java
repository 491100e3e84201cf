/*
 * Wraps one PersonalMessage under userinfo, which is null until setUserinfo is called.
 */
package com.iss.androidoa.bean;

public class UserInfoBean {
	private PersonalMessage userinfo;

	public PersonalMessage getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(PersonalMessage userinfo) {
		this.userinfo = userinfo;
	}

}
