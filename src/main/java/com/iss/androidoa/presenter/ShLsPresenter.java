/*
 * Loads one list through UserApplyModel.getShLs. getShLs starts request 226, and the handler
 * registered in onCreate casts the first result to ShLiJlBean, passes it to the view's
 * getShLsJlResult and then dismisses progress. On error, it dismisses progress and shows the
 * ErrorHanding message.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.ShLiJlBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.ShLsView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class  ShLsPresenter  extends RxPresenter<ShLsView>{
    /**
     * Id 226 only has to be unique within this presenter; other presenters reuse it independently.
     */
    private static final int CONTACTS_LIST_ID = 226;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(CONTACTS_LIST_ID, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {

                return UserApplyModel.getInstance().getShLs();
            }
        }, new Action2<ShLsView, Object>() {
            @Override
            public void call(ShLsView mainView, Object resultBean) {
                mainView.getShLsJlResult((ShLiJlBean) resultBean);
                mainView.dismissProgress();
            }
        }, new Action2<ShLsView, Throwable>() {
            @Override
            public void call(ShLsView mainView, Throwable throwable) {
                mainView.dismissProgress();
                mainView.showError(ErrorHanding.handleError(throwable));
            }
        });
    }
    public void getShLs(){

        start(CONTACTS_LIST_ID);
    }

}
