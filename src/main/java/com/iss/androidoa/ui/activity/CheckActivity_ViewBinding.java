/*
 * Connects CheckActivity's annotated fields and click methods to the views under a root view, and
 * undoes both on unbind. Clicks on the end button, check-in button and root layout go through
 * debouncing listeners to jieshu, checkin and hide. The three clicked views are kept here so
 * unbind can remove their listeners after nulling the activity's fields.
 */
package com.iss.androidoa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.androidoa.R;
import com.sch.calendar.CalendarView;

public class CheckActivity_ViewBinding implements Unbinder {
  private CheckActivity target;

  /**
   * Kept only so unbind can detach the listeners set on these views.
   */
  private View jieshuButtonView;
  private View checkinButtonView;
  private View rootLayoutView;

  public CheckActivity_ViewBinding(CheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckActivity_ViewBinding(final CheckActivity target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_qdhistory, "field 'mListView'", ListView.class);
    // findRequiredView then castView serves views that need both a field and a listener; the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_jieshu, "field 'mButton' and method 'jieshu'");
    target.mButton = Utils.castView(view, R.id.btn_jieshu, "field 'mButton'", Button.class);
    jieshuButtonView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // doesn't open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jieshu();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_checkin, "field 'mButtonCheck' and method 'checkin'");
    target.mButtonCheck = Utils.castView(view, R.id.btn_checkin, "field 'mButtonCheck'", Button.class);
    checkinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkin(v);
      }
    });
    target.mImClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mImClose'", ImageView.class);
    // root_layout has no field; only its click method is bound.
    view = Utils.findRequiredView(source, R.id.root_layout, "method 'hide'");
    rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hide();
      }
    });
  }

  @Override
  public void unbind() {
    CheckActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.mListView = null;
    target.mButton = null;
    target.mButtonCheck = null;
    target.mImClose = null;

    // Listeners are removed so these views stop referencing the activity through them.
    jieshuButtonView.setOnClickListener(null);
    jieshuButtonView = null;
    checkinButtonView.setOnClickListener(null);
    checkinButtonView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
