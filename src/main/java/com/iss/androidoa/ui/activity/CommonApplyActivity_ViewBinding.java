/*
 * Binds the views of a CommonApplyActivity layout to the activity's fields and sends clicks on
 * eight of them to the activity's single onClick method. Either constructor looks up each id in
 * the source view tree. The lookup throws, naming the quoted field, when a view is missing or has
 * the wrong type. The eight clickable views are also kept in fields here so that unbind can detach
 * their listeners. unbind clears every field it set and may run only once; a second call throws
 * IllegalStateException.
 */
package com.iss.androidoa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.androidoa.R;
import com.iss.androidoa.ui.widget.CommonHeadView;
import com.iss.androidoa.utils.MultiSelectSpinner;

public class CommonApplyActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind, so null here means the bindings are
     * already cleared.
     */
    private CommonApplyActivity target;

    /**
     * These eight fields hold the views that got a click listener in the constructor, so unbind
     * can remove those listeners later.
     */
    private View stageClickView;
    private View startDateClickView;
    private View endDateClickView;
    private View submitClickView;
    private View leaveDateClickView;
    private View leaveStageClickView;
    private View addressClickView;
    private View tianxingchengClickView;

    public CommonApplyActivity_ViewBinding(CommonApplyActivity target) {
        // Uses the window's decor view as the root, so every id in the content view is reachable;
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public CommonApplyActivity_ViewBinding(final CommonApplyActivity target, View source) {
        this.target = target;
        // The lookup throws IllegalStateException when the id is absent, and a cast error when the
        // view is not an EditText, so layout and field must agree.
        target.mEdiApplyName = Utils.findRequiredViewAsType(source, R.id.edi_apply_name, "field 'mEdiApplyName'", EditText.class);

        View view;
        // This view is both a field and a click source, so it is found once and then cast, rather
        // than looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_apply_stage, "field 'mTvApplyStage' and method 'onClick'");
        target.mTvApplyStage = Utils.castView(view, R.id.tv_apply_stage, "field 'mTvApplyStage'", TextView.class);
        stageClickView = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still being handled in the same main-thread pass, which prevents double submissions from
        // quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call the same target.onClick, so the activity must branch on
                // v.getId() to tell them apart.
                target.onClick(v);
            }
        });

        target.mEdiApplyReason = Utils.findRequiredViewAsType(source, R.id.edi_apply_reason, "field 'mEdiApplyReason'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_apply_start_date, "field 'mTvApplyStartDate' and method 'onClick'");
        target.mTvApplyStartDate = Utils.castView(view, R.id.tv_apply_start_date, "field 'mTvApplyStartDate'", TextView.class);
        startDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_apply_end_date, "field 'mTvApplyEndDate' and method 'onClick'");
        target.mTvApplyEndDate = Utils.castView(view, R.id.tv_apply_end_date, "field 'mTvApplyEndDate'", TextView.class);
        endDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_apply_submit, "field 'mBtnApplySubmit' and method 'onClick'");
        target.mBtnApplySubmit = Utils.castView(view, R.id.btn_apply_submit, "field 'mBtnApplySubmit'", Button.class);
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Plain fields with no listener are bound here; unbind only has to null them.
        target.mLlApplyName = Utils.findRequiredViewAsType(source, R.id.ll_apply_name, "field 'mLlApplyName'", LinearLayout.class);
        target.mTvApplyStageTip = Utils.findRequiredViewAsType(source, R.id.tv_apply_stage_tip, "field 'mTvApplyStageTip'", TextView.class);
        target.mLlApplyStage = Utils.findRequiredViewAsType(source, R.id.ll_apply_stage, "field 'mLlApplyStage'", LinearLayout.class);
        target.mTvApplyReasonTip = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason_tip, "field 'mTvApplyReasonTip'", TextView.class);
        target.mLlCommonHead = Utils.findRequiredViewAsType(source, R.id.ll_common_head, "field 'mLlCommonHead'", CommonHeadView.class);
        target.ediApplyAddress = Utils.findRequiredViewAsType(source, R.id.edi_apply_address, "field 'ediApplyAddress'", EditText.class);
        target.llApplyAddress = Utils.findRequiredViewAsType(source, R.id.ll_apply_address, "field 'llApplyAddress'", LinearLayout.class);
        target.llApplyStartDate = Utils.findRequiredViewAsType(source, R.id.ll_apply_start_date, "field 'llApplyStartDate'", LinearLayout.class);
        target.llApplyEndDate = Utils.findRequiredViewAsType(source, R.id.ll_apply_end_date, "field 'llApplyEndDate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_apply_leave_date, "field 'tvApplyLeaveDate' and method 'onClick'");
        target.tvApplyLeaveDate = Utils.castView(view, R.id.tv_apply_leave_date, "field 'tvApplyLeaveDate'", TextView.class);
        leaveDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.llApplyLeaveDate = Utils.findRequiredViewAsType(source, R.id.ll_apply_leave_date, "field 'llApplyLeaveDate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_apply_leave_stage, "field 'tvApplyLeaveStage' and method 'onClick'");
        target.tvApplyLeaveStage = Utils.castView(view, R.id.tv_apply_leave_stage, "field 'tvApplyLeaveStage'", TextView.class);
        leaveStageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.llApplyLeaveStage = Utils.findRequiredViewAsType(source, R.id.ll_apply_leave_stage, "field 'llApplyLeaveStage'", LinearLayout.class);
        // The field llCcLeaveStage is bound to the layout id ll_apply_cc_address; renaming either
        // one means updating this line and the unbind line that matches it.
        target.llCcLeaveStage = Utils.findRequiredViewAsType(source, R.id.ll_apply_cc_address, "field 'llCcLeaveStage'", LinearLayout.class);
        target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_apply_address, "field 'mTvAdd' and method 'onClick'");
        target.mTvAdd = Utils.castView(view, R.id.tv_apply_address, "field 'mTvAdd'", TextView.class);
        addressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTvTs = Utils.findRequiredViewAsType(source, R.id.tv_ttts, "field 'mTvTs'", TextView.class);
        // mSpinner must be a MultiSelectSpinner in the layout, while mSpinner2 further down is a
        // plain Spinner.
        target.mSpinner = Utils.findRequiredViewAsType(source, R.id.tv_apply_xmlx, "field 'mSpinner'", MultiSelectSpinner.class);
        target.llXmlx = Utils.findRequiredViewAsType(source, R.id.xmlx_ll, "field 'llXmlx'", LinearLayout.class);
        // This button is the eighth and last view routed to onClick, and it is stored so unbind
        // can clear its listener.
        view = Utils.findRequiredView(source, R.id.btn_apply_tianxingcheng, "field 'mBtnTjXc' and method 'onClick'");
        target.mBtnTjXc = Utils.castView(view, R.id.btn_apply_tianxingcheng, "field 'mBtnTjXc'", Button.class);
        tianxingchengClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_xc, "field 'mListView'", ListView.class);
        target.mLLXc = Utils.findRequiredViewAsType(source, R.id.ll_xingchengs, "field 'mLLXc'", LinearLayout.class);
        target.mSpinner2 = Utils.findRequiredViewAsType(source, R.id.tv_apply_xmlx2, "field 'mSpinner2'", Spinner.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.xmlx_ll2, "field 'mLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any other work, so a
        // repeated call stops at the throw instead of clearing twice.
        CommonApplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view reference lets the view tree be collected even while the activity
        // object itself stays alive.
        target.mEdiApplyName = null;
        target.mTvApplyStage = null;
        target.mEdiApplyReason = null;
        target.mTvApplyStartDate = null;
        target.mTvApplyEndDate = null;
        target.mBtnApplySubmit = null;
        target.mLlApplyName = null;
        target.mTvApplyStageTip = null;
        target.mLlApplyStage = null;
        target.mTvApplyReasonTip = null;
        target.mLlCommonHead = null;
        target.ediApplyAddress = null;
        target.llApplyAddress = null;
        target.llApplyStartDate = null;
        target.llApplyEndDate = null;
        target.tvApplyLeaveDate = null;
        target.llApplyLeaveDate = null;
        target.tvApplyLeaveStage = null;
        target.llApplyLeaveStage = null;
        target.llCcLeaveStage = null;
        target.llReason = null;
        target.mTvAdd = null;
        target.mTvTs = null;
        target.mSpinner = null;
        target.llXmlx = null;
        target.mBtnTjXc = null;
        target.mListView = null;
        target.mLLXc = null;
        target.mSpinner2 = null;
        target.mLinearLayout = null;

        // Each click view was set in the constructor, so none is null here. Clearing the listener
        // drops the anonymous class's reference to target.
        stageClickView.setOnClickListener(null);
        stageClickView = null;
        startDateClickView.setOnClickListener(null);
        startDateClickView = null;
        endDateClickView.setOnClickListener(null);
        endDateClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
        leaveDateClickView.setOnClickListener(null);
        leaveDateClickView = null;
        leaveStageClickView.setOnClickListener(null);
        leaveStageClickView = null;
        addressClickView.setOnClickListener(null);
        addressClickView = null;
        tianxingchengClickView.setOnClickListener(null);
        tianxingchengClickView = null;
    }
}
