/*
 * Callback contract on BaseView2 whose one added method receives a ShSqListBean result.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.ShSqListBean;
import com.iss.androidoa.ui.base.BaseView2;

public interface ShSqLsJlView extends BaseView2 {
    public void getMsgList(ShSqListBean msgBean);
}
