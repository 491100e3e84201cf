/*
 * Callback contract whose BaseView result is a MyAttendanceResultBean.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.MyAttendanceResultBean;
import com.iss.androidoa.bean.PopMoreBean;
import com.iss.androidoa.bean.UpadateEndDateBean;
import com.iss.androidoa.ui.base.BaseView;

import java.util.List;

public interface MyAttendanceView extends BaseView<MyAttendanceResultBean> {
    /**
     * Mirrors CommonSubView's three extra callbacks, except that getMessageNumBean here takes an
     * UpadateEndDateBean instead of a MessageNumBean.
     */
    public void getMessageNumBean(UpadateEndDateBean msgBean);
    public void getAttendancePopList(List<PopMoreBean> msgList);
    public void getIsCanAppcly(UpadateEndDateBean msgBean);
}
