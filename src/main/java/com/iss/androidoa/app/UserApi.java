/*
 * Declares the client side of the app's HTTP back end as a Retrofit interface, so each method
 * describes one request and holds no logic of its own. Retrofit creates the implementation at run
 * time and resolves every relative path against the base URL it was built with. Most methods POST
 * a URL-encoded form to "app.do", with the back-end action named by the "method" query parameter
 * in the path. Calls return RxJava 1 Observables of response beans for reactive use, or raw
 * Call<ResponseBody> objects that the caller must execute and close. No state is shared between
 * calls, so they can be made in any order.
 */
package com.iss.androidoa.app;

import com.iss.androidoa.bean.AssignRecordResultBean;
import com.iss.androidoa.bean.AttendanceViewResultBean;
import com.iss.androidoa.bean.BmBean;
import com.iss.androidoa.bean.BxdshInfo;
import com.iss.androidoa.bean.CcCsListSh;
import com.iss.androidoa.bean.CcXcListBean;
import com.iss.androidoa.bean.CcXmInfoBean;
import com.iss.androidoa.bean.CcXqBean;
import com.iss.androidoa.bean.CommonTypeResultBean;
import com.iss.androidoa.bean.DaishenlistBean;
import com.iss.androidoa.bean.DepartmentListResultBean;
import com.iss.androidoa.bean.ExecutiveApplyRecordBean;
import com.iss.androidoa.bean.ExecutiveEntryResultBean;
import com.iss.androidoa.bean.FaPiaotaiyouBean;
import com.iss.androidoa.bean.GetCcXmListBean;
import com.iss.androidoa.bean.GpsListBean;
import com.iss.androidoa.bean.GpsQueryResultBean;
import com.iss.androidoa.bean.GpsSignResultBean;
import com.iss.androidoa.bean.HalfOfDayRecordResult;
import com.iss.androidoa.bean.HttpResult;
import com.iss.androidoa.bean.HxDashenheListBean;
import com.iss.androidoa.bean.HxSqLishiListBean;
import com.iss.androidoa.bean.LeaveRecordResultBean;
import com.iss.androidoa.bean.LoginResultBean;
import com.iss.androidoa.bean.MessageNumBean;
import com.iss.androidoa.bean.MsgDetailsBean;
import com.iss.androidoa.bean.MsgListBean;
import com.iss.androidoa.bean.MyApplyResultBean;
import com.iss.androidoa.bean.MyAttendanceResultBean;
import com.iss.androidoa.bean.MyTaskDetailResultBean;
import com.iss.androidoa.bean.NxjDashenheListBean;
import com.iss.androidoa.bean.OutRecordResultBean;
import com.iss.androidoa.bean.ShLiJlBean;
import com.iss.androidoa.bean.ShListBean;
import com.iss.androidoa.bean.ShSqListBean;
import com.iss.androidoa.bean.ShXqBean;
import com.iss.androidoa.bean.ShetongguoBean;
import com.iss.androidoa.bean.Shqxlb;
import com.iss.androidoa.bean.SpListBean;
import com.iss.androidoa.bean.SpSqBean;
import com.iss.androidoa.bean.StatusBean;
import com.iss.androidoa.bean.TravelRecordResultBean;
import com.iss.androidoa.bean.TxllistBean;
import com.iss.androidoa.bean.TypeBean;
import com.iss.androidoa.bean.UpadateEndDateBean;
import com.iss.androidoa.bean.UserInfoBean;
import com.iss.androidoa.bean.XmkXmBean;
import com.iss.androidoa.bean.XmlxBean;
import com.iss.androidoa.bean.XmryShBean;
import com.iss.androidoa.ui.bean.MsgListBeans;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Retrofit.create builds a dynamic proxy for this interface. Each method's annotations are parsed
 * and checked on its first invocation, unless eager validation is enabled, so a malformed
 * declaration here fails only when that method is first called.
 */
public interface UserApi {
    /**
     * Each Observable return type needs an RxJava 1 call adapter on the Retrofit instance. The
     * request is sent only when the Observable is subscribed, and a new request is made on every
     * subscription. Example: login("u1", "p", "d9") posts a body of the shape
     * yhbh=u1&pwd=p&shebeiid=d9.
     */
    @FormUrlEncoded
    @POST("login.do?method=appLogin")
    Observable<HttpResult<LoginResultBean>> login(@Field("yhbh") String name, @Field("pwd") String pwd, @Field("shebeiid") String shebeiid);

    /**
     * Hits the same endpoint with the same three fields as login. The body comes back unconverted,
     * so the caller parses it itself and must close the ResponseBody to release the connection.
     */
    @FormUrlEncoded
    @POST("login.do?method=appLogin")
    Call<ResponseBody> logins(@Field("yhbh") String name, @Field("pwd") String pwd, @Field("shebeiid") String shebeiid);

