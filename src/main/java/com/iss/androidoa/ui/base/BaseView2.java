package com.iss.androidoa.ui.base;

/**
 * @description 通用View接口2
 */
public interface BaseView2 {
    //显示进度
    void showProgress();
    //隐藏进度
    void dismissProgress();
    //显示错误信息
    void showError(String msg);
}
