/*
 * Standalone callback contract on no base interface that receives either a Departments list or an
 * error message string.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.ui.bean.Departments;

import java.util.List;

public interface DepartDetailsView  {
    public void getBMMember(List<Departments> msgList);
    public void showError(String msg);
}
