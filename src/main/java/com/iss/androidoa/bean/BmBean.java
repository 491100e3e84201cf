/*
 * Carries a list of ContactsBeanResult; the getter hands back the stored list itself, and unlike
 * its neighbours the class is not Serializable.
 */
package com.iss.androidoa.bean;

import com.iss.androidoa.ui.bean.ContactsBeanResult;

import java.util.List;

public class BmBean {

    private List<ContactsBeanResult> bmlist;

    public List<ContactsBeanResult> getBmlist() {
        return bmlist;
    }

    public void setBmlist(List<ContactsBeanResult> bmlist) {
        this.bmlist = bmlist;
    }
}
