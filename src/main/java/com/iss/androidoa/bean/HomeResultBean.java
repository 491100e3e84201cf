/*
 * Holds a title, an int icon and an id, with a toString that quotes title and id but prints icon
 * bare, e.g. icon=0 when it was never assigned.
 */
package com.iss.androidoa.bean;

/**
 * 首页类别实体
 */
public class HomeResultBean {
    public String title;
    public int icon;
    public String id;

    @Override
    public String toString() {
        return "HomeResultBean{" +
                "title='" + title + '\'' +
                ", icon=" + icon +
                ", id='" + id + '\'' +
                '}';
    }
}
