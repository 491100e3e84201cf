/*
 * Callback contract on BaseView2 whose one added method receives a SpListBean result.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.SpListBean;
import com.iss.androidoa.ui.base.BaseView2;

public interface SpLcLisView extends BaseView2 {
    public void getMsgList(SpListBean msgBean);
}
