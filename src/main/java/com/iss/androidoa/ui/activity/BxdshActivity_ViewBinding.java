/*
 * Looks up each view that BxdshActivity's fields need inside a given root view, stores it in those
 * fields, and clears them all again on unbind. All lookups happen in the constructor, so a missing
 * id or a view of the wrong class fails there, before the activity reads any field. The binding
 * holds a single reference to the activity, and unbind drops it first, so a second unbind call is
 * rejected instead of clearing the fields twice.
 */
package com.iss.androidoa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iss.androidoa.R;
import com.iss.androidoa.utils.ListViewForScrollView;

/**
 * Implements ButterKnife's Unbinder, so the owner can hold it through that interface and call
 * unbind when its views go away.
 */
public class BxdshActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private BxdshActivity target;

  /**
   * Uses the window's decor view as the root, so it only works after the activity's content view
   * is set; before that none of the ids are found and the first lookup throws.
   */
  public BxdshActivity_ViewBinding(BxdshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The explicit root lets the same fields be bound from any view tree that holds these ids. The
   * target is stored first and then each field is filled in turn; if one lookup throws, the fields
   * set before it stay set on the activity.
   */
  public BxdshActivity_ViewBinding(BxdshActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType finds the id under source and casts the view to the given
    // class; the quoted text names the field in the exception thrown when the view is missing or
    // of another class.
    target.mTvYgxm = Utils.findRequiredViewAsType(source, R.id.tv_ygxm, "field 'mTvYgxm'", TextView.class);
    target.mTvBxdz = Utils.findRequiredViewAsType(source, R.id.tv_bxdzt, "field 'mTvBxdz'", TextView.class);
    target.mTvBxrylx = Utils.findRequiredViewAsType(source, R.id.tv_bxrylx, "field 'mTvBxrylx'", TextView.class);
    target.mTvXmlx = Utils.findRequiredViewAsType(source, R.id.tv_xmlx, "field 'mTvXmlx'", TextView.class);
    target.mTvXmmc = Utils.findRequiredViewAsType(source, R.id.tv_xmmc, "field 'mTvXmmc'", TextView.class);
    target.mTvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'mTvXm'", TextView.class);
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    target.mTvBankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'mTvBankname'", TextView.class);
    target.mTvBankaccount = Utils.findRequiredViewAsType(source, R.id.tv_bankaccount, "field 'mTvBankaccount'", TextView.class);
    target.mTvCcjp = Utils.findRequiredViewAsType(source, R.id.tv_ccjp, "field 'mTvCcjp'", TextView.class);
    target.mTvSxf = Utils.findRequiredViewAsType(source, R.id.tv_sxf, "field 'mTvSxf'", TextView.class);
    target.mTvJtf = Utils.findRequiredViewAsType(source, R.id.tv_jtf, "field 'mTvJtf'", TextView.class);
    target.mTvZsf = Utils.findRequiredViewAsType(source, R.id.tv_zsf, "field 'mTvZsf'", TextView.class);
    target.mTvQtzc = Utils.findRequiredViewAsType(source, R.id.tv_qtzc, "field 'mTvQtzc'", TextView.class);
    target.mTvZhbz = Utils.findRequiredViewAsType(source, R.id.tv_zhbz, "field 'mTvZhbz'", TextView.class);
    target.mTvPjzs = Utils.findRequiredViewAsType(source, R.id.tv_pjzs, "field 'mTvPjzs'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    // The rest of the text views are bound the same way; each lookup is independent, so their
    // order here carries no dependency.
    target.mTvBmldxm = Utils.findRequiredViewAsType(source, R.id.tv_bmldxm, "field 'mTvBmldxm'", TextView.class);
    target.mTvBmldshzt = Utils.findRequiredViewAsType(source, R.id.tv_bmldshzt, "field 'mTvBmldshzt'", TextView.class);
    target.mTvBmldshsm = Utils.findRequiredViewAsType(source, R.id.tv_bmldshsm, "field 'mTvBmldshsm'", TextView.class);
    target.mTvFgldxm = Utils.findRequiredViewAsType(source, R.id.tv_fgldxm, "field 'mTvFgldxm'", TextView.class);
    target.mTvFgldshzt = Utils.findRequiredViewAsType(source, R.id.tv_fgldshzt, "field 'mTvFgldshzt'", TextView.class);
    target.mTvFgldshsm = Utils.findRequiredViewAsType(source, R.id.tv_fgldshsm, "field 'mTvFgldshsm'", TextView.class);
    target.mTvCwldxm = Utils.findRequiredViewAsType(source, R.id.tv_cwldxm, "field 'mTvCwldxm'", TextView.class);
    target.mTvCwldshzt = Utils.findRequiredViewAsType(source, R.id.tv_cwldshzt, "field 'mTvCwldshzt'", TextView.class);
    target.mTvCwldshsm = Utils.findRequiredViewAsType(source, R.id.tv_cwldshsm, "field 'mTvCwldshsm'", TextView.class);
    target.mTvCwxm = Utils.findRequiredViewAsType(source, R.id.tv_cwxm, "field 'mTvCwxm'", TextView.class);
    target.mTvCwshzt = Utils.findRequiredViewAsType(source, R.id.tv_cwshzt, "field 'mTvCwshzt'", TextView.class);
    target.mTvCwshsm = Utils.findRequiredViewAsType(source, R.id.tv_cwshsm, "field 'mTvCwshsm'", TextView.class);
    // These fields lack the mTv prefix but are bound exactly like the ones above, still as
    // TextView.
    target.bxzs = Utils.findRequiredViewAsType(source, R.id.bxzs, "field 'bxzs'", TextView.class);
    target.bxje = Utils.findRequiredViewAsType(source, R.id.bxje, "field 'bxje'", TextView.class);
    target.bxsm = Utils.findRequiredViewAsType(source, R.id.bxsm, "field 'bxsm'", TextView.class);
    target.tpzs = Utils.findRequiredViewAsType(source, R.id.tpzs, "field 'tpzs'", TextView.class);
    target.tpje = Utils.findRequiredViewAsType(source, R.id.tpje, "field 'tpje'", TextView.class);
    target.tpsm = Utils.findRequiredViewAsType(source, R.id.tpsm, "field 'tpsm'", TextView.class);
    target.dpzs = Utils.findRequiredViewAsType(source, R.id.dpzs, "field 'dpzs'", TextView.class);
    target.dpje = Utils.findRequiredViewAsType(source, R.id.dpje, "field 'dpje'", TextView.class);
    target.dpsm = Utils.findRequiredViewAsType(source, R.id.dpsm, "field 'dpsm'", TextView.class);
    target.snjt1zs = Utils.findRequiredViewAsType(source, R.id.snjt1zs, "field 'snjt1zs'", TextView.class);
    target.snjt1je = Utils.findRequiredViewAsType(source, R.id.snjt1je, "field 'snjt1je'", TextView.class);
    target.snjt2zs = Utils.findRequiredViewAsType(source, R.id.snjt2zs, "field 'snjt2zs'", TextView.class);
    target.snjt2je = Utils.findRequiredViewAsType(source, R.id.snjt2je, "field 'snjt2je'", TextView.class);
    target.qtjtzs = Utils.findRequiredViewAsType(source, R.id.qtjtzs, "field 'qtjtzs'", TextView.class);
    target.qtjtje = Utils.findRequiredViewAsType(source, R.id.qtjtje, "field 'qtjtje'", TextView.class);
    target.jtfsm = Utils.findRequiredViewAsType(source, R.id.jtfsm, "field 'jtfsm'", TextView.class);
    target.zszs = Utils.findRequiredViewAsType(source, R.id.zszs, "field 'zszs'", TextView.class);
    target.zsje = Utils.findRequiredViewAsType(source, R.id.zsje, "field 'zsje'", TextView.class);
    target.qtpjzs = Utils.findRequiredViewAsType(source, R.id.qtpjzs, "field 'qtpjzs'", TextView.class);
    target.qtpjsm = Utils.findRequiredViewAsType(source, R.id.qtpjsm, "field 'qtpjsm'", TextView.class);
    target.zlts = Utils.findRequiredViewAsType(source, R.id.zlts, "field 'zlts'", TextView.class);
    target.khcdts = Utils.findRequiredViewAsType(source, R.id.khcdts, "field 'khcdts'", TextView.class);

    // Both list views are bound as ListViewForScrollView, so lv_1 and lv_2 in the layout must be
    // that class or a subclass, or the cast check throws.
    target.mListViewForScrollView1 = Utils.findRequiredViewAsType(source, R.id.lv_1, "field 'mListViewForScrollView1'", ListViewForScrollView.class);
    target.mListViewForScrollView2 = Utils.findRequiredViewAsType(source, R.id.lv_2, "field 'mListViewForScrollView2'", ListViewForScrollView.class);

    // The buttons are bound only as fields; this binding attaches no click listeners, so unbind
    // has no listeners to remove.
    target.TongguoButton = Utils.findRequiredViewAsType(source, R.id.btn_tongguo, "field 'TongguoButton'", Button.class);
    target.btn_butonguo = Utils.findRequiredViewAsType(source, R.id.btn_butonguo, "field 'btn_butonguo'", Button.class);
    // Bound as EditText, so ed_sm must be an EditText or subclass, not a plain TextView.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.ed_sm, "field 'mEditText'", EditText.class);
    // The two LinearLayouts close the list; as with every field above, a missing id aborts
    // construction with an exception.
    target.mLLxs = Utils.findRequiredViewAsType(source, R.id.ll_xs, "field 'mLLxs'", LinearLayout.class);
    target.mLlbu = Utils.findRequiredViewAsType(source, R.id.ll_bu, "field 'mLlbu'", LinearLayout.class);
  }

  /**
   * Meant to be called once per binding; a second call throws.
   */
  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the nulling below still has the
    // activity to work on.
    BxdshActivity target = this.target;
    // A null target means unbind already ran; throwing IllegalStateException makes a repeated call
    // fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference lets the activity be collected even if this binding object is still
    // held somewhere.
    this.target = null;

    // Each field is nulled so the activity no longer references views of a layout being torn down;
    // reading any of them after unbind gives null.
    target.mTvYgxm = null;
    target.mTvBxdz = null;
    target.mTvBxrylx = null;
    target.mTvXmlx = null;
    target.mTvXmmc = null;
    target.mTvXm = null;
    target.mTvBank = null;
    target.mTvBankname = null;
    target.mTvBankaccount = null;
    target.mTvCcjp = null;
    target.mTvSxf = null;
    target.mTvJtf = null;
    target.mTvZsf = null;
    target.mTvQtzc = null;
    target.mTvZhbz = null;
    target.mTvPjzs = null;
    target.mTvTotal = null;
    target.mTvBmldxm = null;
    target.mTvBmldshzt = null;
    target.mTvBmldshsm = null;
    target.mTvFgldxm = null;
    target.mTvFgldshzt = null;
    target.mTvFgldshsm = null;
    target.mTvCwldxm = null;
    target.mTvCwldshzt = null;
    target.mTvCwldshsm = null;
    target.mTvCwxm = null;
    target.mTvCwshzt = null;
    target.mTvCwshsm = null;
    target.bxzs = null;
    target.bxje = null;
    target.bxsm = null;
    target.tpzs = null;
    target.tpje = null;
    target.tpsm = null;
    target.dpzs = null;
    target.dpje = null;
    target.dpsm = null;
    target.snjt1zs = null;
    target.snjt1je = null;
    target.snjt2zs = null;
    target.snjt2je = null;
    target.qtjtzs = null;
    target.qtjtje = null;
    target.jtfsm = null;
    target.zszs = null;
    target.zsje = null;
    target.qtpjzs = null;
    target.qtpjsm = null;
    target.zlts = null;
    target.khcdts = null;
    // The list views, and below them the buttons, edit text and layouts, are cleared the same way,
    // so every field set in the constructor is nulled here.
    target.mListViewForScrollView1 = null;
    target.mListViewForScrollView2 = null;

    target.TongguoButton = null;
    target.btn_butonguo = null;
    target.mEditText = null;
    target.mLLxs = null;
    target.mLlbu = null;
  }
}
