/*
 * Confirmation dialog built on the dialog_custom layout. The constructor inflates the layout and
 * wires both buttons. onCreate only styles the window. The setters change the inflated views or
 * the two listener fields. A caller that sets a listener takes over closing the dialog, because
 * dismiss() is called only on the path where no listener is set.
 */
package com.iss.androidoa.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.iss.androidoa.R;

/**
 * 自定义提示对话框: title, message and a 确定/取消 pair. The views exist from construction, so the
 * setters work before and after show(); the listeners are read when a button is clicked. A button
 * without a listener just closes the dialog.
 */
public class CustomDialog extends Dialog {

    private TextView mTitleTv;
    private TextView mMessageTv;
    private TextView mYesBtn;
    private TextView mNoBtn;
    private View mButtonDivider;

    private onYesOnclickListener mYesOnclickListener;
    private onNoOnclickListener mNoOnclickListener;

    public CustomDialog(Context context) {
        super(context);
        // The feature must be requested before setContentView or Dialog throws. It removes the
        // platform title bar, so only the layout's own title view is shown.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        // The casts require these ids to be TextViews in dialog_custom; the two buttons are
        // TextViews as well.
        mTitleTv = (TextView) findViewById(R.id.tv_custom_dialog_title);
        mMessageTv = (TextView) findViewById(R.id.tv_custom_dialog_message);
        mYesBtn = (TextView) findViewById(R.id.tv_custom_dialog_yes);
        mNoBtn = (TextView) findViewById(R.id.tv_custom_dialog_no);
        mButtonDivider = findViewById(R.id.v_custom_dialog_divider);

        mYesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a listener is set, the dialog stays open after the click unless that
                // listener dismisses it.
                if (mYesOnclickListener != null) {
                    mYesOnclickListener.onYesClick();
                } else {
                    dismiss();
                }
            }
        });
        mNoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNoOnclickListener != null) {
                    mNoOnclickListener.onNoClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Removing the default window background leaves only the layout's own drawables
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 80% of the screen width, e.g. 1080 px wide gives 864 px. Height is left as
            // the layout asks.
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(params);
        }
    }

    /**
     * 设置标题
     */
    @Override
    public void setTitle(CharSequence title) {
        // Overrides Dialog.setTitle so the text goes to the layout's title view rather than the
        // window title, which was removed above.
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    /**
     * 设置提示内容
     */
    public void setMessage(String message) {
        mMessageTv.setText(message);
    }

    /**
     * 隐藏取消按钮, leaving only 确定.
     */
    public void setGone() {
        // The divider is hidden together with the button, so no stray line is left beside 确定.
        mNoBtn.setVisibility(View.GONE);
        mButtonDivider.setVisibility(View.GONE);
    }

    /**
     * 设置确定按钮的文字和监听; a null text keeps the current text.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            mYesBtn.setText(str);
        }
        // Passing null as the listener brings back the default of simply dismissing on click; the
        // same holds for the no button.
        this.mYesOnclickListener = onYesOnclickListener;
    }

    /**
     * 设置取消按钮的文字和监听; a null text keeps the current text.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            mNoBtn.setText(str);
        }
        this.mNoOnclickListener = onNoOnclickListener;
    }

    /**
     * 确定按钮被点击
     */
    public interface onYesOnclickListener {
        void onYesClick();
    }

    /**
     * 取消按钮被点击
     */
    public interface onNoOnclickListener {
        void onNoClick();
    }
}
