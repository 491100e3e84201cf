/*
 * Extends BaseView with no type argument, so the typed results arrive only as a PersonalMessage
 * and a StatusBean.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.PersonalMessage;
import com.iss.androidoa.bean.StatusBean;
import com.iss.androidoa.ui.base.BaseView;

public interface MeFragmentView extends BaseView {

    public void getPersonalMessage(PersonalMessage message);
    public void getPersonalResult(StatusBean bean);
    }