    @POST("app.do?method=queryKqSlList")
    Observable<MessageNumBean> getQueryKqSlList();
 
    @FormUrlEncoded
    @POST("app.do?method=setHwToken")
    Observable<UpadateEndDateBean> setHwToken(@Field("yhid") String yhid, @Field("token") String token);

    @FormUrlEncoded
    @POST("app.do?method=getMyGpsSign")
    Observable<HttpResult<GpsQueryResultBean>> getMyGpsSign(@FieldMap Map<String, String> params);

    /**
     * Sends one form field, yhid, and returns the list bean unwrapped, not inside HttpResult.
     */
    @FormUrlEncoded
    @POST("app.do?method=getGpsList")
    Observable<GpsListBean> getGpsList(@Field("yhid") String yhid);
    /**
     * The coordinates travel as strings, so the caller controls their format and precision. The
     * fields ccxmid and kqdate are the same ones getGpsSignOutResult sends.
     */
    @FormUrlEncoded
    @POST("app.do?method=saveGpsSignin")
    Observable<HttpResult<GpsSignResultBean>> getGpsSignInResult(@Field("yhid") String yhid, @Field("signindd") String signindd, @Field("jingdu") String jingdu, @Field("weidu") String weidu , @Field("ccxmid") String ccxmid , @Field("kqdate") String kqdate );

    /**
     * Mirrors getGpsSignInResult field for field, except that the place is sent under signoutdd
     * instead of signindd.
     */
    @FormUrlEncoded
    @POST("app.do?method=saveGpsSignout")
    Observable<HttpResult<GpsSignResultBean>> getGpsSignOutResult(@Field("yhid") String yhid, @Field("signoutdd") String signoutdd, @Field("jingdu") String jingdu, @Field("weidu") String weidu,@Field("ccxmid") String ccxmid,@Field("kqdate") String kqdate );

    /**
     * One endpoint serves both directions here: the signtype field, not a separate path, tells the
     * server which sign event is meant.
     */
    @FormUrlEncoded
    @POST("app.do?method=saveYdzgGpsSign")
    Observable<HttpResult<GpsSignResultBean>> getGpsYdzgSignInResult(@Field("yhid") String yhid, @Field("signdd") String signdd, @Field("jingdu") String jingdu, @Field("weidu") String weidu,@Field("signtype") String signtype);


    /**
     * Returns a TypeBean, the same result type used by most of the save and audit actions below.
     */
    @FormUrlEncoded
    @POST("app.do?method=cancelApply")
    Observable<TypeBean> cancelApply(@Field("yhid") String yhid, @Field("id") String id);


    /**
     * Shares its parameter rules with getMyGpsSign: the map must contain no null keys or values.
     */
    @FormUrlEncoded
    @POST("app.do?method=queryGpsSign")
    Observable<HttpResult<GpsQueryResultBean>> getGpsQueryResult(@FieldMap Map<String, String> params);

    /**
     * Takes only yhid. The result is an Shqxlb bean, not a list bean.
     */
    @FormUrlEncoded
    @POST("app.do?method=getBxshGnlb")
    Observable<Shqxlb> getBxshGnlb(@Field("yhid") String yhid);

    /**
     * Returns the list bean directly. Callers read any status from inside SpListBean rather than
     * from an HttpResult wrapper.
     */
    @FormUrlEncoded
    @POST("app.do?method=getSpList")
    Observable<SpListBean>  getSpList(@Field("yhid") String yhid);


    /**
     * The request has the same four fields and the same ShXqBean result as getSqShXq. Only the
     * endpoint name differs.
     */
    @FormUrlEncoded
    @POST("app.do?method=getShXq")
    Observable<ShXqBean>  getShXq(@Field("yhid") String yhid,@Field("processcategorykey") String processcategorykey,@Field("businesskey") String businesskey,@Field("taskinstanceid") String taskinstanceid);

    /**
     * Sends yhid together with processcategorykey, the key getShXq also takes.
     */
    @FormUrlEncoded
    @POST("app.do?method=getShSqLs")
    Observable<ShSqListBean>  getShSqLs(@Field("yhid") String yhid, @Field("processcategorykey") String processcategorykey);

    /**
     * This is the only call in this group keyed by bxid alone, with no yhid field.
     */
    @FormUrlEncoded
    @POST("app.do?method=fwdBxshPage")
    Observable<BxdshInfo> getBxshInfo(@Field("bxid") String bxid);

