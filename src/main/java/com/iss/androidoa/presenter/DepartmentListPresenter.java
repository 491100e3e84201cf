/*
 * Loads the full department list with no arguments and gives the DepartmentListResultBean to
 * DepartmentListView. getDepartmentList starts the request. Success and error both dismiss
 * progress before reporting, and errors are mapped to a message by ErrorHanding.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.DepartmentListResultBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.DepartmentListView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class DepartmentListPresenter extends RxPresenter<DepartmentListView> {

    /**
     * Id only needs to be distinct within this presenter.
     */
    private static final int DEPARTMENT_LIST_ID = 211;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(DEPARTMENT_LIST_ID, new Func0<Observable<DepartmentListResultBean>>() {
                    @Override
                    public Observable<DepartmentListResultBean> call() {
                        return UserApplyModel.getInstance().getDepartmentList();
                    }
                },
                new Action2<DepartmentListView, DepartmentListResultBean>() {
                    @Override
                    public void call(DepartmentListView view, DepartmentListResultBean result) {
                        view.dismissProgress();
                        view.getResult(result);
                    }
                },
                new Action2<DepartmentListView, Throwable>() {
                    @Override
                    public void call(DepartmentListView view, Throwable error) {
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(error));
                    }
                });
    }

    /**
     * Can be called again to refresh; a run still in flight is stopped and replaced by the new
     * one.
     */
    public void getDepartmentList() {
        start(DEPARTMENT_LIST_ID);
    }
}
