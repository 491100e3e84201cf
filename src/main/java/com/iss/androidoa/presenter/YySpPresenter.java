/*
 * Submits one request built from four stored strings through UserApplyModel.addSp and hands the
 * MyTaskDetailResultBean result to a YySpView. addSp stores its arguments in fields and then
 * starts the restartable registered in onCreate, whose factory reads those fields when it runs. A
 * fifth argument is always passed as an empty string. Errors hide progress and show the message
 * built by ErrorHanding.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.MyTaskDetailResultBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.YySpView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class YySpPresenter extends RxPresenter<YySpView> {

    private static final int CONTACTS_LIST_ID = 226;
    private String fs;
    private String ys;
    private String reason;
    private String yylx;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(CONTACTS_LIST_ID,
                new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().addSp(fs,ys,reason,yylx,"");
                    }
                },
                new Action2<YySpView, Object>() {
                    @Override
                    public void call(YySpView view, Object resultBean) {
                        view.getMsgList((MyTaskDetailResultBean) resultBean);
                        view.dismissProgress();
                    }
                },
                new Action2<YySpView, Throwable>() {
                    @Override
                    public void call(YySpView view, Throwable throwable) {
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(throwable));
                    }
                }
        );
    }

    /**
     * The fields must be set before start because the factory reads them only when it runs; a
     * second call overwrites the previous values.
     */
    public void addSp(String fs,String ys,String reason,String yylx) {
        this.fs = fs;
        this.ys = ys;
        this.reason = reason;
        this.yylx = yylx;
        start(CONTACTS_LIST_ID);
    }
}