    /**
     * Takes only yhid and returns ShLiJlBean.
     */
    @FormUrlEncoded
    @POST("app.do?method=getShLs")
    Observable<ShLiJlBean>  getShLs(@Field("yhid") String yhid);






    /**
     * Despite the method name, it returns GetCcXmListBean for the getCcInfo endpoint.
     */
    @FormUrlEncoded
    @POST("app.do?method=getCcInfo")
    Observable<GetCcXmListBean>  getCcInfo(@Field("yhid") String yhid);

    /**
     * The type field is sent as a string. The server reads it alongside ccid to select the detail
     * returned.
     */
    @FormUrlEncoded
    @POST("app.do?method=getCcxqByCcid")
    Observable<CcXqBean> getCcxqByCcid(@Field("yhid") String yhid, @Field("ccid") String ccid, @Field("type") String type);

    /**
     * The method name getBM maps to the queryBm endpoint, and the result is BmBean.
     */
    @FormUrlEncoded
    @POST("app.do?method=queryBm")
    Observable<BmBean> getBM(@Field("yhid") String yhid);

    /**
     * The method name getPM maps to the queryYhInfo endpoint, and the result is UserInfoBean.
     */
    @FormUrlEncoded
    @POST("app.do?method=queryYhInfo")
    Observable<UserInfoBean> getPM(@Field("yhid") String yhid);


    /**
     * Sends eight fields in declaration order. A null argument omits that field entirely, which
     * the server may treat differently from an empty string.
     */
    @FormUrlEncoded
    @POST("app.do?method=updateYhInfo")
    Observable<StatusBean> getSubmit(@Field("yhid") String yhid, @Field("zjhm") String zjhm, @Field("sjhm") String sjhm, @Field("gddh") String gddh,
                                     @Field("nwdh") String nwdh, @Field("bank") String bank, @Field("bankname") String bankname, @Field("bankaccount") String bankaccount);



    /**
     * Shares the TxllistBean result type with getBMMember's search variant below, so one adapter
     * can display both.
     */
    @FormUrlEncoded
    @POST("app.do?method=byBmQueryYh")
    Observable<TxllistBean> getBMMember(@Field("bmid") String bmid);

    /**
     * Searches by the single field yhmc and returns the same bean as getBMMember.
     */
    @FormUrlEncoded
    @POST("app.do?method=queryYhByPara")
    Observable<TxllistBean> getBMMemberBySeach(@Field("yhmc") String yhmc);

    /**
     * 消息
     *
     * @param yhid
     * @return
     */
    @FormUrlEncoded
    @POST("app.do?method=queryNoticeListInfoByPage")
    Observable<MsgListBeans> getFirMsg(@Field("yhid") String yhid);

    /**
     * 消息
     *
     * @param yhid
     * @return
     */
    @FormUrlEncoded
    @POST("app.do?method=queryAllNoticeListInfo")
    Observable<MsgListBean> getMsgList(@Field("yhid") String yhid, @Field("page") String page);

    /**
     * 消息
     *
     * @param yhid
     * @return
     */
    @FormUrlEncoded
    @POST("app.do?method=fwdPageGongGao")
    Observable<MsgDetailsBean> getMsgDetail(@Field("yhid") String yhid, @Field("nowggid") String nowggid);


    /**
     * 消息
     *
     * @param yhid
     * @return
     */
    @FormUrlEncoded
    @POST("app.do?method=queryAllNoticeListInfo")
    Observable<MsgListBeans> getFirMsgs(@Field("yhid") String yhid, @Field("page") String page);


    /**
     * 我的考勤列表
     *
     * @param yhid
     * @param year
     * @param month
     * @return
     */
    @FormUrlEncoded
    @POST("app.do?method=kqList")
    Observable<HttpResult<MyAttendanceResultBean>> getMyAttendanceList(@Field("yhid") String yhid, @Field("year") String year, @Field("month") String month);

    /**
     * Returns its bean inside HttpResult, like the other kq endpoints around it.
     */
    @FormUrlEncoded
    @POST("app.do?method=queryKqBmList")
    Observable<HttpResult<DepartmentListResultBean>> getDepartMentList(@Field("yhid") String yhid);

    /**
     * The map entries become the form fields, so the filter set is whatever the caller puts in the
     * map. Null keys or values throw before any request is sent.
     */
    @FormUrlEncoded
    @POST("app.do?method=queryKqZtList")
    Observable<HttpResult<AttendanceViewResultBean>> getAttendanceViewResult(@FieldMap Map<String, String> params);

    /**
     * 获取待审核列表
     *
     * @param method
     * @param yhid
     * @return
     */
    @FormUrlEncoded
    @POST("app.do?")
    Observable<DaishenlistBean> getDaishenList(@Field("method") String method, @Field("yhid") String yhid, @Field("page") String page);

