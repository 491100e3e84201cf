/*
 * Runs two requests through the UserApplyModel singleton for an SpSqView: one loads the list for a
 * key, the other adds an entry under a key with a body. Both are registered as restartables in
 * onCreate and fired by the two public methods, which first store their arguments in fields that
 * the factory closures read when the request starts. On success the result is cast to the bean the
 * view expects and the progress indicator is hidden. On failure progress is hidden and
 * ErrorHanding turns the throwable into the message shown.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;
import android.util.Log;

import com.iss.androidoa.bean.SpSqBean;
import com.iss.androidoa.bean.TypeBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.SpSqView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class SpSqPresenter extends RxPresenter<SpSqView> {

    /**
     * Ids under which each restartable is registered; start() must be given the same id used in
     * onCreate, so the two values must stay distinct.
     */
    private static final int CONTACTS_LIST_ID = 226;
    private static final int ADD_CONTACTS_LIST_ID = 2261;
    /**
     * Shared by both requests: whichever public method ran last decides the key that the next
     * started request reads.
     */
    private String key;
    private String body;


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factory reads key when it is invoked, not when it is registered, so getMsgBeanList
        // must assign key before calling start.
        restartableFirst(CONTACTS_LIST_ID,
                new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().getSqZd(key);
                    }
                },
                new Action2<SpSqView, Object>() {
                    @Override
                    public void call(SpSqView view, Object resultBean) {
                        Log.e("=======>>>>",resultBean.toString());
                        // The Object result is cast to SpSqBean; any other type from getSqZd would
                        // throw ClassCastException here.
                        view.getMsgList((SpSqBean) resultBean);
                        view.dismissProgress();
                    }
                },
                new Action2<SpSqView, Throwable>() {
                    @Override
                    public void call(SpSqView view, Throwable throwable) {
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(throwable));
                    }
                }
        );
        restartableFirst(ADD_CONTACTS_LIST_ID,
                new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().addSqZd(key,body);
                    }
                },
                new Action2<SpSqView, Object>() {
                    @Override
                    public void call(SpSqView view, Object resultBean) {
                        Log.e("=======>>>>",resultBean.toString());
                        // The add request answers with a TypeBean, not an SpSqBean, so the two
                        // success callbacks cannot share one cast.
                        view.addMsgList((TypeBean) resultBean);
                        view.dismissProgress();
                    }
                },
                new Action2<SpSqView, Throwable>() {
                    @Override
                    public void call(SpSqView view, Throwable throwable) {
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(throwable));
                    }
                }
        );
    }

    public void getMsgBeanList(String key) {
        this.key = key;
        start(CONTACTS_LIST_ID);
    }
    /**
     * Both fields are assigned before start so the add factory sees the values of this call.
     */
    public void addMsgBeanList(String key,String body) {
        this.key = key;
        this.body = body;
        start(ADD_CONTACTS_LIST_ID);
    }


}
