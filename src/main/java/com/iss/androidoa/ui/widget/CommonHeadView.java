/*
 * Inflates a shared header layout with a left icon, title, right icon and right text into this
 * LinearLayout and sets it up from XML attributes in the constructor. The public setters then
 * change the title, the images, the right text and the click handlers at runtime. When the left
 * icon is used as a back button, the context is cast to Activity and finished, so the view must be
 * created with an Activity context.
 */
package com.iss.androidoa.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iss.androidoa.R;

/**
 * @Title: 公用头部
 * @com.iss.androidoa.ui.widget.CommonHeadView.java
 */
public class CommonHeadView extends LinearLayout {

    /**
     * Kept only for the back-button listeners, which cast it to Activity on click.
     */
    private Context mContext;

    /**
     * The value 1 shows the left icon and any other value hides it with GONE; the constructor
     * overwrites this default with the attribute.
     */
    private int leftVisibility = 1;//默认显示
    private String mTitle;// 标题
    /**
     * The value 1 (also the attribute's default) makes the left icon finish the Activity; any
     * other value leaves the icon without a listener.
     */
    private int isLeftAsBack;
    /**
     * Same rule as leftVisibility: only 1 shows the right icon, and the attribute defaults to
     * hidden.
     */
    private int rightVisibility = 0; // 默认不显示
    private int rightResource; //右边图片资源

    ImageView leftImg;
    ImageView rightImg;
    TextView title;
    TextView rightText;

    public CommonHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonHeadView);
        leftVisibility = a.getInt(R.styleable.CommonHeadView_leftVisibility, 1);
        rightVisibility = a.getInt(R.styleable.CommonHeadView_rightVisibility, 0);
        mTitle = a.getString(R.styleable.CommonHeadView_headTitle);
        rightResource = a.getResourceId(R.styleable.CommonHeadView_rightImg, 0);
        isLeftAsBack = a.getInt(R.styleable.CommonHeadView_leftAsBack, 1);
        mContext = context;
        LayoutParams headParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Inflated without a root, so the layout's root params are dropped and headParams gives
        // full width and content height.
        View headView = LayoutInflater.from(context).inflate(R.layout.include_common_head, null);
        addView(headView, headParams);

        leftImg = (ImageView) headView.findViewById(R.id.iv_common_left);
        rightImg = (ImageView) headView.findViewById(R.id.iv_common_right);
        title = (TextView) headView.findViewById(R.id.tv_common_title);
        rightText = (TextView) headView.findViewById(R.id.tv_common_right);

        // A missing or empty headTitle keeps whatever text the inflated layout already has.
        if (!TextUtils.isEmpty(mTitle)) {
            title.setText(mTitle);
        }
        if (leftVisibility == 1) {
            leftImg.setVisibility(VISIBLE);

        } else {
            leftImg.setVisibility(GONE);
        }

        if (rightVisibility == 1) {
            rightImg.setVisibility(VISIBLE);
        } else {
            rightImg.setVisibility(GONE);
        }

        // A result of 0 means the attribute is absent, so the layout's image stays; this does not
        // change visibility, which rightVisibility controls on its own.
        if (rightResource != 0) {
            rightImg.setImageResource(rightResource);
        }

        if (isLeftAsBack == 1) {
            leftImg.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((Activity) mContext).finish();
                }
            });
        }
        // Recycled only after every attribute has been read into fields; the listener uses
        // mContext, not the array.
        a.recycle();
    }

    /**
     * 设置头部标题
     *
     * @param title
     * @param color 字的颜色, 非必填参数
     */
    public void setTitle(String title, int... color) {
        // Only the first varargs color is used; calling with no color leaves the current text
        // color.
        if (color != null && color.length > 0) {
            this.title.setTextColor(color[0]);
        }
        // An empty or null title is ignored, so this cannot clear the title.
        if (!TextUtils.isEmpty(title)) {
            this.title.setText(title);
        }
    }

    /**
     * 设置 右边 是否显示
     *
     * @param visibility
     */
    public void setRightImg(boolean visibility) {
        if (visibility) {
            rightImg.setVisibility(VISIBLE);
        } else {
            rightImg.setVisibility(GONE);
        }
    }

    /**
     * 设置 右边 文字
     */
    public void setRightText(String text) {
        // No setter hides rightText again once it has been shown.
        rightText.setVisibility(VISIBLE);
        rightText.setText(text);
    }

    /**
     * 设置 右边 图片
     *
     * @param resId
     * @param listenter
     */
    public void setRightImg(int resId, OnClickListener listenter) {
        // -1 means keep the current image and visibility; any other id sets the image and also
        // makes the icon visible.
        if (resId != -1) {
            rightImg.setImageResource(resId);
            rightImg.setVisibility(VISIBLE);
        }
        // A null listener keeps any listener already attached.
        if (listenter != null) {
            rightImg.setOnClickListener(listenter);
        }
    }

    /**
     * 设置 右边 文字
     *
     * @param listenter
     */
    public void setRightText(String text, OnClickListener listenter) {
        rightText.setVisibility(VISIBLE);
        rightText.setText(text);
        if (listenter != null) {
            rightText.setOnClickListener(listenter);
        }
    }

    /**
     * Replaces any listener set by setLeftImg or the constructor.
     */
    public void setLeftAsBack() {
        leftImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).finish();
            }
        });
    }

    /**
     * 设置 左边 图片
     *
     * @param resId
     * @param listenter
     */
    public void setLeftImg(int resId, OnClickListener listenter) {
        // Unlike setRightImg, this never changes visibility, so an icon hidden by leftVisibility
        // stays gone.
        if (resId != -1) {
            leftImg.setImageResource(resId);
        }
        if (listenter != null) {
            leftImg.setOnClickListener(listenter);
        }
    }

}
