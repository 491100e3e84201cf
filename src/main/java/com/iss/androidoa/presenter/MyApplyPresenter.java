/*
 * Runs the apply screen's server requests as Nucleus restartables backed by UserApplyModel. Each
 * public method copies its arguments into fields and calls start with an id. The factory
 * registered for that id in onCreate reads those fields when it subscribes. The first item the
 * observable emits is cast to the bean the view expects and handed to MyApplyResultView, while any
 * error goes through ErrorHanding.handleError to showError. The fields are shared, so mStartDate
 * and mEndDate written by a save call are what the next apply query sees unless that query sets
 * them again.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;
import android.util.Log;

import com.iss.androidoa.bean.MyApplyResultBean;
import com.iss.androidoa.bean.UpadateEndDateBean;
import com.iss.androidoa.bean.XmkXmBean;
import com.iss.androidoa.bean.XmlxBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.MyApplyResultView;
import com.iss.androidoa.utils.ErrorHanding;
import com.iss.androidoa.utils.SchedulersCompat;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class MyApplyPresenter extends RxPresenter<MyApplyResultView> {
    /**
     * Restartable ids must be distinct within this presenter because start and restartableFirst
     * key their work on them; the same numbers may appear in other presenters, each of which keeps
     * its own restartables.
     */
    private static final int MY_APPLY_ID = 111;
    private static final int GET_IS_CAN_APPLY = 177;
    private static final int SAVE_TX = 677;
    private static final int SAVE_NXJ = 617;
    private static final int SAVES_TX = 688;
    private static final int queryxmByyhAndRq=9999;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Registering every id in onCreate means it exists before any start call, and ids started
        // before the presenter state was saved can be restarted on recreation. restartableFirst
        // delivers only the first emitted item, and only while a view is attached.
        restartableFirst(MY_APPLY_ID, new Func0<Observable<MyApplyResultBean>>() {
            @Override
            public Observable<MyApplyResultBean> call() {
                // The argument order differs from getMyApplyResult's parameters: mType moves to
                // the front and mState to ninth place, so a new argument must follow the model's
                // order. This is the only request here composed with applyIoSchedulers; the others
                // return the model's observable unchanged.
                return UserApplyModel.getInstance().getMyApplyResult(mType, mName, mAddress, mReason, mStartDate, mEndDate,mLeaveDate, mLeaveStage,mState,xmlb)
                                     .compose(SchedulersCompat.<MyApplyResultBean>applyIoSchedulers());

            }
        }, new Action2<MyApplyResultView, MyApplyResultBean>() {
            @Override
            public void call(MyApplyResultView myApplyResultView, MyApplyResultBean myApplyResultBean) {
                myApplyResultView.dismissProgress();
                myApplyResultView.getResult(myApplyResultBean);
            }
        }, new Action2<MyApplyResultView, Throwable>() {
            @Override
            public void call(MyApplyResultView myApplyResultView, Throwable throwable) {
                myApplyResultView.dismissProgress();
                myApplyResultView.showError(ErrorHanding.handleError(throwable));
            }
        });


        restartableFirst(GET_IS_CAN_APPLY, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                return UserApplyModel.getInstance().getJbts();
            }
        }, new Action2<MyApplyResultView, Object>() {
            @Override
            public void call(MyApplyResultView myApplyResultView, Object updateEndDateBean) {
                // The model returns Observable<Object>, so the emitted item must really be an
                // UpadateEndDateBean or this cast throws ClassCastException. On success the
                // progress indicator is left as is; only the error path dismisses it.
                myApplyResultView.getJbtsValues((UpadateEndDateBean) updateEndDateBean);
            }
        }, new Action2<MyApplyResultView, Throwable>() {
            @Override
            public void call(MyApplyResultView myApplyResultView, Throwable throwable) {
                myApplyResultView.dismissProgress();
                myApplyResultView.showError(ErrorHanding.handleError(throwable));
            }
        });


        restartableFirst(SAVE_TX, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // Reads the same mStartDate and mEndDate fields as the MY_APPLY_ID query, plus
                // mJbts, all written by getSaveTx just before start.
                return UserApplyModel.getInstance().saveHxjbfAdd(mStartDate, mEndDate,mJbts);
            }
        }, new Action2<MyApplyResultView, Object>() {
            @Override
            public void call(MyApplyResultView myApplyResultView, Object resultBean) {

                // The result is cast to MyApplyResultBean and goes to the same getResult callback
                // as the apply query.
                myApplyResultView.getResult((MyApplyResultBean) resultBean);

            }
        }, new Action2<MyApplyResultView, Throwable>() {
            @Override
            public void call(MyApplyResultView myApplyResultView, Throwable throwable) {
                myApplyResultView.dismissProgress();
                myApplyResultView.showError(ErrorHanding.handleError(throwable));
            }
        });


        restartableFirst(SAVE_NXJ, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // Uses the same date fields and mJbts as SAVE_TX, but calls saveNxjfAdd; they are
                // written by saveNxjfAdd below.
                return UserApplyModel.getInstance().saveNxjfAdd(mStartDate, mEndDate,mJbts);
            }
        }, new Action2<MyApplyResultView, Object>() {
            @Override
            public void call(MyApplyResultView myApplyResultView, Object resultBean) {

                myApplyResultView.getResult((MyApplyResultBean) resultBean);

            }
        }, new Action2<MyApplyResultView, Throwable>() {
            @Override
            public void call(MyApplyResultView myApplyResultView, Throwable throwable) {
                myApplyResultView.dismissProgress();
                myApplyResultView.showError(ErrorHanding.handleError(throwable));
            }
        });
        restartableFirst(SAVES_TX, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // type is written by getXmlx before start; the emitted item must be an XmlxBean
                // for the cast in the success callback.
                return UserApplyModel.getInstance().getXmMc(type);
            }
        }, new Action2<MyApplyResultView, Object>() {
            @Override
            public void call(MyApplyResultView myApplyResultView, Object resultBean) {

                myApplyResultView.getXmlxBean((XmlxBean) resultBean);

            }
        }, new Action2<MyApplyResultView, Throwable>() {
            @Override
            public void call(MyApplyResultView myApplyResultView, Throwable throwable) {
                myApplyResultView.dismissProgress();
                myApplyResultView.showError(ErrorHanding.handleError(throwable));
            }
        });
         restartableFirst(queryxmByyhAndRq, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // ksrq is written by queryxmByyhAndRq(String) just before start.
                return UserApplyModel.getInstance().queryxmByyhAndRq(ksrq);
            }
        }, new Action2<MyApplyResultView, Object>() {
            @Override
            public void call(MyApplyResultView myApplyResultView, Object resultBean) {
                myApplyResultView.dismissProgress();
                XmkXmBean xmkXmBean=(XmkXmBean) resultBean;
                // getFormpolling() must not return null here, otherwise toString throws before
                // getXmkXm is reached.
                Log.e("=========>>>>",xmkXmBean.getFormpolling().toString());
                myApplyResultView.getXmkXm(xmkXmBean);

            }
        }, new Action2<MyApplyResultView, Throwable>() {
            @Override
            public void call(MyApplyResultView myApplyResultView, Throwable throwable) {
                myApplyResultView.dismissProgress();
                myApplyResultView.showError(ErrorHanding.handleError(throwable));
            }
        });
    }
    public void getJbts() {
        // Takes no arguments, so repeated calls rerun the same request; starting an id that is
        // already running replaces its earlier subscription.
        start(GET_IS_CAN_APPLY);
    }
    private String type;
    /**
     * Stores type for the SAVES_TX factory, then starts it.
     */
    public void getXmlx(String type) {
        this.type=type;
        start(SAVES_TX);
    }
    private String ksrq;
    /**
     * The int constant and this method share the name queryxmByyhAndRq; Java keeps field and
     * method names apart, so start(queryxmByyhAndRq) passes the id 9999.
     */
    public void  queryxmByyhAndRq(String ksrq){
        this.ksrq=ksrq;
    start(queryxmByyhAndRq);
    }

    private String mJbts;
    /**
     * Overwrites mStartDate and mEndDate, which getMyApplyResult also uses, before starting
     * SAVE_TX.
     */
    public void getSaveTx(String mStartDate, String mEndDate,String mJbts) {
        this.mStartDate = mStartDate;
        this.mEndDate = mEndDate;
        this.mJbts=mJbts;
        start(SAVE_TX);
    }
    public void saveNxjfAdd(String mStartDate, String mEndDate,String mJbts) {
        this.mStartDate = mStartDate;
        this.mEndDate = mEndDate;
        this.mJbts=mJbts;
        start(SAVE_NXJ);
    }
    /**
     * The parameter order is name, state, address, reason, start date, end date, leave date,
     * stage, type, xmlb. All ten are stored before start, so the factory sees one consistent set.
     */
    public void getMyApplyResult(String mName, String mState, String mAddress, String mReason,String mStartDate, String mEndDate, String mLeaveDate, String mLeaveStage, int mType, String xmlb) {
        this.mName = mName;
        this.mState = mState;
        this.mAddress = mAddress;
        this.mReason = mReason;
        this.mStartDate = mStartDate;
        this.mEndDate = mEndDate;
        this.mLeaveDate = mLeaveDate;
        this.mLeaveStage = mLeaveStage;
        this.xmlb=xmlb;
        this.mType=mType;
        start(MY_APPLY_ID);
    }
    /**
     * These request arguments are written by the public methods and read when a factory
     * subscribes; each holds only the latest value written.
     */
    private String mName;
    private String mState;
    private String mAddress;
    private String mReason;
    private String mStartDate;
    private String mEndDate;
    private String mLeaveDate;
    private String mLeaveStage;
    private String xmlb;
    private int mType;
}
