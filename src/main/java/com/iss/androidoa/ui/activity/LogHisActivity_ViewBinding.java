/*
 * Connects LogHisActivity's annotated fields to views in its layout by id. The five filter views
 * and the back icon each get a click listener that calls target.onLogin. unbind reverses both
 * steps: it nulls the fields and detaches the listeners.
 */
package com.iss.androidoa.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.androidoa.R;

public class LogHisActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private LogHisActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View viewTvAll;

  private View viewTvSignIn;

  private View viewTvSignOutZw;

  private View viewTvSignInZw;

  private View viewTvSignOut;

  private View viewIvBack;

  /**
   * Uses the window's decor view as the search root, so the activity must have called
   * setContentView first.
   */
  public LogHisActivity_ViewBinding(LogHisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogHisActivity_ViewBinding(final LogHisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method from the
    // description string. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onLogin'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    viewTvAll = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been released, so a quick double tap reaches onLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'mTvSignIn' and method 'onLogin'");
    target.mTvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'mTvSignIn'", TextView.class);
    viewTvSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_out_zw, "field 'mTvSignOutZw' and method 'onLogin'");
    target.mTvSignOutZw = Utils.castView(view, R.id.tv_sign_out_zw, "field 'mTvSignOutZw'", TextView.class);
    viewTvSignOutZw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in_zw, "field 'mTvSignInZw' and method 'onLogin'");
    target.mTvSignInZw = Utils.castView(view, R.id.tv_sign_in_zw, "field 'mTvSignInZw'", TextView.class);
    viewTvSignInZw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_out, "field 'mTvSignOut' and method 'onLogin'");
    target.mTvSignOut = Utils.castView(view, R.id.tv_sign_out, "field 'mTvSignOut'", TextView.class);
    viewTvSignOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin(v);
      }
    });
    // These three views have no click handler, so they are only looked up and type-checked.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mListView'", ListView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_contacts_title, "field 'tv_title'", TextView.class);
    target.mIm = Utils.findRequiredViewAsType(source, R.id.iv_contacts_search, "field 'mIm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onLogin'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before any clearing, so a repeat call
    // fails fast with IllegalStateException.
    LogHisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAll = null;
    target.mTvSignIn = null;
    target.mTvSignOutZw = null;
    target.mTvSignInZw = null;
    target.mTvSignOut = null;
    target.mListView = null;
    target.tv_title = null;
    target.mIm = null;
    target.mBack = null;

    // Removing the listeners drops their references to target, so the views no longer call back
    // into the activity.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvSignIn.setOnClickListener(null);
    viewTvSignIn = null;
    viewTvSignOutZw.setOnClickListener(null);
    viewTvSignOutZw = null;
    viewTvSignInZw.setOnClickListener(null);
    viewTvSignInZw = null;
    viewTvSignOut.setOnClickListener(null);
    viewTvSignOut = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
