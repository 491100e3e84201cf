/*
 * Callback contract on BaseView2 whose one added method receives a list of DaishenBean entries.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.DaishenBean;
import com.iss.androidoa.ui.base.BaseView2;

import java.util.List;

public interface DashenListView extends BaseView2 {
    public void getDasehnList(List<DaishenBean> msgList);
}
