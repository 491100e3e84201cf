/*
 * Standalone callback contract on no base interface that receives either a ContactsBeanResult list
 * or an error message string.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.ui.bean.ContactsBeanResult;

import java.util.List;

public interface ContactsView {
    public void getContactsBeanList(List<ContactsBeanResult> msgList);
    public void showError(String msg);
}
