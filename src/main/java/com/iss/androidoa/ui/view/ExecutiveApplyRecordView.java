/*
 * Callback contract whose only result type, bound through BaseView, is ExecutiveApplyRecordBean.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.ExecutiveApplyRecordBean;
import com.iss.androidoa.ui.base.BaseView;

public interface ExecutiveApplyRecordView extends BaseView<ExecutiveApplyRecordBean> {
}
