/*
 * Uploads a signature as four multipart parts through UserApplyModel.addShrQm and tells DrawView
 * when the server has replied. addShrQm stores the parts in fields and starts the restartable,
 * whose factory reads them at run time. On success the reply is logged and the view's getMsgList
 * is called with an empty string. On failure progress is dismissed and a handled error message is
 * shown.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;
import android.util.Log;

import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.DrawView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class DrawPresenter extends RxPresenter<DrawView> {

    private static final int CONTACTS_LIST_ID = 226;
    /**
     * Package-private parts kept until the factory runs; each addShrQm call replaces all four.
     */
    MultipartBody.Part wjmc;
    MultipartBody.Part bdid;
    MultipartBody.Part tasknameid;
    MultipartBody.Part wjnr;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(CONTACTS_LIST_ID, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {

                        return UserApplyModel.getInstance().addShrQm(wjmc, bdid, tasknameid, wjnr);
                    }
                },
                new Action2<DrawView, Object>() {
                    @Override
                    public void call(DrawView view, Object bean) {
                        // The reply is only logged; its content does not reach the view.
                        Log.e("=======>>>>", bean.toString());
                        // Progress is not dismissed on this path, so any indicator must be cleared
                        // by the view inside getMsgList.
                        view.getMsgList("");

                    }
                },
                new Action2<DrawView, Throwable>() {
                    @Override
                    public void call(DrawView view, Throwable error) {
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(error));
                    }
                });
    }

    public void addShrQm(MultipartBody.Part wjmc, MultipartBody.Part bdid, MultipartBody.Part tasknameid, MultipartBody.Part wjnr) {

        this.wjmc = wjmc;
        this.bdid = bdid;
        this.tasknameid = tasknameid;
        this.wjnr = wjnr;
        start(CONTACTS_LIST_ID);
    }
}
