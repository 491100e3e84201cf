/*
 * Attaches MyTaskDetailActivity's view fields and its shared onClick handler to views found in a
 * layout, and detaches them again. The constructor resolves each id and casts the view to the
 * declared TextView, LinearLayout, Button, ListView, CommonHeadView or MultiSelectSpinner, failing
 * if a view is missing or of another type. The btn_task_detail_ok, btn_task_detail_cancel and
 * add_cccs buttons all call the same target.onClick, so that method has to tell them apart from
 * the View it receives. unbind nulls the target reference, every bound field and the three
 * listeners, and throws if called twice.
 */
package com.iss.androidoa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.androidoa.R;
import com.iss.androidoa.ui.widget.CommonHeadView;
import com.iss.androidoa.utils.MultiSelectSpinner;

public class MyTaskDetailActivity_ViewBinding implements Unbinder {
    private MyTaskDetailActivity target;

    /**
     * Button views are held separately from the typed fields, so unbind can remove their click
     * listeners even after the fields are cleared.
     */
    private View btnTaskDetailOkView;
    private View btnTaskDetailCancelView;
    private View btnAddCccsView;

    public MyTaskDetailActivity_ViewBinding(MyTaskDetailActivity target) {
        // Uses the window decor view as the search root, so the activity's content must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public MyTaskDetailActivity_ViewBinding(final MyTaskDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType both looks up the id and checks the type. A layout whose
        // view at an id is not the declared class therefore fails at bind time rather than on
        // first use.
        target.llCommonHead = Utils.findRequiredViewAsType(source, R.id.ll_common_head, "field 'llCommonHead'", CommonHeadView.class);
        target.tvTaskDetailTypeTip = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_type_tip, "field 'tvTaskDetailTypeTip'", TextView.class);
        target.tvTaskDetailType = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_type, "field 'tvTaskDetailType'", TextView.class);
        target.tvTaskDetailReasonTip = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_reason_tip, "field 'tvTaskDetailReasonTip'", TextView.class);
        target.tvTaskDetailReason = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_reason, "field 'tvTaskDetailReason'", TextView.class);
        target.tvTaskDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_date, "field 'tvTaskDetailDate'", TextView.class);
        target.tvTaskDetailState = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_state, "field 'tvTaskDetailState'", TextView.class);
        target.tvTaskDetailPeople = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_people, "field 'tvTaskDetailPeople'", TextView.class);
        target.tvTaskDetailAudit = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_audit, "field 'tvTaskDetailAudit'", TextView.class);
        target.tvTaskDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_time, "field 'tvTaskDetailTime'", TextView.class);
        target.llTaskDetailAudit = Utils.findRequiredViewAsType(source, R.id.ll_task_detail_audit, "field 'llTaskDetailAudit'", LinearLayout.class);
        // Button bindings take two steps: findRequiredView keeps the untyped View for listener
        // bookkeeping, then castView checks that it is a Button before setting the field.
        view = Utils.findRequiredView(source, R.id.btn_task_detail_ok, "field 'btnTaskDetailOk' and method 'onClick'");
        target.btnTaskDetailOk = Utils.castView(view, R.id.btn_task_detail_ok, "field 'btnTaskDetailOk'", Button.class);
        btnTaskDetailOkView = view;
        // Rapid repeated taps are filtered by the debouncing listener before they reach
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The cancel button follows the same pattern and shares the same handler, which must
        // distinguish it from the View argument.
        view = Utils.findRequiredView(source, R.id.btn_task_detail_cancel, "field 'btnTaskDetailCancel' and method 'onClick'");
        target.btnTaskDetailCancel = Utils.castView(view, R.id.btn_task_detail_cancel, "field 'btnTaskDetailCancel'", Button.class);
        btnTaskDetailCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlTaskDetailCommit = Utils.findRequiredViewAsType(source, R.id.ll_task_detail_commit, "field 'mLlTaskDetailCommit'", LinearLayout.class);
        target.mLlTaskDetailType = Utils.findRequiredViewAsType(source, R.id.ll_task_detail_type, "field 'mLlTaskDetailType'", LinearLayout.class);
        target.tvTaskDetailStage = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_stage, "field 'tvTaskDetailStage'", TextView.class);
        target.llTaskDetailStage = Utils.findRequiredViewAsType(source, R.id.ll_task_detail_stage, "field 'llTaskDetailStage'", LinearLayout.class);
        target.tvTaskDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_address, "field 'tvTaskDetailAddress'", TextView.class);
        target.llTaskDetailAddress = Utils.findRequiredViewAsType(source, R.id.ll_task_detail_address, "field 'llTaskDetailAddress'", LinearLayout.class);
        target.mLlAddCccs = Utils.findRequiredViewAsType(source, R.id.ll_add_cccs, "field 'mLlAddCccs'", LinearLayout.class);
        // The add_cccs button is stored in mBtnAddCccs and also tracked as btnAddCccsView. Both
        // refer to the same view.
        view = Utils.findRequiredView(source, R.id.add_cccs, "field 'mBtnAddCccs' and method 'onClick'");
        target.mBtnAddCccs = Utils.castView(view, R.id.add_cccs, "field 'mBtnAddCccs'", Button.class);
        btnAddCccsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llCccs = Utils.findRequiredViewAsType(source, R.id.ll_cc_cs, "field 'llCccs'", LinearLayout.class);
        target.mTvCccs = Utils.findRequiredViewAsType(source, R.id.tv_cccs, "field 'mTvCccs'", TextView.class);
        target.mTvShtg = Utils.findRequiredViewAsType(source, R.id.tv_shtg, "field 'mTvShtg'", TextView.class);
        target.mTvDsh = Utils.findRequiredViewAsType(source, R.id.tv_dsh, "field 'mTvDsh'", TextView.class);
        target.mTvShbtg = Utils.findRequiredViewAsType(source, R.id.tv_shbtg, "field 'mTvShbtg'", TextView.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
        target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
        target.mTv_Jssj = Utils.findRequiredViewAsType(source, R.id.tv_cc_jssj, "field 'mTv_Jssj'", TextView.class);
        target.ll_xiangqing_cs = Utils.findRequiredViewAsType(source, R.id.ll_cc_cs_as, "field 'll_xiangqing_cs'", LinearLayout.class);
        // sp_task_detail_time must be a MultiSelectSpinner in the layout; a plain spinner there
        // fails the type check.
        target.mSpinner = Utils.findRequiredViewAsType(source, R.id.sp_task_detail_time, "field 'mSpinner'", MultiSelectSpinner.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_tjxm, "field 'mLinearLayout'", LinearLayout.class);
        target.mLinearLayoJssj = Utils.findRequiredViewAsType(source, R.id.ll_cc_jssj, "field 'mLinearLayoJssj'", LinearLayout.class);
        // lv_xc is bound as a ListView. Binding only sets the reference and attaches no adapter or
        // listener.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_xc, "field 'mListView'", ListView.class);
        target.mLlLiyou = Utils.findRequiredViewAsType(source, R.id.ll_liyou, "field 'mLlLiyou'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyTaskDetailActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of touching
        // fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field releases the activity's references to the view tree. From here on
        // the fields are null, so code that runs after unbind must not use them.
        target.llCommonHead = null;
        target.tvTaskDetailTypeTip = null;
        target.tvTaskDetailType = null;
        target.tvTaskDetailReasonTip = null;
        target.tvTaskDetailReason = null;
        target.tvTaskDetailDate = null;
        target.tvTaskDetailState = null;
        target.tvTaskDetailPeople = null;
        target.tvTaskDetailAudit = null;
        target.tvTaskDetailTime = null;
        target.llTaskDetailAudit = null;
        target.btnTaskDetailOk = null;
        target.btnTaskDetailCancel = null;
        target.mLlTaskDetailCommit = null;
        target.mLlTaskDetailType = null;
        target.tvTaskDetailStage = null;
        target.llTaskDetailStage = null;
        target.tvTaskDetailAddress = null;
        target.llTaskDetailAddress = null;
        target.mLlAddCccs = null;
        target.mBtnAddCccs = null;
        target.llCccs = null;
        target.mTvCccs = null;
        target.mTvShtg = null;
        target.mTvDsh = null;
        target.mTvShbtg = null;
        target.mTv1 = null;
        target.mTv2 = null;
        target.mTv3 = null;
        target.mTv_Jssj = null;
        target.ll_xiangqing_cs = null;
        target.mSpinner = null;
        target.mLinearLayout = null;
        target.mLinearLayoJssj = null;
        target.mListView = null;
        target.mLlLiyou = null;

        // Listeners are removed through the saved views, because btnTaskDetailOk and the others
        // were already nulled above. Each removal also drops the listener's reference back to the
        // activity.
        btnTaskDetailOkView.setOnClickListener(null);
        btnTaskDetailOkView = null;
        btnTaskDetailCancelView.setOnClickListener(null);
        btnTaskDetailCancelView = null;
        btnAddCccsView.setOnClickListener(null);
        btnAddCccsView = null;
    }
}
