/*
 * Callback contract on BaseView2 that repeats the list callbacks of ContactsView and
 * DepartDetailsView with identical signatures. It declares no showError of its own.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.ui.base.BaseView2;
import com.iss.androidoa.ui.bean.ContactsBeanResult;
import com.iss.androidoa.ui.bean.Departments;

import java.util.List;

public interface SpCheckUser extends BaseView2 {
    public void getContactsBeanList(List<ContactsBeanResult> msgList);
    public void getBMMember(List<Departments> msgList);
}
