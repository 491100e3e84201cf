/*
 * Loads several kinds of application record lists and runs actions on single records for
 * MyApplyRecordView. Each request is a Nucleus restartable registered in onCreate and backed by a
 * UserApplyModel call. A public method stores its arguments in fields such as mType, mProjectName,
 * ccid or type2 and calls start with the matching id. The factory reads those fields when it
 * subscribes, and the first emitted item goes to the view method tied to that id. Several ids
 * share a field: mType feeds the leave and half-day lists, mProjectName the travel, Rw and assign
 * lists, and ccid three record actions, so the latest call wins.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;
import android.util.Log;

import com.iss.androidoa.bean.AssignRecordResultBean;
import com.iss.androidoa.bean.HalfOfDayRecordResult;
import com.iss.androidoa.bean.HxSqLishiListBean;
import com.iss.androidoa.bean.LeaveRecordResultBean;
import com.iss.androidoa.bean.NxjDashenheListBean;
import com.iss.androidoa.bean.OutRecordResultBean;
import com.iss.androidoa.bean.TravelRecordResultBean;
import com.iss.androidoa.bean.TypeBean;
import com.iss.androidoa.bean.UpadateEndDateBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.MyApplyRecordView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class MyApplyRecordPresenter extends RxPresenter<MyApplyRecordView> {
    /**
     * Ids must be distinct inside this presenter; 111 and 617 also occur in MyApplyPresenter,
     * which does not clash because each presenter keeps its own restartables.
     */
    private static final int LEAVE_APPLY_RECORD_ID = 110;
    private static final int TRAVEL_APPLY_RECORD_ID = 111;
    private static final int ASSIGN_APPLY_RECORD_ID = 112;
    private static final int OUT_APPLY_RECORD_ID = 113;
    private static final int HALF_OF_DAY_APPLY_RECORD_ID = 114;
    private static final int TRAVEL_APPLY_RW_ID = 118;
    //获取修改月考勤信息
    private static final int GET_ATTENDANCE_UP_END = 166;
    private static final int CANCEL_APPLY = 359;
    private static final int GET_ATTENDANCE_UP_ENDS = 188;
    private static final int deleteById = 196;
    private static final int TRAVEL_APPLY_RW_IDS = 198;
    private static final int TRAVEL_APPLY_NXJ_IDS = 617;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // getLeaveApplyRecordList writes mType first. The same field feeds
        // HALF_OF_DAY_APPLY_RECORD_ID, so both lists read whichever type was stored last.
        restartableFirst(LEAVE_APPLY_RECORD_ID, new Func0<Observable<LeaveRecordResultBean>>() {
            @Override
            public Observable<LeaveRecordResultBean> call() {
                return UserApplyModel.getInstance().getLeaveApplyRecordList(mType);
            }
        }, new Action2<MyApplyRecordView, LeaveRecordResultBean>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, LeaveRecordResultBean leaveRecordResultBean) {
                // For the list requests, progress is dismissed before the view receives the data
                // or the error message.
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

        // Emits the same TravelRecordResultBean type as TRAVEL_APPLY_RW_ID, but calls
        // getTravelApplyRecordList and delivers to getTravelApplyRecordData; only the id decides
        // which view method runs.
        restartableFirst(TRAVEL_APPLY_RECORD_ID, new Func0<Observable<TravelRecordResultBean>>() {
            @Override
            public Observable<TravelRecordResultBean> call() {
                return UserApplyModel.getInstance().getTravelApplyRecordList(mProjectName);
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

        restartableFirst(TRAVEL_APPLY_RW_ID, new Func0<Observable<TravelRecordResultBean>>() {
            @Override
            public Observable<TravelRecordResultBean> call() {
                // Reads the same mProjectName field as the travel and assign lists; it is written
                // by getRwApplyRecordList.
                return UserApplyModel.getInstance().getRwApplyRecordList(mProjectName);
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


        restartableFirst(ASSIGN_APPLY_RECORD_ID, new Func0<Observable<AssignRecordResultBean>>() {
            @Override
            public Observable<AssignRecordResultBean> call() {
                return UserApplyModel.getInstance().getAssignApplyRecordList(mProjectName);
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

        restartableFirst(OUT_APPLY_RECORD_ID, new Func0<Observable<OutRecordResultBean>>() {
            @Override
            public Observable<OutRecordResultBean> call() {
                // Takes no argument, so it reads no shared field and every start repeats the same
                // query.
                return UserApplyModel.getInstance().getOutApplyRecordList();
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

        // Shares mType with the leave list; the field is written by getHalfOfDayApplyRecordList.
        restartableFirst(HALF_OF_DAY_APPLY_RECORD_ID, new Func0<Observable<HalfOfDayRecordResult>>() {
            @Override
            public Observable<HalfOfDayRecordResult> call() {
                return UserApplyModel.getInstance().getHalfOfDayApplyRecordList(mType);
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
        restartableFirst(GET_ATTENDANCE_UP_END, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // Passes an empty string first, type in the middle and ccid third;
                // MyAttendancePresenter calls the same method with its date first and an empty
                // string third.
                return UserApplyModel.getInstance().getupDateKqzt("", type,ccid);
            }
        }, new Action2<MyApplyRecordView, Object>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Object updateEndDateBean) {

                // Neither this success path nor the error path below dismisses progress. The
                // emitted item must be an UpadateEndDateBean or the cast throws.
                myApplyRecordView.getMessageNumBean((UpadateEndDateBean) updateEndDateBean);

            }
        }, new Action2<MyApplyRecordView, Throwable>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Throwable throwable) {
                myApplyRecordView.showError(ErrorHanding.handleError(throwable));
            }
        });

        restartableFirst(deleteById, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // Reads ccid and type2, both written by deleteById(String, String, String) just
                // before start.
                return UserApplyModel.getInstance().deleteById(ccid, type2,ccid);
            }
        }, new Action2<MyApplyRecordView, Object>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Object updateEndDateBean) {

                // type2 is read when the result is delivered, not when the request started. It
                // matches the value given to deleteById unless another call changed it in between.
                myApplyRecordView.getMessageDelete((UpadateEndDateBean) updateEndDateBean,type2);

            }
        }, new Action2<MyApplyRecordView, Throwable>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Throwable throwable) {
                myApplyRecordView.showError(ErrorHanding.handleError(throwable));
            }
        });
        restartableFirst(GET_ATTENDANCE_UP_ENDS, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // saveCcjsqx takes jssj first and ccid second, while getQuxiaoCcJs receives them
                // the other way round as (ccid, jssj).
                return UserApplyModel.getInstance().saveCcjsqx(jssj,ccid);
            }
        }, new Action2<MyApplyRecordView, Object>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Object updateEndDateBean) {

                // The emitted item must be an UpadateEndDateBean; as with the other record
                // actions, neither path here dismisses progress.
                myApplyRecordView.getMessageQxCc((UpadateEndDateBean) updateEndDateBean);

            }
        }, new Action2<MyApplyRecordView, Throwable>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Throwable throwable) {
                myApplyRecordView.showError(ErrorHanding.handleError(throwable));
            }
        });
        restartableFirst(TRAVEL_APPLY_RW_IDS, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // Takes no argument and is started by getqueryTxInfoByHomet.
                return UserApplyModel.getInstance().getqueryTxInfoByHomet();
            }
        }, new Action2<MyApplyRecordView, Object>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Object resultBean) {
                myApplyRecordView.dismissProgress();
                myApplyRecordView.getHxsqlishiListBean((HxSqLishiListBean) resultBean);

            }
        }, new Action2<MyApplyRecordView, Throwable>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Throwable throwable) {
                // A failure only clears the progress indicator; showError is not called, so no
                // message appears. The same holds for TRAVEL_APPLY_NXJ_IDS.
                myApplyRecordView.dismissProgress();
            }
        });

        restartableFirst(TRAVEL_APPLY_NXJ_IDS, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // Takes no argument and is started by queryNxjInfoByHome.
                return UserApplyModel.getInstance().queryNxjByHome();
            }
        }, new Action2<MyApplyRecordView, Object>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Object resultBean) {
                myApplyRecordView.dismissProgress();
                // The emitted item must be a NxjDashenheListBean for this cast.
                myApplyRecordView.getNxjXcListBean((NxjDashenheListBean) resultBean);

            }
        }, new Action2<MyApplyRecordView, Throwable>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Throwable throwable) {
                myApplyRecordView.dismissProgress();
            }
        });
