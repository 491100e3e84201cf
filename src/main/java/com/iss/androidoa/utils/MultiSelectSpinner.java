/*
 * Spinner that lets the user tick several options. setItems loads names and ids. performClick
 * replaces the usual drop-down with a multi-choice AlertDialog whose ticks are written into
 * mSelection. refreshText puts the joined choice into a one-row adapter, so the collapsed spinner
 * shows it. Names, ids and flags are matched by index, and both getters read the same mSelection.
 */
package com.iss.androidoa.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选下拉框: a Spinner whose tap opens a multi-choice dialog. It shows the chosen names joined by
 * "," or the default text when nothing is chosen.
 */
public class MultiSelectSpinner extends Spinner implements DialogInterface.OnMultiChoiceClickListener {

    private static final String SEPARATOR = ",";

    private final List<String> mItems = new ArrayList<>();
    private final List<String> mIds = new ArrayList<>();
    /**
     * One flag per name at the same index as mItems; setItems replaces it with an all-false array.
     */
    private boolean[] mSelection = new boolean[0];
    private String mDefaultText = "";
    private String mTitle;
    /**
     * Holds a single row, which is the text the spinner displays.
     */
    private final ArrayAdapter<String> mAdapter;

    public MultiSelectSpinner(Context context) {
        super(context);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(mAdapter);
    }

    public MultiSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(mAdapter);
    }

    /**
     * 设置选项。The lists are copied; every earlier choice is cleared.
     *
     * @param items       选项名称
     * @param ids         与名称一一对应的id
     * @param defaultText 未选择时显示的文字
     * @param title       选择对话框的标题
     */
    public void setItems(List<String> items, List<String> ids, String defaultText, String title) {
        mItems.clear();
        mIds.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        if (ids != null) {
            mIds.addAll(ids);
        }
        // The flags are sized from the names, so extra ids are never read and missing ids are
        // skipped by join.
        mSelection = new boolean[mItems.size()];
        mDefaultText = defaultText == null ? "" : defaultText;
        mTitle = title;
        refreshText();
    }

    @Override
    public boolean performClick() {
        // With no items there is nothing to choose, so the tap is consumed without opening a
        // dialog.
        if (mItems.isEmpty()) {
            return true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(mTitle);
        // mSelection supplies the checked states, so earlier ticks show again when the dialog
        // reopens.
        builder.setMultiChoiceItems(mItems.toArray(new String[0]), mSelection, this);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                refreshText();
            }
        });
        // There is no cancel button. Ticks are stored the moment they are made, and closing with
        // back or a tap outside still refreshes the text with them.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                refreshText();
            }
        });
        builder.show();
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // An index outside the array is ignored rather than thrown on.
        if (which >= 0 && which < mSelection.length) {
            mSelection[which] = isChecked;
        }
    }

    /**
     * 选中的名称, joined by ","; exactly the default text when nothing is chosen.
     */
    public String getSelectedItemsAsString() {
        String joined = join(mItems);
        // With items A, B and C and only B and C ticked, this gives "B,C". With none ticked it
        // gives the default text.
        return joined.length() == 0 ? mDefaultText : joined;
    }

    /**
     * 选中项的id, joined by ","; "" when nothing is chosen.
     */
    public String getSelectedIdsAsString() {
        return join(mIds);
    }

    private String join(List<String> values) {
        StringBuilder sb = new StringBuilder();
        // Stops at the shorter of the flags and the values, so an id list shorter than the names
        // yields fewer ids than names.
        for (int i = 0; i < mSelection.length && i < values.size(); i++) {
            if (mSelection[i]) {
                if (sb.length() > 0) {
                    sb.append(SEPARATOR);
                }
                sb.append(values.get(i));
            }
        }
        return sb.toString();
    }

    private void refreshText() {
        // Replacing the adapter's only row makes the collapsed spinner show the new text.
        mAdapter.clear();
        mAdapter.add(getSelectedItemsAsString());
        mAdapter.notifyDataSetChanged();
    }
}