    /**
     * The dmbh field chooses which code list comes back in the CommonTypeResultBean.
     */
    @FormUrlEncoded
    @POST("app.do?method=codeList")
    Observable<HttpResult<CommonTypeResultBean>> getCommonTypeList(@Field("yhid") String yhid, @Field("dmbh") String dmbh);


    /**
     * Sends five fields. taskinstanceid and businesskey are the same names getShXq uses, so a
     * detail response can feed this call directly.
     */
    @FormUrlEncoded
    @POST("app.do?method=addSh")
    Observable<TypeBean> addSh(@Field("yhid") String yhid, @Field("shjg") String shjg, @Field("bz") String bz, @Field("taskinstanceid") String taskinstanceid, @Field("businesskey") String businesskey);

    /**
     * The jdlist field is a single string, so any list has to be serialized by the caller before
     * the call.
     */
    @FormUrlEncoded
    @POST("app.do?method=addSp")
    Observable<MyTaskDetailResultBean> addSp(@Field("yhid") String yhid, @Field("ys") String ys, @Field("fs") String fs, @Field("reason") String reason,
                                             @Field("type") String type, @Field("jdlist") String jdlist);


    /**
     * Has the same eight fields as getshtgResulte. The only difference is the endpoint, shbtg
     * instead of shtg.
     */
    @FormUrlEncoded
    @POST("app.do?method=shbtg")
    Observable<ShetongguoBean> getshbtgResulte(@Field("shlx") String shlx, @Field("bxid") String bxid,@Field("bmid") String bmid,@Field("ldshsm") String ldshsm
           ,@Field("ygid") String ygid,@Field("ldid") String ldid, @Field("yhid") String yhid,@Field("xmlx") String xmlx);

    /**
     * Must stay in step with getshbtgResulte if fields are added, since callers are likely to
     * build both requests from the same data.
     */
    @FormUrlEncoded
    @POST("app.do?method=shtg")
    Observable<ShetongguoBean> getshtgResulte(@Field("shlx") String shlx, @Field("bxid") String bxid,@Field("bmid") String bmid,@Field("ldshsm") String ldshsm
            ,@Field("ygid") String ygid,@Field("ldid") String ldid, @Field("yhid") String yhid,@Field("xmlx") String xmlx);

    /**
     * Sends a date range, sdate and edate. The half-day variant below sends sdate plus qjsd
     * instead.
     */
    @FormUrlEncoded
    @POST("app.do?method=qjSave")
    Observable<HttpResult<MyApplyResultBean>> getLeaveApplyResult(@Field("yhid") String yhid, @Field("qjlx") String qjlx, @Field("qjsy") String qjsy, @Field("sdate") String sdate, @Field("edate") String edate);

    /**
     * This is the first of three leave lists (records, audit queue, audit history) that share
     * LeaveRecordResultBean and differ only in endpoint.
     */
    @FormUrlEncoded
    @POST("app.do?method=qjList")
    Observable<HttpResult<LeaveRecordResultBean>> getLeaveApplyRecordList(@FieldMap Map<String, String> params);

    /**
     * Uses the same map rules and the same result bean as getLeaveApplyRecordList.
     */
    @FormUrlEncoded
    @POST("app.do?method=qjShList")
    Observable<HttpResult<LeaveRecordResultBean>> getLeaveApplyAuditList(@FieldMap Map<String, String> params);

    /**
     * The history list takes the same parameter map shape as the two calls above it.
     */
    @FormUrlEncoded
    @POST("app.do?method=qjShHistory")
    Observable<HttpResult<LeaveRecordResultBean>> getLeaveApplyAuditHistoryList(@FieldMap Map<String, String> params);

    /**
     * Sends no edate. The qjsd field replaces it, so this request carries a single date rather
     * than a range.
     */
    @FormUrlEncoded
    @POST("app.do?method=qjBtSave")
    Observable<HttpResult<MyApplyResultBean>> getHalfOnDayApplyResult(@Field("yhid") String yhid, @Field("qjlx") String qjlx, @Field("qjsy") String qjsy, @Field("sdate") String sdate, @Field("qjsd") String qjsd);

    /**
     * Half-day lists return HalfOfDayRecordResult rather than LeaveRecordResultBean, so the two
     * families need separate parsing on the caller side.
     */
    @FormUrlEncoded
    @POST("app.do?method=qjBtList")
    Observable<HttpResult<HalfOfDayRecordResult>> getHalfOnDayApplyRecordList(@FieldMap Map<String, String> params);

