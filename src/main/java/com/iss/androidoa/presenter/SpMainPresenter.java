package com.iss.androidoa.presenter;

import com.iss.androidoa.ui.view.SpMainView;

import nucleus.presenter.RxPresenter;

/**
 * 审批拟申请、待审批的 presenter
 */

public class SpMainPresenter extends RxPresenter<SpMainView>{

}
