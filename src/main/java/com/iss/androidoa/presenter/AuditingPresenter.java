/*
 * Loads audit lists for leave, out, travel, shortlist, reassignment and half-day applications,
 * plus several copy-to and on-site lists, and sends each response to a dedicated method on
 * MyApplyRecordView. onCreate registers one restartable per list under an integer key, and each
 * public method starts that key, first storing mType or mProjectName when the list takes a filter.
 * The copy-to and on-site factories return Observable<Object>, so their success callbacks cast the
 * item to the expected bean before passing it on. Every error callback dismisses progress and
 * shows the ErrorHanding.handleError message.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.iss.androidoa.bean.AssignRecordResultBean;
import com.iss.androidoa.bean.CcCsListSh;
import com.iss.androidoa.bean.CcXcListBean;
import com.iss.androidoa.bean.CcXmInfoBean;
import com.iss.androidoa.bean.HalfOfDayRecordResult;
import com.iss.androidoa.bean.HxDashenheListBean;
import com.iss.androidoa.bean.LeaveRecordResultBean;
import com.iss.androidoa.bean.NxjDashenheListBean;
import com.iss.androidoa.bean.OutRecordResultBean;
import com.iss.androidoa.bean.TravelRecordResultBean;
import com.iss.androidoa.bean.XmryShBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.MyApplyRecordView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class AuditingPresenter extends RxPresenter<MyApplyRecordView> {

    /**
     * Keys 120 to 124 and 126 repeat the values in AuditHistoryPresenter; they only need to be
     * unique inside one presenter, since each presenter keeps its own restartables.
     */
    private static final int LEAVE_APPLY_AUDIT = 120;

    private static final int OUT_APPLY_AUDIT = 121;

    private static final int TRAVEL_APPLU_AUDIT = 122;

    private static final int ASSIGN_APPLY_AUDIT = 123;

    private static final int HALF_OF_DAY_APPLY_AUDIT = 124;

    private static final int RW_APPLU_AUDIT = 126;
    //抄送流程审批列表
    private static final int CONTACTS_LIST_ID = 668;
    //抄送项目列表
    private static final int CONTACTS_LIST_XM = 666;
    //抄送巡次列表
    private static final int CONTACTS_LIST_XMS = 669;
    //住勤下乡 负责人审批
    private static final int queryXmryInfoByHome = 990;
    //核心现场列表
    private static final int CONTACTS_LIST_HX = 889;
    //诺西际
    private static final int CONTACTS_LIST_NXJ = 617;

    /**
     * Filter for the leave and half-day lists, read by their factories when start runs them.
     */
    private String mType;

    /**
     * Filter for the travel, shortlist and reassignment lists, overwritten by each of those
     * request methods before start.
     */
    private String mProjectName;

    private String mShjg;

    private String mId;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Only the first emitted item or error reaches the view, and only while a view is
        // attached.
        restartableFirst(LEAVE_APPLY_AUDIT, new Func0<Observable<LeaveRecordResultBean>>() {
            @Override
            public Observable<LeaveRecordResultBean> call() {
                // Unlike the history presenter, no page value is sent; mType is the whole query
                // for this list.
                return UserApplyModel.getInstance().getLeaveApplyAuditList(mType);
            }
        }, new Action2<MyApplyRecordView, LeaveRecordResultBean>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, LeaveRecordResultBean leaveRecordResultBean) {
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
                return UserApplyModel.getInstance().getTravelApplyAuditList(mProjectName);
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

        // Uses the same bean type as travel but a different model call and view method, so the key
        // must stay separate from TRAVEL_APPLU_AUDIT.
        restartableFirst(RW_APPLU_AUDIT, new Func0<Observable<TravelRecordResultBean>>() {
            @Override
            public Observable<TravelRecordResultBean> call() {
                return UserApplyModel.getInstance().getRwApplyAuditList(mProjectName);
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
                return UserApplyModel.getInstance().getAssignApplyAuditList(mProjectName);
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

        // Takes no arguments, so it does not depend on any stored field.
        restartableFirst(OUT_APPLY_AUDIT, new Func0<Observable<OutRecordResultBean>>() {
            @Override
            public Observable<OutRecordResultBean> call() {
                return UserApplyModel.getInstance().getOutApplyAuditList();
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

        restartableFirst(HALF_OF_DAY_APPLY_AUDIT, new Func0<Observable<HalfOfDayRecordResult>>() {
            @Override
            public Observable<HalfOfDayRecordResult> call() {
                return UserApplyModel.getInstance().getHalfOfDayApplyAuditList(mType);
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

        // The model yields Observable<Object>, so the model must emit a CcCsListSh here; an item
        // of any other type throws ClassCastException at the cast in the callback.
        restartableFirst(CONTACTS_LIST_ID, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                return UserApplyModel.getInstance().cccsShList();
            }
        }, new Action2<MyApplyRecordView, Object>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Object o) {
                // In this callback the list goes to the view before progress is dismissed, the
                // reverse of the order used by the other success callbacks.
                myApplyRecordView.getCcCListBean((CcCsListSh)o);
                myApplyRecordView.dismissProgress();
            }
        }, new Action2<MyApplyRecordView, Throwable>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Throwable throwable) {
                myApplyRecordView.dismissProgress();
                myApplyRecordView.showError(ErrorHanding.handleError(throwable));
            }
        });
        // Copy-to project list; the success callback expects a CcXmInfoBean.
        restartableFirst(CONTACTS_LIST_XM, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                return UserApplyModel.getInstance().queryCcxmInfoByHome();
            }
        }, new Action2<MyApplyRecordView, Object>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Object o) {
                myApplyRecordView.dismissProgress();
                myApplyRecordView.getCcXmListBean((CcXmInfoBean)o);
            }
        }, new Action2<MyApplyRecordView, Throwable>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Throwable throwable) {
                myApplyRecordView.dismissProgress();
                myApplyRecordView.showError(ErrorHanding.handleError(throwable));
            }
        });

        // Copy-to round list; the success callback expects a CcXcListBean.
        restartableFirst(CONTACTS_LIST_XMS, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                return UserApplyModel.getInstance().queryCcxcInfoByHome();
            }
        }, new Action2<MyApplyRecordView, Object>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Object o) {
                myApplyRecordView.dismissProgress();
                myApplyRecordView.getCcXcListBean((CcXcListBean)o);
            }
        }, new Action2<MyApplyRecordView, Throwable>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Throwable throwable) {
                myApplyRecordView.dismissProgress();
                myApplyRecordView.showError(ErrorHanding.handleError(throwable));
            }
        });

        restartableFirst(queryXmryInfoByHome, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                return UserApplyModel.getInstance().queryXmryInfoByHome();
            }
        }, new Action2<MyApplyRecordView, Object>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Object o) {

                // Logs the response serialized by fastjson at error level, casts it to XmryShBean,
                // then dismisses progress.
                Log.e("========>>>22222>", "" + JSON.toJSONString(o));
                XmryShBean xmryShBean = (XmryShBean)o;
                myApplyRecordView.dismissProgress();
            }
        }, new Action2<MyApplyRecordView, Throwable>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Throwable throwable) {
                myApplyRecordView.dismissProgress();
                myApplyRecordView.showError(ErrorHanding.handleError(throwable));
            }
        });
        // Core on-site list; the success callback expects a HxDashenheListBean and passes it to
        // getHxXcListBean.
        restartableFirst(CONTACTS_LIST_HX, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                return UserApplyModel.getInstance().queryHxInfoByHome();
            }
        }, new Action2<MyApplyRecordView, Object>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Object o) {
                myApplyRecordView.dismissProgress();
                myApplyRecordView.getHxXcListBean((HxDashenheListBean)o);
            }
        }, new Action2<MyApplyRecordView, Throwable>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Throwable throwable) {
                myApplyRecordView.dismissProgress();
                myApplyRecordView.showError(ErrorHanding.handleError(throwable));
            }
        });

        // The success callback expects a NxjDashenheListBean and passes it to getNxjXcListBean.
        restartableFirst(CONTACTS_LIST_NXJ, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                return UserApplyModel.getInstance().queryNxjInfoByHome();
            }
        }, new Action2<MyApplyRecordView, Object>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Object o) {
                myApplyRecordView.dismissProgress();
                myApplyRecordView.getNxjXcListBean((NxjDashenheListBean)o);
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
     */
    public void getLeaveApplyAuditList(String type) {
        // mType has to be stored before start, because start invokes the factory that reads it;
        // for example getLeaveApplyAuditList("2") makes the factory call the model's
        // getLeaveApplyAuditList("2").
        mType = type;
        start(LEAVE_APPLY_AUDIT);
    }
    //项目具体抄送流程
    public void  saveNewCccsSh() {
        // Starts the CONTACTS_LIST_ID restartable, whose factory calls cccsShList with no
        // arguments.
        start(CONTACTS_LIST_ID);
    }
    //抄送项目列表
    public void  getCcXmList() {
            // Needs no stored field; calling it again discards any pending request under this key
            // and issues a fresh one.
            start(CONTACTS_LIST_XM);
        }
    //项目具体抄送巡次
    public void  getCcXcList() {
            // Parameterless start of the copy-to round list.
            start(CONTACTS_LIST_XMS);
        }
    //核心现场列表
    public void  queryHxInfoByHome(){
            // Parameterless start of the core on-site list.
            start(CONTACTS_LIST_HX);
    }
    //诺西际抄送列表
    public void  queryNxjInfoByHome(){
            // Parameterless start of the NXJ list, delivered to getNxjXcListBean.
            start(CONTACTS_LIST_NXJ);
    }
    //住勤列表
    public void queryXmryInfoByHome(){
        // The argument is the int constant of the same name, not a recursive call to this method.
        start(queryXmryInfoByHome);
    }

    /**外出申请审批列表请求
     */
    public void getOutApplyAuditList() {
        start(OUT_APPLY_AUDIT);
    }
    /**
     * 出差申请审批列表请求
     * @param projectName
     */
    public void getTravelApplyAuditList(String projectName) {
        // Set before start, because the travel factory reads mProjectName as soon as start invokes
        // it.
        mProjectName = projectName;
        start(TRAVEL_APPLU_AUDIT);
    }
    /**
     * 入围申请审批列表请求
     * @param projectName
     */
    public void getRwApplyAuditList(String projectName) {
        // Writes the same field as the travel request but starts the shortlist key.
        mProjectName = projectName;
        start(RW_APPLU_AUDIT);
    }

    /**
     * 转派申请列表请求
     * @param projectName
     */
    public void getAssignApplyAuditList(String projectName) {
        // Same field as travel and shortlist; the result reaches getAssignApplyRecordData.
        mProjectName = projectName;
        start(ASSIGN_APPLY_AUDIT);
    }
    /**
     * 半天假申请列表请求
     * @param type
     */
    public void getHalfOfDayApplyAuditList(String type) {
        // Shares mType with the leave list, so whichever request ran last determines the stored
        // value.
        mType = type;
        start(HALF_OF_DAY_APPLY_AUDIT);
    }


}
