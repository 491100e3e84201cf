/*
 * Supplies the app's data streams as RxJava 1 Observables from one shared singleton: login against
 * the UserApi Retrofit service, attendance records, and the title-and-icon lists that build the
 * home grid and sub-menus from Android array resources. login caches the returned user fields and
 * the password in SPUtil. Later calls such as getMyAttendanceList and getHomeDatas read yhid and
 * yhlx back from there, so login must have succeeded first for them to see real values. Lists are
 * assembled by zipping parallel resource arrays index by index, and most public methods move the
 * work onto IO threads with SchedulersCompat.applyIoSchedulers.
 */
package com.iss.androidoa.model;

import android.content.res.TypedArray;
import android.text.TextUtils;

import com.iss.androidoa.MyApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.app.Consts;
import com.iss.androidoa.app.UserApi;
import com.iss.androidoa.bean.CommonSubResultBean;
import com.iss.androidoa.bean.HomeResultBean;
import com.iss.androidoa.bean.LoginResultBean;
import com.iss.androidoa.bean.MyAttendanceResultBean;
import com.iss.androidoa.bean.PopMoreBean;
import com.iss.androidoa.utils.ApiException;
import com.iss.androidoa.utils.HttpResultFunc;
import com.iss.androidoa.utils.RetrofitClient;
import com.iss.androidoa.utils.SPUtil;
import com.iss.androidoa.utils.SchedulersCompat;
import com.iss.androidoa.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;

public class UserModel {

    private UserModel() {

    }

    /**
     * The holder class is loaded, and the single instance built, on the first call; the JVM's
     * class-initialization locking makes that happen only once.
     */
    public static UserModel getInstance() {
        return UserModelHolder.instance;
    }

    private static class UserModelHolder {
        private static UserModel instance = new UserModel();
    }

    /**
     * An empty account or password fails at once with an ApiException carrying a prompt message,
     * without any network call. Otherwise the response passes through HttpResultFunc, and each
     * successful result has its user fields written to SPUtil before it is emitted. No schedulers
     * are applied here; getMergeLoginResult adds them.
     */
    public Observable<LoginResultBean> login(final String loginCode, final String password, String deviceId) {
        if (TextUtils.isEmpty(loginCode)) {
            return Observable.error(new ApiException("请输入账号"));
        } else if (TextUtils.isEmpty(password)) {
            return Observable.error(new ApiException("请输入密码"));
        }
        return RetrofitClient.getInstance().createService(UserApi.class)
                .login(loginCode, password, deviceId)
                .map(new HttpResultFunc<LoginResultBean>())
                .doOnNext(new Action1<LoginResultBean>() {
                    @Override
                    public void call(LoginResultBean loginResultBean) {
                        SPUtil.put(MyApplication.getApplicationInstance(), "yhid", loginResultBean.sysuser.yhid);
                        SPUtil.put(MyApplication.getApplicationInstance(), "yhlx", loginResultBean.sysuser.yhlx);
                        SPUtil.put(MyApplication.getApplicationInstance(), "yhbh", loginResultBean.sysuser.yhbh);
                        SPUtil.put(MyApplication.getApplicationInstance(), "yhmc", loginResultBean.sysuser.yhmc);
                        SPUtil.put(MyApplication.getApplicationInstance(), "oastatus", loginResultBean.sysuser.oastatus);
                        SPUtil.put(MyApplication.getApplicationInstance(), "ydzgzt", loginResultBean.sysuser.ydzgzt);
                        // The username key receives the same value as yhbh.
                        SPUtil.put(MyApplication.getApplicationInstance(), "username", loginResultBean.sysuser.yhbh);
                        SPUtil.put(MyApplication.getApplicationInstance(), "bmfw", loginResultBean.sysuser.bmfw);
                        // weizhi and mc are written only when StringUtil.chkStrNull returns false
                        // for weizhi; otherwise neither key is touched by this login.
                        if (!StringUtil.chkStrNull(loginResultBean.sysuser.weizhi)) {
                            SPUtil.put(MyApplication.getApplicationInstance(), "weizhi", loginResultBean.sysuser.weizhi);
                            SPUtil.put(MyApplication.getApplicationInstance(), "mc", loginResultBean.sysuser.mc);
                        }

                        // The password the caller passed in, not a value from the server, is what
                        // gets saved under userPwd.
                        SPUtil.put(MyApplication.getApplicationInstance(), "userPwd", password);

                    }
                });
    }

