/*
 * Callback contract whose BaseView result is a MyApplyResultBean. Separate callbacks receive an
 * XmlxBean, an XmkXmBean and an UpadateEndDateBean.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.MyApplyResultBean;
import com.iss.androidoa.bean.UpadateEndDateBean;
import com.iss.androidoa.bean.XmkXmBean;
import com.iss.androidoa.bean.XmlxBean;
import com.iss.androidoa.ui.base.BaseView;

public interface MyApplyResultView extends BaseView<MyApplyResultBean> {
    public void getXmlxBean(XmlxBean msgBean);
    public void getXmkXm(XmkXmBean msgBean);
    public void getJbtsValues(UpadateEndDateBean msgBean);
}
