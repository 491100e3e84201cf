/*
 * Backs a submission screen with four independent requests: the list for a type, the message
 * count, recent attendance entries and whether applying is currently allowed. Each public method
 * starts one restartable by id. Only getCommonSubList carries an argument, which it stores in
 * mType before start so that the factory can read it. Results and errors go straight to
 * CommonSubView through restartableFirst, which delivers one outcome per start and waits for an
 * attached view. No path touches a progress indicator, so any indicator the view shows must be
 * cleared by the view itself.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.CommonSubResultBean;
import com.iss.androidoa.bean.MessageNumBean;
import com.iss.androidoa.bean.PopMoreBean;
import com.iss.androidoa.bean.UpadateEndDateBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.model.UserModel;
import com.iss.androidoa.ui.view.CommonSubView;
import com.iss.androidoa.utils.ErrorHanding;

import java.util.List;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class CommonSubPresenter extends RxPresenter<CommonSubView> {

    //获取申请列表
    private static final int MY_APPLY_ID = 105;
    //消息个数
    private static final int MY_MESSAGE_ID = 185;
    //获取最近考勤
    private static final int GET_ATTENDANCE_POP_ID = 103;

    //获取申请通道
    private static final int GET_IS_CAN_APPLY = 177;

    /**
     * Type string read by the list factory; it stays null until getCommonSubList runs.
     */
    private String mType;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The list and attendance requests come from UserModel with typed results, while the count
        // and apply-check come from UserApplyModel as Object and are cast in their handlers.
        restartableFirst(MY_APPLY_ID, new Func0<Observable<List<CommonSubResultBean>>>() {
                    @Override
                    public Observable<List<CommonSubResultBean>> call() {
                        return UserModel.getInstance().getCommonSubList(mType);
                    }
                },
                new Action2<CommonSubView, List<CommonSubResultBean>>() {
                    @Override
                    public void call(CommonSubView view, List<CommonSubResultBean> resultBeen) {
                        view.getResult(resultBeen);
                    }
                },
                new Action2<CommonSubView, Throwable>() {
                    @Override
                    public void call(CommonSubView view, Throwable error) {
                        view.showError(ErrorHanding.handleError(error));
                    }
                });
        restartableFirst(MY_MESSAGE_ID, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().getMsgNuBean();
                    }
                },
                new Action2<CommonSubView, Object>() {
                    @Override
                    public void call(CommonSubView view, Object bean) {
                        // The cast relies on getMsgNuBean emitting a MessageNumBean.
                        view.getMessageNumBean((MessageNumBean) bean);
                    }
                },
                new Action2<CommonSubView, Throwable>() {
                    @Override
                    public void call(CommonSubView view, Throwable error) {
                        view.showError(ErrorHanding.handleError(error));
                    }
                });
        restartableFirst(GET_ATTENDANCE_POP_ID, new Func0<Observable<List<PopMoreBean>>>() {
                    @Override
                    public Observable<List<PopMoreBean>> call() {
                        return UserModel.getInstance().getPopAttendanceList();
                    }
                },
                new Action2<CommonSubView, List<PopMoreBean>>() {
                    @Override
                    public void call(CommonSubView view, List<PopMoreBean> resultBeen) {
                        view.getAttendancePopList(resultBeen);
                    }
                },
                new Action2<CommonSubView, Throwable>() {
                    @Override
                    public void call(CommonSubView view, Throwable error) {
                        view.showError(ErrorHanding.handleError(error));
                    }
                });
        restartableFirst(GET_IS_CAN_APPLY, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().getisCanapply();
                    }
                },
                new Action2<CommonSubView, Object>() {
                    @Override
                    public void call(CommonSubView view, Object bean) {
                        // The apply-check reply is cast to UpadateEndDateBean before the view sees
                        // it.
                        view.getIsCanAppcly((UpadateEndDateBean) bean);
                    }
                },
                new Action2<CommonSubView, Throwable>() {
                    @Override
                    public void call(CommonSubView view, Throwable error) {
                        view.showError(ErrorHanding.handleError(error));
                    }
                });

    }

    /**
     * Calling this again with a new type restarts the list request, because Nucleus start stops
     * the running subscription for the id first.
     */
    public void getCommonSubList(String typeUrl) {
        mType = typeUrl;
        start(MY_APPLY_ID);
    }

    public void getMessageNumBean() {
        start(MY_MESSAGE_ID);
    }
    /**
     * The four starters may run at the same time, since each id owns its own subscription.
     */
    public void getMyAttendancePopList(){
        start(GET_ATTENDANCE_POP_ID);
    }
    public void gettGetIsCanApply(){
        start(GET_IS_CAN_APPLY);
    }
}
