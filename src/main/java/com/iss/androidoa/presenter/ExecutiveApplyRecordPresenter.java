/*
 * Fetches the executive apply record through UserApplyModel and hands it to an
 * ExecutiveApplyRecordView using a Nucleus restartable. onCreate registers the request under one
 * id, and getExecutiveApplyRecord starts it. The model call runs only then, and its single result
 * or error reaches the view once the view is attached.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.ExecutiveApplyRecordBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.ExecutiveApplyRecordView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class ExecutiveApplyRecordPresenter extends RxPresenter<ExecutiveApplyRecordView> {

    /**
     * Restartable key for the record request; getExecutiveApplyRecord must start the same value
     * that onCreate registers.
     */
    private static final int EXECUTIVE_APPLY_RECORD = 223;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // restartableFirst delivers only the first item the model's observable emits, so a later
        // emission from the same subscription never reaches getResult.
        restartableFirst(EXECUTIVE_APPLY_RECORD,
                new Func0<Observable<ExecutiveApplyRecordBean>>() {
                    @Override
                    public Observable<ExecutiveApplyRecordBean> call() {
                        return UserApplyModel.getInstance().getExecutiveApplyRecord();
                    }
                },
                new Action2<ExecutiveApplyRecordView, ExecutiveApplyRecordBean>() {
                    @Override
                    public void call(ExecutiveApplyRecordView view, ExecutiveApplyRecordBean resultBean) {
                        // Both callbacks dismiss the progress indicator before anything else, so
                        // it is cleared whether the request succeeds or fails.
                        view.dismissProgress();
                        view.getResult(resultBean);
                    }
                },
                new Action2<ExecutiveApplyRecordView, Throwable>() {
                    @Override
                    public void call(ExecutiveApplyRecordView view, Throwable throwable) {
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(throwable));
                    }
                });
    }

    /**
     * 获取行政申请记录
     */
    public void getExecutiveApplyRecord() {
        start(EXECUTIVE_APPLY_RECORD);
    }

}
