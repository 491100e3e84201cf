/*
 * Extends BaseView with no type argument, so the typed result arrives only as a MsgDetailsBean.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.MsgDetailsBean;
import com.iss.androidoa.ui.base.BaseView;

public interface MsgDetailsView extends BaseView {
    public void getMsgDetail(MsgDetailsBean msgDetailsBean);
}
