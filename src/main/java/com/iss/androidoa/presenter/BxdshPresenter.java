/*
 * Drives a review screen for one record: it loads the record's details, then submits an approve or
 * a reject decision. Each of the three requests is a Nucleus restartable, and its first result or
 * error is handed to BxdshView once a view is attached. Public methods copy their arguments into
 * fields and then call start, and each factory reads those fields only when it runs, so the fields
 * must be set first. Every success and error path dismisses the view's progress indicator before
 * reporting. Errors go through ErrorHanding.handleError for the message shown.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.BxdshInfo;
import com.iss.androidoa.bean.ShetongguoBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.BxdshView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class BxdshPresenter extends RxPresenter<BxdshView> {

    /**
     * Restartable ids: 667 selects the details load, 668 the approve request and 669 the reject
     * request; they only need to be distinct within this presenter.
     */
    private static final int CONTACTS_LIST_ID = 667;
    private static final int CONTACTS_LIST_ID1 = 668;
    private static final int CONTACTS_LIST_ID2 = 669;
    /**
     * Request arguments held between a public call and the factory run; mBxid feeds the details
     * load, while mbxid and the other fields feed both decision requests.
     */
    private String mBxid, mbxid,
            mshlx,
            mbmid,
            mldshsm,
            mygid,
            mXmlx;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // restartableFirst delivers only the first emission or error and holds it until a view is
        // attached, so a result that arrives while no view is attached is still reported.
        restartableFirst(CONTACTS_LIST_ID, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().getBxshInfo(mBxid);
                    }
                },
                new Action2<BxdshView, Object>() {
                    @Override
                    public void call(BxdshView view, Object bean) {

                        view.dismissProgress();
                        view.getDasehnList((BxdshInfo) bean);
                    }
                },
                new Action2<BxdshView, Throwable>() {
                    @Override
                    public void call(BxdshView view, Throwable error) {
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(error));
                    }
                });

        restartableFirst(CONTACTS_LIST_ID1, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        // Approve and reject send the same six arguments in the same order; only
                        // the model method and the view callback differ.
                        return UserApplyModel.getInstance().getshtgResulte(mshlx, mbxid, mbmid, mldshsm, mygid, mXmlx);
                    }
                },
                new Action2<BxdshView, Object>() {
                    @Override
                    public void call(BxdshView view, Object bean) {

                        view.dismissProgress();
                        // Only the code of the ShetongguoBean reaches the view; the rest of the
                        // reply is dropped.
                        view.getShehetongguo(((ShetongguoBean) bean).getCode());
                    }
                },
                new Action2<BxdshView, Throwable>() {
                    @Override
                    public void call(BxdshView view, Throwable error) {
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(error));
                    }
                });
        restartableFirst(CONTACTS_LIST_ID2, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().getshbtgResulte(mshlx, mbxid, mbmid, mldshsm, mygid, mXmlx);
                    }
                },
                new Action2<BxdshView, Object>() {
                    @Override
                    public void call(BxdshView view, Object bean) {

                        view.dismissProgress();
                        ShetongguoBean shetongguoBean = (ShetongguoBean) bean;
                        // The cast sits outside the try, so only failures from getCode or the view
                        // callback are caught. For example, a null bean casts to null, getCode
                        // throws NullPointerException, and the view is then called with "1"
                        // instead.
                        try {

                            view.getshenhebutongguo(shetongguoBean.getCode());
                        } catch (Exception e) {
                            view.getshenhebutongguo("1");
                        }
                    }
                },
                new Action2<BxdshView, Throwable>() {
                    @Override
                    public void call(BxdshView view, Throwable error) {
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(error));
                    }
                });
    }

    /**
     * Loads details for bxid; calling again while a load is running replaces it, because Nucleus
     * start stops the id before subscribing anew.
     */
    public void getMsgBeanList(String bxid) {
        mBxid = bxid;
        start(CONTACTS_LIST_ID);
    }

    public void gettongguo(String shlx, String bxid, String bmid, String ldshsm, String ygid, String mXmlx) {

        // Both id fields take bxid, so a later details load uses the same record as this decision.
        mBxid = bxid;
        mbxid = bxid;
        mshlx = shlx;
        mbmid = bmid;
        mldshsm = ldshsm;
        mygid = ygid;
        this.mXmlx = mXmlx;
        start(CONTACTS_LIST_ID1);
    }

    /**
     * Same argument handling as gettongguo, but starts the reject request instead of approve.
     */
    public void getbutongguo(String shlx, String bxid, String bmid, String ldshsm, String ygid, String mXmlx) {
        mBxid = bxid;
        mbxid = bxid;
        mshlx = shlx;
        mbmid = bmid;
        mldshsm = ldshsm;
        mygid = ygid;
        this.mXmlx = mXmlx;
        start(CONTACTS_LIST_ID2);
    }
}
