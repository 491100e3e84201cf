/*
 * Loads the itinerary records once at startup. onCreate binds the views, switches the
 * LoadingLayout to its loading state and asks the presenter for the records. The result becomes
 * either a new adapter on the ListView or, when the list is null or empty, the empty state. An
 * error shows the error state together with a toast.
 */
package com.iss.androidoa.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iss.androidoa.R;
import com.iss.androidoa.adapter.ExecutiveApplyRecordAdapter;
import com.iss.androidoa.bean.ExecutiveApplyRecordBean;
import com.iss.androidoa.presenter.ExecutiveApplyRecordPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.ExecutiveApplyRecordView;
import com.iss.androidoa.ui.widget.LoadingLayout;

import es.dmoral.toasty.Toasty;

import nucleus.factory.RequiresPresenter;

/**
 * 高管行程查询: lists the executive itinerary records, or the empty state when there are none.
 */
@RequiresPresenter(ExecutiveApplyRecordPresenter.class)
public class ExecutiveApplyRecordActivity extends BaseActivity<ExecutiveApplyRecordPresenter> implements ExecutiveApplyRecordView {

    @BindView(R.id.lv_executive_apply_reocrd)
    ListView lvExecutiveApplyReocrd;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private ExecutiveApplyRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_executive_apply_record);
        // Binding must come after setContentView and before showProgress, which uses
        // loadingLayout.
        ButterKnife.bind(this);
        showProgress();
        getPresenter().getExecutiveApplyRecord();
    }

    @Override
    public void showProgress() {
        loadingLayout.showLoading();
    }

    @Override
    public void dismissProgress() {
        loadingLayout.showContent();
    }

    @Override
    public void getResult(ExecutiveApplyRecordBean bean) {
        // A null or empty ggxclist shows the empty state.
        if (bean != null && bean.ggxclist != null && bean.ggxclist.size() > 0) {
            // Every result builds a new adapter over bean.ggxclist rather than updating the
            // previous one.
            adapter = new ExecutiveApplyRecordAdapter(this, R.layout.item_audit_history, bean.ggxclist);
            lvExecutiveApplyReocrd.setAdapter(adapter);
            return;
        }
        // The empty state is shown only after every content child has been hidden.
        loadingLayout.showEmpty();
    }

    @Override
    public void showError(String msg) {
        loadingLayout.showError();
        Toasty.error(this, msg).show();
    }
}
