/*
 * Public issucc and msg fields; msg starts as an empty string and issucc as null.
 */
package com.iss.androidoa.bean;

public class MyApplyResultBean {
	public String issucc;
	public String msg = "";

}
