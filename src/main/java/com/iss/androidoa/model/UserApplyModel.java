/*
 * Wraps the app's remote calls in one lazily created object. Most public methods read the
 * signed-in user's id from SPUtil under the key "yhid", passing "" as the default. Each then
 * builds positional arguments or a HashMap from its inputs, creates a UserApi service through
 * RetrofitClient and returns the call as an RxJava Observable. Methods with required inputs check
 * them first and return Observable.error with an ApiException carrying a user-facing message, so
 * the subscriber gets the failure through onError and no service is created. Typed methods map the
 * response through HttpResultFunc; the Observable<Object> methods pass the service's emission on
 * unmapped. Most calls are composed with SchedulersCompat.applyIoSchedulers, but
 * getGpsQueryResult, getMyGpsSign, getAttendanceViewResult, getExecutiveApplyResult and
 * getMyApplyResult are not, so their scheduling is left to the caller.
 */
package com.iss.androidoa.model;

import android.text.TextUtils;

import com.iss.androidoa.MyApplication;
import com.iss.androidoa.app.UserApi;
import com.iss.androidoa.bean.AssignRecordResultBean;
import com.iss.androidoa.bean.AttendanceViewResultBean;
import com.iss.androidoa.bean.CommonTypeResultBean;
import com.iss.androidoa.bean.DepartmentListResultBean;
import com.iss.androidoa.bean.ExecutiveApplyRecordBean;
import com.iss.androidoa.bean.ExecutiveEntryResultBean;
import com.iss.androidoa.bean.GpsQueryResultBean;
import com.iss.androidoa.bean.GpsSignResultBean;
import com.iss.androidoa.bean.HalfOfDayRecordResult;
import com.iss.androidoa.bean.LeaveRecordResultBean;
import com.iss.androidoa.bean.MyApplyResultBean;
import com.iss.androidoa.bean.MyTaskDetailResultBean;
import com.iss.androidoa.bean.OutRecordResultBean;
import com.iss.androidoa.bean.TravelRecordResultBean;
import com.iss.androidoa.utils.ApiException;
import com.iss.androidoa.utils.HttpResultFunc;
import com.iss.androidoa.utils.RetrofitClient;
import com.iss.androidoa.utils.SPUtil;
import com.iss.androidoa.utils.SchedulersCompat;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * The class keeps no fields of its own. Methods that send the user id read it again on every call,
 * so a newly stored id is used by the next request without any reset here.
 */
public class UserApplyModel {
    /**
     * The private constructor leaves getInstance as the only way to reach an instance.
     */
    private UserApplyModel(){}
    /**
     * The holder class is not initialized until getInstance first reads its field. The JVM runs a
     * class initializer only once, so concurrent first calls still get the same object without
     * explicit locking.
     */
    private static class UserModelHolder{
        private static UserApplyModel instance = new UserApplyModel();
    }
    public static UserApplyModel getInstance(){
        return UserApplyModel.UserModelHolder.instance;
    }

   /**
    * ksrq and jsrq are required and checked in that order, so with both empty the subscriber
    * receives only the start-time message. bmid is optional.
    */
   public Observable<GpsQueryResultBean> getGpsQueryResult(String ksrq, String jsrq,String bmid ){
       if (TextUtils.isEmpty(ksrq)){
           return Observable.error(new ApiException("请选择开始时间"));
       }
       if (TextUtils.isEmpty(jsrq)){
           return Observable.error(new ApiException("请选择结束时间"));
       }
       // The user id is read only after both checks pass, so a rejected call touches neither
       // SPUtil nor RetrofitClient.
       String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
       Map<String ,String > param = new HashMap<>();
       param.put("yhid",yhid);
       param.put("ksrq",ksrq);
       param.put("jsrq",jsrq);
       // An empty or null bmid is left out of the map entirely rather than sent as an empty value.
       if (!TextUtils.isEmpty(bmid)){
           param.put("bmid",bmid);
       }
       // No SchedulersCompat transform is composed here, unlike most methods below, so the thread
       // the request runs on depends on how the caller subscribes.
       return  RetrofitClient.getInstance().createService(UserApi.class).getGpsQueryResult(param)
                       .map(new HttpResultFunc<GpsQueryResultBean>());
    }

