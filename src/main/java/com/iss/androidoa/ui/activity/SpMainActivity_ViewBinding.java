/*
 * Finds SpMainActivity's header view by id and assigns it to the activity, then clears it again on
 * unbind. The one-argument constructor searches the window's decor view. unbind nulls target
 * first, so a second call throws.
 */
package com.iss.androidoa.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iss.androidoa.R;
import com.iss.androidoa.ui.widget.CommonHeadView;

public class SpMainActivity_ViewBinding implements Unbinder {
  private SpMainActivity target;

  public SpMainActivity_ViewBinding(SpMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpMainActivity_ViewBinding(SpMainActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a CommonHeadView.
    target.mLlCommonHead = Utils.findRequiredViewAsType(source, R.id.ll_common_head, "field 'mLlCommonHead'", CommonHeadView.class);
  }

  @Override
  public void unbind() {
    SpMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlCommonHead = null;
  }
}
