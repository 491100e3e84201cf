/*
 * Loads the list awaiting approval. getMsgBeanList starts request 226, whose factory calls
 * UserApplyModel.getSqSh. The first result is cast to ShListBean and handed to the view's
 * getMsgList, then progress is dismissed. A failure dismisses progress and shows the ErrorHanding
 * message.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.ShListBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.SpShView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class SpShPresenter extends RxPresenter<SpShView>{

    private static final int CONTACTS_LIST_ID = 226;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(CONTACTS_LIST_ID, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {

                return UserApplyModel.getInstance().getSqSh();
            }
        }, new Action2<SpShView, Object>() {
            @Override
            public void call(SpShView mainView, Object resultBean) {

                mainView.getMsgList((ShListBean)resultBean);
                mainView.dismissProgress();
            }
        }, new Action2<SpShView, Throwable>() {
            @Override
            public void call(SpShView mainView, Throwable throwable) {
                mainView.dismissProgress();
                mainView.showError(ErrorHanding.handleError(throwable));
            }
        });
    }

    /**
     * 获取待审批人列表
     */
    public void getMsgBeanList(){

        // Calling again while a request is pending disposes it and starts a fresh one under the
        // same id.
        start(CONTACTS_LIST_ID);
    }
}