    /**
     * Same stream as login, but with SchedulersCompat's IO schedulers applied, for callers that
     * must not block the calling thread.
     */
    public Observable<LoginResultBean> getMergeLoginResult(String loginCode, String password, String deviceId) {
        return login(loginCode, password, deviceId)
                .compose(SchedulersCompat.<LoginResultBean>applyIoSchedulers());
    }

    public Observable<MyAttendanceResultBean> getMyAttendanceList(String year, String month) {

        // yhid is the value login stored; before any login it falls back to an empty string, and
        // that empty string is what the request sends.
        String yhid = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhid", "");
        return RetrofitClient.getInstance()
                .createService(UserApi.class)
                .getMyAttendanceList(yhid, year, month)
                .map(new HttpResultFunc<MyAttendanceResultBean>())
                .compose(SchedulersCompat.<MyAttendanceResultBean>applyIoSchedulers());
    }

    public Observable<List<PopMoreBean>> getPopAttendanceList() {
        // Titles come from the attendance array, while icons come from the my-apply icon array.
        // The loop runs over the titles, so the icon array needs at least as many entries.
        return Observable.zip(getPopAttendanceTitle(), getMyApplyIcons(),
                new Func2<String[], int[], List<PopMoreBean>>() {
                    @Override
                    public List<PopMoreBean> call(String[] strings, int[] ints) {
                        List<PopMoreBean> list = new ArrayList<>();
                        for (int i = 0; i < strings.length; i++) {
                            PopMoreBean bean = new PopMoreBean();
                            bean.iconIdl = ints[i];
                            bean.title = strings[i];
                            list.add(bean);
                        }
                        return list;
                    }
                });
    }

    /**
     * Emits the string array resource as a single item; in this class only getPopAttendanceList
     * uses it.
     */
    public Observable<String[]> getPopAttendanceTitle() {
        return Observable.just(MyApplication.getApplicationInstance().getResources()
                .getStringArray(R.array.array_pop_attendance));
    }

    public Observable<List<HomeResultBean>> getHomeDatas() {
        // yhlx is read once, when the method is called, not when the stream is subscribed, so a
        // later login does not change an Observable already built.
        final String yhlx = (String) SPUtil.get(MyApplication.getApplicationInstance(), "yhlx", "");
        return Observable.zip(getHomeTitles(), getHomeIcons(), getHomeIds(),
                new Func3<String[], int[], String[], List<HomeResultBean>>() {
                    @Override
                    public List<HomeResultBean> call(String[] strings, int[] ints, String[] strings1) {
                        //定义一个集合，用来存放筛选后的数据
                        List<HomeResultBean> list = new ArrayList<>();
                        // The loop length follows the id array, so the title and icon arrays must
                        // have at least as many entries as there are ids, or indexing them throws.
                        for (int i = 0; i < strings1.length; i++) {
                            String title = strings[i];
                            String id = strings1[i];
                            int iconId = ints[i];

                            // 根据用户类型进行数据筛选
                            //当用户类型是 B 或者 E时显示权限
                            if ("B".equals(yhlx) || "E".equals(yhlx)) {
                                if ("GPS签到".equals(title) || "我的考勤".equals(title) || "我的申请".equals(title)) {
                                    HomeResultBean bean = new HomeResultBean();
                                    bean.title = title;
                                    bean.icon = iconId;
                                    bean.id = id;
                                    list.add(bean);
                                } else if ("信息填报".equals(title) || "行政审批".equals(title)) {
                                    HomeResultBean bean = new HomeResultBean();
                                    bean.title = title;
                                    bean.icon = iconId;
                                    bean.id = id;
                                    list.add(bean);
                                }

                            }
                            //当用户类型是C时显示权限
                            else if ("C".equals(yhlx)) {

                                if ("GPS签到".equals(title) || "我的考勤".equals(title) || "考勤状态查询".equals(title)
                                        || "我的申请".equals(title) || "正在审核".equals(title) || "审核历史".equals(title)
                                        || "报销审核".equals(title) || "信息填报".equals(title) || "行政审批".equals(title)) {
                                    HomeResultBean bean = new HomeResultBean();
                                    bean.title = title;
                                    bean.icon = iconId;
                                    bean.id = id;
                                    list.add(bean);

                                }
                            } else if ("D".equals(yhlx)) {
                                if ("考勤状态查询".equals(title) || "GPS签到".equals(title) || "考勤查村".equals(title)
                                        || "高管行程".equals(title) || "高管行程查询".equals(title)
                                        || "正在审核".equals(title) || "审核历史".equals(title)
                                        || "报销审核".equals(title) || "信息填报".equals(title) || "行政审批".equals(title)) {
                                    HomeResultBean bean = new HomeResultBean();
                                    bean.title = title;
                                    bean.icon = iconId;
                                    bean.id = id;
                                    list.add(bean);

                                }
                            }

                        }

                        // Padding rounds the tile count up to the next of 3, 6 or 9 with blank
                        // entries (empty title and id, icon -1). For example, 5 kept entries get 1
                        // blank to make 6, and 0 entries get 3 blanks. Above 9, indexSize goes
                        // negative and the loop adds nothing.
                        int size = list.size();
                        int indexSize;
                        // 根据集合的长度补充空条目，使条目数补齐为3的倍数（最多9个）
                        if (size <= 3) {
                            indexSize = 3 - size;
                        } else if (size > 3 && size <= 6) {
                            indexSize = 6 - size;
                        } else if (size > 6) {
                            indexSize = 9 - size;
                        } else {
                            indexSize = 0;
                        }

                        for (int i = 0; i < indexSize; i++) {
                            HomeResultBean bean = new HomeResultBean();
                            bean.title = "";
                            bean.icon = -1;
                            bean.id = "";
                            list.add(bean);
                        }


                        return list;
                    }
                }).compose(SchedulersCompat.<List<HomeResultBean>>applyIoSchedulers());
    }

