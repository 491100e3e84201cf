/*
 * Callback contract whose only result type, bound through BaseView, is CommonTypeResultBean.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.CommonTypeResultBean;
import com.iss.androidoa.ui.base.BaseView;

public interface CommonTypeView extends BaseView<CommonTypeResultBean> {
}
