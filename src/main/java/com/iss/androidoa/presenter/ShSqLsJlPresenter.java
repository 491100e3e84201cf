/*
 * Fetches an approval list for one process category. getMsgBeanList stores the category key and
 * starts request 226, whose factory passes the key to UserApplyModel.getShSqLs. The first
 * ShSqListBean result goes to the view's getMsgList, and a failure dismisses progress and shows
 * the ErrorHanding message.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.ShSqListBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.ShSqLsJlView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class ShSqLsJlPresenter extends RxPresenter<ShSqLsJlView> {
    private static final int CONTACTS_LIST_ID = 226;
    /**
     * Read by the factory when start runs, so it holds the key from the latest getMsgBeanList
     * call.
     */
    private String processcategorykey;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(CONTACTS_LIST_ID, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                return UserApplyModel.getInstance().
                        getShSqLs(processcategorykey);
            }
        }, new Action2<ShSqLsJlView, Object>() {
            @Override
            public void call(ShSqLsJlView mainView, Object resultBean) {
                mainView.getMsgList((ShSqListBean) resultBean);
                mainView.dismissProgress();
            }
        }, new Action2<ShSqLsJlView, Throwable>() {
            @Override
            public void call(ShSqLsJlView mainView, Throwable throwable) {
                mainView.dismissProgress();
                mainView.showError(ErrorHanding.handleError(throwable));
            }
        });

    }


    /**
     * 获取审批流程
     * @param processcategorykey 流程类别
     */
    public void getMsgBeanList(String processcategorykey){
        // Must be assigned before start, which invokes the factory immediately.
        this.processcategorykey=processcategorykey;
        start(CONTACTS_LIST_ID);
    }
}
