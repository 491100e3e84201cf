/*
 * Fetches one attendance result and hands it, or a mapped error message, to the attendance view.
 * getAttendanceViewResult stores the four query values in fields and then starts the single
 * restartable registered in onCreate. The factory reads those fields only when it runs, so they
 * must be set before start. Both the success and error callbacks dismiss the progress indicator
 * first.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.AttendanceViewResultBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.AttendanceViewResultView;
import com.iss.androidoa.utils.ErrorHanding;
import com.iss.androidoa.utils.SchedulersCompat;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class AttendanceViewResultPresenter extends RxPresenter<AttendanceViewResultView> {

    /**
     * Key shared by the registration in onCreate and the start call; the two must use the same
     * constant or start finds no restartable.
     */
    private static final int ATTENDANCE_VIEW_RESULT_ID = 200;

    /**
     * Query values passed unchanged to getAttendanceViewResult on the model when the factory runs.
     */
    private String mId;
    private String mDate;
    private String mSdate;
    private String mEdate;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(ATTENDANCE_VIEW_RESULT_ID, new Func0<Observable<AttendanceViewResultBean>>() {
            @Override
            public Observable<AttendanceViewResultBean> call() {
                // The fields are read here at run time, not when the restartable is registered, so
                // each start sees the latest values.
                return UserApplyModel.getInstance().getAttendanceViewResult(
                        mId,mDate,mSdate,mEdate)
                        .compose(SchedulersCompat.applyIoSchedulers());
            }
        }, new Action2<AttendanceViewResultView, AttendanceViewResultBean>() {
            @Override
            public void call(AttendanceViewResultView view, AttendanceViewResultBean bean) {
                view.dismissProgress();
                view.getResult(bean);
            }
        }, new Action2<AttendanceViewResultView, Throwable>() {
            @Override
            public void call(AttendanceViewResultView view, Throwable error) {
                view.dismissProgress();
                view.showError(ErrorHanding.handleError(error));
            }
        });
    }


    /**
     * Assignment has to come before start, because start invokes the factory, which reads these
     * fields at once.
     */
    public void getAttendanceViewResult(String id,String mDate,String sdate,String edate) {
        mId = id;
        this.mDate = mDate;
        mSdate = sdate;
        mEdate = edate;
        start(ATTENDANCE_VIEW_RESULT_ID);
    }

}
