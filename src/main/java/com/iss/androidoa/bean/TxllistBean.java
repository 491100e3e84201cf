/*
 * Wraps a txllist of Departments; the setter stores the given list reference, which stays null
 * until set.
 */
package com.iss.androidoa.bean;

import com.iss.androidoa.ui.bean.Departments;

import java.util.List;

public class TxllistBean{
    private List<Departments> txllist;

    public List<Departments> getTxllist() {
        return txllist;
    }

    public void setTxllist(List<Departments> txllist) {
        this.txllist = txllist;
    }
}
