/*
 * Carries one public String, issucc, kept as text rather than a boolean.
 */
package com.iss.androidoa.bean;

public class ExecutiveEntryResultBean {
    public String issucc;
}
