/*
 * Fetches the department structure through UserApplyModel.getBM and hands its bmlist to
 * ContactsView, or shows a handled error. getBM simply starts the request; it uses no arguments or
 * shared fields, and neither path dismisses progress.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.BmBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.ContactsView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class ContactsPresenter extends RxPresenter<ContactsView> {
    private static final int Contacts_ID = 106;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(Contacts_ID, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().getBM();
                    }
                },
                new Action2<ContactsView, Object>() {
                    @Override
                    public void call(final ContactsView view, Object bean) {

                        // Only the list inside BmBean is passed on; the view never sees the
                        // wrapper.
                        view.getContactsBeanList(((BmBean) bean).getBmlist());
                    }
                },
                new Action2<ContactsView, Throwable>() {
                    @Override
                    public void call(ContactsView view, Throwable error) {
                        view.showError(ErrorHanding.handleError(error));
                    }
                });
    }

    public void getBM() {
        start(Contacts_ID);
    }

}