    /**
     * Sends the stored user id as a one-entry map and maps the reply to the same
     * GpsQueryResultBean type as getGpsQueryResult. It is also returned without a scheduler
     * transform.
     */
    public Observable<GpsQueryResultBean> getMyGpsSign(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        Map<String ,String > param = new HashMap<>();
        param.put("yhid",yhid);

        return  RetrofitClient.getInstance().createService(UserApi.class).getMyGpsSign(param)
                .map(new HttpResultFunc<GpsQueryResultBean>());
    }
    /**
     * type selects one of three sign endpoints, and jingdu and weidu go unchanged to every branch.
     * type must not be null, because a switch on a null String throws NullPointerException before
     * any request is built.
     */
    public Observable<GpsSignResultBean> getGpsSignResult(String type ,String signInAddr, String signOutAddr , String jingdu,String weidu,String ccxmid,String kqdate){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
       // -1 marks any type string other than "0" to "3". It has no case of its own and lands on
       // the default label below.
       int switchType = -1;
       // Matching is exact on the string, so " 1" or "01" does not reach case 1 and ends up as -1.
       switch (type){
           case "0":
               switchType = 0;
               break;
           case "1":
               switchType = 1;
               break;
           case "2":
               switchType = 2;
               break;
           case "3":
               switchType = 3;
               break;
       }
       // default sits directly above case 0 with no statement between them, so it falls through to
       // the sign-in call. For example, type "7" or "" becomes -1 and sends a sign-in using
       // signInAddr.
       switch (switchType){
           default:
           case 0:
               // Each branch uses only the arguments it names, so unused ones may be null.
               return RetrofitClient.getInstance().createService(UserApi.class).getGpsSignInResult(yhid,signInAddr,jingdu,weidu,ccxmid,kqdate)
                       .map(new HttpResultFunc<GpsSignResultBean>()).compose(SchedulersCompat.<GpsSignResultBean>applyIoSchedulers());
           // Sign-out sends signOutAddr where case 0 sends signInAddr. The user id, coordinates,
           // ccxmid and kqdate go in the same positions.
           case 1:
               return RetrofitClient.getInstance().createService(UserApi.class).getGpsSignOutResult(yhid,signOutAddr,jingdu,weidu,ccxmid,kqdate)
                       .map(new HttpResultFunc<GpsSignResultBean>()).compose(SchedulersCompat.<GpsSignResultBean>applyIoSchedulers());
           case 2:
               // This endpoint takes no ccxmid or kqdate, so those arguments are ignored for types 2
               // and 3.
               return RetrofitClient.getInstance().createService(UserApi.class).getGpsYdzgSignInResult(yhid,signInAddr,jingdu,weidu,"2")
                       .map(new HttpResultFunc<GpsSignResultBean>()).compose(SchedulersCompat.<GpsSignResultBean>applyIoSchedulers());
           // Types 2 and 3 call the same endpoint and differ only in the literal passed last,
           // which equals the incoming type string. Both send signInAddr, so signOutAddr is
           // ignored for them.
           case 3:
               return RetrofitClient.getInstance().createService(UserApi.class).getGpsYdzgSignInResult(yhid,signInAddr,jingdu,weidu,"3")
                       .map(new HttpResultFunc<GpsSignResultBean>()).compose(SchedulersCompat.<GpsSignResultBean>applyIoSchedulers());

       }

    }



    /**
     * Sends the stored user id as the only argument and maps the reply to ExecutiveApplyRecordBean
     * before applying the scheduler transform.
     */
    public Observable<ExecutiveApplyRecordBean> getExecutiveApplyRecord(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        return RetrofitClient.getInstance().createService(UserApi.class).getExecutiveApplyRecord(yhid)
                .map(new HttpResultFunc<ExecutiveApplyRecordBean>()).compose(SchedulersCompat.<ExecutiveApplyRecordBean>applyIoSchedulers());
    }
    /*------------------------------------------方法------------------------------------------------------------*/

