/*
 * Fetches one list through UserApplyModel.getBxshGnlb and hands it to BxdshlxlistView.getMsgList.
 * onCreate registers the request under a single key and getMsgBeanList starts it. No parameters
 * are stored, so each start runs the same query.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.Shqxlb;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.BxdshlxlistView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class BxDashlxlistPresenter extends RxPresenter<BxdshlxlistView> {

    private static final int CONTACTS_LIST_ID = 226;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(CONTACTS_LIST_ID, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                return UserApplyModel.getInstance().getBxshGnlb();
            }
        }, new Action2<BxdshlxlistView, Object>() {
            @Override
            public void call(BxdshlxlistView view, Object bean) {
                // The factory yields Object, so the item is cast to Shqxlb. The list is shown
                // before progress is dismissed, while the error path dismisses progress first.
                view.getMsgList((Shqxlb)bean);
                view.dismissProgress();
            }
        }, new Action2<BxdshlxlistView, Throwable>() {
            @Override
            public void call(BxdshlxlistView view, Throwable error) {
                view.dismissProgress();
                view.showError(ErrorHanding.handleError(error));
            }
        });

    }

    /**
     * Calling it again restarts the same key and issues a fresh request.
     */
    public void  getMsgBeanList() {
        start(CONTACTS_LIST_ID);
    }
}
