/*
 * Calendar day cell that paints an optional filled circle under its text. setBackColor stores the
 * colour in the paint and asks for a redraw. onDraw draws the circle and then lets TextView draw
 * the text over it.
 */
package com.iss.androidoa.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 签到日历的日期格: a TextView that can draw a filled circle of a colour behind its text.
 */
public class CustomView extends TextView {

    /**
     * Anti-aliasing smooths the circle's edge; init sets the fill style once for every
     * constructor.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 0 draws no circle */
    private int mBackColor = 0;

    public CustomView(Context context) {
        super(context);
        init();
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置圆形背景颜色
     */
    public void setBackColor(int color) {
        mBackColor = color;
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * 设置文字颜色
     */
    public void setMyTextColor(int color) {
        setTextColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Colour 0 is fully transparent, so setBackColor(0) switches the circle off rather than
        // drawing it invisibly.
        if (mBackColor != 0) {
            // The radius is half the shorter side, so a 100×60 cell gets a centred circle of
            // radius 30 that touches its top and bottom.
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
        }
        // Calling super last keeps the text on top of the circle.
        super.onDraw(canvas);
    }
}