    /**
     * Shares its parameter map rules with getHalfOnDayApplyRecordList.
     */
    @FormUrlEncoded
    @POST("app.do?method=btShList")
    Observable<HttpResult<HalfOfDayRecordResult>> getHalfOnDayApplyAuditist(@FieldMap Map<String, String> params);

    /**
     * This is the last of the three half-day lists and follows the same pattern as the leave
     * lists.
     */
    @FormUrlEncoded
    @POST("app.do?method=btShHistory")
    Observable<HttpResult<HalfOfDayRecordResult>> getHalfOnDayApplyAuditHistoryList(@FieldMap Map<String, String> params);

    /**
     * Sends four fields and has no type field, unlike the leave save.
     */
    @FormUrlEncoded
    @POST("app.do?method=wcSave")
    Observable<HttpResult<MyApplyResultBean>> getOutApplyResult(@Field("yhid") String yhid, @Field("wcsy") String wcsy, @Field("sdate") String sdate, @Field("edate") String edate);

    /**
     * Unlike most list calls here, it takes only yhid and no parameter map, so no paging or filter
     * fields are sent.
     */
    @FormUrlEncoded
    @POST("app.do?method=wcList")
    Observable<HttpResult<OutRecordResultBean>> getOutApplyRecordList(@Field("yhid") String yhid);

    /**
     * Also sends only yhid and shares OutRecordResultBean with the other two wc lists.
     */
    @FormUrlEncoded
    @POST("app.do?method=wcShList")
    Observable<HttpResult<OutRecordResultBean>> getOutApplyAuditList(@Field("yhid") String yhid);

    /**
     * Sends only yhid, like the two wc lists above.
     */
    @FormUrlEncoded
    @POST("app.do?method=wcShHistory")
    Observable<HttpResult<OutRecordResultBean>> getOutApplyAuditHistoryList(@Field("yhid") String yhid);

    /**
     * Sends six fields, including xmmc and xmjd, which the travel save also sends.
     */
    @FormUrlEncoded
    @POST("app.do?method=wpSave")
    Observable<HttpResult<MyApplyResultBean>> getAssignApplyResult(@Field("yhid") String yhid, @Field("xmmc") String xmmc, @Field("xmjd") String xmjd, @Field("wpsy") String wpsy, @Field("sdate") String sdate, @Field("edate") String edate);

    /**
     * This is the first of three wp lists that share AssignRecordResultBean.
     */
    @FormUrlEncoded
    @POST("app.do?method=wpList")
    Observable<HttpResult<AssignRecordResultBean>> getAssignApplyRecordList(@FieldMap Map<String, String> params);

    /**
     * Uses the same map-based parameters as getAssignApplyRecordList.
     */
    @FormUrlEncoded
    @POST("app.do?method=wpShList")
    Observable<HttpResult<AssignRecordResultBean>> getAssignApplyAuditList(@FieldMap Map<String, String> params);

    /**
     * Follows the same pattern as the record and audit wp lists.
     */
    @FormUrlEncoded
    @POST("app.do?method=wpShHistory")
    Observable<HttpResult<AssignRecordResultBean>> getAssignApplyAuditHistoryList(@FieldMap Map<String, String> params);

    /**
     * Posts to saveChuchaiAdd with exactly the same eight fields as getRwApplyResult, so on the
     * wire the two requests are identical.
     */
    @FormUrlEncoded
    @POST("app.do?method=saveChuchaiAdd")
    Observable<HttpResult<MyApplyResultBean>> getTravelApplyResult(@Field("yhid") String yhid, @Field("xmmc") String xmmc, @Field("xmjd") String xmjd, @Field("mdd") String mdd,
                                                                   @Field("ccsy") String ccsy, @Field("sdate") String sdate, @Field("edate") String edate, @Field("xmlb") String xmlb);

    /**
     * Travel and rw lists both use TravelRecordResultBean but differ in endpoint prefix, cc versus
     * rw.
     */
    @FormUrlEncoded
    @POST("app.do?method=ccList")
    Observable<HttpResult<TravelRecordResultBean>> getTravelApplyRecordList(@FieldMap Map<String, String> params);

    /**
     * Same map rules as the other list calls: no null keys or values.
     */
    @FormUrlEncoded
    @POST("app.do?method=ccShList")
    Observable<HttpResult<TravelRecordResultBean>> getTravelApplyAuditList(@FieldMap Map<String, String> params);

    /**
     * History counterpart to getTravelApplyAuditList, with the same parameter shape.
     */
    @FormUrlEncoded
    @POST("app.do?method=ccShHistory")
    Observable<HttpResult<TravelRecordResultBean>> getTravelApplyAuditHistoryList(@FieldMap Map<String, String> params);

