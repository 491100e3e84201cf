/*
 * Callback contract whose only result type, bound through BaseView's type argument, is
 * AttendanceViewResultBean.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.AttendanceViewResultBean;
import com.iss.androidoa.ui.base.BaseView;

public interface AttendanceViewResultView extends BaseView<AttendanceViewResultBean> {
}
