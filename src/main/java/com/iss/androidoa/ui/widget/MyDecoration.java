/*
 * Draws a grey divider about one dp thick after every laid-out RecyclerView child. getItemOffsets
 * reserves mDividerSize pixels below or to the right of each item, and onDraw paints a rectangle
 * into exactly that gap, spanning the parent's padded width or height. The orientation given to
 * the constructor must match the LayoutManager's, because the decoration never reads it from the
 * parent.
 */
package com.iss.androidoa.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线: a thin line after each item, below it for VERTICAL (1) lists and to its right for
 * HORIZONTAL (0) lists.
 */
public class MyDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mDividerSize;
    private final Paint mPaint;

    public MyDecoration(Context context, int orientation) {
        // Only LinearLayoutManager's two constants are accepted; any other value fails at
        // construction.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
        // Rounded density with a minimum of 1px. For example, density 0.75 gives 1, and density
        // 2.625 gives 3.125, which becomes 3.
        mDividerSize = Math.max(1, (int) (context.getResources().getDisplayMetrics().density + 0.5f));
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item, including the last, gets the gap, so a divider also follows the final
            // row.
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            int left = parent.getPaddingLeft();
            // Padding is excluded so the line spans only the padded content area.
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts at the child's margin edge, which is where the reserved offset
                // begins, so it fills that gap exactly.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, top + mDividerSize, mPaint);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Mirrors the vertical case: the line starts past the right margin and runs the
                // padded height.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, top, left + mDividerSize, bottom, mPaint);
            }
        }
    }
}
