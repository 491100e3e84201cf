/*
 * Handles login and token registration for a LoginView through two Nucleus restartables. login
 * stores the credentials and a local record id, then starts a request to UserModel's
 * getMergeLoginResult. If that request fails, the CaozuoLIshiJIlu row with the stored id is marked
 * failed before the error is shown. setHwToken stores a token and starts a separate UserApplyModel
 * request whose result is ignored.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.CaozuoLIshiJIlu;
import com.iss.androidoa.bean.LoginResultBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.model.UserModel;
import com.iss.androidoa.ui.view.LoginView;
import com.iss.androidoa.utils.ErrorHanding;
import com.iss.androidoa.utils.SchedulersCompat;

import nucleus.presenter.RxPresenter;

import org.litepal.LitePal;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class LoginPresenter extends RxPresenter<LoginView> {

    private static final int LOGIN_ID = 100;
    private static final int GET_IS_CAN_APPLY = 200;
    private String mAccount;
    private String mPwd;
    private String mDeviceId;
    /**
     * Id of the local CaozuoLIshiJIlu row updated when login fails; the success path does not
     * touch it.
     */
    private long mIds;
    private String mToken;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(LOGIN_ID,
                new Func0<Observable<LoginResultBean>>() {
                    @Override
                    public Observable<LoginResultBean> call() {
                        // The login observable is composed with SchedulersCompat's
                        // applyIoSchedulers transformer, but the token request below is not.
                        return UserModel.getInstance().getMergeLoginResult(mAccount, mPwd, mDeviceId)
                                .compose(SchedulersCompat.<LoginResultBean>applyIoSchedulers());
                    }
                },
                new Action2<LoginView, LoginResultBean>() {
                    @Override
                    public void call(LoginView view, LoginResultBean result) {
                        view.dismissProgress();
                        view.getResult(result);
                    }
                },
                new Action2<LoginView, Throwable>() {
                    @Override
                    public void call(LoginView view, Throwable throwable) {
                        // If no row exists for mIds, find returns null and the exception from the
                        // setter is swallowed, so the view still receives the error.
                        try {
                            CaozuoLIshiJIlu mLIshiJIlu = LitePal.find(CaozuoLIshiJIlu.class, mIds);
                            mLIshiJIlu.setSuccess(false);
                            mLIshiJIlu.setReason(ErrorHanding.handleError(throwable));
                            mLIshiJIlu.save();
                        } catch (Exception e) {
                        }
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(throwable));
                    }
                });
        restartableFirst(GET_IS_CAN_APPLY,
                new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        // Reads the mToken value that setHwToken stored just before starting.
                        return UserApplyModel.getInstance().setHwToken(mToken);
                    }
                },
                new Action2<LoginView, Object>() {
                    // The token result is discarded, and the view is not told that the request
                    // succeeded.
                    @Override
                    public void call(LoginView view, Object o) {
                    }
                },
                new Action2<LoginView, Throwable>() {
                    @Override
                    public void call(LoginView view, Throwable throwable) {
                        // On token failure only the progress indicator is dismissed, and no error
                        // is shown.
                        view.dismissProgress();
                    }
                });
    }

    /**
     * 登陆
     */
    public void login(String mAccount, String mPwd, String mDeviceId, long mIds) {
        // All four values must be stored before start, because the factory reads them from the
        // fields when the request runs.
        this.mAccount = mAccount;
        this.mPwd = mPwd;
        this.mDeviceId = mDeviceId;
        this.mIds = mIds;
        start(LOGIN_ID);
    }

    public void setHwToken(String token) {
        this.mToken = token;
        start(GET_IS_CAN_APPLY);
    }

}
