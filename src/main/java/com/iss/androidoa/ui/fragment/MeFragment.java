/*
 * Shows the signed-in user's profile and lets them edit part of it, log out, open the ccjl history
 * screen, check for an app upgrade and, for one bmfw value, switch push messages on or off. The
 * Nucleus presenter fetches and submits the data and calls back into the MeFragmentView methods
 * here. The fragment moves between two modes through setView, using the isUpdate flag. Display
 * mode shows the TextViews and the quiz button. Edit mode shows the paired EditTexts and the
 * submit button.
 */
package com.iss.androidoa.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.iss.androidoa.MyApplication;
import com.iss.androidoa.OumaApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.bean.PersonalMessage;
import com.iss.androidoa.bean.StatusBean;
import com.iss.androidoa.intercptors.CookiesManager;
import com.iss.androidoa.presenter.MeFragmentPresenter;
import com.iss.androidoa.ui.activity.LogHisActivity;
import com.iss.androidoa.ui.activity.LoginActivity;
import com.iss.androidoa.ui.base.BaseFragment;
import com.iss.androidoa.ui.view.MeFragmentView;
import com.iss.androidoa.utils.SPUtil;
import com.tencent.bugly.beta.Beta;

import es.dmoral.toasty.Toasty;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(MeFragmentPresenter.class)
public class MeFragment extends BaseFragment<MeFragmentPresenter> implements MeFragmentView {

    /**
     * Seven of these TextViews (zjbh through yhzh) have an EditText of the same suffix below;
     * setView shows one of each pair and hides the other.
     */
    private TextView tv_yhbh, tv_yhmc, tv_yhbm, tv_zjlx, tv_zjbh, tv_sjhm, tv_gh, tv_nwdh, tv_khyh, tv_yhqc, tv_yhzh;
    private EditText et_zjbh, et_sjhm, et_gh, et_nwdh, et_khyh, et_yhqc, et_yhzh;
    private Button btn_quiz, btn_submit;
    /**
     * Tells what the next tap on btn_update will do: true opens edit mode, false goes back to
     * display mode. setView flips it each time it runs.
     */
    private boolean isUpdate;
    private TextView btn_update;
    private LinearLayout mLinearLayoutCcjl, mLinearLayoutTs;

    /**
     * Comes from the constructor or from onAttach, whichever ran last; the logout intent and the
     * Toasty messages use it.
     */
    private Context mContext;

    public MeFragment(Context context) {
        mContext = context;
    }

