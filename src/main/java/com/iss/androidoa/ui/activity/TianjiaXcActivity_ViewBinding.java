/*
 * Wires TianjiaXcActivity to its layout. The constructor looks up five views under a root view and
 * stores three of them in the activity's TextView fields. It gives all five a debounced click
 * listener that forwards to the activity's single onClick. The five views are also kept in this
 * object's fields so unbind can detach their listeners later. Bind once after the content view
 * exists, then call unbind once; the cleared target makes a second unbind throw.
 */
package com.iss.androidoa.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.androidoa.R;

public class TianjiaXcActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its marker that the bindings
   * are already gone.
   */
  private TianjiaXcActivity target;

  /**
   * Held only so unbind can remove the listener; the other four view fields below serve the same
   * purpose.
   */
  private View view7f080285;

  private View view7f080286;

  private View view7f080287;

  private View view7f080066;

  private View view7f080064;

  @UiThread
  public TianjiaXcActivity_ViewBinding(TianjiaXcActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TianjiaXcActivity_ViewBinding(final TianjiaXcActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, so later lines may
    // assume a non-null view; the description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.tv_apply_leave_cfd, "field 'mTvCfd' and method 'onClick'");
    target.mTvCfd = Utils.castView(view, R.id.tv_apply_leave_cfd, "field 'mTvCfd'", TextView.class);
    view7f080285 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly on an earlier one, so a fast
    // double tap reaches onClick once; the clicked view is passed on so onClick can tell the
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_leave_date, "field 'mTvMdd' and method 'onClick'");
    target.mTvMdd = Utils.castView(view, R.id.tv_apply_leave_date, "field 'mTvMdd'", TextView.class);
    view7f080286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_leave_dates, "field 'mTvDate' and method 'onClick'");
    target.mTvDate = Utils.castView(view, R.id.tv_apply_leave_dates, "field 'mTvDate'", TextView.class);
    view7f080287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The submit and close buttons get a listener but no activity field, so onClick can only
    // recognise them by view id.
    view = Utils.findRequiredView(source, R.id.btn_apply_submit, "method 'onClick'");
    view7f080066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_close, "method 'onClick'");
    view7f080064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TianjiaXcActivity target = this.target;
    // Guards against unbinding twice or after the target is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so any later unbind call trips the guard above.
    this.target = null;

    target.mTvCfd = null;
    target.mTvMdd = null;
    target.mTvDate = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    view7f080285.setOnClickListener(null);
    view7f080285 = null;
    view7f080286.setOnClickListener(null);
    view7f080286 = null;
    view7f080287.setOnClickListener(null);
    view7f080287 = null;
    view7f080066.setOnClickListener(null);
    view7f080066 = null;
    view7f080064.setOnClickListener(null);
    view7f080064 = null;
  }
}
