/*
 * Serves an approval-detail screen with four requests. Two reads load a ShXqBean into the view's
 * getMsgList (model getShXq and getSqShXq). Two writes, the review submission addSh and the
 * residence update updateSqZd, report a TypeBean. Each public method writes its inputs into fields
 * and calls start, and the factory registered in onCreate reads those fields at that moment. addSh
 * overwrites businesskey and taskinstanceid, which both reads also use.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.ShXqBean;
import com.iss.androidoa.bean.TypeBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.ShXqView;
import com.iss.androidoa.utils.ErrorHanding;

import nucleus.presenter.RxPresenter;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class ShXqPresenter  extends RxPresenter<ShXqView>{
    /**
     * Ids 226, 667, 660 and 666 (updateSqZd) must stay distinct in this presenter because each
     * factory is registered under its id.
     */
    private static final int CONTACTS_LIST_ID = 226;
    private static final int CONTACTS_ADD_SH = 667;
    /**
     * Shares its name with the public method getSqShXq; in start(getSqShXq), Java resolves the
     * name to this int.
     */
    private static final int getSqShXq = 660;
    private String processcategorykey;
    private String businesskey;
    private String taskinstanceid;
    private String shjg;
    private String bz;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(CONTACTS_LIST_ID, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // Both reads send processcategorykey, businesskey and taskinstanceid in this
                // order, although the public methods take businesskey first.
                return UserApplyModel.getInstance().
                        getShXq(processcategorykey,businesskey,taskinstanceid);
            }
        }, new Action2<ShXqView, Object>() {
            @Override
            public void call(ShXqView mainView, Object resultBean) {
                // Both reads end in getMsgList with a ShXqBean, so the view cannot tell from the
                // callback which one produced the result.
                mainView.getMsgList((ShXqBean) resultBean);
                mainView.dismissProgress();
            }
        }, new Action2<ShXqView, Throwable>() {
            @Override
            public void call(ShXqView mainView, Throwable throwable) {
                mainView.dismissProgress();
                mainView.showError(ErrorHanding.handleError(throwable));
            }
        });
                //获取审批申请详情
        restartableFirst(getSqShXq, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // Same three inputs as the request above; only the model method differs.
                return UserApplyModel.getInstance().
                        getSqShXq(processcategorykey,businesskey,taskinstanceid);
            }
        }, new Action2<ShXqView, Object>() {
            @Override
            public void call(ShXqView mainView, Object resultBean) {
                mainView.getMsgList((ShXqBean) resultBean);
                mainView.dismissProgress();
            }
        }, new Action2<ShXqView, Throwable>() {
            @Override
            public void call(ShXqView mainView, Throwable throwable) {
                mainView.dismissProgress();
                mainView.showError(ErrorHanding.handleError(throwable));
            }
        });
        //申请审核
        restartableFirst(CONTACTS_ADD_SH, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // Sends shjg, bz, taskinstanceid and businesskey in that order.
                return UserApplyModel.getInstance().
                        addSh(shjg,bz,taskinstanceid,businesskey);
            }
        }, new Action2<ShXqView, Object>() {
            @Override
            public void call(ShXqView mainView, Object resultBean) {
                // The review result is cast to TypeBean and passed to the view's addSh.
                mainView.addSh((TypeBean) resultBean);
                mainView.dismissProgress();
            }
        }, new Action2<ShXqView, Throwable>() {
            @Override
            public void call(ShXqView mainView, Throwable throwable) {
                mainView.dismissProgress();
                mainView.showError(ErrorHanding.handleError(throwable));
            }
        });
        //修改住地
        restartableFirst(updateSqZd, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // key, body and bdid are read only here and written only by updateSqZd.
                return UserApplyModel.getInstance().
                        updateSqZd(key,body,bdid);
            }
        }, new Action2<ShXqView, Object>() {
            @Override
            public void call(ShXqView mainView, Object resultBean) {
                mainView.updateSqZd((TypeBean)resultBean);
                mainView.dismissProgress();
            }
        }, new Action2<ShXqView, Throwable>() {
            @Override
            public void call(ShXqView mainView, Throwable throwable) {
                mainView.dismissProgress();
                mainView.showError(ErrorHanding.handleError(throwable));
            }
        });
    }
    //修改住地
    private static final int updateSqZd = 666;
    private String key;
    private String body;
    private String bdid;
    /**
     * Shares its name with the constant updateSqZd; inside, start(updateSqZd) refers to the int
     * 666.
     */
    public void updateSqZd(String key,String body,String bdid){
        this.key=key;
        this.body=body;
        this.bdid=bdid;
        start(updateSqZd);
    }
    //申请详情审批
    public void addSh(String shjg,String bz,String taskinstanceid,String businesskey){
        // Writes all four submission fields, replacing the businesskey and taskinstanceid a read
        // may have left, before starting the submission.
        this.businesskey=businesskey;
        this.shjg=shjg;
        this.bz=bz;
        this.taskinstanceid=taskinstanceid;
        this.businesskey=businesskey;
        start(CONTACTS_ADD_SH);
    }


    /**
     * 获取审批流程信息
     * @param businesskey 业务主键
     * @param processcategorykey 流程类别
     * @param taskinstanceid 任务实例ID
     */
    public void getMsgBeanList(String businesskey,String processcategorykey,String taskinstanceid){
        // A second call while this request is pending disposes the first, because start on the
        // same id replaces its subscription.
        this.businesskey = businesskey;
        this.processcategorykey=processcategorykey;
        this.taskinstanceid=taskinstanceid;
        start(CONTACTS_LIST_ID);
    }
    /**
     * Same inputs as getMsgBeanList, but started under id 660, so the model's getSqShXq is called
     * instead.
     */
    public void getSqShXq(String businesskey,String processcategorykey,String taskinstanceid){
        this.businesskey = businesskey;
        this.processcategorykey=processcategorykey;
        this.taskinstanceid=taskinstanceid;
        start(getSqShXq);
    }
}
