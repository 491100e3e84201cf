/*
 * Callback contract on BaseView2 whose one added method receives a FaPiaotaiyouBean result.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.FaPiaotaiyouBean;
import com.iss.androidoa.ui.base.BaseView2;

public interface ChangYongView extends BaseView2 {
    public void getMessageNumBean(FaPiaotaiyouBean msgBean);
}
