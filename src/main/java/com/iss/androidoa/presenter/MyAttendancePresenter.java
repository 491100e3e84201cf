/*
 * Loads a month of attendance, a popup list and two status values for MyAttendanceView, mixing
 * UserModel and UserApplyModel calls as Nucleus restartables registered in onCreate. The public
 * methods store mYear, mMonth, endData or Type and start an id. The factory reads those fields
 * when it subscribes, and the first emitted item goes to the view method for that id. Only the
 * attendance list touches the progress indicator; the other three show errors but leave progress
 * as is.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.MyAttendanceResultBean;
import com.iss.androidoa.bean.PopMoreBean;
import com.iss.androidoa.bean.UpadateEndDateBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.model.UserModel;
import com.iss.androidoa.ui.view.MyAttendanceView;
import com.iss.androidoa.utils.ErrorHanding;

import java.util.List;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class MyAttendancePresenter extends RxPresenter<MyAttendanceView> {
    /**
     * Ids need only be distinct within this presenter; 166 and 177 also appear in other
     * presenters, each of which keeps its own restartables.
     */
    private static final int MY_ATTENDANCE_ID = 102;
    private static final int GET_ATTENDANCE_POP_ID = 103;
    //获取修改月考勤信息
    private static final int GET_ATTENDANCE_UP_END = 166;
    private static final int GET_IS_CAN_APPLY = 177;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(MY_ATTENDANCE_ID, new Func0<Observable<MyAttendanceResultBean>>() {
            @Override
            public Observable<MyAttendanceResultBean> call() {
                return UserModel.getInstance().getMyAttendanceList(mYear, mMonth);

            }
        }, new Action2<MyAttendanceView, MyAttendanceResultBean>() {
            @Override
            public void call(MyAttendanceView myAttendanceView, MyAttendanceResultBean myAttendanceResultBean) {
                myAttendanceView.dismissProgress();
                // Copies mMonth into the result before delivery. The field is read when this
                // callback runs, so it holds the month from the latest getMyAttendanceList call.
                myAttendanceResultBean.month=mMonth;
                myAttendanceView.getResult(myAttendanceResultBean);
            }
        }, new Action2<MyAttendanceView, Throwable>() {
            @Override
            public void call(MyAttendanceView myAttendanceView, Throwable throwable) {
                myAttendanceView.dismissProgress();
                myAttendanceView.showError(ErrorHanding.handleError(throwable));
            }
        });

        restartableFirst(GET_ATTENDANCE_POP_ID, new Func0<Observable<List<PopMoreBean>>>() {
            @Override
            public Observable<List<PopMoreBean>> call() {
                return UserModel.getInstance().getPopAttendanceList();
            }
        }, new Action2<MyAttendanceView, List<PopMoreBean>>() {
            @Override
            public void call(MyAttendanceView myAttendanceView, List<PopMoreBean> popMoreBeen) {
                myAttendanceView.getAttendancePopList(popMoreBeen);
            }
        }, new Action2<MyAttendanceView, Throwable>() {
            @Override
            public void call(MyAttendanceView myAttendanceView, Throwable throwable) {
                myAttendanceView.showError(ErrorHanding.handleError(throwable));
            }
        });
        restartableFirst(GET_ATTENDANCE_UP_END, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // Passes endData first and an empty string third, the reverse of how
                // MyApplyRecordPresenter fills the same call.
                return UserApplyModel.getInstance().getupDateKqzt(endData,Type,"");
            }
        }, new Action2<MyAttendanceView, Object>() {
            @Override
            public void call(MyAttendanceView myAttendanceView, Object updateEndDateBean) {

                // The emitted item must be an UpadateEndDateBean, and so must the GET_IS_CAN_APPLY
                // result below.
                myAttendanceView.getMessageNumBean((UpadateEndDateBean) updateEndDateBean);

            }
        }, new Action2<MyAttendanceView, Throwable>() {
            @Override
            public void call(MyAttendanceView myAttendanceView, Throwable throwable) {
                myAttendanceView.showError(ErrorHanding.handleError(throwable));
            }
        });

        restartableFirst(GET_IS_CAN_APPLY, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // Takes no argument, so each start repeats the same request.
                return UserApplyModel.getInstance().getisCanapply();
            }
        }, new Action2<MyAttendanceView, Object>() {
            @Override
            public void call(MyAttendanceView myAttendanceView, Object updateEndDateBean) {
                myAttendanceView.getIsCanAppcly((UpadateEndDateBean) updateEndDateBean);

            }
        }, new Action2<MyAttendanceView, Throwable>() {
            @Override
            public void call(MyAttendanceView myAttendanceView, Throwable throwable) {
                myAttendanceView.showError(ErrorHanding.handleError(throwable));
            }
        });
    }

    /**
     * Both fields are set before start because the factory reads them at subscribe time, and the
     * success callback reads mMonth again.
     */
    public void getMyAttendanceList(String year, String month) {
        this.mYear = year;
        this.mMonth = month;
        start(MY_ATTENDANCE_ID);
    }
    /**
     * The type parameter is stored in the capitalised field Type, which only the
     * GET_ATTENDANCE_UP_END factory reads.
     */
    public void getUpdataEndData(String endData,String type){
        this.endData=endData;
        this.Type=type;
        start(GET_ATTENDANCE_UP_END);
    }

    public void getMyAttendancePopList() {
        start(GET_ATTENDANCE_POP_ID);
    }

    public void gettGetIsCanApply(){
        start(GET_IS_CAN_APPLY);
    }

    private String mMonth;

    private String mYear;
    private String endData;
    private String Type;
}