    /**
     * Targets the same saveChuchaiAdd endpoint and fields as getTravelApplyResult. Only the Java
     * method name differs.
     */
    @FormUrlEncoded
    @POST("app.do?method=saveChuchaiAdd")
    Observable<HttpResult<MyApplyResultBean>> getRwApplyResult(@Field("yhid") String yhid, @Field("xmmc") String xmmc, @Field("xmjd") String xmjd, @Field("mdd") String mdd,
                                                               @Field("ccsy") String ccsy, @Field("sdate") String sdate, @Field("edate") String edate, @Field("xmlb") String xmlb);

    /**
     * The rw list reuses TravelRecordResultBean, so the same adapter can render it.
     */
    @FormUrlEncoded
    @POST("app.do?method=rwList")
    Observable<HttpResult<TravelRecordResultBean>> getRwApplyRecordList(@FieldMap Map<String, String> params);

    /**
     * Same map-based parameters as getRwApplyRecordList.
     */
    @FormUrlEncoded
    @POST("app.do?method=rwShList")
    Observable<HttpResult<TravelRecordResultBean>> getRwApplyAuditList(@FieldMap Map<String, String> params);

    /**
     * Completes the rw record, audit and history trio.
     */
    @FormUrlEncoded
    @POST("app.do?method=rwShHistory")
    Observable<HttpResult<TravelRecordResultBean>> getRwApplyAuditHistoryList(@FieldMap Map<String, String> params);

    /**
     * Takes only yhid and returns its records inside HttpResult.
     */
    @FormUrlEncoded
    @POST("app.do?method=queryGgxcList")
    Observable<HttpResult<ExecutiveApplyRecordBean>> getExecutiveApplyRecord(@Field("yhid") String yhid);

    /**
     * Sends a reason with cfdate and fhdate as the two date fields, all as plain strings.
     */
    @FormUrlEncoded
    @POST("app.do?method=saveGgxcAdd")
    Observable<HttpResult<ExecutiveEntryResultBean>> getExecutiveEntryResult(@Field("yhid") String yhid, @Field("kqsxlx") String kqsxlx, @Field("reason") String reason, @Field("cfdate") String cfdate, @Field("fhdate") String fhdate);

    /**
     * This is one of several queryXxxByHome calls that each take only yhid and return a bean
     * without an HttpResult wrapper.
     */
    @FormUrlEncoded
    @POST("app.do?method=queryCcxcInfoByHome")
    Observable<CcXcListBean> queryCcxcInfoByHome(@Field("yhid") String yhid);


    /**
     * Same shape as queryCcxcInfoByHome, returning CcXmInfoBean.
     */
    @FormUrlEncoded
    @POST("app.do?method=queryCcxmInfoByHome")
    Observable<CcXmInfoBean> queryCcxmInfoByHome(@Field("yhid") String yhid);

    /**
     * Same single-field shape, returning XmryShBean.
     */
    @FormUrlEncoded
    @POST("app.do?method=queryXmryInfoByHome")
    Observable<XmryShBean> queryXmryInfoByHome(@Field("yhid") String yhid);


    /**
     * Returns ShListBean, whose entries carry the keys getSqShXq needs.
     */
    @FormUrlEncoded
    @POST("app.do?method=getSqSh")
    Observable<ShListBean> getSqSh(@Field("yhid") String yhid);

    /**
     * Same four fields and result as getShXq, sent to the getSqShXq endpoint.
     */
    @FormUrlEncoded
    @POST("app.do?method=getSqShXq")
    Observable<ShXqBean> getSqShXq(@Field("yhid") String yhid, @Field("processcategorykey") String processcategorykey, @Field("businesskey") String businesskey, @Field("taskinstanceid") String taskinstanceid);

    //内修假审核
    @FormUrlEncoded
    @POST("app.do?method=queryNxjByHome")
    Observable<NxjDashenheListBean> queryNxjByHome(@Field("yhid") String yhid);

    /**
     * Takes yhid alone and returns CcCsListSh.
     */
    @FormUrlEncoded
    @POST("app.do?method=cccsShList")
    Observable<CcCsListSh> cccsShList(@Field("yhid") String yhid);


    /**
     * jssj and ccid are sent as strings, so any date formatting is up to the caller.
     */
    @FormUrlEncoded
    @POST("app.do?method=saveCcjsqx")
    Observable<UpadateEndDateBean> saveCcjsqx(@Field("yhid") String yhid, @Field("jssj") String jssj, @Field("ccid") String ccid);

