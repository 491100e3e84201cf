/*
 * Loads pages of audit history for several application kinds and routes each kind's response to
 * its own method on MyApplyRecordView. onCreate registers one restartable per kind under an
 * integer key. Each public request method writes the query fields that kind's factory reads and
 * then starts its key. Leave and half-day requests read mType and mPage; travel, shortlist and
 * reassignment requests read mProjectName and mPage; the out request reads no field. Every error
 * callback dismisses progress and shows the text built by ErrorHanding.handleError.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.AssignRecordResultBean;
import com.iss.androidoa.bean.HalfOfDayRecordResult;
import com.iss.androidoa.bean.LeaveRecordResultBean;
import com.iss.androidoa.bean.OutRecordResultBean;
import com.iss.androidoa.bean.TravelRecordResultBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.MyApplyRecordView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

/**历史审批类型相同，已经审批的类型是同一种
 *
 */
public class     AuditHistoryPresenter extends RxPresenter<MyApplyRecordView> {

    /**
     * Restartable keys: each value is passed once to restartableFirst and again to start, so
     * registration and start must name the same constant.
     */
    private static final int LEAVE_APPLY_AUDIT = 120;

    private static final int OUT_APPLY_AUDIT = 121;

    private static final int TRAVEL_APPLU_AUDIT = 122;

    private static final int ASSIGN_APPLY_AUDIT = 123;

    private static final int HALF_OF_DAY_APPLY_AUDIT = 124;
    private static final int Rw_APPLU_AUDIT = 126;

    /**
     * Shared by the leave and half-day requests; each of them overwrites it before starting, so no
     * stale value is read.
     */
    private String mType;

    private String mProjectName;

