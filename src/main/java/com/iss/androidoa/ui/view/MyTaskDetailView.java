/*
 * Callback contract whose BaseView result is a MyTaskDetailResultBean. Six more callbacks receive
 * TypeBean, CcXqBean, XmkXmBean and NxjDashenheListBean results.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.CcXqBean;
import com.iss.androidoa.bean.MyTaskDetailResultBean;
import com.iss.androidoa.bean.NxjDashenheListBean;
import com.iss.androidoa.bean.TypeBean;
import com.iss.androidoa.bean.XmkXmBean;
import com.iss.androidoa.ui.base.BaseView;

public interface MyTaskDetailView extends BaseView<MyTaskDetailResultBean> {
    public void getMsgList(TypeBean msgBean);
    public void getAddCcxc(TypeBean msgBean);
    public void getCcXqList(CcXqBean msgBean);
    /**
     * This shares its name with MyApplyResultView.getXmlxBean but takes an XmkXmBean, not an
     * XmlxBean.
     */
    public void getXmlxBean(XmkXmBean msgBean);
    public void getCccsList(TypeBean msgBean);
    public void getNxjcsList(NxjDashenheListBean msgBean);
}
