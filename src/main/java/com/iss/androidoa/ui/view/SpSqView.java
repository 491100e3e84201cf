/*
 * Callback contract on BaseView2 that receives a SpSqBean from getMsgList and a TypeBean from
 * addMsgList.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.SpSqBean;
import com.iss.androidoa.bean.TypeBean;
import com.iss.androidoa.ui.base.BaseView2;

public interface SpSqView extends BaseView2 {
    public void getMsgList(SpSqBean msgBean);
    public void addMsgList(TypeBean msgBean);
}
