/*
 * Callback contract on BaseView2 that receives a ShXqBean from getMsgList and TypeBean results
 * from two further methods.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.ShXqBean;
import com.iss.androidoa.bean.TypeBean;
import com.iss.androidoa.ui.base.BaseView2;

public interface ShXqView extends BaseView2 {
    public void getMsgList(ShXqBean listBean);
    public void addSh(TypeBean msgBean);
    public void updateSqZd(TypeBean msgBean);
}