//        取消申请
        restartableFirst(CANCEL_APPLY, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // id is written by cancelapply(String) before start.
                return UserApplyModel.getInstance().cancelApply(id);
            }
        }, new Action2<MyApplyRecordView, Object>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Object resultBean) {
                // The view receives the TypeBean before the result is logged and progress is
                // dismissed. The cast throws ClassCastException if the model emits another type.
                myApplyRecordView.cancelApply((TypeBean) resultBean);
                Log.e("========>>>>>", resultBean +"" );
                myApplyRecordView.dismissProgress();

            }
        }, new Action2<MyApplyRecordView, Throwable>() {
            @Override
            public void call(MyApplyRecordView myApplyRecordView, Throwable throwable) {
                myApplyRecordView.dismissProgress();
                myApplyRecordView.showError(ErrorHanding.handleError(throwable));
            }
        });
    }
    /**
     * ccid is shared with getQuxiaoCcJs and deleteById. type here is a different field from the
     * type2 used for deletion.
     */
    public void getUpdataEndData(String ccid, String type){
        this.ccid=ccid;
        this.type=type;
        start(GET_ATTENDANCE_UP_END);
    }
    //取消申请
    public void cancelapply(String id){
        this.id=id;
        start(CANCEL_APPLY);
    }
    /**
     * Stores ccid and jssj, then starts GET_ATTENDANCE_UP_ENDS, whose factory hands both to
     * saveCcjsqx.
     */
    public void getQuxiaoCcJs(String ccid,String jssj){
        this.ccid=ccid;
        this.jssj=jssj;
        start(GET_ATTENDANCE_UP_ENDS);
    }
    /**
     * The int constant deleteById and this method share a name; start(deleteById) resolves to the
     * field, id 196. This call also overwrites the ccid and jssj used by the other record actions.
     */
    public void deleteById(String ccid,String jssj,String type2){
        this.ccid=ccid;
        this.jssj=jssj;
        this.type2=type2;
        start(deleteById);
    }
    /**
     * Stores the type in mType, which getHalfOfDayApplyRecordList also writes, then starts the
     * leave list.
     */
    public void getLeaveApplyRecordList(String type) {
        this.mType = type;
        start(LEAVE_APPLY_RECORD_ID);
    }

    public void getOutApplyRecordList() {
        start(OUT_APPLY_RECORD_ID);
    }

    /**
     * This method, getRwApplyRecordList and getAssignApplyRecordList differ only in the id they
     * start; all three write mProjectName.
     */
    public void getTravelApplyRecordList(String projectName) {
        this.mProjectName = projectName;
        start(TRAVEL_APPLY_RECORD_ID);
    }
    public void getRwApplyRecordList(String projectName){
        this.mProjectName = projectName;
        start(TRAVEL_APPLY_RW_ID);
    }
    /**
     * No arguments; the request it starts reads no field.
     */
    public void getqueryTxInfoByHomet(){
        start(TRAVEL_APPLY_RW_IDS);
    }
    public void queryNxjInfoByHome(){
        start(TRAVEL_APPLY_NXJ_IDS);
    }
    public void getAssignApplyRecordList(String projectName) {
        this.mProjectName = projectName;
        start(ASSIGN_APPLY_RECORD_ID);
    }

    public void getHalfOfDayApplyRecordList(String type) {
        this.mType = type;
        start(HALF_OF_DAY_APPLY_RECORD_ID);
    }

    /**
     * These arguments are shared between the public methods and the factories in onCreate. Each
     * holds the latest value written and is read when a factory subscribes, or, for type2, when
     * the delete result is delivered.
     */
    private String mProjectName;
    private String mType;
    private String ccid;
    private String jssj;
    private String id;
    private String type;
    private String type2;
}
