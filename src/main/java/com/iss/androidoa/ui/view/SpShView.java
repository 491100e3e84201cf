/*
 * Callback contract on BaseView2 whose one added method receives a ShListBean result.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.ShListBean;
import com.iss.androidoa.ui.base.BaseView2;

public interface SpShView extends BaseView2 {
    public void getMsgList(ShListBean msgBean);
}
