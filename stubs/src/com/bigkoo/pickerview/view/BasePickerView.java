// Stand-in for Android-PickerView's BasePickerView: here a dialog with the wheels, 取消 and 确定.
// The last shown picker is kept so a test can fetch it and choose.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    private static BasePickerView lastShown;

    protected final PickerOptions mPickerOptions;
    private AlertDialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
    }

    /** The picker most recently shown (test hook). */
    public static BasePickerView getLastShown() {
        return lastShown;
    }

    /** The wheels, built fresh each time the picker is shown. */
    protected abstract View createContentView();

    /** 确定 was pressed: report the wheels' current values. */
    protected abstract void returnData();

    public void show() {
        if (isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mPickerOptions.context)
                .setView(createContentView())
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        returnData();
                    }
                });
        if (mPickerOptions.textContentTitle != null && !mPickerOptions.textContentTitle.isEmpty()) {
            builder.setTitle(mPickerOptions.textContentTitle);
        }
        dialog = builder.create();
        dialog.show();
        lastShown = this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** The dialog of the last show(), or null. */
    public AlertDialog getDialog() {
        return dialog;
    }

    protected NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(mPickerOptions.context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(mPickerOptions.textColorCenter);
            wheel.setTextSize(mPickerOptions.textSizeContent
                    * mPickerOptions.context.getResources().getDisplayMetrics().scaledDensity);
        }
        return wheel;
    }

    /** Sets a wheel to show these texts, keeping the value in range. */
    protected static void setWheelValues(NumberPicker wheel, String[] values) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (values.length == 0) {
            wheel.setMaxValue(0);
            wheel.setDisplayedValues(new String[]{""});
            wheel.setVisibility(View.GONE);
            return;
        }
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setVisibility(View.VISIBLE);
    }
}
