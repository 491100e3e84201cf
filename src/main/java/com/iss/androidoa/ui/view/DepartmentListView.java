/*
 * Callback contract whose only result type, bound through BaseView, is DepartmentListResultBean.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.DepartmentListResultBean;
import com.iss.androidoa.ui.base.BaseView;

public interface DepartmentListView extends BaseView<DepartmentListResultBean> {
}
