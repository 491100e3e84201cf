/*
 * Loads the details of one message for a MsgDetailsView. getMsgDetails stores the message id and
 * starts the restartable registered in onCreate. Its factory passes that id to
 * UserApplyModel.GetMsgDetails, and the result is cast to MsgDetailsBean and delivered once.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.MsgDetailsBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.MsgDetailsView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class MsgDetailsPresenter extends RxPresenter<MsgDetailsView> {

    private static final int MsgDetail_LIST_ID = 228;
    /**
     * Message id the factory reads when the request runs; only getMsgDetails sets it.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(MsgDetail_LIST_ID,
                new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().GetMsgDetails(id);
                    }
                },
                new Action2<MsgDetailsView, Object>() {
                    @Override
                    public void call(MsgDetailsView view, Object getMsgDetailsBean) {
                        view.getMsgDetail((MsgDetailsBean) getMsgDetailsBean);
                    }
                },
                new Action2<MsgDetailsView, Throwable>() {
                    @Override
                    public void call(MsgDetailsView view, Throwable userInfoBeanThrowable) {
                        // Neither callback here dismisses a progress indicator.
                        view.showError(ErrorHanding.handleError(userInfoBeanThrowable));
                    }
                });
    }

    /**
     * 获取消息详情
     */
    public void getMsgDetails(String id) {
        // The id is stored before start because the factory reads the field rather than taking an
        // argument.
        this.id = id;
        start(MsgDetail_LIST_ID);
    }
}
