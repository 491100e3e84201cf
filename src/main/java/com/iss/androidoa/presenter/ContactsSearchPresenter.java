/*
 * Searches members by name. getDepartmentList saves the name in mName and starts the request, and
 * the factory reads mName when it runs. The TxllistBean result is unwrapped to its txllist before
 * ContactsSerchView receives it. Errors are turned into a message by ErrorHanding.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.TxllistBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.ContactsSerchView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class ContactsSearchPresenter extends RxPresenter<ContactsSerchView> {

    private static final int CONTACTS_LIST_ID = 218;
    /**
     * Search text; whatever the last getDepartmentList call stored is sent as is, including null
     * or an empty string.
     */
    private String mName;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(CONTACTS_LIST_ID, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().getBMMemberBySeach(mName);
                    }
                },
                new Action2<ContactsSerchView, Object>() {
                    @Override
                    public void call(ContactsSerchView view, Object bean) {

                        view.getDepartmentsList(((TxllistBean) bean).getTxllist());
                    }
                },
                new Action2<ContactsSerchView, Throwable>() {
                    @Override
                    public void call(ContactsSerchView view, Throwable error) {
                        view.showError(ErrorHanding.handleError(error));
                    }
                });
    }

    public void getDepartmentList(String name) {
        mName=name;
        start(CONTACTS_LIST_ID);
    }
}
