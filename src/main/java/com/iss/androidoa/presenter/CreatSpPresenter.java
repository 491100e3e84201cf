/*
 * Submits a new approval request built from five strings and reports the returned
 * MyTaskDetailResultBean to CreatSpView. addSp copies its arguments into fields and then starts
 * the restartable, whose factory passes them to UserApplyModel.addSp in the same order. On success
 * the result is handed over before progress is dismissed. On failure progress is dismissed first,
 * and then the handled error is shown.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.MyTaskDetailResultBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.CreatSpView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class CreatSpPresenter extends RxPresenter<CreatSpView> {

    private static final int CONTACTS_LIST_ID = 226;
    /**
     * Arguments held for the factory; each addSp call overwrites all five.
     */
    private String fs;
    private String ys;
    private String reason;
    private String yylx;
    private String mList;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(CONTACTS_LIST_ID, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().addSp(fs,ys,reason,yylx,mList);
                    }
                },
                new Action2<CreatSpView, Object>() {
                    @Override
                    public void call(CreatSpView view, Object bean) {

                        view.getMsgList((MyTaskDetailResultBean) bean);
                        view.dismissProgress();
                    }
                },
                new Action2<CreatSpView, Throwable>() {
                    @Override
                    public void call(CreatSpView view, Throwable error) {
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(error));
                    }
                });
    }

    /**
     * Calling again before the first submission replies stops waiting on it, and the new values
     * are sent instead.
     */
    public void addSp(String fs, String ys, String reason, String yylx, String mList) {

        this.fs=fs;
        this.ys=ys;
        this.reason=reason;
        this.yylx=yylx;
        this.mList=mList;
        start(CONTACTS_LIST_ID);
    }
}