    /**
     * Shared page value for five of the six kinds; only the out request ignores it, so every paged
     * request method rewrites it before start.
     */
    private String mPage;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // restartableFirst delivers just the first item or error of the factory's Observable, and
        // the callbacks run only while a view is attached.
        restartableFirst(LEAVE_APPLY_AUDIT, new Func0<Observable<LeaveRecordResultBean>>() {
            @Override
            public Observable<LeaveRecordResultBean> call() {
                return UserApplyModel.getInstance().getLeaveApplyAuditHistoryList(mType,mPage);
            }
        }, new Action2<MyApplyRecordView, LeaveRecordResultBean>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, LeaveRecordResultBean leaveRecordResultBean) {
                // Progress is dismissed before the result is handed over, matching the error path,
                // so the indicator is cleared whichever way the request ends.
                myApplyRecordView.dismissProgress();

                myApplyRecordView.getResult(leaveRecordResultBean);

            }
        }, new Action2<MyApplyRecordView, Throwable>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Throwable throwable) {
                myApplyRecordView.dismissProgress();
                myApplyRecordView.showError(ErrorHanding.handleError(throwable));
            }
        });


        restartableFirst(TRAVEL_APPLU_AUDIT, new Func0<Observable<TravelRecordResultBean>>() {
            @Override
            public Observable<TravelRecordResultBean> call() {
                return UserApplyModel.getInstance().getTravelApplyAuditHistoryList(mProjectName,mPage);
            }
        }, new Action2<MyApplyRecordView, TravelRecordResultBean>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, TravelRecordResultBean travelRecordResultBean) {
                myApplyRecordView.dismissProgress();

                myApplyRecordView.getTravelApplyRecordData(travelRecordResultBean);
            }
        }, new Action2<MyApplyRecordView, Throwable>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Throwable throwable) {
                myApplyRecordView.dismissProgress();
                myApplyRecordView.showError(ErrorHanding.handleError(throwable));
            }
        });

        // Shortlist history uses the same TravelRecordResultBean type as travel but is delivered
        // to getRwApplyRecordData, so the two keys must stay distinct.
        restartableFirst(Rw_APPLU_AUDIT, new Func0<Observable<TravelRecordResultBean>>() {
            @Override
            public Observable<TravelRecordResultBean> call() {
                return UserApplyModel.getInstance().getRwApplyAuditHistoryList(mProjectName,mPage);
            }
        }, new Action2<MyApplyRecordView, TravelRecordResultBean>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, TravelRecordResultBean travelRecordResultBean) {
                myApplyRecordView.dismissProgress();

                myApplyRecordView.getRwApplyRecordData(travelRecordResultBean);
            }
        }, new Action2<MyApplyRecordView, Throwable>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Throwable throwable) {
                myApplyRecordView.dismissProgress();
                myApplyRecordView.showError(ErrorHanding.handleError(throwable));
            }
        });

        restartableFirst(ASSIGN_APPLY_AUDIT, new Func0<Observable<AssignRecordResultBean>>() {
            @Override
            public Observable<AssignRecordResultBean> call() {
                return UserApplyModel.getInstance().getAssignApplyAuditHistoryList(mProjectName,mPage);
            }
        }, new Action2<MyApplyRecordView, AssignRecordResultBean>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, AssignRecordResultBean assignRecordResultBean) {
                myApplyRecordView.dismissProgress();

                myApplyRecordView.getAssignApplyRecordData(assignRecordResultBean);
            }
        }, new Action2<MyApplyRecordView, Throwable>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Throwable throwable) {
                myApplyRecordView.dismissProgress();
                myApplyRecordView.showError(ErrorHanding.handleError(throwable));
            }
        });

        // The out history query takes no parameters, so this factory depends on none of the shared
        // fields.
        restartableFirst(OUT_APPLY_AUDIT, new Func0<Observable<OutRecordResultBean>>() {
            @Override
            public Observable<OutRecordResultBean> call() {
                return UserApplyModel.getInstance().getOutApplyAuditHistoryList();
            }
        }, new Action2<MyApplyRecordView, OutRecordResultBean>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, OutRecordResultBean outRecordResultBean) {
                myApplyRecordView.dismissProgress();

                myApplyRecordView.getOutApplyRecordData(outRecordResultBean);
            }
        }, new Action2<MyApplyRecordView, Throwable>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Throwable throwable) {
                myApplyRecordView.dismissProgress();
                myApplyRecordView.showError(ErrorHanding.handleError(throwable));
            }
        });

        // Half-day history reads the same mType and mPage pair as the leave history.
        restartableFirst(HALF_OF_DAY_APPLY_AUDIT, new Func0<Observable<HalfOfDayRecordResult>>() {
            @Override
            public Observable<HalfOfDayRecordResult> call() {
                return UserApplyModel.getInstance().getHalfOfDayApplyAuditHistoryList(mType,mPage);
            }
        }, new Action2<MyApplyRecordView, HalfOfDayRecordResult>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, HalfOfDayRecordResult halfOfDayRecordResult) {
                myApplyRecordView.dismissProgress();

                myApplyRecordView.getHalfOnDayApplyRecordData(halfOfDayRecordResult);
            }
        }, new Action2<MyApplyRecordView, Throwable>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Throwable throwable) {
                myApplyRecordView.dismissProgress();
                myApplyRecordView.showError(ErrorHanding.handleError(throwable));
            }
        });


    }


    /**请假申请审批列表请求
     * @param type
     */
    public void getLeaveApplyAuditList(String type,String page) {
        // Example: getLeaveApplyAuditList("1", "2") sets mType to "1" and mPage to "2", then start
        // runs the factory, which calls getLeaveApplyAuditHistoryList("1", "2").
        mType = type;
        mPage = page;
        start(LEAVE_APPLY_AUDIT);
    }

    /**外出申请审批列表请求
     */
    public void getOutApplyAuditList() {
        // Needs no stored field; start alone runs the out history query again.
        start(OUT_APPLY_AUDIT);
    }

    /**
     * 出差申请审批列表请求
     * @param projectName
     */
    public void getTravelApplyAuditList(String projectName,String page) {
        // mPage is shared with the other paged kinds, so it is set here rather than relying on
        // whatever the previous request left behind.
        mProjectName = projectName;
        mPage = page;
        start(TRAVEL_APPLU_AUDIT);
    }

    /**
     * 入围申请审批列表请求
     * @param projectName
     */
    public void getRwApplyAuditList(String projectName,String page) {
        // Writes the same two fields as the travel request but starts the shortlist key, so the
        // response goes to getRwApplyRecordData.
        mProjectName = projectName;
        mPage = page;
        start(Rw_APPLU_AUDIT);
    }

    /**
     * 转派申请列表请求
     * @param projectName
     */
    public void getAssignApplyAuditList(String projectName,String page) {
        // Same field pair as travel and shortlist; the response arrives as an
        // AssignRecordResultBean at getAssignApplyRecordData.
        mProjectName = projectName;
        mPage = page;
        start(ASSIGN_APPLY_AUDIT);
    }

    /**
     * 半天假申请列表请求
     * @param type
     */
    public void getHalfOfDayApplyAuditList(String type,String page) {
        // Both fields are set before start, because the half-day factory reads them as soon as
        // start invokes it.
        mType = type;
        mPage = page;
        start(HALF_OF_DAY_APPLY_AUDIT);
    }


}
