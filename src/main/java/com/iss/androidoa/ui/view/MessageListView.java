/*
 * Callback contract on BaseView2 whose one added method receives a list of MsgBean entries.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.MsgBean;
import com.iss.androidoa.ui.base.BaseView2;

import java.util.List;

public interface MessageListView extends BaseView2 {
    public void getMsgList(List<MsgBean> comList);
}