    @Multipart
    @POST("gzl.do?method=addShrQm")
    Observable<TypeBean> addShrQm(@Part MultipartBody.Part yhid, @Part MultipartBody.Part wjmc, @Part MultipartBody.Part bdid, @Part MultipartBody.Part tasknameid, @Part  MultipartBody.Part wjnr);

    @POST("app.do?method=getChangYong")
    Observable<FaPiaotaiyouBean> getChangYong();

    /**
     * Sends five fields. ccid is the same key used by getCcxqByCcid and saveCcjsqx.
     */
    @FormUrlEncoded
    @POST("app.do?method=addCcXc")
    Observable<TypeBean> addCcXc(@Field("yhid") String yhid, @Field("ccid") String ccid, @Field("mdd") String mdd, @Field("cfd") String cfd, @Field("ksrq") String ksrq);


    //出差城市补录
    @FormUrlEncoded
    @POST("app.do?method=addCcCity")
    Observable<TypeBean> addCcCity(@Field("yhid") String yhid, @Field("yhxm") String yhxm, @Field("ccid") String ccid, @Field("mdd") String mdd);

    /**
     * A GET for a fixed relative file name, resolved against the base URL. The raw body lets the
     * caller stream bytes, and it must be closed after reading.
     */
    @GET("tooopen_sy_201956178977.jpg")
    Call<ResponseBody> getFile();

    //修改结束时间
    @FormUrlEncoded
    @POST("app.do?method=upDateKqzt")
    Observable<UpadateEndDateBean> getupDateKqzt(@Field("yhid") String yhid, @Field("enddate") String enddate, @Field("type") String type, @Field("ccid") String ccid);

    /**
     * Sends exactly the same four fields as getupDateKqzt. Only the endpoint, deleteById, differs.
     */
    @FormUrlEncoded
    @POST("app.do?method=deleteById")
    Observable<UpadateEndDateBean> deleteById(@Field("yhid") String yhid, @Field("enddate") String enddate, @Field("type") String type, @Field("ccid") String ccid);


    /**
     * Takes yhid and reuses UpadateEndDateBean as a generic result.
     */
    @FormUrlEncoded
    @POST("app.do?method=isCanapply")
    Observable<UpadateEndDateBean> getisCanapply(@Field("yhid") String yhid);

    /**
     * Same request shape and result bean as getisCanapply.
     */
    @FormUrlEncoded
    @POST("app.do?method=getJbts")
    Observable<UpadateEndDateBean> getJbts(@Field("yhid") String yhid);

    /**
     * The endpoint is chosen by the caller's method argument, sent as a form field, because the
     * path's query string is empty.
     */
    @FormUrlEncoded
    @POST("app.do?")
    Observable<TypeBean> saveNewCccsSh(@Field("method") String method,@Field("shjg") String shjg,@Field("yhid") String yhid,@Field("ids") String ids);


    /**
     * Posts to notice.do. The parameter fileModelID is sent under the form name wjid, and the raw
     * body must be closed by the caller.
     */
    @FormUrlEncoded
    @POST("notice.do?method=fwdFileModelView")
    Call<ResponseBody> getFwdFileModelView(@Field("wjid") String fileModelID);

    /**
     * Takes only yhid. The result bean is HxSqLishiListBean.
     */
    @FormUrlEncoded
    @POST("app.do?method=queryTxInfoByHome")
    Observable<HxSqLishiListBean> getqueryTxInfoByHomet(@Field("yhid") String yhid);

    /**
     * Sends only yhid and returns TypeBean.
     */
    @FormUrlEncoded
    @POST("app.do?method=getType")
    Observable<TypeBean> getType(@Field("yhid") String yhid);

    /**
     * The type field is passed through as a string to pick which names come back.
     */
    @FormUrlEncoded
    @POST("app.do?method=getXmMc")
    Observable<XmlxBean> getXmMc(@Field("yhid") String yhid,@Field("type") String type);

    /**
     * Sends yhid with a start date under ksrq, the same field name addCcXc uses.
     */
    @FormUrlEncoded
    @POST("app.do?method=queryxmByyhAndRq")
    Observable<XmkXmBean> queryxmByyhAndRq(@Field("yhid")String yhid,@Field("ksrq") String ksrq);

    /**
     * ccxmids and ccxmmcs are each one string, so the caller joins multiple values before the
     * call.
     */
    @FormUrlEncoded
    @POST("app.do?method=saveAddCcxm")
    Observable<TypeBean> saveAddCcxm(@Field("yhid")String yhid,@Field("ccid") String ccid,@Field("ccxmids") String ccxmids,@Field("ccxmmcs") String ccxmmcs);



