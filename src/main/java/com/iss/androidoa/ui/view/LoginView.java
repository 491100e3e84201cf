/*
 * Callback contract whose only result type, bound through BaseView, is LoginResultBean.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.LoginResultBean;
import com.iss.androidoa.ui.base.BaseView;

public interface LoginView extends BaseView<LoginResultBean> {
}
