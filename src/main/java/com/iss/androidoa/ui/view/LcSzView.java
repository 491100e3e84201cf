/*
 * Callback contract on BaseView2 whose one added method receives a MyTaskDetailResultBean, as in
 * CreatSpView.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.MyTaskDetailResultBean;
import com.iss.androidoa.ui.base.BaseView2;

public interface LcSzView extends BaseView2 {
    public void getMsgList(MyTaskDetailResultBean msgBean);
}
