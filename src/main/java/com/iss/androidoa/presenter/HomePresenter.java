/*
 * Loads the data shown on a HomeView through five independent Nucleus restartables: the home list
 * from UserModel, and the message list, type, message count and getBxshGnlb list from
 * UserApplyModel. Each public method starts one restartable by id and takes no parameters, so the
 * methods may be called in any order and their results arrive independently. Only the getBxshGnlb
 * request dismisses the progress indicator; the others deliver results or errors and leave it
 * unchanged.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.HomeResultBean;
import com.iss.androidoa.bean.MessageNumBean;
import com.iss.androidoa.bean.Shqxlb;
import com.iss.androidoa.bean.TypeBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.model.UserModel;
import com.iss.androidoa.ui.bean.MsgListBeans;
import com.iss.androidoa.ui.view.HomeView;
import com.iss.androidoa.utils.ErrorHanding;

import java.util.List;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class HomePresenter extends RxPresenter<HomeView> {

    private static final int HOME_ID = 101;
    private static final int HOME_IDS = 232;
    private static final int HOME_MESSAGE = 252;
    /**
     * These keys are local to this presenter, so values that also appear in other presenters do
     * not clash, because each presenter keeps its own registrations.
     */
    private static final int CONTACTS_LIST_ID = 226;
    private static final int GET_TYPE = 666;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(HOME_ID,
                new Func0<Observable<List<HomeResultBean>>>() {
                    @Override
                    public Observable<List<HomeResultBean>> call() {
                        // This is the only request here served by UserModel and the only one with
                        // a typed observable, so its result needs no cast.
                        return UserModel.getInstance().getHomeDatas();
                    }
                },
                new Action2<HomeView, List<HomeResultBean>>() {
                    @Override
                    public void call(HomeView view, List<HomeResultBean> resultBean) {
                        // Neither this path nor its error path calls dismissProgress, unlike the
                        // CONTACTS_LIST_ID request.
                        view.getResult(resultBean);
                    }
                },
                new Action2<HomeView, Throwable>() {
                    @Override
                    public void call(HomeView view, Throwable throwable) {
                        view.showError(ErrorHanding.handleError(throwable));
                    }
                });
        restartableFirst(HOME_IDS,
                new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().getMsgBeanList();
                    }
                },
                new Action2<HomeView, Object>() {
                    @Override
                    public void call(HomeView view, Object getMsgBeanBean) {
                        // The Object result is cast to MsgListBeans from the ui.bean package.
                        view.getMsgBeanList((MsgListBeans) getMsgBeanBean);
                    }
                },
                new Action2<HomeView, Throwable>() {
                    @Override
                    public void call(HomeView view, Throwable getMsgBeanThrowable) {
                        // Every error handler in this presenter passes the throwable through
                        // ErrorHanding.handleError and shows the resulting text.
                        view.showError(ErrorHanding.handleError(getMsgBeanThrowable));
                    }
                });

        restartableFirst(GET_TYPE,
                new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().getType();
                    }
                },
                new Action2<HomeView, Object>() {
                    @Override
                    public void call(HomeView view, Object typeBean) {
                        // The getType result is cast to TypeBean.
                        view.getTypeBean((TypeBean) typeBean);
                    }
                },
                new Action2<HomeView, Throwable>() {
                    @Override
                    public void call(HomeView view, Throwable userInfoBeanThrowable) {
                        view.showError(ErrorHanding.handleError(userInfoBeanThrowable));
                    }
                });
        restartableFirst(HOME_MESSAGE,
                new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().getMsgNuBean();
                    }
                },
                new Action2<HomeView, Object>() {
                    @Override
                    public void call(HomeView view, Object resultBean) {
                        // The getMsgNuBean result is cast to MessageNumBean.
                        view.getMessageNumBean((MessageNumBean) resultBean);
                    }
                },
                new Action2<HomeView, Throwable>() {
                    @Override
                    public void call(HomeView view, Throwable userInfoBeanThrowable) {
                        view.showError(ErrorHanding.handleError(userInfoBeanThrowable));
                    }
                });

        restartableFirst(CONTACTS_LIST_ID,
                new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().getBxshGnlb();
                    }
                },
                new Action2<HomeView, Object>() {
                    @Override
                    public void call(HomeView view, Object resultBean) {
                        // The list is delivered before the indicator is dismissed, while the error
                        // path dismisses the indicator first.
                        view.getMsgList((Shqxlb) resultBean);
                        view.dismissProgress();
                    }
                },
                new Action2<HomeView, Throwable>() {
                    @Override
                    public void call(HomeView view, Throwable getMsgBeanThrowable) {
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(getMsgBeanThrowable));
                    }
                });
    }

    /**
     * 获取主界面数据
     */
    public void getHomeDatas() {
        start(HOME_ID);
    }

    /**
     * 获取消息列表
     */
    public void getMsgBean() {
        start(HOME_IDS);
    }

    /**
     * Starts the CONTACTS_LIST_ID request, which calls getBxshGnlb on UserApplyModel.
     */
    public void getBxshGnlb() {
        start(CONTACTS_LIST_ID);
    }

    /**
     * Starts HOME_MESSAGE, the request that feeds getMessageNumBean on the view.
     */
    public void getMessageNumBean() {
        start(HOME_MESSAGE);
    }

    /**
     * Starts GET_TYPE; because restartableFirst keeps only the first emission, each start yields
     * at most one getTypeBean call.
     */
    public void getType() {
        start(GET_TYPE);
    }
}
