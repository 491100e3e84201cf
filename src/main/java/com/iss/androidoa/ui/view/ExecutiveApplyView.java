/*
 * Callback contract whose only result type, bound through BaseView, is ExecutiveEntryResultBean.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.ExecutiveEntryResultBean;
import com.iss.androidoa.ui.base.BaseView;

public interface ExecutiveApplyView extends BaseView<ExecutiveEntryResultBean> {
}
