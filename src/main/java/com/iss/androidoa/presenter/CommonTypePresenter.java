/*
 * Loads the entries for one type from UserApplyModel and passes the CommonTypeResultBean to
 * CommonTypeView. getTypesList stores the type in mType and then starts the request, so the
 * factory sees the new value. Both outcomes dismiss the progress indicator first, then report
 * either the result or a message from ErrorHanding.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.CommonTypeResultBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.CommonTypeView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class CommonTypePresenter extends RxPresenter<CommonTypeView> {

    private static final int COMMON_TYPE_ID = 107;
    private String mType;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(COMMON_TYPE_ID, new Func0<Observable<CommonTypeResultBean>>() {
                    @Override
                    public Observable<CommonTypeResultBean> call() {
                        return UserApplyModel.getInstance().getCommonTypeList(mType);
                    }
                },
                new Action2<CommonTypeView, CommonTypeResultBean>() {
                    @Override
                    public void call(CommonTypeView view, CommonTypeResultBean result) {
                        view.dismissProgress();
                        view.getResult(result);
                    }
                },
                new Action2<CommonTypeView, Throwable>() {
                    @Override
                    public void call(CommonTypeView view, Throwable error) {
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(error));
                    }
                });
    }

    /**
     * Repeat calls restart the request with the latest type; an earlier run is stopped by start,
     * so its result is not delivered.
     */
    public void getTypesList(String type) {
        mType = type;
        start(COMMON_TYPE_ID);
    }
}
