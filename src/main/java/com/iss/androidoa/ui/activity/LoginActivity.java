/*
 * Login screen that fills in a saved account and signs in automatically when both a saved account
 * and a saved password exist. After login it routes push delivery to one push service. A login tap
 * first asks for phone-state permission. It then writes a local login record through saveLog and
 * passes the account, password, a device id and the record counter ids to the presenter. The
 * presenter answers through getResult, which registers the user id as a push alias and opens
 * HomeActivity2, or through showError. Tapping the image three times opens a dialog that shows the
 * stored token.
 */
package com.iss.androidoa.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.iss.androidoa.MyApplication;
import com.iss.androidoa.OumaApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.bean.CaozuoLIshiJIlu;
import com.iss.androidoa.bean.LoginResultBean;
import com.iss.androidoa.presenter.LoginPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.LoginView;
import com.iss.androidoa.utils.DateUtils;
import com.iss.androidoa.utils.JPushManager;
import com.iss.androidoa.utils.MIUIUtils;
import com.iss.androidoa.utils.SPUtil;
import com.iss.androidoa.utils.StringUtil;
import com.iss.androidoa.utils.XxPermissions;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.xiaomi.mipush.sdk.MiPushClient;

import es.dmoral.toasty.Toasty;

import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.litepal.LitePal;

import rx.functions.Action1;

