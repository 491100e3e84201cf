/*
 * Callback contract on BaseView2 whose one added method receives its result as a plain String.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.ui.base.BaseView2;

public interface DrawView extends BaseView2 {
    public void getMsgList(String msgBean);
}
