/*
 * Binds GPSSignActivity's text views, buttons, switch, spinner, inputs and list to views found by
 * id, and routes taps on five views to the activity's single onClick, which must tell them apart
 * by view id. References to those five clickable views are kept in this object so unbind can
 * detach their listeners after it nulls every bound field on the activity. Construction has to
 * follow setContentView, since a lookup fails for any id missing from the layout. Unbind can be
 * called only once.
 */
package com.iss.androidoa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.androidoa.R;
import com.iss.androidoa.utils.ListViewForScrollView;

public class GPSSignActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private GPSSignActivity target;

  /**
   * Each of these keeps a clickable view only so its listener can be removed in unbind; the last
   * two have no matching field on the activity.
   */
  private View tvGpsSignTimeView;
  private View btnGpsSignInView;
  private View btnGpsSignOutView;
  private View btnGpsSignInsView;
  private View btnGpsSignOutsView;

  public GPSSignActivity_ViewBinding(GPSSignActivity target) {
    // Searches the whole window, so the layout must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GPSSignActivity_ViewBinding(final GPSSignActivity target, View source) {
    this.target = target;

    target.tvGpsSignName = Utils.findRequiredViewAsType(source, R.id.tv_gps_sign_name, "field 'tvGpsSignName'", TextView.class);
    View view;
    // The view is looked up untyped first so the same reference can both be cast into the field
    // and receive a click listener.
    view = Utils.findRequiredView(source, R.id.tv_gps_sign_time, "field 'tvGpsSignTime' and method 'onClick'");
    target.tvGpsSignTime = Utils.castView(view, R.id.tv_gps_sign_time, "field 'tvGpsSignTime'", TextView.class);
    tvGpsSignTimeView = view;
    // The debouncing listener swallows a rapid repeat tap and passes the tapped view to onClick,
    // which is shared by every clickable view here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGpsSignInState = Utils.findRequiredViewAsType(source, R.id.tv_gps_sign_in_state, "field 'tvGpsSignInState'", TextView.class);
    target.tvGpsSignInAddr = Utils.findRequiredViewAsType(source, R.id.tv_gps_sign_in_addr, "field 'tvGpsSignInAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gps_sign_in, "field 'btnGpsSignIn' and method 'onClick'");
    target.btnGpsSignIn = Utils.castView(view, R.id.btn_gps_sign_in, "field 'btnGpsSignIn'", Button.class);
    btnGpsSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGpsSignOutState = Utils.findRequiredViewAsType(source, R.id.tv_gps_sign_out_state, "field 'tvGpsSignOutState'", TextView.class);
    target.tvGpsSignOutAddr = Utils.findRequiredViewAsType(source, R.id.tv_gps_sign_out_addr, "field 'tvGpsSignOutAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gps_sign_out, "field 'btnGpsSignOut' and method 'onClick'");
    target.btnGpsSignOut = Utils.castView(view, R.id.btn_gps_sign_out, "field 'btnGpsSignOut'", Button.class);
    btnGpsSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGpsSignInState = Utils.findRequiredViewAsType(source, R.id.iv_gps_sign_in_state, "field 'ivGpsSignInState'", ImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_gps, "field 'mListView'", ListViewForScrollView.class);
    target.mLinearLayoutzwqd = Utils.findRequiredViewAsType(source, R.id.ll_zw_qd, "field 'mLinearLayoutzwqd'", LinearLayout.class);
    target.mLinearLayoutzwqt = Utils.findRequiredViewAsType(source, R.id.ll_zw_qt, "field 'mLinearLayoutzwqt'", LinearLayout.class);
    target.mTvZwSingsj = Utils.findRequiredViewAsType(source, R.id.tv_gps_sign_in_states, "field 'mTvZwSingsj'", TextView.class);
    target.mTvTx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'mTvTx'", TextView.class);
    target.mTvZwSingdd = Utils.findRequiredViewAsType(source, R.id.tv_gps_sign_in_addrs, "field 'mTvZwSingdd'", TextView.class);
    target.mTvZwSingoutSj = Utils.findRequiredViewAsType(source, R.id.tv_gps_sign_out_states, "field 'mTvZwSingoutSj'", TextView.class);
    target.mTvZwSingoutdd = Utils.findRequiredViewAsType(source, R.id.tv_gps_sign_out_addrss, "field 'mTvZwSingoutdd'", TextView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.sp_xm, "field 'mSpinner'", Spinner.class);
    target.mSASwitch = Utils.findRequiredViewAsType(source, R.id.sw_ts, "field 'mSASwitch'", Switch.class);
    target.mEditTextDdMc = Utils.findRequiredViewAsType(source, R.id.ed_ddmc, "field 'mEditTextDdMc'", EditText.class);
    target.mEditTextJingdu = Utils.findRequiredViewAsType(source, R.id.jingdu, "field 'mEditTextJingdu'", EditText.class);
    target.mEditTextWeidu = Utils.findRequiredViewAsType(source, R.id.weidu, "field 'mEditTextWeidu'", EditText.class);
    // Only a click handler is wired for this button; the activity keeps no field for it, so the
    // view is reachable only through btnGpsSignInsView.
    view = Utils.findRequiredView(source, R.id.btn_gps_sign_ins, "method 'onClick'");
    btnGpsSignInsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gps_sign_outs, "method 'onClick'");
    btnGpsSignOutsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GPSSignActivity target = this.target;
    // Guards against a double unbind: target is nulled just below, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound; any new binding must also be cleared
    // here, or the activity keeps a stale view reference.
    target.tvGpsSignName = null;
    target.tvGpsSignTime = null;
    target.tvGpsSignInState = null;
    target.tvGpsSignInAddr = null;
    target.btnGpsSignIn = null;
    target.tvGpsSignOutState = null;
    target.tvGpsSignOutAddr = null;
    target.btnGpsSignOut = null;
    target.ivGpsSignInState = null;
    target.mListView = null;
    target.mLinearLayoutzwqd = null;
    target.mLinearLayoutzwqt = null;
    target.mTvZwSingsj = null;
    target.mTvTx = null;
    target.mTvZwSingdd = null;
    target.mTvZwSingoutSj = null;
    target.mTvZwSingoutdd = null;
    target.mSpinner = null;
    target.mSASwitch = null;
    target.mEditTextDdMc = null;
    target.mEditTextJingdu = null;
    target.mEditTextWeidu = null;

    // Listeners are removed so the views stop holding anonymous classes that reference the
    // activity after it is gone.
    tvGpsSignTimeView.setOnClickListener(null);
    tvGpsSignTimeView = null;
    btnGpsSignInView.setOnClickListener(null);
    btnGpsSignInView = null;
    btnGpsSignOutView.setOnClickListener(null);
    btnGpsSignOutView = null;
    btnGpsSignInsView.setOnClickListener(null);
    btnGpsSignInsView = null;
    btnGpsSignOutsView.setOnClickListener(null);
    btnGpsSignOutsView = null;
  }
}