    //出差明细审核保存
    @FormUrlEncoded
    @POST("app.do?method=saveCcAuditInfo")
    Observable<HttpResult<MyTaskDetailResultBean>> getOperaTravelResult(@Field("ids") String ids, @Field("ygmxs") String ygmxs, @Field("yhid") String yhid, @Field("shjg") String shjg,@Field("cfdates") String cfdates);

    //请假审核结果保存
    @FormUrlEncoded
    @POST("app.do?method=QjShOperation")
    Observable<HttpResult<MyTaskDetailResultBean>> getOperaLeaveResult(@Field("qjid")String qjid,@Field("shtype")String shtype, @Field("shr")String shr, @Field("shjg")String shjg);


    //请假审核结果保存
    @FormUrlEncoded
    @POST("app.do?method=QbtjShOperation")
    Observable<HttpResult<MyTaskDetailResultBean>> getOperaHalfOfDayResult(@Field("qjid")String qjid,@Field("shtype")String shtype, @Field("shr")String shr, @Field("shjg")String shjg);


    //外出审核
    @FormUrlEncoded
    @POST("app.do?method=WcShOperation")
    Observable<HttpResult<MyTaskDetailResultBean>> getOperaOutResult(@Field("wcid")String wcid,@Field("shtype")String shtype, @Field("shr")String shr, @Field("shjg")String shjg);


    //外派审核
    @FormUrlEncoded
    @POST("app.do?method=WpShOperation")
    Observable<HttpResult<MyTaskDetailResultBean>> getOperaAssignResult(@Field("wpid")String wpid,@Field("shtype")String shtype, @Field("shr")String shr, @Field("shjg")String shjg);

    //行程安排审核
    @FormUrlEncoded
    @POST("app.do?method=RwShOperation")
    Observable<HttpResult<MyTaskDetailResultBean>> getOperaRwResult(@Field("ccid")String ccid,@Field("shtype")String shtype, @Field("shr")String shr, @Field("shjg")String shjg);


    //行政历史审核
    @FormUrlEncoded
    @POST("app.do?method=queryHxInfoByHome")
    Observable<HxDashenheListBean> queryHxInfoByHome(@Field("yhid") String yhid);

    //行政历史审核保存
    @FormUrlEncoded
    @POST("app.do?method=saveHxAuditInfo")
    Observable<TypeBean> saveHxAuditInfo(@Field("yhid") String yhid, @Field("shjg") String shjg, @Field("ids[]") String[] ids);


    //内修假审核保存
    @FormUrlEncoded
    @POST("app.do?method=saveNxjAuditInfo")
    Observable<TypeBean> saveNxjAuditInfo(@Field("yhid") String yhid, @Field("shjg") String shjg, @Field("ids[]") String[] ids);


    /**
     * Returns the same NxjDashenheListBean as queryNxjByHome, but from the queryNxjInfoByHome
     * endpoint.
     */
    @FormUrlEncoded
    @POST("app.do?method=queryNxjInfoByHome")
    Observable<NxjDashenheListBean> queryNxjInfoByHome(@Field("yhid") String yhid);


    //查询审批模板
    @FormUrlEncoded
    @POST("app.do?method=getSqZd")
    Observable<SpSqBean> getSqZd(@Field("yhid") String yhid, @Field("key") String key);

    /**
     * body is sent as a single form field, so any structured content must be serialized into a
     * string first.
     */
    @FormUrlEncoded
    @POST("app.do?method=addSqZd")
    Observable<TypeBean> addSqZd(@Field("yhid") String yhid, @Field("key") String key, @Field("body") String body);

    /**
     * The Java method is updateSqZd but the endpoint is updateSq. It adds a bdid field to
     * addSqZd's three.
     */
    @FormUrlEncoded
    @POST("app.do?method=updateSq")
    Observable<TypeBean> updateSqZd(@Field("yhid") String yhid, @Field("key") String key, @Field("body") String body, @Field("bdid") String bdid);



    /**
     * Returns MyApplyResultBean directly rather than inside HttpResult, unlike the leave and
     * travel saves.
     */
    @FormUrlEncoded
    @POST("app.do?method=saveNxjfAdd")
    Observable<MyApplyResultBean>saveNxjfAdd(@Field("yhid") String yhid, @Field("hxksrq") String hxksrq, @Field("hxjsrq") String hxjsrq,@Field("nxjts") String nxjts );

    /**
     * Same shape as saveNxjfAdd except that the count is sent as jbts instead of nxjts.
     */
    @FormUrlEncoded
    @POST("app.do?method=saveHxjbfAdd")
    Observable<MyApplyResultBean>saveHxjbfAdd(@Field("yhid") String yhid, @Field("hxksrq") String hxksrq, @Field("hxjsrq") String hxjsrq,@Field("jbts") String jbts );
}
