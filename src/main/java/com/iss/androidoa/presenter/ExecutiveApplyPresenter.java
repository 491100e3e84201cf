/*
 * Submits an application made of a type, a reason and a start and end date, and reports the
 * ExecutiveEntryResultBean to ExecutiveApplyView. getExecutiveApplyResult copies its four
 * arguments into fields and starts the restartable. The factory reads the fields at run time and
 * passes them to the model in the same order. The returned Observable is composed with
 * SchedulersCompat.applyIoSchedulers before delivery, and both outcomes dismiss progress before
 * reporting.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.ExecutiveEntryResultBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.ExecutiveApplyView;
import com.iss.androidoa.utils.ErrorHanding;
import com.iss.androidoa.utils.SchedulersCompat;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class ExecutiveApplyPresenter extends RxPresenter<ExecutiveApplyView> {

    /**
     * 执行ID
     */
    private static final int EXECUTIVE_APPLY_ID = 222;
    /**
     * 描述
     */
    private String mReason;
    /**
     * 类型
     */
    private String mType;

    /**
     * 开始时间
     */
    private String mSdate;

    /**
     * 结束时间
     */
    private String mEdate;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(EXECUTIVE_APPLY_ID, new Func0<Observable<ExecutiveEntryResultBean>>() {
                    @Override
                    public Observable<ExecutiveEntryResultBean> call() {
                        // The compose step sits inside the factory, so it is applied again to each
                        // new Observable that a start creates.
                        return UserApplyModel.getInstance().getExecutiveApplyResult(mType, mReason, mSdate, mEdate)
                                .compose(SchedulersCompat.<ExecutiveEntryResultBean>applyIoSchedulers());
                    }
                },
                new Action2<ExecutiveApplyView, ExecutiveEntryResultBean>() {
                    @Override
                    public void call(ExecutiveApplyView view, ExecutiveEntryResultBean result) {
                        view.dismissProgress();
                        view.getResult(result);
                    }
                },
                new Action2<ExecutiveApplyView, Throwable>() {
                    @Override
                    public void call(ExecutiveApplyView view, Throwable error) {
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(error));
                    }
                });
    }

    /**
     * All four fields are overwritten before start; a call made while a submission is pending
     * stops waiting for it and sends the new values.
     */
    public void getExecutiveApplyResult(String type, String reason, String sdate, String edate) {
        mType = type;
        mReason = reason;
        mSdate = sdate;
        mEdate = edate;
        start(EXECUTIVE_APPLY_ID);
    }
}