    //消息查询
    public Observable<Object> getMsgBeanList() {
        // The second argument is the fixed string "1" and callers cannot change it. As with every
        // Observable<Object> method here, the reply skips HttpResultFunc.
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).getFirMsgs(yhid,"1")
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * Sends only the stored user id; the reply reaches the subscriber unmapped.
     */
    public Observable<Object> getBM() {
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).getBM(yhid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    //出勤状态更新
    public Observable<Object> getupDateKqzt(String enddate, String type, String ccid) {
        // enddate, type and ccid follow the user id in parameter order without checks. deleteById
        // below sends the same four values, in the same order, to a different endpoint.
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).getupDateKqzt(yhid, enddate,type,ccid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    //消息详情
    public Observable<Object> GetMsgDetails(String msgid) {
        // msgid is forwarded as given after the user id. An empty or null msgid is not rejected
        // here.
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).getMsgDetail(yhid, msgid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Takes exactly the same arguments as getupDateKqzt and differs only in the UserApi method it
     * calls.
     */
    public Observable<Object> deleteById(String enddate, String type, String ccid) {
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).deleteById(yhid,enddate,type,ccid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * Sends bmid alone. No stored user id is read or sent.
     */
    public Observable<Object> getBMMember(String bmid) {
        return RetrofitClient.getInstance().createService(UserApi.class).getBMMember(bmid)
                .compose(SchedulersCompat.applyIoSchedulers());

    }
    /**
     * jssj and ccid follow the user id in parameter order without checks.
     */
    public Observable<Object> saveCcjsqx(String jssj, String ccid) {
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).saveCcjsqx(yhid,jssj,ccid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * Sends only the stored user id.
     */
    public Observable<Object> getPM() {
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).getPM(yhid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Takes no arguments and sends no user id, so it is the same request for every signed-in user.
     */
    public Observable<Object>  getMsgNuBean(){
        return RetrofitClient.getInstance().createService(UserApi.class).getQueryKqSlList()
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    //获取常用语
    public Observable<Object>  getChangYong(){
        // Sends no arguments and no user id.
        return RetrofitClient.getInstance().createService(UserApi.class).getChangYong()
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * All seven fields follow the user id in parameter order. None is validated here, so empty or
     * null values reach the service call unchanged.
     */
    public Observable<Object>  getSubmit(String zjhm, String sjhm, String gddh, String nwdh, String bank, String bankname, String bankaccount){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).getSubmit(yhid,zjhm,sjhm,gddh,nwdh,bank,bankname,bankaccount)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * hwToken is forwarded as given with the user id. Nothing here checks for an empty token.
     */
    public Observable<Object> setHwToken(String hwToken) {
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).setHwToken(yhid, hwToken)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * Searches by xm alone, without the stored user id.
     */
    public Observable<Object> getBMMemberBySeach(String xm) {
        return RetrofitClient.getInstance().createService(UserApi.class).getBMMemberBySeach(xm)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<Object> addCcCity(String ccid, String mdd) {
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        // A second stored value is read under "yhmc", with "" as its default, and sent next to the
        // user id. This is the only method in the class that reads that key.
        String yhmc = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhmc", "");
        return RetrofitClient.getInstance().createService(UserApi.class).addCcCity(yhid,yhmc,ccid,mdd)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * ccid and type follow the user id in parameter order.
     */
    public Observable<Object>  getCcxqByCcid(String ccid, String type){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).getCcxqByCcid(yhid,ccid,type)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<Object>  addCcXc(String ccid, String cfd, String mdd,String ksrq){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        // The service receives mdd before cfd, the reverse of this method's own parameter order.
        // Keep the two in this arrangement when changing either signature, or the values will land
        // in each other's fields.
        return RetrofitClient.getInstance().createService(UserApi.class).addCcXc(yhid,ccid,mdd,cfd,ksrq)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    //获取项目名称
    public Observable<Object>  getXmMc(String type){
        // type is forwarded unchanged after the user id.
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).getXmMc(yhid,type)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * ccxmids and ccxmmcs each travel as one string. Any joining of several ids or names into one
     * value has to happen before this call.
     */
    public Observable<Object>  saveAddCcxm(String ccid, String ccxmids, String ccxmmcs){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).saveAddCcxm(yhid,ccid,ccxmids,ccxmmcs)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * Sends only the stored user id.
     */
    public Observable<Object>  queryCcxmInfoByHome(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).queryCcxmInfoByHome(yhid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    //查询人员
    public Observable<Object> queryXmryInfoByHome() {
        // Sends only the stored user id.
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).queryXmryInfoByHome(yhid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    //提交审批流程
    public Observable<Object>  addSh(String shjg, String bz, String taskinstanceid, String businesskey){
        // shjg, bz, taskinstanceid and businesskey follow the user id in parameter order,
        // unchecked.
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).addSh(yhid,shjg,bz,taskinstanceid,businesskey)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * The four caller parts arrive already built as multipart form parts. Only the user id part is
     * created here, and it is passed first.
     */
    public Observable<Object>  addShrQm(MultipartBody.Part wjmc, MultipartBody.Part bdid, MultipartBody.Part tasknameid , MultipartBody.Part wjnr){
        // The stored id is wrapped as a form field named "yhid", so it travels in the same
        // multipart body as the caller's parts instead of as a separate parameter.
        MultipartBody.Part yhid= MultipartBody.Part.createFormData("yhid",(String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", ""));
        return RetrofitClient.getInstance().createService(UserApi.class).addShrQm(yhid,wjmc,bdid,tasknameid,wjnr)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * key is forwarded after the user id.
     */
    public Observable<Object>  getSqZd(String key){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).getSqZd(yhid,key)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * key and body follow the user id. updateSqZd below sends the same pair plus bdid.
     */
    public Observable<Object>  addSqZd(String key, String body){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).addSqZd(yhid,key,body)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * bdid goes last, after key and body. That extra argument is the only difference from
     * addSqZd's arguments.
     */
    public Observable<Object>  updateSqZd(String key, String body, String bdid){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).updateSqZd(yhid,key,body,bdid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * The three keys follow the user id in parameter order. getShXq below takes the same arguments
     * and calls a different endpoint.
     */
    public Observable<Object>  getSqShXq(String processcategorykey,String businesskey, String taskinstanceid){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).getSqShXq(yhid,processcategorykey,businesskey,taskinstanceid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * Sends only the stored user id.
     */
    public Observable<Object>  getSqSh(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).getSqSh(yhid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * processcategorykey is forwarded after the user id.
     */
    public Observable<Object>  getShSqLs(String processcategorykey){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).getShSqLs(yhid,processcategorykey)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * Sends only the stored user id.
     */
    public Observable<Object>  getShLs(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).getShLs(yhid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<Object>  getDaishenList(String method, String page){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        // method goes ahead of the user id and page goes after it. Most calls here put the user id
        // first.
        return RetrofitClient.getInstance().createService(UserApi.class).getDaishenList(method,yhid,page)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * Sends only the stored user id.
     */
    public Observable<Object>  getBxshGnlb(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).getBxshGnlb(yhid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<Object>  addSp(String fs, String ys, String reason,String type, String jdlist){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        // ys is sent before fs, the reverse of this method's parameter order. reason, type and
        // jdlist follow in the order given.
        return RetrofitClient.getInstance().createService(UserApi.class).addSp(yhid,ys,fs,reason,type,jdlist)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    //查询项目信息
    public Observable<Object>  queryxmByyhAndRq(String rq){
        // rq is forwarded as given after the user id. It is not reformatted, unlike the dates in
        // getAttendanceViewResult.
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).queryxmByyhAndRq(yhid,rq)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * Sends only the stored user id.
     */
    public Observable<Object>  getSpList(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).getSpList(yhid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * Looks up by bxid alone, with no stored user id.
     */
    public Observable<Object>  getBxshInfo(String bxid){
        return RetrofitClient.getInstance().createService(UserApi.class).getBxshInfo(bxid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * The stored yhid is sent as both ldid and yhid.
     */
    public Observable<Object>  getshtgResulte(String shlx, String bxid, String bmid, String ldshsm, String ygid, String xmlx){
        // The six caller arguments keep their order, and the user id is inserted twice between
        // ygid and xmlx.
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).getshtgResulte(shlx,bxid,bmid,ldshsm,ygid,yhid,yhid,xmlx)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * The stored yhid is sent as both ldid and yhid here as well, matching getshtgResulte.
     */
    public Observable<Object>  getshbtgResulte(String shlx, String bxid, String bmid, String ldshsm, String ygid, String xmlx){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).getshbtgResulte(shlx,bxid,bmid,ldshsm,ygid,yhid,yhid,xmlx)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * Sends only the stored user id.
     */
    public Observable<Object>  getCcInfo(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).getCcInfo(yhid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * Sends only the stored user id.
     */
    public Observable<Object>  getGpsList(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).getGpsList(yhid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * Sends only the stored user id.
     */
    public Observable<Object>  getType(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).getType(yhid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * Sends only the stored user id.
     */
    public Observable<Object>  queryCcxcInfoByHome(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance().createService(UserApi.class).queryCcxcInfoByHome(yhid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    //保存审核
    public Observable<Object>  saveNewCccsSh(String method, String ids, String shjg){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        // The service receives method, shjg, the user id and ids in that order. This differs from
        // this method's parameter order of method, ids, shjg.
        return RetrofitClient.getInstance().createService(UserApi.class).saveNewCccsSh(method,shjg,yhid,ids)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    //获取审核内容
    public Observable<Object>  cccsShList(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        // Sends only the stored user id.
        return RetrofitClient.getInstance().createService(UserApi.class).cccsShList(yhid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<Object>  getMsgList(String page){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        // page is forwarded as given after the user id, so paging is driven entirely by the
        // caller.
        return RetrofitClient.getInstance().createService(UserApi.class).getMsgList(yhid,page)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<Object>  getShXq(String processcategorykey, String businesskey,String taskinstanceid){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        // Same arguments, in the same order, as getSqShXq, sent to a different endpoint.
        return RetrofitClient.getInstance().createService(UserApi.class).getShXq(yhid,processcategorykey,businesskey,taskinstanceid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<Object>  getisCanapply(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        // Sends only the stored user id.
        return RetrofitClient.getInstance().createService(UserApi.class).getisCanapply(yhid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<Object>  getqueryTxInfoByHomet(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        // Sends only the stored user id.
        return RetrofitClient.getInstance().createService(UserApi.class).getqueryTxInfoByHomet(yhid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<Object>  queryNxjByHome(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        // Sends only the stored user id.
        return RetrofitClient.getInstance().createService(UserApi.class).queryNxjByHome(yhid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<Object>  queryNxjInfoByHome(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        // Sends only the stored user id.
        return RetrofitClient.getInstance().createService(UserApi.class).queryNxjInfoByHome(yhid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<Object>  getJbts(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        // Sends only the stored user id.
        return RetrofitClient.getInstance().createService(UserApi.class).getJbts(yhid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    //删除申请
    public Observable<Object>  cancelApply(String id){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        // id is forwarded after the user id. Nothing here checks that it is non-empty.
        return RetrofitClient.getInstance().createService(UserApi.class).cancelApply(yhid, id)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<Object>  saveNxjAuditInfo(String shjg, String [] ids){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        // ids is handed over as a String array. How its elements are encoded into the request
        // depends on the UserApi declaration.
        return RetrofitClient.getInstance().createService(UserApi.class).saveNxjAuditInfo(yhid,shjg,ids)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<Object>  saveHxAuditInfo(String shjg, String [] ids){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        // Same argument shape as saveNxjAuditInfo, sent to a different endpoint.
        return RetrofitClient.getInstance().createService(UserApi.class).saveHxAuditInfo(yhid,shjg,ids)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<Object>  queryHxInfoByHome(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        // Sends only the stored user id.
        return RetrofitClient.getInstance().createService(UserApi.class).queryHxInfoByHome(yhid)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<Object>  saveNxjfAdd(String hxksrq, String hxjsrq,String nxjts){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        // The two dates are sent as given, followed by nxjts.
        return RetrofitClient.getInstance().createService(UserApi.class).saveNxjfAdd(yhid,hxksrq,hxjsrq,nxjts)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<Object>  saveHxjbfAdd(String hxksrq, String hxjsrq,String jbts){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        // Mirrors saveNxjfAdd with jbts as the last value.
        return RetrofitClient.getInstance().createService(UserApi.class).saveHxjbfAdd(yhid,hxksrq,hxjsrq,jbts)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
/*--------------------------------------------------------------------------------------方法------------------------------------------------------------*/

    //外出出勤查询
    public Observable<OutRecordResultBean> getOutApplyRecordList(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        // The reply is mapped to OutRecordResultBean before the scheduler transform.
        return RetrofitClient.getInstance().createService(UserApi.class).getOutApplyRecordList(yhid)
                .map(new HttpResultFunc<OutRecordResultBean>()).compose(SchedulersCompat.<OutRecordResultBean>applyIoSchedulers());
    }
    //外出出勤审核查询
    public Observable<OutRecordResultBean> getOutApplyAuditList(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        // Same request shape and result type as getOutApplyRecordList, sent to a different
        // endpoint.
        return RetrofitClient.getInstance().createService(UserApi.class).getOutApplyAuditList(yhid)
                .map(new HttpResultFunc<OutRecordResultBean>()).compose(SchedulersCompat.<OutRecordResultBean>applyIoSchedulers());
    }
    //部门接口
    public Observable<DepartmentListResultBean> getDepartmentList(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        // The UserApi method called is spelled getDepartMentList.
        return RetrofitClient.getInstance().createService(UserApi.class).getDepartMentList(yhid)
                .map(new HttpResultFunc<DepartmentListResultBean>()).compose(SchedulersCompat.<DepartmentListResultBean>applyIoSchedulers());
    }




    /**
     * bmid, rq, ksrq and jsrq are all optional, unless rq is "0", in which case both dates become
     * required.
     */
    public Observable<AttendanceViewResultBean> getAttendanceViewResult( String bmid, String rq, String ksrq, String jsrq ){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        Map<String ,String > param = new HashMap<>();
        param.put("yhid",yhid);
        // Empty filters are omitted from the map rather than sent as empty values.
        if (!TextUtils.isEmpty(bmid)){
            param.put("bmid",bmid);
        }
        if (!TextUtils.isEmpty(rq)){
            param.put("rq",rq);
        }
        if (!TextUtils.isEmpty(ksrq)){
            // Dashes are removed, so a yyyy-MM-dd value is sent as yyyyMMdd. The stripped string
            // is also what the check below sees.
            ksrq = ksrq.replace("-","");
            param.put("ksrq",ksrq);
        }
        if (!TextUtils.isEmpty(jsrq)){
            jsrq = jsrq.replace("-","");
            param.put("jsrq",jsrq);
        }
        // The check runs after the map is filled and uses the stripped dates. For example, rq "0"
        // with ksrq "--" puts an empty ksrq in the map, then returns the start-date error here.
        // With rq "1", empty dates are left out and the request goes ahead.
        if (!TextUtils.isEmpty(rq)&&"0".equals(rq)){
            if (TextUtils.isEmpty(ksrq)){
                return Observable.error(new ApiException("请选择开始日期"));
            }
            if (TextUtils.isEmpty(jsrq)){
                return Observable.error(new ApiException("请选择结束日期"));
            }
        }
        // Returned without a scheduler transform, like getGpsQueryResult.
        return  RetrofitClient.getInstance().createService(UserApi.class).getAttendanceViewResult(param)
                .map(new HttpResultFunc<AttendanceViewResultBean>());
    }
    public Observable<CommonTypeResultBean> getCommonTypeList( String lx  ){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        // lx is forwarded unchanged after the user id.
        return RetrofitClient.getInstance().createService(UserApi.class).getCommonTypeList(yhid,lx)
                .map(new HttpResultFunc<CommonTypeResultBean>()).compose(SchedulersCompat.<CommonTypeResultBean>applyIoSchedulers());
    }
    /**
     * All four inputs are required and checked in the order sx_lb, sx_sy, kssj, jssj, so the first
     * empty one decides the message. The dates are sent without reformatting.
     */
    public Observable<ExecutiveEntryResultBean> getExecutiveApplyResult( String sx_lb, String sx_sy, String kssj, String jssj){
        if (TextUtils.isEmpty(sx_lb)){
            return Observable.error(new ApiException("请选择事项类型"));
        }
        if (TextUtils.isEmpty(sx_sy)){
            return Observable.error(new ApiException("请填写事由"));
        }
        if (TextUtils.isEmpty(kssj)){
            return Observable.error(new ApiException("请选择开始日期"));
        }
        if (TextUtils.isEmpty(jssj)){
            return Observable.error(new ApiException("请选择结束日期"));
        }
        // Read only after every check passes. The call is then returned without a scheduler
        // transform.
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        return RetrofitClient.getInstance().createService(UserApi.class).getExecutiveEntryResult(yhid,sx_lb,sx_sy,kssj,jssj)
                .map(new HttpResultFunc<ExecutiveEntryResultBean>());
    }
    public Observable<LeaveRecordResultBean> getLeaveApplyRecordList( String lx ){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        Map<String, String> param = new HashMap<>();
        param.put("yhid",yhid);
        // lx goes into the map under the key "qjlx", and only when non-empty.
        if (!TextUtils.isEmpty(lx)){
            param.put("qjlx",lx);
        }
        return RetrofitClient.getInstance().createService(UserApi.class).getLeaveApplyRecordList(param)
                .map(new HttpResultFunc<LeaveRecordResultBean>()).compose(SchedulersCompat.<LeaveRecordResultBean>applyIoSchedulers());
    }



    public Observable<AssignRecordResultBean> getAssignApplyRecordList(String xm){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        Map<String , String> param = new HashMap<>();
        param.put("yhid", yhid);
        // xm is sent under the key "ssxm", and only when non-empty.
        if (!TextUtils.isEmpty(xm)){
            param.put("ssxm", xm);
        }
        return  RetrofitClient.getInstance().createService(UserApi.class).getAssignApplyRecordList( param)
                .map(new HttpResultFunc<AssignRecordResultBean>()).compose(SchedulersCompat.<AssignRecordResultBean>applyIoSchedulers());
    }



    public Observable<TravelRecordResultBean> getTravelApplyRecordList(String xm){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        Map<String , String> param = new HashMap<>();
        param.put("yhid", yhid);
        // Same map as getAssignApplyRecordList, with a different endpoint and result type.
        if (!TextUtils.isEmpty(xm)){
            param.put("ssxm", xm);
        }
        return  RetrofitClient.getInstance().createService(UserApi.class).getTravelApplyRecordList( param)
                .map(new HttpResultFunc<TravelRecordResultBean>()).compose(SchedulersCompat.<TravelRecordResultBean>applyIoSchedulers());
    }

    /**
     * Builds the same map as getTravelApplyRecordList and maps to the same TravelRecordResultBean,
     * but calls a different endpoint.
     */
    public Observable<TravelRecordResultBean> getRwApplyRecordList(String xm){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        Map<String , String> param = new HashMap<>();
        param.put("yhid", yhid);
        if (!TextUtils.isEmpty(xm)){
            param.put("ssxm", xm);
        }
        return  RetrofitClient.getInstance().createService(UserApi.class).getRwApplyRecordList( param)
                .map(new HttpResultFunc<TravelRecordResultBean>()).compose(SchedulersCompat.<TravelRecordResultBean>applyIoSchedulers());
    }


    /**
     * lx is sent as "qjlx" when non-empty. The service method is spelled
     * getHalfOnDayApplyRecordList.
     */
    public Observable<HalfOfDayRecordResult> getHalfOfDayApplyRecordList(String lx ){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        Map<String , String >param = new HashMap<>();
        param.put("yhid", yhid);
        if (!TextUtils.isEmpty(lx)){
            param.put("qjlx",lx);
        }
        return  RetrofitClient.getInstance().createService(UserApi.class).getHalfOnDayApplyRecordList(param)
                .map(new HttpResultFunc<HalfOfDayRecordResult>()).compose(SchedulersCompat.<HalfOfDayRecordResult>applyIoSchedulers());
    }
    /*------------------------------------------------------------------------ 待审批的 -----------------------------------------------------------------------*/

    public Observable<LeaveRecordResultBean> getLeaveApplyAuditList( String lx ){
        // Builds the same map as getLeaveApplyRecordList but calls the pending-audit endpoint.
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        Map<String, String> param = new HashMap<>();
        param.put("yhid",yhid);
        if (!TextUtils.isEmpty(lx)){
            param.put("qjlx",lx);
        }
        return RetrofitClient.getInstance().createService(UserApi.class).getLeaveApplyAuditList(param)
                .map(new HttpResultFunc<LeaveRecordResultBean>()).compose(SchedulersCompat.<LeaveRecordResultBean>applyIoSchedulers());
    }


    public Observable<AssignRecordResultBean> getAssignApplyAuditList(String xm){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        Map<String , String> param = new HashMap<>();
        param.put("yhid", yhid);
        // Empty or null xm is omitted, as in the record lists above.
        if (!TextUtils.isEmpty(xm)){
            param.put("ssxm", xm);
        }
        return  RetrofitClient.getInstance().createService(UserApi.class).getAssignApplyAuditList(param)
                .map(new HttpResultFunc<AssignRecordResultBean>()).compose(SchedulersCompat.<AssignRecordResultBean>applyIoSchedulers());
    }

    public Observable<TravelRecordResultBean> getTravelApplyAuditList(String xm){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        Map<String , String> param = new HashMap<>();
        param.put("yhid", yhid);
        // Same map and result type as getTravelApplyRecordList, with a different endpoint.
        if (!TextUtils.isEmpty(xm)){
            param.put("ssxm", xm);
        }
        return  RetrofitClient.getInstance().createService(UserApi.class).getTravelApplyAuditList( param)
                .map(new HttpResultFunc<TravelRecordResultBean>()).compose(SchedulersCompat.<TravelRecordResultBean>applyIoSchedulers());
    }

    public Observable<TravelRecordResultBean> getRwApplyAuditList(String xm){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        Map<String , String> param = new HashMap<>();
        param.put("yhid", yhid);
        // Same map and result type as getRwApplyRecordList, with a different endpoint.
        if (!TextUtils.isEmpty(xm)){
            param.put("ssxm", xm);
        }
        return  RetrofitClient.getInstance().createService(UserApi.class).getRwApplyAuditList( param)
                .map(new HttpResultFunc<TravelRecordResultBean>()).compose(SchedulersCompat.<TravelRecordResultBean>applyIoSchedulers());
    }

    public Observable<HalfOfDayRecordResult> getHalfOfDayApplyAuditList(String lx ){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        Map<String ,String > param = new HashMap<>();
        param.put("yhid", yhid);
        if (!TextUtils.isEmpty(lx)){
            param.put("qjlx", lx);
        }
        // The UserApi method called is spelled getHalfOnDayApplyAuditist.
        return  RetrofitClient.getInstance().createService(UserApi.class).getHalfOnDayApplyAuditist(param)
                .map(new HttpResultFunc<HalfOfDayRecordResult>()).compose(SchedulersCompat.<HalfOfDayRecordResult>applyIoSchedulers());
    }

    //------------------------审核记录-------------------------
    public Observable<LeaveRecordResultBean> getLeaveApplyAuditHistoryList( String lx,String  page){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        Map<String ,String> param = new HashMap<>();
        param.put("yhid",yhid);
        // page is put unconditionally, so a null or empty page still appears in the map under
        // "page".
        param.put("page",page);
        if (!TextUtils.isEmpty(lx)){
            param.put("qjlx", lx);
        }else {
            // An empty or null lx is replaced by "100" rather than omitted, unlike the pending
            // lists above. For example, lx "" sends qjlx=100, while lx "2" sends qjlx=2.
            param.put("qjlx","100");
        }
        return  RetrofitClient.getInstance().createService(UserApi.class).getLeaveApplyAuditHistoryList( param)
                .map(new HttpResultFunc<LeaveRecordResultBean>()).compose(SchedulersCompat.<LeaveRecordResultBean>applyIoSchedulers());
    }

    public Observable<OutRecordResultBean> getOutApplyAuditHistoryList(){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        // Takes no paging or filter and sends the user id as a single argument.
        return  RetrofitClient.getInstance().createService(UserApi.class).getOutApplyAuditHistoryList( yhid)
                .map(new HttpResultFunc<OutRecordResultBean>()).compose(SchedulersCompat.<OutRecordResultBean>applyIoSchedulers());
    }
    /**
     * 指派审核
     */
    public Observable<AssignRecordResultBean> getAssignApplyAuditHistoryList(String xm,String page){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        Map<String , String> param = new HashMap<>();
        param.put("yhid", yhid);
        param.put("page", page);
        // ssxm has no fallback here, unlike the "100" default used for qjlx, so an empty xm simply
        // leaves the key out.
        if (!TextUtils.isEmpty(xm)){
            param.put("ssxm", xm);
        }
        return  RetrofitClient.getInstance().createService(UserApi.class).getAssignApplyAuditHistoryList( param)
                .map(new HttpResultFunc<AssignRecordResultBean>()).compose(SchedulersCompat.<AssignRecordResultBean>applyIoSchedulers());
    }


    public Observable<TravelRecordResultBean> getTravelApplyAuditHistoryList(String xm,String page){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        Map<String , String> param = new HashMap<>();
        param.put("yhid", yhid);
        param.put("page", page);
        // Same map as getAssignApplyAuditHistoryList, with a different endpoint and result type.
        if (!TextUtils.isEmpty(xm)){
            param.put("ssxm", xm);
        }
        return  RetrofitClient.getInstance().createService(UserApi.class).getTravelApplyAuditHistoryList( param)
                .map(new HttpResultFunc<TravelRecordResultBean>()).compose(SchedulersCompat.<TravelRecordResultBean>applyIoSchedulers());
    }


    public Observable<TravelRecordResultBean> getRwApplyAuditHistoryList(String xm,String page){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        Map<String , String> param = new HashMap<>();
        param.put("yhid", yhid);
        param.put("page", page);
        // Same map as getTravelApplyAuditHistoryList, with a different endpoint.
        if (!TextUtils.isEmpty(xm)){
            param.put("ssxm", xm);
        }
        return  RetrofitClient.getInstance().createService(UserApi.class).getRwApplyAuditHistoryList(param)
                .map(new HttpResultFunc<TravelRecordResultBean>()).compose(SchedulersCompat.<TravelRecordResultBean>applyIoSchedulers());
    }


    /**
     * 半天审核
     * */
    public Observable<HalfOfDayRecordResult> getHalfOfDayApplyAuditHistoryList(String  lx, String page ){
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid" ,"");
        Map<String ,String > param = new HashMap<>();
        param.put("yhid", yhid);
        param.put("page", page);
        if (!TextUtils.isEmpty(lx)){
            param.put("qjlx", lx);
        }else {
            // Same "100" fallback as getLeaveApplyAuditHistoryList when lx is empty or null.
            param.put("qjlx","100");
        }
        return  RetrofitClient.getInstance().createService(UserApi.class).getHalfOnDayApplyAuditHistoryList( param)
                .map(new HttpResultFunc<HalfOfDayRecordResult>()).compose(SchedulersCompat.<HalfOfDayRecordResult>applyIoSchedulers());
    }

 /*   type 0行程审核 1指派审批 2外出审批 3请假审批 4半天审批 5入闱
*/
 public Observable<MyTaskDetailResultBean> getMyTaskDetailOperaResult(int type , String id , String sprid , String status , String ygmxs, String cfdates){
     // A stored value under "yhlx" is read with "" as its default. It only affects operaName,
     // which type 0 does not send.
     String yhlx = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhlx","");
     String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid","");
     String operaName = "";
     // "C" maps to "1" and "D" maps to "2". Any other value, including the "" default, leaves
     // operaName as "", and that is what types 1 to 5 send.
     if ("C".equals(yhlx)){
         operaName = "1";
     }else if ("D".equals(yhlx)){
         operaName = "2";
     }
     if (0==type){
         // Type 0 sends ygmxs, the stored yhid and cfdates, and ignores operaName and sprid. The
         // other types are the reverse.
         return RetrofitClient.getInstance().createService(UserApi.class).getOperaTravelResult(id,ygmxs , yhid , status,cfdates).map(new HttpResultFunc<MyTaskDetailResultBean>())
                 .compose(SchedulersCompat.<MyTaskDetailResultBean>applyIoSchedulers());
     }else if (1==type){
         // The four values go in the same order, id, operaName, sprid, status, for every non-zero
         // type. Only the endpoint changes.
         return RetrofitClient.getInstance().createService(UserApi.class).getOperaAssignResult(id,operaName , sprid , status).map(new HttpResultFunc<MyTaskDetailResultBean>())
                 .compose(SchedulersCompat.<MyTaskDetailResultBean>applyIoSchedulers());
     }else if (2==type){
         return RetrofitClient.getInstance().createService(UserApi.class).getOperaOutResult(id,operaName , sprid , status).map(new HttpResultFunc<MyTaskDetailResultBean>())
                 .compose(SchedulersCompat.<MyTaskDetailResultBean>applyIoSchedulers());
     }else if (3==type){
         return RetrofitClient.getInstance().createService(UserApi.class).getOperaLeaveResult(id,operaName , sprid , status).map(new HttpResultFunc<MyTaskDetailResultBean>())
                 .compose(SchedulersCompat.<MyTaskDetailResultBean>applyIoSchedulers());
     }else if (5 == type){
         // Type 5 is tested before type 4; since each branch compares against a distinct constant,
         // the order of the tests does not change which endpoint is chosen.
         return RetrofitClient.getInstance().createService(UserApi.class).getOperaRwResult(id,operaName , sprid , status).map(new HttpResultFunc<MyTaskDetailResultBean>())
                 .compose(SchedulersCompat.<MyTaskDetailResultBean>applyIoSchedulers());
     }else if (4 == type){
         return RetrofitClient.getInstance().createService(UserApi.class).getOperaHalfOfDayResult(id,operaName , sprid , status).map(new HttpResultFunc<MyTaskDetailResultBean>())
                 .compose(SchedulersCompat.<MyTaskDetailResultBean>applyIoSchedulers());
     }
     // Any type outside 0 to 5 reaches this line and gets null instead of an Observable, so a
     // caller passing such a type must check for null before subscribing.
     return null;
    }



    /**
     * type 0 出差 1 外援 2 外出 3 请假 4 半天 5 入闱
     * */
  public Observable<MyApplyResultBean> getMyApplyResult(int type , String xmmc , String mdd , String sy , String ksrq, String jszq, String qjrq, String banshiday, String qjdjz , String xmlb ){
      // The user id is read before any check, but nothing is sent until a branch's checks all
      // pass.
      String yhID = (String) SPUtil.get(MyApplication.getApplicationInstance(),"yhid","");

     // Type 0 requires sy, ksrq, jszq and mdd, in that order, so the first missing field
     // determines the message. xmmc, qjdjz and xmlb are passed unchecked.
     if (0 == type){
         if (TextUtils.isEmpty(sy)){
             return Observable.error(new ApiException("请输入出差事由"));
         }
         if (TextUtils.isEmpty(ksrq)){
             return Observable.error(new ApiException("请选择开始日期"));
         }
         if (TextUtils.isEmpty(jszq)){
             return Observable.error(new ApiException("请选择结束日期"));
         }
         if (TextUtils.isEmpty(mdd)){
             return Observable.error(new ApiException("请选择出差目的地"));
         }

         // The service receives yhID, xmmc, qjdjz, mdd, sy, ksrq, jszq, xmlb, so qjdjz goes third,
         // ahead of mdd, unlike this method's parameter order. No scheduler transform is applied
         // here or in the other branches.
         return RetrofitClient.getInstance().createService(UserApi.class).getTravelApplyResult(yhID,xmmc,qjdjz, mdd ,sy,ksrq,jszq,xmlb).map(new HttpResultFunc<MyApplyResultBean>());
     }else if (1 == type){
         // Type 1 checks sy, ksrq and jszq in that order. mdd, qjrq, banshiday and xmlb are
         // neither checked nor sent.
         if (TextUtils.isEmpty(sy)){
             return Observable.error(new ApiException("请输入外援事由"));
         }
         if (TextUtils.isEmpty(ksrq)){
             return Observable.error(new ApiException("请选择开始日期"));
         }
         if (TextUtils.isEmpty(jszq)){
             return Observable.error(new ApiException("请选择结束日期"));
         }
         return RetrofitClient.getInstance().createService(UserApi.class).getAssignApplyResult(yhID,xmmc,qjdjz,sy,ksrq,jszq).map(new HttpResultFunc<MyApplyResultBean>());
     }else if (2 == type){
         if (TextUtils.isEmpty(sy)){
             return Observable.error(new ApiException("请输入外出事由"));
         }
         if (TextUtils.isEmpty(ksrq)){
             return Observable.error(new ApiException("请选择开始日期"));
         }
         if (TextUtils.isEmpty(jszq)){
             return Observable.error(new ApiException("请选择结束日期"));
         }
         // Type 2 sends only sy and the two dates, so every other argument is ignored.
         return RetrofitClient.getInstance().createService(UserApi.class).getOutApplyResult(yhID,sy,ksrq,jszq).map(new HttpResultFunc<MyApplyResultBean>());
     }else if (3 == type){
         // Type 3 checks the leave type qjdjz before sy, so with every field empty the subscriber
         // sees the leave-type message first.
         if (TextUtils.isEmpty(qjdjz)){
             return Observable.error(new ApiException("请选择请假类型"));
         }
         if (TextUtils.isEmpty(sy)){
             return Observable.error(new ApiException("请输入请假事由"));
         }
         if (TextUtils.isEmpty(ksrq)){
             return Observable.error(new ApiException("请选择开始日期"));
         }
         if (TextUtils.isEmpty(jszq)){
             return Observable.error(new ApiException("请选择结束日期"));
         }
         // The leave type goes right after the user id, followed by the reason and the two dates.
         return RetrofitClient.getInstance().createService(UserApi.class).getLeaveApplyResult(yhID,qjdjz,sy,ksrq,jszq).map(new HttpResultFunc<MyApplyResultBean>());
     }else if (5 == type){
         if (TextUtils.isEmpty(sy)){
             return Observable.error(new ApiException("请输入入闱事由"));
         }
         if (TextUtils.isEmpty(ksrq)){
             return Observable.error(new ApiException("请选择开始日期"));
         }
         if (TextUtils.isEmpty(jszq)){
             return Observable.error(new ApiException("请选择结束日期"));
         }

         // Type 5 sends the same eight values in the same order as type 0, but it does not require
         // mdd, so an empty destination is sent as is.
         return RetrofitClient.getInstance().createService(UserApi.class).getRwApplyResult(yhID,xmmc, qjdjz,mdd, sy,ksrq,jszq,xmlb).map(new HttpResultFunc<MyApplyResultBean>());
     }else if (4 == type){
         // Type 4 uses qjrq and banshiday in place of ksrq and jszq, and it neither checks nor
         // sends those two dates. The checks run in the order qjdjz, sy, qjrq, banshiday.
         if (TextUtils.isEmpty(qjdjz)){
             return Observable.error(new ApiException("请选择请假类型"));
         }
         if (TextUtils.isEmpty(sy)){
             return Observable.error(new ApiException("请输入请假事由"));
         }
         if (TextUtils.isEmpty(qjrq)){
             return Observable.error(new ApiException("请选择请假日期"));
         }
         if (TextUtils.isEmpty(banshiday)){
             return Observable.error(new ApiException("请选择请假时段"));
         }
         return RetrofitClient.getInstance().createService(UserApi.class).getHalfOnDayApplyResult(yhID,qjdjz,sy,qjrq,banshiday).map(new HttpResultFunc<MyApplyResultBean>());
     }
   // Any type outside 0 to 5 returns null rather than an Observable, as in
   // getMyTaskDetailOperaResult.
   return null;
  }
}
