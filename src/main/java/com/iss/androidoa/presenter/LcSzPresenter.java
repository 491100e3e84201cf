/*
 * Sends an addSp request through UserApplyModel for an LcSzView and returns the result as a
 * MyTaskDetailResultBean. addSp stores its five arguments in fields and starts the single
 * restartable registered in onCreate. That restartable's factory passes the arguments to the model
 * in the same order.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.MyTaskDetailResultBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.LcSzView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class LcSzPresenter extends RxPresenter<LcSzView> {

    /**
     * Key of the only restartable here; the same number in HomePresenter is unrelated, because
     * each presenter owns its own registrations.
     */
    private static final int CONTACTS_LIST_ID = 226;
    /**
     * The factory reads these when the request runs, so addSp sets all five before
     * starting.
     */
    private String fs, ys, reason, yylx, mList;


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(CONTACTS_LIST_ID,
                new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        // Arguments go to the model in the order fs, ys, reason, yylx, mList,
                        // which matches the parameter order of addSp.
                        return UserApplyModel.getInstance().addSp(fs, ys, reason, yylx, mList);
                    }
                },
                new Action2<LcSzView, Object>() {
                    @Override
                    public void call(LcSzView view, Object resultBean) {
                        // The Object result is cast to MyTaskDetailResultBean and delivered before
                        // the progress indicator is dismissed.
                        view.getMsgList((MyTaskDetailResultBean) resultBean);
                        view.dismissProgress();
                    }
                },
                new Action2<LcSzView, Throwable>() {
                    @Override
                    public void call(LcSzView view, Throwable getMsgBeanThrowable) {
                        // On failure the indicator is dismissed first, and then the error text
                        // from ErrorHanding is shown.
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(getMsgBeanThrowable));
                    }
                });
    }

    /**
     * Calling it again restarts the request with the new values.
     */
    public void addSp(String fs, String ys, String reason, String yylx, String mList) {
        this.fs = fs;
        this.ys = ys;
        this.reason = reason;
        this.yylx = yylx;
        this.mList = mList;
        start(CONTACTS_LIST_ID);
    }
}
