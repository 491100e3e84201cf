/*
 * Fetches one common-use record through UserApplyModel.getChangYong and hands it to ChangYongView
 * as a FaPiaotaiyouBean, or hands a handled error message to showError. getGetChangYong starts the
 * request and takes no arguments, so no state is kept between calls.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.FaPiaotaiyouBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.ChangYongView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class ChangYongPresenter extends RxPresenter<ChangYongView> {
    /**
     * Restartable id; it is an instance field but is only read, so it acts as a constant.
     */
    private int HOME_MESSAGESS = 1121;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(HOME_MESSAGESS, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().getChangYong();
                    }
                },
                new Action2<ChangYongView, Object>() {
                    @Override
                    public void call(ChangYongView view, Object bean) {
                        // Neither this path nor the error path dismisses a progress indicator.
                        view.getMessageNumBean((FaPiaotaiyouBean) bean);
                    }
                },
                new Action2<ChangYongView, Throwable>() {
                    @Override
                    public void call(ChangYongView view, Throwable error) {
                        view.showError(ErrorHanding.handleError(error));
                    }
                });
    }

    public void getGetChangYong() {
        start(HOME_MESSAGESS);
    }
}
