/*
 * Loads the members of one department by code and hands the txllist from the TxllistBean to
 * DepartDetailsView. getBMMember stores the code and starts the request. Errors pass through
 * ErrorHanding to showError. Neither path dismisses a progress indicator.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.TxllistBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.DepartDetailsView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class DepartDetailsPresenter extends RxPresenter<DepartDetailsView> {
    private static final int DepartDetails_ID = 188;
    private  String mCode;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(DepartDetails_ID, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        // mCode must be set by getBMMember before start, because the factory
                        // reads the field.
                        return UserApplyModel.getInstance().getBMMember(mCode);
                    }
                },
                new Action2<DepartDetailsView, Object>() {
                    @Override
                    public void call(final DepartDetailsView view, Object bean) {

                        // Only the member list is handed over; the TxllistBean wrapper is dropped.
                        view.getBMMember(((TxllistBean) bean).getTxllist());
                    }
                },
                new Action2<DepartDetailsView, Throwable>() {
                    @Override
                    public void call(DepartDetailsView view, Throwable error) {
                        view.showError(ErrorHanding.handleError(error));

                    }
                });
    }

    /**
     * Repeated calls with a new code restart the request, so the view receives members of the most
     * recent code only.
     */
    public void getBMMember(String code) {

         mCode=code;
        start(DepartDetails_ID);
    }

}
