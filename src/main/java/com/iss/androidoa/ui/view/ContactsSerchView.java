package com.iss.androidoa.ui.view;

import com.iss.androidoa.ui.bean.Departments;

import java.util.List;

/**
 * Extends no base interface, so implementers need only the result and error callbacks.
 */
public interface ContactsSerchView {
    public void getDepartmentsList(List<Departments> msgList);
    public void showError(String msg);
}
