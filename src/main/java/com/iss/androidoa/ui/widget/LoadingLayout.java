/*
 * Switches a FrameLayout between its inflated content and three overlay states. The content
 * children are collected after inflation and again on every switch, so children added later also
 * count as content. The loading, empty and error views are built lazily and added once as
 * full-size children; after that they are told apart from content only by identity. show() makes
 * either every content child visible and all state views gone, or only the chosen state view
 * visible and everything else gone.
 */
package com.iss.androidoa.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载状态布局: its children from XML are the content; loading, empty and error views are built on
 * first use and laid over the whole area. Exactly one state shows at a time.
 */
public class LoadingLayout extends FrameLayout {

    /**
     * Rebuilt by collectContent; it holds every child that is not one of the three state views.
     */
    private final List<View> mContentViews = new ArrayList<>();
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Gathers the XML children as soon as they exist; show() gathers them again on each switch
        // anyway.
        collectContent();
    }

    /**
     * 显示加载中
     */
    public void showLoading() {
        if (mLoadingView == null) {
            mLoadingView = buildLoadingView();
        }
        show(mLoadingView);
    }

    /**
     * 显示内容
     */
    public void showContent() {
        show(null);
    }

    /**
     * 显示暂无数据
     */
    public void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = buildTextView("暂无数据");
        }
        show(mEmptyView);
    }

    /**
     * 显示加载失败
     */
    public void showError() {
        if (mErrorView == null) {
            mErrorView = buildTextView("加载失败，请稍后重试");
        }
        show(mErrorView);
    }

    /**
     * Shows the given state view (added on first use) and hides the rest; null shows the content.
     */
    private void show(View stateView) {
        // Collected again on each switch so children added after inflation are hidden or shown
        // along with the rest.
        collectContent();
        // A null parent means the view was never added, so each state view is added once and later
        // calls only change visibility.
        if (stateView != null && stateView.getParent() == null) {
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (View content : mContentViews) {
            // Every content child gets the same visibility, so no content child stays visible
            // behind a state view.
            content.setVisibility(stateView == null ? VISIBLE : GONE);
        }
        setStateVisible(mLoadingView, stateView);
        setStateVisible(mEmptyView, stateView);
        setStateVisible(mErrorView, stateView);
    }

    private void setStateVisible(View view, View shown) {
        if (view != null) {
            view.setVisibility(view == shown ? VISIBLE : GONE);
        }
    }

    /**
     * Every child that is not one of the state views is content.
     */
    private void collectContent() {
        mContentViews.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mLoadingView && child != mEmptyView && child != mErrorView) {
                mContentViews.add(child);
            }
        }
    }

    private View buildLoadingView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Clickable, so touches on the overlay are consumed here rather than passed on to views
        // behind the layout.
        layout.setClickable(true);
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        layout.addView(progressBar, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView textView = new TextView(getContext());
        textView.setText("加载中...");
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(0, dp(8), 0, 0);
        layout.addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private View buildTextView(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setClickable(true);
        return textView;
    }

    private int dp(float value) {
        // Adding 0.5f rounds to the nearest pixel. For example, 8dp at density 1.33 gives 10.64 +
        // 0.5 = 11.14, which becomes 11 rather than 10.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
