/*
 * Callback contract on BaseView2 whose one added method receives a ShLiJlBean result.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.ShLiJlBean;
import com.iss.androidoa.ui.base.BaseView2;

public interface ShLsView extends BaseView2 {
    public void getShLsJlResult(ShLiJlBean shLiJlBean);
}