    /** The system makes the fragment again this way when it restores it; onAttach gives it its context. */
    public MeFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaces any context given to the constructor, so mContext also holds a value when the
        // no-argument constructor was used.
        mContext = context;
    }

    PersonalMessage pm = new PersonalMessage();
    private TextView mTv_bbh;
    private TextView mTv_gx;
    private Switch mSASwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_me, null);
        isUpdate = false;
        TextView title = view.findViewById(R.id.tv_contacts_title);
        title.setText("个人信息");
        view.findViewById(R.id.iv_contacts_search).setVisibility(View.GONE);

        btn_update = view.findViewById(R.id.btn_me_update);
        btn_update.setVisibility(View.VISIBLE);
        tv_yhbh = view.findViewById(R.id.tv_me_yhbh);
        tv_yhmc = view.findViewById(R.id.tv_me_useName);
        tv_yhbm = view.findViewById(R.id.tv_me_userDepart);
        tv_zjlx = view.findViewById(R.id.tv_me_zjlx);
        tv_zjbh = view.findViewById(R.id.tv_me_zjbh);
        et_zjbh = view.findViewById(R.id.et_me_zjbh);
        tv_sjhm = view.findViewById(R.id.tv_me_phone);
        et_sjhm = view.findViewById(R.id.et_me_phone);
        tv_gh = view.findViewById(R.id.tv_me_telephone);
        et_gh = view.findViewById(R.id.et_me_telephone);
        tv_nwdh = view.findViewById(R.id.tv_me_in_phone);
        mTv_bbh = view.findViewById(R.id.tv_bbh);
        mTv_gx = view.findViewById(R.id.tv_gx);
        et_nwdh = view.findViewById(R.id.et_me_in_phone);
        tv_khyh = view.findViewById(R.id.tv_me_bank);
        et_khyh = view.findViewById(R.id.et_me_bank);
        tv_yhqc = view.findViewById(R.id.tv_me_bank_full);
        et_yhqc = view.findViewById(R.id.et_me_bank_full);
        tv_yhzh = view.findViewById(R.id.tv_me_bankcard_num);
        et_yhzh = view.findViewById(R.id.et_me_bankcard_num);
        btn_quiz = view.findViewById(R.id.btn_me_quiz);
        btn_submit = view.findViewById(R.id.btn_me_submit);
        mSASwitch = view.findViewById(R.id.sw_ts);
        mLinearLayoutTs = view.findViewById(R.id.ll_ts);
        mLinearLayoutCcjl = view.findViewById(R.id.ll_ccjl);
        // isUpdate is false here, so the screen opens in display mode; that call also sets
        // isUpdate to true and asks the presenter for the profile.
        setView(isUpdate);
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads isUpdate at tap time rather than at creation, so the same button opens
                // edit mode and then cancels it on the next tap.
                setView(isUpdate);
            }
        });

        mLinearLayoutCcjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LogHisActivity.class));
            }
        });
        btn_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logging out clears the saved password under "userPwd", opens the login screen,
                // removes the stored cookies and closes the hosting activity.
                SPUtil.put(OumaApplication.getInstance(), "userPwd", "");
                startActivity(new Intent(mContext, LoginActivity.class));
                CookiesManager cookiesManager = new CookiesManager();
                cookiesManager.remove();
                getActivity().finish();
            }
        });

        getPresenter().getPersonalMessage();
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the seven edit fields in their declaration order. Their text was copied
                // from the display fields when edit mode opened, so any field the user left alone
                // goes back with its current value.
                getPresenter().getSubmit(et_zjbh.getText().toString(),
                        et_sjhm.getText().toString(),
                        et_gh.getText().toString(),
                        et_nwdh.getText().toString(),
                        et_khyh.getText().toString(),
                        et_yhqc.getText().toString(),
                        et_yhzh.getText().toString());
            }
        });

        //  bmfw 为 14 时显示推送开关
        if ("14".equals(SPUtil.get(MyApplication.getApplicationInstance(), "bmfw", "").toString())) {
            //  显示
            mLinearLayoutTs.setVisibility(View.VISIBLE);
            // Sets the switch from the push service's current state. This happens before the
            // listener below is attached, so the setChecked calls do not themselves stop or resume
            // push.
            boolean pushStopped = JPushInterface.isPushStopped(getActivity());
            if (pushStopped){
                mSASwitch.setChecked(false);
            }else {
                mSASwitch.setChecked(true);
            }
        }
        // The listener is attached whatever the bmfw value is, but the switch row is only made
        // visible when bmfw is "14".
        mSASwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked){
                    //  停止推送
                    JPushInterface.stopPush(getActivity());
                }else {
                    //  开始接受推送
                    JPushInterface.resumePush(getActivity());
                }
            }
        });
        return view;
    }

    private void setView(boolean flag) {
        // With flag true it enters edit mode: each EditText is shown and loaded with its
        // TextView's text, then the TextView is hidden. With flag false it hides the EditTexts and
        // asks the presenter again, so the display fields are refreshed from the server and any
        // unsaved edits are dropped.
        if (flag) {
            btn_update.setText("撤销");
            et_zjbh.setVisibility(View.VISIBLE);
            et_zjbh.setText(tv_zjbh.getText());
            tv_zjbh.setVisibility(View.GONE);
            et_sjhm.setVisibility(View.VISIBLE);
            et_sjhm.setText(tv_sjhm.getText());
            tv_sjhm.setVisibility(View.GONE);
            et_gh.setVisibility(View.VISIBLE);
            et_gh.setText(tv_gh.getText());
            tv_gh.setVisibility(View.GONE);
            et_nwdh.setVisibility(View.VISIBLE);
            et_nwdh.setText(tv_nwdh.getText());
            tv_nwdh.setVisibility(View.GONE);
            et_khyh.setVisibility(View.VISIBLE);
            et_khyh.setText(tv_khyh.getText());
            tv_khyh.setVisibility(View.GONE);
            et_yhqc.setVisibility(View.VISIBLE);
            et_yhqc.setText(tv_yhqc.getText());
            tv_yhqc.setVisibility(View.GONE);
            et_yhzh.setVisibility(View.VISIBLE);
            et_yhzh.setText(tv_yhzh.getText());
            tv_yhzh.setVisibility(View.GONE);
            btn_quiz.setVisibility(View.GONE);
            btn_submit.setVisibility(View.VISIBLE);
            isUpdate = false;
        } else {
            btn_update.setText("修改");
            et_zjbh.setVisibility(View.GONE);
            tv_zjbh.setVisibility(View.VISIBLE);
            et_sjhm.setVisibility(View.GONE);
            tv_sjhm.setVisibility(View.VISIBLE);
            et_gh.setVisibility(View.GONE);
            tv_gh.setVisibility(View.VISIBLE);
            et_nwdh.setVisibility(View.GONE);
            tv_nwdh.setVisibility(View.VISIBLE);
            et_khyh.setVisibility(View.GONE);
            tv_khyh.setVisibility(View.VISIBLE);
            et_yhqc.setVisibility(View.GONE);
            tv_yhqc.setVisibility(View.VISIBLE);
            et_yhzh.setVisibility(View.GONE);
            tv_yhzh.setVisibility(View.VISIBLE);
            btn_quiz.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.GONE);
            isUpdate = true;
            getPresenter().getPersonalMessage();
        }

        // Runs in both modes, so the version label and the upgrade-check listener are set again on
        // every mode change.
        mTv_bbh.setText(getVersionName(getActivity()));
        mTv_gx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Beta.checkUpgrade();
            }
        });
    }


    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
    }

    @Override
    public void getPersonalMessage(PersonalMessage personalMessage) {
        // A null result leaves whatever the display fields already show.
        if (personalMessage == null) {
            return;
        }
        // Only the TextViews are filled. The EditTexts get these values the next time setView
        // opens edit mode.
        tv_yhbh.setText(personalMessage.getYhbh());
        tv_yhmc.setText(personalMessage.getYhmc());
        tv_yhbm.setText(personalMessage.getJbjgmc());
        tv_zjlx.setText(personalMessage.getZjlx());
        tv_zjbh.setText(personalMessage.getZjhm());
        tv_sjhm.setText(personalMessage.getSjhm());
        tv_gh.setText(personalMessage.getGddh());
        tv_nwdh.setText(personalMessage.getNwdh());
        tv_khyh.setText(personalMessage.getBank());
        tv_yhqc.setText(personalMessage.getBankname());
        tv_yhzh.setText(personalMessage.getBankaccount());
    }

    @Override
    public void getPersonalResult(StatusBean bean) {
        // Only a status of "1" counts as success. On any other status the fragment stays in edit
        // mode with the user's input kept. setView(false) then returns to display mode and fetches
        // the saved profile again.
        if ("1".equals(bean.getStatus())) {
            Toasty.success(mContext, "修改成功").show();
            isUpdate = false;
            setView(isUpdate);
        }
    }

    @Override
    public void getResult(Object o) {

    }

    @Override
    public void showError(String s) {

    }

    /**
     * 获取当前APP版本
     */
    public synchronized static String getVersionName(Context context) {
        // Stays null if the package lookup throws, so the caller then gets null instead of a
        // version string.
        String version = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
}
