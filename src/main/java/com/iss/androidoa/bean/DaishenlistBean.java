/*
 * Wraps a list of DaishenBean under info; the list is stored and returned by reference and is null
 * until set.
 */
package com.iss.androidoa.bean;

import java.util.List;

public class DaishenlistBean {


    private List<DaishenBean> info;


    public List<DaishenBean> getInfo() {
        return info;
    }

    public void setInfo(List<DaishenBean> info) {
        this.info = info;
    }
}
