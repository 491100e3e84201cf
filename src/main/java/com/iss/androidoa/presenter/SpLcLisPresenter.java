/*
 * Loads the approval process list. getMsgBeanList starts request 226 with no inputs, and its
 * factory calls UserApplyModel.getSpList. The first result is cast to SpListBean and passed to the
 * view's getMsgList before progress is dismissed, and an error dismisses progress and shows the
 * ErrorHanding message.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.SpListBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.SpLcLisView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class SpLcLisPresenter extends RxPresenter<SpLcLisView>{

    private static final int CONTACTS_LIST_ID = 226;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The factory reads no fields, so restarting this request after state restore needs
        // nothing else from the presenter.
        restartableFirst(CONTACTS_LIST_ID, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {

                return UserApplyModel.getInstance().getSpList();
            }
        }, new Action2<SpLcLisView, Object>() {
            @Override
            public void call(SpLcLisView mainView, Object resultBean) {

                mainView.getMsgList((SpListBean)resultBean);
                mainView.dismissProgress();
            }
        }, new Action2<SpLcLisView, Throwable>() {
            @Override
            public void call(SpLcLisView mainView, Throwable throwable) {
                mainView.dismissProgress();
                mainView.showError(ErrorHanding.handleError(throwable));
            }
        });
    }

    /**
     * 获取流程审批列表
     */
    public void getMsgBeanList(){

        start(CONTACTS_LIST_ID);
    }
}
