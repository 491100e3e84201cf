/*
 * Drives a task-detail screen. Each public method stores its arguments in fields and calls start
 * with one of nine request ids. For each id, onCreate registers a factory that reads those fields
 * to build a UserApplyModel request, plus success and error handlers that hand the outcome to the
 * attached MyTaskDetailView. Nucleus restartableFirst delivers only the first emission of each
 * request, and only once a view is attached. Several requests share fields (mCCid, mMdd, mCfd,
 * mShjg, mIdss), so each setter overwrites what an earlier call left. Every error path dismisses
 * progress and shows the value ErrorHanding.handleError builds from the throwable.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;
import android.util.Log;

import com.iss.androidoa.bean.CcXqBean;
import com.iss.androidoa.bean.MyTaskDetailResultBean;
import com.iss.androidoa.bean.TypeBean;
import com.iss.androidoa.bean.XmkXmBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.MyTaskDetailView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class MyTaskDetailPresenter extends RxPresenter<MyTaskDetailView> {

    /**
     * Start date for the add-itinerary request only; the project query reads the separate field
     * ksrq.
     */
    private String mKsrq;

    // 任务详情表单
    private static final int MY_TASK_DETAIL_ID = 130;
    // 添加城市
    private static final int MY_TASK_ADD_CITY = 160;
    // 获取详情
    private static final int MY_TASK_ADD_CITYS = 161;

    // 添加行程
    private static final int MY_TASK_ADD_CITYADDXC = 168;

    // 保存项目
    private static final int MY_TASK_ADD_CITYADDXM = 188;

    /**
     * Inputs of the task-detail request, written together by operaApply: mIsAgree holds its
     * approveResult argument.
     */
    private int mType;
    private String mId;
    private String mPersonId;
    private String mIsAgree;
    /**
     * Shared by add-city, add-itinerary and save-project; whichever of those setters ran last
     * decides the value the next of these requests sends.
     */
    private String mMdd;
    /**
     * Written by all four city-related setters (addCcCity, getCcXq, addCcXc, addCcXm), each of
     * which overwrites it.
     */
    private String mCCid;
    /**
     * Distinct from the int mType: this string is only the second argument of getCcxqByCcid and is
     * set only by getCcXq.
     */
    private String mtype;
    /**
     * Set by both addCcXc and addCcXm, and sent by both of their requests.
     */
    private String mCfd;
    private String mCfdates;
    private String mYgxm;

    @Override
    protected void onCreate(Bundle savedState) {
        // super.onCreate must run before the registrations below, so that ids still pending in
        // savedState are restarted as soon as their factory is registered.
        super.onCreate(savedState);

        //详情
        restartableFirst(MY_TASK_DETAIL_ID, new Func0<Observable<MyTaskDetailResultBean>>() {
            @Override
            public Observable<MyTaskDetailResultBean> call() {
                // Reads the six fields at the moment start invokes this factory, which start does
                // right away, so operaApply assigns them first.
                return UserApplyModel.getInstance().getMyTaskDetailOperaResult(mType, mId, mPersonId, mIsAgree,mYgxm,mCfdates);
            }
        }, new Action2<MyTaskDetailView, MyTaskDetailResultBean>() {
            @Override
            public void call(MyTaskDetailView myTaskDetailView, MyTaskDetailResultBean myTaskDetailResultBean) {
                // 消除进度条，获取结果
                myTaskDetailView.dismissProgress();
                // The result reaches getResult after progress is gone, whereas most other success
                // handlers pass the result first and dismiss afterward.
                myTaskDetailView.getResult(myTaskDetailResultBean);
            }
        }, new Action2<MyTaskDetailView, Throwable>() {
            @Override
            public void call(MyTaskDetailView myTaskDetailView, Throwable throwable) {
                myTaskDetailView.dismissProgress();
                myTaskDetailView.showError(ErrorHanding.handleError(throwable));
            }
        });

        //添加城市
        restartableFirst(MY_TASK_ADD_CITY, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // MY_TASK_ADD_CITY is 160, one below the get-detail id 161. The two ids
                // must stay distinct within this presenter.
                return UserApplyModel.getInstance().
                        addCcCity(mCCid,mMdd);
            }
        }, new Action2<MyTaskDetailView, Object>() {
            // The model result arrives typed as Object and is cast to TypeBean, so a response of
            // another type throws ClassCastException here.
            @Override
            public void call(MyTaskDetailView myTaskDetailView, Object typeBean) {
                // 获取结果，消除进度条
                myTaskDetailView.getMsgList((TypeBean)typeBean);
                myTaskDetailView.dismissProgress();
            }
        }, new Action2<MyTaskDetailView, Throwable>() {
            @Override
            public void call(MyTaskDetailView myTaskDetailView, Throwable throwable) {
                myTaskDetailView.dismissProgress();
                myTaskDetailView.showError(ErrorHanding.handleError(throwable));
            }
        });

        //获取详情
        restartableFirst(MY_TASK_ADD_CITYS, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // Sends mCCid and mtype, both set by getCcXq just before start.
                return UserApplyModel.getInstance().
                        getCcxqByCcid(mCCid,mtype);
            }
        }, new Action2<MyTaskDetailView, Object>() {
            // The response is cast to CcXqBean and goes to getCcXqList.
            @Override
            public void call(MyTaskDetailView myTaskDetailView, Object resultBean) {
                // 获取结果，消除进度条
                myTaskDetailView.getCcXqList((CcXqBean)resultBean);
                myTaskDetailView.dismissProgress();
            }
        }, new Action2<MyTaskDetailView, Throwable>() {
            @Override
            public void call(MyTaskDetailView myTaskDetailView, Throwable throwable) {
                myTaskDetailView.dismissProgress();
                myTaskDetailView.showError(ErrorHanding.handleError(throwable));
            }
        });

        //添加行程
        restartableFirst(MY_TASK_ADD_CITYADDXC, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // Sends mCCid, mCfd, mMdd and mKsrq in that order, all written by addCcXc.
                return UserApplyModel.getInstance().
                        addCcXc(mCCid,mCfd,mMdd,mKsrq);
            }
        }, new Action2<MyTaskDetailView, Object>() {
            @Override
            public void call(MyTaskDetailView myTaskDetailView, Object typeBean) {
                // 获取结果，消除进度条
                myTaskDetailView.getAddCcxc((TypeBean) typeBean);
                myTaskDetailView.dismissProgress();
            }
        }, new Action2<MyTaskDetailView, Throwable>() {
            @Override
            public void call(MyTaskDetailView myTaskDetailView, Throwable throwable) {
                myTaskDetailView.dismissProgress();
                myTaskDetailView.showError(ErrorHanding.handleError(throwable));
            }
        });

        //保存项目
        restartableFirst(MY_TASK_ADD_CITYADDXM, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // Reuses the mCCid, mCfd and mMdd that add-itinerary also fills, but passes no
                // date.
                return UserApplyModel.getInstance().
                        saveAddCcxm(mCCid,mCfd,mMdd);
            }
        }, new Action2<MyTaskDetailView, Object>() {
            // Reported through getAddCcxc, the same view callback add-itinerary uses, so the
            // callback alone does not tell the view which request finished.
            @Override
            public void call(MyTaskDetailView myTaskDetailView, Object typeBean) {
                // 获取结果，消除进度条
                myTaskDetailView.getAddCcxc((TypeBean)typeBean);
                myTaskDetailView.dismissProgress();
            }
        }, new Action2<MyTaskDetailView, Throwable>() {
            @Override
            public void call(MyTaskDetailView myTaskDetailView, Throwable throwable) {
                myTaskDetailView.dismissProgress();
                myTaskDetailView.showError(ErrorHanding.handleError(throwable));
            }
        });
        //保存人员重选结果
        restartableFirst(CONTACTS_LIST_ID, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // Sends method, mIds and mShjg from saveNewCccsSh. CONTACTS_LIST_ID is declared
                // after onCreate, but as a static constant it is already 668 when this runs.
                return UserApplyModel.getInstance().
                        saveNewCccsSh(method,mIds,mShjg);
            }
        }, new Action2<MyTaskDetailView, Object>() {
            @Override
            public void call(MyTaskDetailView mainView, Object resultBean) {
                // The two audit-info requests below report through this same getCccsList callback.
                mainView.getCccsList((TypeBean) resultBean);
                mainView.dismissProgress();
            }
        }, new Action2<MyTaskDetailView, Throwable>() {
            @Override
            public void call(MyTaskDetailView mainView, Throwable throwable) {
                mainView.dismissProgress();
                mainView.showError(ErrorHanding.handleError(throwable));
            }
        });

        //保存候选人审批意见
        restartableFirst(CONTACTS_LIST_HX, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // mShjg and mIdss are shared with the lower-level audit request, so
                // saveNxjAuditInfo overwrites what saveHxAuditInfo stored.
                return UserApplyModel.getInstance().
                        saveHxAuditInfo(mShjg,mIdss);
            }
        }, new Action2<MyTaskDetailView, Object>() {
            @Override
            public void call(MyTaskDetailView mainView, Object resultBean) {
                mainView.getCccsList((TypeBean) resultBean);
                mainView.dismissProgress();
            }
        }, new Action2<MyTaskDetailView, Throwable>() {
            @Override
            public void call(MyTaskDetailView mainView, Throwable throwable) {
                mainView.dismissProgress();
                mainView.showError(ErrorHanding.handleError(throwable));
            }
        });
        //保存拟下级审批意见
        restartableFirst(CONTACTS_LIST_NXJ, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // Same two inputs as the candidate audit above, sent to saveNxjAuditInfo instead.
                return UserApplyModel.getInstance().
                        saveNxjAuditInfo(mShjg,mIdss);
            }
        }, new Action2<MyTaskDetailView, Object>() {
            @Override
            public void call(MyTaskDetailView mainView, Object resultBean) {
                mainView.getCccsList((TypeBean) resultBean);
                mainView.dismissProgress();
            }
        }, new Action2<MyTaskDetailView, Throwable>() {
            @Override
            public void call(MyTaskDetailView mainView, Throwable throwable) {
                mainView.dismissProgress();
                mainView.showError(ErrorHanding.handleError(throwable));
            }
        });
        //查询项目
        restartableFirst(SAVES_TX, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // Reads ksrq, not mKsrq; only getCcXm sets it.
                return UserApplyModel.getInstance().
                        queryxmByyhAndRq(ksrq);
            }
        }, new Action2<MyTaskDetailView, Object>() {
            @Override
            public void call(MyTaskDetailView mainView, Object resultBean) {
                // Cast to XmkXmBean. Its getFormpolling value is written to the log at error level
                // before the bean goes to getXmlxBean.
                XmkXmBean xmkXmBean = (XmkXmBean) resultBean;
                Log.e("=========>>>>",xmkXmBean.getFormpolling().toString());
                mainView.getXmlxBean(xmkXmBean);
            }
        }, new Action2<MyTaskDetailView, Throwable>() {
            @Override
            public void call(MyTaskDetailView mainView, Throwable throwable) {
                mainView.dismissProgress();
                mainView.showError(ErrorHanding.handleError(throwable));
            }
        });

    }
    /**
     * Query date for the project search; kept apart from mKsrq.
     */
    private String ksrq;
    /**
     * Request ids must differ from every other id registered here, since restartableFirst keys
     * each factory by id; 667, 668, 988 and 617 clash with none of 130, 160, 161, 168 or 188.
     */
    private static final int SAVES_TX = 667;
    //保存人员重选结果
    private static final int CONTACTS_LIST_ID = 668;
    private static final int CONTACTS_LIST_HX = 988;
    private static final int CONTACTS_LIST_NXJ = 617;
    /**
     * mIds is the single string for saveNewCccsSh, while mIdss is the array both audit-info
     * requests share.
     */
    private String mIds;
    private String mShjg;
    private String method;
    private String[] mIdss;
    //保存人员重选结果
    public void saveNewCccsSh(String method,String mIds,String mShjg){
        // All three inputs are stored before start because start calls the factory that reads them
        // immediately.
        this.mIds = mIds;
        this.mShjg=mShjg;
        this.method=method;
        start(CONTACTS_LIST_ID);
    }
    //保存候选人审批意见
    public void saveHxAuditInfo(String mShjg,String[]ids){
        this.mIdss = ids;
        this.mShjg=mShjg;
        start(CONTACTS_LIST_HX);
    }
    //保存拟下级审批意见
    public void saveNxjAuditInfo(String mShjg,String[]ids){
        this.mIdss=ids;
        this.mShjg=mShjg;
        start(CONTACTS_LIST_NXJ);
    }
    //按日期查询项目
    public void getCcXm(String ksrq){
        // Only this method writes ksrq.
        this.ksrq = ksrq;
        start(SAVES_TX);
    }


    /**
     * A second call while a detail request is still pending replaces it, since Nucleus start
     * disposes the subscription already held under the same id.
     */
    public void operaApply(int type, String id, String personId, String approveResult,String ygxm,String cfdates) {
        mType = type;
        mId = id;
        mPersonId = personId;
        mIsAgree = approveResult;
        mYgxm=ygxm;
        mCfdates=cfdates;
        start(MY_TASK_DETAIL_ID);
    }


    /**
     * Leaves mCfd and mKsrq untouched; only ccid and mdd are sent.
     */
    public void addCcCity(String ccid, String mdd) {
        mCCid=ccid;
        mMdd=mdd;
        start(MY_TASK_ADD_CITY);
    }

    /**
     * Overwrites mCCid, so a later addCcXm or addCcXc must pass its own ccid.
     */
    public void getCcXq(String ccid, String type) {
        mCCid=ccid;
        mtype=type;
        start(MY_TASK_ADD_CITYS);
    }

    /**
     * The only setter for mKsrq.
     */
    public void addCcXc(String ccid, String cfd, String mdd, String ksrq) {
        mCCid=ccid;
        mCfd=cfd;
        mMdd=mdd;
        mKsrq=ksrq;
        start(MY_TASK_ADD_CITYADDXC);
    }


    /**
     * Unlike addCcXc, takes no start date; mKsrq keeps whatever it held.
     */
    public void addCcXm(String ccid, String cfd, String mdd) {
        mCCid=ccid;
        mCfd=cfd;
        mMdd=mdd;
        start(MY_TASK_ADD_CITYADDXM);
    }
}
