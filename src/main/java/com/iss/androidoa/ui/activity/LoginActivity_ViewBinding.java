/*
 * Binds LoginActivity's views for ButterKnife. It looks up the two inputs, the login button and
 * the image by id, and routes login-button clicks to onLogin. unbind clears these fields and the
 * click listener so the activity is no longer referenced.
 */
package com.iss.androidoa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.androidoa.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginOaView;

  /**
   * With no source view given, lookups search the window's decor view, which holds the whole
   * content layout.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.ediLoginAccount = Utils.findRequiredViewAsType(source, R.id.edi_login_account, "field 'ediLoginAccount'", EditText.class);
    target.ediLoginPwd = Utils.findRequiredViewAsType(source, R.id.edi_login_pwd, "field 'ediLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_oa, "field 'btnLoginOa' and method 'onLogin'");
    target.btnLoginOa = Utils.castView(view, R.id.btn_login_oa, "field 'btnLoginOa'", Button.class);
    btnLoginOaView = view;
    // DebouncingOnClickListener forwards a click to onLogin and ignores repeat clicks that arrive
    // too quickly after it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLogin(clickedView);
      }
    });
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_url, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ediLoginAccount = null;
    target.ediLoginPwd = null;
    target.btnLoginOa = null;
    target.mImageView = null;

    btnLoginOaView.setOnClickListener(null);
    btnLoginOaView = null;
  }
}
