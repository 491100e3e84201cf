package com.iss.androidoa.ui.base;

/**
 * @description 通用View接口
 */
public interface BaseView<T> {
    //显示进度
    void showProgress();
    //隐藏进度
    void dismissProgress();
    //请求数据完成
    void getResult(T t);
    //显示错误信息
    void showError(String msg);
}
