/*
 * Loads and submits the user's personal details for a MeFragmentView through two Nucleus
 * restartables. getPersonalMessage starts a fetch whose UserInfoBean is unwrapped with getUserinfo
 * before it reaches the view. getSubmit stores seven text values in fields and starts a submit
 * whose StatusBean result goes to getPersonalResult. Neither path touches a progress indicator.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.StatusBean;
import com.iss.androidoa.bean.UserInfoBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.MeFragmentView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class MeFragmentPresenter extends RxPresenter<MeFragmentView> {

    private static final int MeFragment_ID = 106;
    private static final int MeFragment_Is = 186;
    /**
     * Values for the submit request; getSubmit sets them together, and the submit factory reads
     * them when the request runs.
     */
    private String et_zjbhs, et_sjhms, et_ghs, et_nwdhs, et_khyhs, et_yhqcs, et_yhzhs;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(MeFragment_ID,
                new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().getPM();
                    }
                },
                new Action2<MeFragmentView, Object>() {
                    @Override
                    public void call(MeFragmentView view, Object userInfoBean) {
                        // Passes only getUserinfo() of the fetched bean to the view, not the whole
                        // bean.
                        view.getPersonalMessage(((UserInfoBean) userInfoBean).getUserinfo());
                    }
                },
                new Action2<MeFragmentView, Throwable>() {
                    @Override
                    public void call(MeFragmentView view, Throwable userInfoBeanThrowable) {
                        view.showError(ErrorHanding.handleError(userInfoBeanThrowable));
                    }
                });

        restartableFirst(MeFragment_Is,
                new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        // The fields go to the model in declaration order, which matches the
                        // parameter order of the public getSubmit.
                        return UserApplyModel.getInstance().getSubmit(et_zjbhs, et_sjhms, et_ghs, et_nwdhs, et_khyhs, et_yhqcs, et_yhzhs);
                    }
                },
                new Action2<MeFragmentView, Object>() {
                    @Override
                    public void call(MeFragmentView view, Object statusBeanBean) {
                        view.getPersonalResult((StatusBean) statusBeanBean);
                    }
                },
                new Action2<MeFragmentView, Throwable>() {
                    @Override
                    public void call(MeFragmentView view, Throwable BeanThrowable) {
                        // Errors from both requests reach the view as the text from
                        // ErrorHanding.handleError.
                        view.showError(ErrorHanding.handleError(BeanThrowable));
                    }
                });
    }

    /**
     * 获取个人信息
     */
    public void getPersonalMessage() {
        start(MeFragment_ID);
    }

    /**
     * Overwrites all seven fields before starting, so a later call fully replaces the values of an
     * earlier one.
     */
    public void getSubmit(String et_zjbhs, String et_sjhms, String et_ghs, String et_nwdhs, String et_khyhs, String et_yhqcs, String et_yhzhs) {
        this.et_zjbhs = et_zjbhs;
        this.et_sjhms = et_sjhms;
        this.et_ghs = et_ghs;
        this.et_nwdhs = et_nwdhs;
        this.et_khyhs = et_khyhs;
        this.et_yhqcs = et_yhqcs;
        this.et_yhzhs = et_yhzhs;
        start(MeFragment_Is);
    }
}