    /**
     * 加载首页标题
     *
     * @return 首页显示条目标题
     */
    private Observable<String[]> getHomeTitles() {
        // The titles array decides which home entries exist; its positions must line up with
        // array_home_icon and array_home_id.
        return Observable.just(MyApplication.getApplicationInstance().getResources()
                .getStringArray(R.array.array_home_txt));
    }

    /**
     * 加载首页图标
     *
     * @return 首页图标资源Id
     */
    private Observable<int[]> getHomeIcons() {
        // The TypedArray is obtained when the method runs rather than on subscribe, and it is
        // recycled once the stream completes, so each returned Observable serves a single
        // subscription.
        final TypedArray icons = MyApplication.getApplicationInstance().getResources()
                .obtainTypedArray(R.array.array_home_icon);
        return Observable.just(icons).concatMap(new Func1<TypedArray, Observable<int[]>>() {
            @Override
            public Observable<int[]> call(TypedArray typedArray) {
                //存放图片resourceID的数组
                int[] resIds = new int[icons.length()];
                for (int i = 0; i < resIds.length; i++) {
                    // Entries with no resource id become 0.
                    resIds[i] = icons.getResourceId(i, 0);
                }
                return Observable.just(resIds);
            }
        }).doOnCompleted(new Action0() {
            @Override
            public void call() {
                icons.recycle();
            }
        });
    }

    /**
     * 记录首页条目Id
     */
    private Observable<String[]> getHomeIds() {
        // These ids are attached to each kept home entry and set the loop length in getHomeDatas.
        return Observable.just(MyApplication.getApplicationInstance().getResources()
                .getStringArray(R.array.array_home_id));
    }


    // ----------------------图标及标题加载区---------------------

    public Observable<List<CommonSubResultBean>> getCommonSubList(String type) {
        //根据类型选择要加载的标题和图标数据源
        Observable<String[]> titles = null;
        Observable<int[]> icons = null;
        // Only the MY_APPLY, AUDITING and AUDIT_HISTRY types select a title and icon source.
        if (Consts.INTENTSTYPE.MY_APPLY.equals(type)) {
            titles = getMyApplyTitles();
            icons = getMyApplyIcons();
        } else if (Consts.INTENTSTYPE.AUDITING.equals(type)) {
            titles = getAuditIngitles();
            icons = getAuditIngcons();
        } else if (Consts.INTENTSTYPE.AUDIT_HISTRY.equals(type)) {
            titles = getAuditHistoryitles();
            icons = getAuditHistoryIcons();
        }
        // Pairs titles and icons by position. The loop follows the title array, so each icon array
        // must be at least as long as its title array.
        return Observable.zip(titles, icons, new Func2<String[], int[], List<CommonSubResultBean>>() {
            @Override
            public List<CommonSubResultBean> call(String[] strings, int[] ints) {
                // 将加载到的两个数组数据 放到List 集合中
                List<CommonSubResultBean> list = new ArrayList<>();
                for (int i = 0; i < strings.length; i++) {
                    int iconId = ints[i];
                    String title = strings[i];

                    CommonSubResultBean bean = new CommonSubResultBean();
                    bean.icon = iconId;
                    bean.title = title;

                    list.add(bean);
                }
                return list;
            }
        }).compose(SchedulersCompat.<List<CommonSubResultBean>>applyIoSchedulers());
    }

