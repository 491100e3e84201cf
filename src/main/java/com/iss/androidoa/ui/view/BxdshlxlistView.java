/*
 * Callback contract on BaseView2 whose one added method receives a Shqxlb result.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.Shqxlb;
import com.iss.androidoa.ui.base.BaseView2;

public interface BxdshlxlistView extends BaseView2 {
    public void getMsgList(Shqxlb msgBean);
}
