/*
 * Runs five GPS-related server requests for a GpsSignView through Nucleus restartables registered
 * in onCreate: submitting a sign, two query variants, the point list and the list fetched by
 * getCcInfo. The public methods copy their arguments into fields and then call start with the
 * matching id. The factories read those fields only when the request runs, so the arguments must
 * be stored before start. When a sign request finishes, whether it succeeds or fails, the local
 * CaozuoLIshiJIlu row with id mIds is updated through LitePal before the view is notified.
 */
package com.iss.androidoa.presenter;

import android.os.Bundle;

import com.iss.androidoa.bean.CaozuoLIshiJIlu;
import com.iss.androidoa.bean.GetCcXmListBean;
import com.iss.androidoa.bean.GpsListBean;
import com.iss.androidoa.bean.GpsQueryResultBean;
import com.iss.androidoa.bean.GpsSignResultBean;
import com.iss.androidoa.model.UserApplyModel;
import com.iss.androidoa.ui.view.GpsSignView;
import com.iss.androidoa.utils.ErrorHanding;
import com.iss.androidoa.utils.SchedulersCompat;

import nucleus.presenter.RxPresenter;

import org.litepal.LitePal;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class GpsSignPresenter extends RxPresenter<GpsSignView> {

    private static final int GPS_SIGN_ID = 230;
    private static final int GET_GPS_QUERY = 231;
    private static final int GET_GPS_QUERYS = 236;
    /**
     * Request parameters shared between the starter methods and the factories; gpsSign sets the
     * sign fields, and getGpsQuery(String, String, String) sets sDate, eDate and id.
     */
    private String type, signInAddr, signOutAddr, jingdu, weidu, ccxmid, sDate, eDate, id, kqdate;
    /**
     * All five ids in this presenter differ, because each id keys exactly one registered request.
     */
    private static final int CONTACTS_LIST_ID = 777;
    private static final int CONTACTS_LIST_IDS = 666;
    /**
     * Id of the local CaozuoLIshiJIlu row that both sign callbacks update; gpsSign sets it
     * together with the request fields.
     */
    private long mIds;


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(GPS_SIGN_ID,
                new Func0<Observable<GpsSignResultBean>>() {
            @Override
            public Observable<GpsSignResultBean> call() {
                // Reads the fields as they stand when the request runs, which means the values
                // from the most recent gpsSign call.
                return UserApplyModel.getInstance().getGpsSignResult(type, signInAddr, signOutAddr, jingdu, weidu, ccxmid, kqdate);
            }
        },
                new Action2<GpsSignView, GpsSignResultBean>() {
                    @Override
                    public void call(GpsSignView view, GpsSignResultBean resultBean) {

                        // Updates the stored record before notifying the view. If LitePal finds no
                        // row for mIds, find returns null and the setter throws; the catch then
                        // lets the view still receive the result.
                        try {
                            CaozuoLIshiJIlu mLIshiJIlu = LitePal.find(CaozuoLIshiJIlu.class, mIds);
                            // The position is stored as jingdu and weidu joined with a comma, so
                            // "116.3" and "39.9" become "116.3,39.9".
                            mLIshiJIlu.setWeizhi(jingdu+","+weidu);
                            // Success starts as true and is cleared whenever issucc is anything
                            // other than "1", including null, because equals is called on the
                            // literal.
                            mLIshiJIlu.setSuccess(true);
                            if (!"1".equals(resultBean.issucc)){
                                // On a rejected sign the server message becomes the reason; on an
                                // accepted one bz is set to a fixed text and the reason is left
                                // unchanged.
                                mLIshiJIlu.setReason(resultBean.msg);
                                mLIshiJIlu.setSuccess(false);
                            }else {
                                mLIshiJIlu.setBz("成功");
                            }
                            mLIshiJIlu.save();
                        } catch (Exception e) {
                        }
                        view.dismissProgress();
                        view.getResult(resultBean);
                    }
                },
                new Action2<GpsSignView, Throwable>() {
                    @Override
                    public void call(GpsSignView view, Throwable throwable) {

                        // Uses the same lookup as the success path but marks the record failed,
                        // with the text ErrorHanding produces as the reason; a missing row is
                        // ignored here as well.
                        try {
                            CaozuoLIshiJIlu mLIshiJIlu = LitePal.find(CaozuoLIshiJIlu.class, mIds);
                            mLIshiJIlu.setSuccess(false);
                            mLIshiJIlu.setReason(ErrorHanding.handleError(throwable));
                            mLIshiJIlu.save();
                        } catch (Exception e) {
                        }
                        // The view is notified only after the record update, whether or not that
                        // update worked.
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(throwable));
                    }
                });
        restartableFirst(GET_GPS_QUERY,
                new Func0<Observable<GpsQueryResultBean>>() {
                    @Override
                    public Observable<GpsQueryResultBean> call() {
                        // Unlike the sign request, both query requests compose SchedulersCompat's
                        // applyIoSchedulers transformer onto the model's observable.
                        return UserApplyModel.getInstance().getGpsQueryResult(sDate, eDate, id)
                                .compose(SchedulersCompat.<GpsQueryResultBean>applyIoSchedulers());
                    }
                },
                new Action2<GpsSignView, GpsQueryResultBean>() {
                    @Override
                    public void call(GpsSignView view, GpsQueryResultBean resultBean) {
                        view.dismissProgress();
                        view.getGpsQueryResult(resultBean);
                    }
                },
                new Action2<GpsSignView, Throwable>() {
                    @Override
                    public void call(GpsSignView view, Throwable throwable) {
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(throwable));
                    }
                });
        // Uses the same callbacks as GET_GPS_QUERY, so the view cannot tell which query produced a
        // result; this variant calls getMyGpsSign and reads no fields.
        restartableFirst(GET_GPS_QUERYS,
                new Func0<Observable<GpsQueryResultBean>>() {
                    @Override
                    public Observable<GpsQueryResultBean> call() {
                        return UserApplyModel.getInstance().getMyGpsSign()
                                .compose(SchedulersCompat.<GpsQueryResultBean>applyIoSchedulers());
                    }
                },
                new Action2<GpsSignView, GpsQueryResultBean>() {
                    @Override
                    public void call(GpsSignView view, GpsQueryResultBean resultBean) {
                        view.dismissProgress();
                        view.getGpsQueryResult(resultBean);
                    }
                },
                new Action2<GpsSignView, Throwable>() {
                    @Override
                    public void call(GpsSignView view, Throwable throwable) {
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(throwable));
                    }
                });

        restartableFirst(CONTACTS_LIST_ID,
                new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().getGpsList();
                    }
                },
                new Action2<GpsSignView, Object>() {
                    @Override
                    public void call(GpsSignView view, Object getGpsListBean) {
                        // The model returns Observable<Object>, so the result is cast to
                        // GpsListBean here, and the list is handed over before the progress
                        // indicator is dismissed.
                        view.getGpsList((GpsListBean) getGpsListBean);
                        view.dismissProgress();
                    }
                },
                new Action2<GpsSignView, Throwable>() {
                    @Override
                    public void call(GpsSignView view, Throwable userInfoBeanThrowable) {
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(userInfoBeanThrowable));
                    }
                });
        restartableFirst(CONTACTS_LIST_IDS,
                new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return UserApplyModel.getInstance().getCcInfo();
                    }
                },
                new Action2<GpsSignView, Object>() {
                    @Override
                    public void call(GpsSignView view, Object getCcXmListBean) {
                        // The getCcInfo result is cast to GetCcXmListBean and delivered through
                        // getGpsLists.
                        view.getGpsLists((GetCcXmListBean) getCcXmListBean);
                        view.dismissProgress();
                    }
                },
                new Action2<GpsSignView, Throwable>() {
                    @Override
                    public void call(GpsSignView view, Throwable userInfoBeanThrowable) {
                        view.dismissProgress();
                        view.showError(ErrorHanding.handleError(userInfoBeanThrowable));
                    }
                });
    }

    /**
     *获取Gps点位
     */
    public void getGpsList() {
        start(CONTACTS_LIST_ID);
    }

    public void getCcXmList() {
        start(CONTACTS_LIST_IDS);
    }

    /**
     * Stores every sign parameter, including the id of the record to update afterwards, and then
     * starts the request. Calling it again while a request is running replaces that request with
     * one built from the new values.
     */
    public void gpsSign(String type, String signInAddr, String signOutAddr, String jingdu, String weidu, String ccxmid,
                        long mIds,String kqdate) {
        this.type = type;
        this.signInAddr = signInAddr;
        this.signOutAddr = signOutAddr;
        this.jingdu = jingdu;
        this.weidu = weidu;
        this.ccxmid = ccxmid;
        this.mIds=mIds;
        this.kqdate=kqdate;
        start(GPS_SIGN_ID);
    }

    /**
     * Stores the date range and id that the GET_GPS_QUERY factory reads, then starts that request.
     */
    public void getGpsQuery(String sDate, String eDate, String id) {
        this.sDate = sDate;
        this.eDate = eDate;
        this.id = id;
        start(GET_GPS_QUERY);
    }

    /**
     * This overload takes no arguments and runs GET_GPS_QUERYS, which depends on no stored fields.
     */
    public void getGpsQuery() {
        start(GET_GPS_QUERYS);
    }
}
