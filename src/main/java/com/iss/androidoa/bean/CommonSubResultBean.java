/*
 * Pairs a public title with an int icon, assignable directly or through the two-argument
 * constructor; the no-argument constructor leaves title null and icon 0.
 */
package com.iss.androidoa.bean;

public class CommonSubResultBean {
    public CommonSubResultBean() {
    }

    public CommonSubResultBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String title;
    public int icon;

}
