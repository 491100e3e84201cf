/*
 * Callback contract whose BaseView result is a list of HomeResultBean. Four further callbacks
 * receive a MessageNumBean, a TypeBean, a MsgListBeans and a Shqxlb.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.HomeResultBean;
import com.iss.androidoa.bean.MessageNumBean;
import com.iss.androidoa.bean.Shqxlb;
import com.iss.androidoa.bean.TypeBean;
import com.iss.androidoa.ui.base.BaseView;
import com.iss.androidoa.ui.bean.MsgListBeans;

import java.util.List;

public interface HomeView extends BaseView<List<HomeResultBean>> {
    public void getMessageNumBean(MessageNumBean msgBean);
    public void getTypeBean(TypeBean msgBean);
    public void getMsgBeanList(MsgListBeans msgBean);
    /**
     * Takes the same Shqxlb type as BxdshlxlistView.getMsgList.
     */
    public void getMsgList(Shqxlb msgBean);
}
