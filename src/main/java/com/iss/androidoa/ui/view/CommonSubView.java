/*
 * Callback contract whose BaseView result is a list of CommonSubResultBean. Three more callbacks
 * receive a MessageNumBean, a PopMoreBean list and an UpadateEndDateBean, and an implementer must
 * provide all of them.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.CommonSubResultBean;
import com.iss.androidoa.bean.MessageNumBean;
import com.iss.androidoa.bean.PopMoreBean;
import com.iss.androidoa.bean.UpadateEndDateBean;
import com.iss.androidoa.ui.base.BaseView;

import java.util.List;

public interface CommonSubView extends BaseView<List<CommonSubResultBean>> {
    public void getMessageNumBean(MessageNumBean msgBean);
    public void getAttendancePopList(List<PopMoreBean> msgList);
    public void getIsCanAppcly(UpadateEndDateBean msgBean);
}
