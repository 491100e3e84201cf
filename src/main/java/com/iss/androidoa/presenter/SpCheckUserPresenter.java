/*
 * Loads departments, then the members of one department. getBM starts request 106, whose BmBean
 * result is unwrapped with getBmlist for the view's getContactsBeanList. getBMMember stores a
 * department code and starts request 188, whose TxllistBean is unwrapped with getTxllist for the
 * view's getBMMember. An error in either request dismisses progress and shows the ErrorHanding
 * message.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.BmBean;
import com.iss.androidoa.bean.TxllistBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.SpCheckUser;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class SpCheckUserPresenter extends RxPresenter<SpCheckUser>{

    /**
     * Ids are scoped to one presenter instance, so 188 here is unrelated to the same number used
     * elsewhere.
     */
    private static final int Contacts_ID = 106;

    private static final int DepartDetails_ID = 188;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // 部门列表
        restartableFirst(Contacts_ID, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {

                return UserApplyModel.getInstance().getBM();

            }
        }, new Action2<SpCheckUser, Object>() {
            @Override
            public void call(SpCheckUser spCheckUser, Object bmBean) {

                // Only the list inside the bean reaches the view, not the BmBean itself.
                spCheckUser.getContactsBeanList(((BmBean)bmBean).getBmlist());

            }
        }, new Action2<SpCheckUser, Throwable>() {
            @Override
            public void call(SpCheckUser spCheckUser, Throwable throwable) {
            spCheckUser.dismissProgress();
            spCheckUser.showError(ErrorHanding.handleError(throwable));
            }
        });

        // 部门人员列表
        restartableFirst(DepartDetails_ID, new Func0<Observable<Object>>() {
            // mCode is read when the request runs, so getBMMember sets it first.
            @Override
            public Observable<Object> call() {

                return UserApplyModel.getInstance().getBMMember(mCode);

            }
        }, new Action2<SpCheckUser, Object>() {
            @Override
            public void call(SpCheckUser spCheckUser, Object resultBean) {

                // Likewise, the TxllistBean is reduced to its getTxllist list before reaching the
                // view.
                spCheckUser.getBMMember(((TxllistBean)resultBean).getTxllist());

            }
        }, new Action2<SpCheckUser, Throwable>() {
            @Override
            public void call(SpCheckUser spCheckUser, Throwable throwable) {
                spCheckUser.dismissProgress();
                spCheckUser.showError(ErrorHanding.handleError(throwable));
            }
        });
    }

    /**
     * Department code for the member request; it keeps its last value between calls.
     */
    private String mCode;
    public void getBM(){
        start(Contacts_ID);
    }

    /**
     * 获取部门人员信息  code
     */
    public void getBMMember(String code){
        mCode = code;
        start(DepartDetails_ID);
    }
}
