// Stand-in for Android-PickerView's OptionsPickerView<T>: linked wheels for up to three levels; 确定 (or
// the select() test hook) calls OnOptionsSelectListener with the chosen indexes, then dismisses.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    /** Chooses these indexes as 确定 would (test hook): calls the listener and dismisses. */
    public void select(int options1, int options2, int options3) {
        if (mPickerOptions.optionsSelectListener != null) {
            // The real OptionsPickerView passes the clicked button view as the last argument; this
            // stub always passes null, also when called from returnData().
            mPickerOptions.optionsSelectListener.onOptionsSelect(options1, options2, options3, null);
        }
        dismiss();
    }

    @Override
    protected void returnData() {
        select(value(wheel1), value(wheel2), value(wheel3));
    }

    private static int value(NumberPicker wheel) {
        return wheel == null || wheel.getVisibility() != View.VISIBLE ? 0 : wheel.getValue();
    }

    @Override
    protected View createContentView() {
        LinearLayout row = new LinearLayout(mPickerOptions.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        wheel1 = addWheel(row);
        wheel2 = options2Items == null ? null : addWheel(row);
        wheel3 = options3Items == null ? null : addWheel(row);
        setWheelValues(wheel1, texts(options1Items));
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshLevel2();
            }
        });
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refreshLevel3();
                }
            });
        }
        refreshLevel2();
        return row;
    }

    private NumberPicker addWheel(LinearLayout row) {
        NumberPicker wheel = newWheel();
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private void refreshLevel2() {
        if (wheel2 == null) {
            return;
        }
        int i1 = value(wheel1);
        setWheelValues(wheel2, texts(i1 < options2Items.size() ? options2Items.get(i1) : null));
        wheel2.setValue(0);
        refreshLevel3();
    }

    private void refreshLevel3() {
        if (wheel3 == null) {
            return;
        }
        int i1 = value(wheel1);
        int i2 = value(wheel2);
        List<T> level3 = null;
        if (i1 < options3Items.size() && options3Items.get(i1) != null && i2 < options3Items.get(i1).size()) {
            level3 = options3Items.get(i1).get(i2);
        }
        setWheelValues(wheel3, texts(level3));
        wheel3.setValue(0);
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
        }
        return texts;
    }
}
