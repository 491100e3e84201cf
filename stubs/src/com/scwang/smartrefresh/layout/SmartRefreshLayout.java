// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): hosts one content view; a pull up
// when the content cannot scroll further down (or autoLoadmore()) shows the footer and calls the
// OnLoadmoreListener; finishLoadmore(delay) ends that state. Pull-down refresh is not offered.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private View content;
    private RefreshFooter footer;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true;
    private boolean enableRefresh = true;
    private boolean loading;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    private final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            loading = false;
            if (footer != null) {
                footer.getView().setVisibility(GONE);
            }
            requestLayout();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    private void findContent() {
        View footerView = footer == null ? null : footer.getView();
        content = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != footerView) {
                content = getChildAt(i);
                return;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && (footer == null || child != footer.getView())) {
            content = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == content) {
            findContent();
        }
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        // Only stores the flag, and nothing in this stub reads it. In SmartRefreshLayout the same
        // call allows or blocks pull-down refresh.
        enableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = newFooter;
        if (footer != null) {
            View view = footer.getView();
            view.setVisibility(loading ? VISIBLE : GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        removeCallbacks(finishRunnable);
        postDelayed(finishRunnable, Math.max(0, delayed));
        return this;
    }

    @Override
    public boolean autoLoadmore() {
        if (!enableLoadmore || loading) {
            return false;
        }
        loading = true;
        if (footer != null) {
            footer.getView().setVisibility(VISIBLE);
        }
        requestLayout();
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
        return true;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    // ---- touch: a pull up at the end of the content ----

    private boolean canPullUp() {
        return enableLoadmore && !loading && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY - ev.getY() > touchSlop && canPullUp()) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return canPullUp();
            case MotionEvent.ACTION_MOVE:
                if (downY - ev.getY() > touchSlop && canPullUp()) {
                    dragging = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                boolean pulled = dragging && downY - ev.getY() > touchSlop;
                dragging = false;
                if (pulled) {
                    autoLoadmore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    // ---- layout: content fills the layout, the footer sits at the bottom while loading ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
        if (footer != null && footer.getView().getVisibility() != GONE) {
            int innerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            footer.getView().measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (content != null && content.getVisibility() != GONE) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        // The footer is laid over the bottom edge of the content, which never moves. In
        // SmartRefreshLayout a Translate footer pushes the content up instead.
        if (footer != null && footer.getView().getVisibility() != GONE) {
            View view = footer.getView();
            int bottom = b - t - getPaddingBottom();
            view.layout(left, bottom - view.getMeasuredHeight(), left + view.getMeasuredWidth(), bottom);
        }
    }
}
