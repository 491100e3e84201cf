/*
 * Holds id, type and yhxm strings with two lists: mYhidList of Departments and mYhxmList of
 * String. The list accessors keep the m prefix in their names, as in getmYhidList. Nothing here
 * keeps the two lists the same length or in step; each is set and read on its own.
 */
package com.iss.androidoa.bean;

import com.iss.androidoa.ui.bean.Departments;

import java.util.List;

public class jdBean {
    private String id;
    private String type;
    private String yhxm;
    private List<Departments> mYhidList;
    private List<String> mYhxmList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Departments> getmYhidList() {
        return mYhidList;
    }

    public String getYhxm() {
        return yhxm;
    }

    public void setYhxm(String yhxm) {
        this.yhxm = yhxm;
    }

    public void setmYhidList(List<Departments> mYhidList) {
        this.mYhidList = mYhidList;
    }

    public List<String> getmYhxmList() {
        return mYhxmList;
    }

    public void setmYhxmList(List<String> mYhxmList) {
        this.mYhxmList = mYhxmList;
    }
}
