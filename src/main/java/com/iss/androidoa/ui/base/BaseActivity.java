/*
 * Shared base for the app's Nucleus activities. Each activity keeps one ProgressDialog, which
 * showProgressDialog creates on first use and then reuses, and which dismissProgressDialog hides.
 * Two helpers start other activities with optional extras. onDestroy dismisses and drops the
 * dialog before the superclass runs, so no dialog stays attached to a destroyed window.
 */
package com.iss.androidoa.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import nucleus.presenter.Presenter;
import nucleus.view.NucleusAppCompatActivity;

/**
 * 公用Activity基类: 进度框与页面跳转。
 * Declares no abstract method, so a subclass may extend it raw without a presenter or view interface.
 */
public class BaseActivity<P extends Presenter> extends NucleusAppCompatActivity<P> {

    /**
     * 默认的进度提示文字
     */
    private static final String DEFAULT_PROGRESS_TEXT = "加载中...";

    /**
     * Created on the first show and kept for reuse until onDestroy.
     */
    private ProgressDialog mProgressDialog;

    /**
     * 显示进度框。No argument shows the default text; the first non-empty argument is the text.
     * Calling it again while the dialog is showing only changes the text.
     */
    public void showProgressDialog(String... msgs) {
        String msg = DEFAULT_PROGRESS_TEXT;
        // For example, both showProgressDialog() and showProgressDialog("") fall back to the
        // default text. Only the first argument is ever read.
        if (msgs != null && msgs.length > 0 && msgs[0] != null && msgs[0].length() > 0) {
            msg = msgs[0];
        }
        // Nothing is shown on an activity that is finishing, because its window is being torn
        // down.
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            // Back still cancels it; only touches outside the dialog are ignored.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(msg);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * 隐藏进度框。Does nothing when no dialog is showing.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                // The window may already be gone when the activity is closing.
            }
        }
    }

    /**
     * 打开Activity, bundle may be null.
     */
    protected void openActivity(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 打开Activity并等待返回结果, bundle may be null.
     */
    protected void openActivityForResult(Class<? extends Activity> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        // Dropping the reference lets the dialog, which holds this activity as its context, be
        // collected.
        mProgressDialog = null;
        super.onDestroy();
    }
}
