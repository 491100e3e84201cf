/*
 * Passes the info list of each fetched DaishenlistBean to DashenListView and clears the progress
 * indicator on both success and error. Requests are issued by getMsgBeanList, which replaces the
 * stored method and page. Moving to another page therefore means calling it again with the next
 * page string.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.DaishenlistBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.DashenListView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

/**
 * Loads one page of DaishenlistBean for DashenListView. method and page are read when the request
 * starts.
 */
public class DashenListPresenter extends RxPresenter<DashenListView> {

    /**
     * Id local to this presenter; other presenters may reuse the same number without conflict.
     */
    private static final int CONTACTS_LIST_ID = 666;
    private String method;
    private String page;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(CONTACTS_LIST_ID, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().getDaishenList(method,page);
                    }
                },
                new Action2<DashenListView, Object>() {
                    @Override
                    public void call(DashenListView view, Object bean) {
                        DaishenlistBean daishenlistBean = (DaishenlistBean) bean;
                        // A null bean skips the list update, but progress is still dismissed
                        // below, so the view does not stay in its loading state.
                        if (daishenlistBean != null) {
                            view.getDasehnList(daishenlistBean.getInfo());
                        }
                        view.dismissProgress();
                    }
                },
                new Action2<DashenListView, Throwable>() {
                    @Override
                    public void call(DashenListView view, Throwable error) {
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(error));
                    }
                });
    }

    /**
     * A second call while a page is loading stops that load, so only the latest page reaches the
     * view.
     */
    public void getMsgBeanList(String method,String page) {
        this.method=method;
        this.page=page;
        start(CONTACTS_LIST_ID);
    }
}