    /**
     * 加载我的申请标题
     *
     * @return 我的申请条目标题
     */
    private Observable<String[]> getMyApplyTitles() {
        // Titles for the MY_APPLY type; getMyApplyIcons supplies their icons by position.
        return Observable.just(MyApplication.getApplicationInstance().getResources()
                .getStringArray(R.array.array_my_apply_title));
    }

    /**
     * 加载我的申请图标
     *
     * @return 我的申请图标资源Id
     */
    private Observable<int[]> getMyApplyIcons() {
        // Uses the same steps as getHomeIcons: the array is obtained at call time, resource ids
        // are copied with 0 for missing entries, and the array is recycled when the stream
        // completes. Each call obtains its own TypedArray, so getPopAttendanceList and
        // getCommonSubList never share one that has been recycled.
        final TypedArray icons = MyApplication.getApplicationInstance().getResources()
                .obtainTypedArray(R.array.array_my_apply_icon);
        return Observable.just(icons).concatMap(new Func1<TypedArray, Observable<int[]>>() {
            @Override
            public Observable<int[]> call(TypedArray typedArray) {
                //存放图片resourceID的数组
                int[] resIds = new int[icons.length()];
                for (int i = 0; i < resIds.length; i++) {
                    resIds[i] = icons.getResourceId(i, 0);
                }
                return Observable.just(resIds);
            }
        }).doOnCompleted(new Action0() {
            @Override
            public void call() {
                icons.recycle();
            }
        });
    }

    /**
     * 加载审核正在进行的标题
     *
     * @return 正在审核条目标题
     */
    private Observable<String[]> getAuditIngitles() {
        // Titles for the AUDITING type in getCommonSubList.
        return Observable.just(MyApplication.getApplicationInstance().getResources()
                .getStringArray(R.array.array_audit_title));
    }

    /**
     * 加载审核正在进行的图标
     *
     * @return 正在审核图标资源Id
     */
    private Observable<int[]> getAuditIngcons() {
        // Reads array_my_audit_icon, which getCommonSubList pairs by position with the
        // array_audit_title titles for the AUDITING type.
        final TypedArray icons = MyApplication.getApplicationInstance().getResources()
                .obtainTypedArray(R.array.array_my_audit_icon);
        return Observable.just(icons).concatMap(new Func1<TypedArray, Observable<int[]>>() {
            @Override
            public Observable<int[]> call(TypedArray typedArray) {
                //存放图片resourceID的数组
                int[] resIds = new int[icons.length()];
                for (int i = 0; i < resIds.length; i++) {
                    resIds[i] = icons.getResourceId(i, 0);
                }
                return Observable.just(resIds);
            }
        }).doOnCompleted(new Action0() {
            @Override
            public void call() {
                icons.recycle();
            }
        });
    }

    /**
     * 加载审核历史的标题
     *
     * @return 审核历史条目标题
     */
    private Observable<String[]> getAuditHistoryitles() {
        // Titles for the AUDIT_HISTRY type in getCommonSubList.
        return Observable.just(MyApplication.getApplicationInstance().getResources()
                .getStringArray(R.array.array_audit_history_title));
    }

    /**
     * 加载审核历史的图标
     *
     * @return 审核历史图标资源Id
     */
    private Observable<int[]> getAuditHistoryIcons() {
        // Reads array_my_audit_history_icon with the same obtain, copy and recycle steps. Its
        // recycle runs only when this stream completes.
        final TypedArray icons = MyApplication.getApplicationInstance().getResources()
                .obtainTypedArray(R.array.array_my_audit_history_icon);
        return Observable.just(icons).concatMap(new Func1<TypedArray, Observable<int[]>>() {
            @Override
            public Observable<int[]> call(TypedArray typedArray) {
                //存放图片resourceID的数组
                int[] resIds = new int[icons.length()];
                for (int i = 0; i < resIds.length; i++) {
                    resIds[i] = icons.getResourceId(i, 0);
                }
                return Observable.just(resIds);
            }
        }).doOnCompleted(new Action0() {
            @Override
            public void call() {
                icons.recycle();
            }
        });
    }

}
