/*
 * Fetches one page of the message list for a MessageListView. getMsgBeanList stores the page and
 * starts the restartable registered in onCreate. That restartable's factory passes the page to
 * UserApplyModel.getMsgList.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.MsgListBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.MessageListView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class MessageListPresenter extends RxPresenter<MessageListView> {

    private static final int CONTACTS_LIST_ID = 218;
    /**
     * Page value the factory reads when the request runs; it is null until getMsgBeanList is first
     * called.
     */
    private String page;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(CONTACTS_LIST_ID,
                new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().getMsgList(page);
                    }
                },
                new Action2<MessageListView, Object>() {
                    @Override
                    public void call(MessageListView view, Object getMsgBeanBean) {
                        // Only the getDsnotice() part of the MsgListBean result is passed on, and
                        // this happens before the progress indicator is dismissed.
                        view.getMsgList(((MsgListBean)getMsgBeanBean).getDsnotice());
                        view.dismissProgress();
                    }
                },
                new Action2<MessageListView, Throwable>() {
                    @Override
                    public void call(MessageListView view, Throwable getMsgBeanThrowable) {
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(getMsgBeanThrowable));
                    }
                });
    }

    /**
     * 获取消息列表
     */
    public void getMsgBeanList(String page) {
        // Each call replaces the page and restarts the request, so a request still in flight for
        // an earlier page is replaced.
        this.page = page;
        start(CONTACTS_LIST_ID);
    }
}