@RequiresPresenter(LoginPresenter.class)
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.edi_login_account)
    EditText ediLoginAccount;
    @BindView(R.id.edi_login_pwd)
    EditText ediLoginPwd;
    @BindView(R.id.btn_login_oa)
    Button btnLoginOa;
    private Context mContext;
    @BindView(R.id.iv_url)
    ImageView mImageView;
    /**
     * Counts taps on mImageView. It keeps rising after the third tap, so only that tap opens the
     * dialog.
     */
    int sum = 0;
    /**
     * Number of the newest login record. saveLog sets it and onLogin sends it with the login
     * request, so the two methods share it.
     */
    private long ids = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mContext = this;
        // Saved credentials from shared preferences, with an empty string as the default when
        // nothing was stored.
        String name = (String) SPUtil.get(OumaApplication.getInstance(), "username", "");
        String password = (String) SPUtil.get(OumaApplication.getInstance(), "userPwd", "");
        if (!TextUtils.isEmpty(name)) {
            ediLoginAccount.setText(name);
        }
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sum++;
                // This is an equality test, not a >= test, so the fourth and later taps do
                // nothing.
                if (sum == 3) {
                    final EditText inputEd = new EditText(LoginActivity.this);
                    // The dialog's input starts with the value stored under "token", or an empty
                    // string when none is stored.
                    inputEd.setText("" + SPUtil.get(MyApplication.getApplicationInstance(), "token", "").toString());
                    AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                    builder.setTitle("请输入网址").setView(inputEd)
                            .setNegativeButton("取消", null);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String inputValue = inputEd.getText().toString();
                            StringUtil.chkStrNull(inputValue);
                        }
                    });
                    builder.show();
                }
            }
        });
        // Auto-login runs only when both saved values are non-empty. performClick reaches onLogin
        // because ButterKnife.bind above has already attached the click handler.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(password)) {
            ediLoginPwd.setText(password);
            btnLoginOa.performClick();
        }
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @OnClick(R.id.btn_login_oa)
    public void onLogin(View view) {
        final String account = ediLoginAccount.getText().toString();
        final String pwd = ediLoginPwd.getText().toString();
        final RxPermissions rxPermissions = new RxPermissions(this);
        // Login starts only inside this callback, so nothing is sent until the phone-state
        // permission prompt has been answered.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // saveLog runs before login so that ids already holds the new record's number when
                // it is sent.
                saveLog(account);
                if (aBoolean) {
                    showProgress();
                    getPresenter().login(account, pwd, getDeviceId_2(), ids);

                } else {
                    showProgress();
                    // When the permission is denied, a fixed all-zero device id is sent and the
                    // device is not read.
                    getPresenter().login(account, pwd, "0000000000000", ids);
                }
            }
        });

    }

    @Override
    public void showProgress() {
        showProgressDialog("loading.....");
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }


    @Override
    public void getResult(LoginResultBean resultBean) {
        if (resultBean != null) {
            // The stored token goes to setHwToken unless StringUtil.chkStrNull flags it. In that
            // case an empty string is sent.
            if (!StringUtil.chkStrNull(SPUtil.get(MyApplication.getApplicationInstance(), "token", "").toString())) {
                getPresenter().setHwToken(SPUtil.get(MyApplication.getApplicationInstance(), "token", "").toString());
            } else {
                getPresenter().setHwToken("");
            }
            // yhid is used as the alias for both push services. The response must carry a non-null
            // sysuser.
            final String yhid = resultBean.sysuser.getYhid();
            SPUtil.put(LoginActivity.this, "txl", resultBean.sysuser.getTxl() + "");
            new JPushManager(this).setAliasAndTags(yhid, null);
            // When checkMIUI returns a value that chkStrNull does not flag, MiPush gets the alias
            // and topic and JPush is stopped. Otherwise MiPush is cleared and JPush resumes.
            if (!StringUtil.chkStrNull(MIUIUtils.checkMIUI())) {
                MiPushClient.setAlias(MyApplication.getContext(), yhid, null);
                MiPushClient.subscribe(mContext, "xiaomi", null);
                JPushInterface.stopPush(mContext);
            } else {
                MiPushClient.unsetAlias(mContext, yhid, null);
                MiPushClient.unsubscribe(mContext, "xiaomi", null);
                JPushInterface.resumePush(mContext);
            }


            Log.e("======>>>", yhid + "<====>" + MIUIUtils.checkMIUI());
            Intent intent = new Intent(LoginActivity.this, HomeActivity2.class);
            intent.putExtra("name", resultBean.sysuser.getYhmc());
            startActivity(intent);
            // Finishing the activity removes the login screen from the back stack, so Back from
            // the home screen does not return to it.
            LoginActivity.this.finish();
        }
    }


    @Override
    public void showError(String message) {
        Toasty.error(this, message, Toast.LENGTH_SHORT).show();
    }


    public String getDeviceId_2() {
        // The permission request started here runs asynchronously. The method does not wait for it
        // and reads the device id at once, so the result depends on the permissions already held.
        if (!XXPermissions.isHasPermission(LoginActivity.this, XxPermissions.Group.Shebei)) {
            XXPermissions.with(this)
                    .constantRequest()//可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                    .permission(XxPermissions.Group.Shebei)
                    .request(new OnPermission() {

                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                Toasty.success(LoginActivity.this, "获取权限成功").show();
                            } else {
                                Toasty.success(LoginActivity.this, "获取权限成功，部分权限未正常授予").show();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            if (quick) {
                                Toasty.error(LoginActivity.this, "被永久拒绝授权，请手动授予权限").show();
                                //如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.gotoPermissionSettings(LoginActivity.this);
                            } else {
                                Toasty.error(LoginActivity.this, "获取权限失败").show();
                            }
                        }
                    });
        }
        // Any exception gives the fallback id. A successful read is also stored under "deviceid".
        try {
            TelephonyManager TelephonyMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            String deviceId = TelephonyMgr.getDeviceId();
            SPUtil.put(MyApplication.getApplicationInstance(), "deviceid", deviceId);
            return deviceId;

        } catch (Exception e) {
            return "000000000";

        }

    }

    /**
     * Adds one "login" record to the local LitePal table. Its ids is one more than the newest
     * record's ids. Any exception is swallowed, so a failed write leaves ids at whatever it had
     * reached.
     */
    private void saveLog(String ua) {
        try {
            LitePal.getDatabase();
            List<CaozuoLIshiJIlu> all = LitePal.findAll(CaozuoLIshiJIlu.class);
            // With an empty table, ids keeps its current value, which is 0 on a fresh activity, so
            // the first record gets 1.
            if (all.size() != 0) {
                CaozuoLIshiJIlu last = LitePal.findLast(CaozuoLIshiJIlu.class);
                ids = last.getIds();
            }
            CaozuoLIshiJIlu caozuoLIshiJIlu = new CaozuoLIshiJIlu();
            caozuoLIshiJIlu.setName("login");
            caozuoLIshiJIlu.setSuccess(true);
            // Example: if the newest stored record has ids 4, this record gets 5, and 5 is what
            // onLogin sends.
            ids = ids + 1;
            caozuoLIshiJIlu.setIds(ids);
            caozuoLIshiJIlu.setYhid(ua);
            caozuoLIshiJIlu.setTime(DateUtils.getNow("yyyy-MM-dd HH:mm:ss"));
            caozuoLIshiJIlu.save();
            LitePal.findAll(CaozuoLIshiJIlu.class);
        } catch (Exception e) {

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up in onCreate.
        ImmersionBar.with(this).destroy();
    }
}
