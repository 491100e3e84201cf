/*
 * Builds a form from ShXqBean.DataBean items, one row per item, where getType selects one of four
 * blocks. Types "1" and "2" are text fields, "5" is a Base64 image and "4" is a date chosen with a
 * picker. Edits and picked dates are written back with setValue, so the list itself holds the
 * form's current values. The enable_edit flag is fixed at construction. It switches the text and
 * date fields between editable and read-only. Only when it is off can a shown image open
 * BigPhotoActivity on tap.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.iss.androidoa.R;
import com.iss.androidoa.bean.ShXqBean;
import com.iss.androidoa.ui.activity.BigPhotoActivity;
import com.iss.androidoa.utils.StringUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShXqAdapter extends CommonAdapter<ShXqBean.DataBean> {

    /**
     * Copied from enable_edit and read in every bind to decide whether fields accept input.
     */
    private Boolean mStatus;
    public ShXqAdapter(Context context, int layoutId, List<ShXqBean.DataBean> datas,boolean enable_edit) {
        super(context, layoutId, datas);
        mStatus = enable_edit;
    }

    @Override
    protected void convert(ViewHolder holder, final ShXqBean.DataBean item, final int position) {
        // A recycled row may show another type's block, so all are hidden before this item's is
        // shown.
        holder.setVisible(R.id.ll_type1,false).setVisible(R.id.ll_type2,false)
                .setVisible(R.id.ll_type3,false).setVisible(R.id.ll_type4,false);
        // Types other than "1", "2", "4" and "5" match no case and leave all four blocks hidden,
        // so the row is empty.
        switch (item.getType()) {
            case "1":{
                EditText editText = (EditText) holder.getView(R.id.ed_1_1);
                // The watcher of the item this view showed before (kept as its tag) is removed
                // first, so neither the new text nor later edits reach that item.
                editText.removeTextChangedListener((TextWatcher) editText.getTag());
                // This item's watcher is added only after the text is set, so loading getValue
                // into the field does not call setValue back on this item.
                holder.setVisible(R.id.ll_type1,true)
                        .setText(R.id.tv_1_1,item.getName())
                        .setText(R.id.ed_1_1,item.getValue());
                if (mStatus){
                    editText.setEnabled(true);
                }else {
                    editText.setEnabled(false);
                }
                // Captures this bind's item, so each change to the field is written to that item;
                // the watcher is stored as the view's tag so the next bind can remove it.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setValue(s.toString());
                    }
                };
                editText.addTextChangedListener(watcher);
                editText.setTag(watcher);
                }
            break;
            case "2":{
                EditText editText = (EditText) holder.getView(R.id.ed_2_1);
                // As for type "1", the earlier item's watcher is removed before the text is set.
                editText.removeTextChangedListener((TextWatcher) editText.getTag());
                holder.setVisible(R.id.ll_type2,true)
                        .setText(R.id.tv_2_1,item.getName())
                        .setText(R.id.ed_2_1,item.getValue());
                if (mStatus){
                    editText.setEnabled(true);
                }else {
                    editText.setEnabled(false);
                }
                // Writes back the same way as type "1", and also logs each change with Log.e.
                TextWatcher watcher = new TextWatcher() {
                                                 @Override
                                                 public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                 }

                                                 @Override
                                                 public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                 }

                                                 @Override
                                                 public void afterTextChanged(Editable editable) {
                                                     item.setValue(editable.toString());
                                                     Log.e("---=====",editable.toString());
                                                 }
                                             };
                editText.addTextChangedListener(watcher);
                editText.setTag(watcher);
                // Type "2" also shows getTs as the hint, which is visible while the field is
                // empty.
                editText.setHint(item.getTs());
                }
            break;
            case "5": {
                ImageView imageView = (ImageView) holder.getView(R.id.image_3_1);
                // The tap listener is attached only in read-only mode and only when the item has a
                // value.
                if (!mStatus){
                    if (!StringUtil.chkStrNull(item.getValue())){
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, BigPhotoActivity.class);
                                intent.putExtra("baseImage",item.getValue());
                                mContext.startActivity(intent);
                            }
                        });
                    }
                }
                // The image block is shown only when a value exists. Otherwise it stays hidden, so
                // an image or listener left by a recycled row cannot be seen or tapped.
                if (!StringUtil.chkStrNull(item.getValue())){
                    holder.setVisible(R.id.ll_type3,true)
                            .setText(R.id.tv_3_1,item.getName());
                    // The row position is kept as the image's tag.
                    imageView.setTag(position);
                    // Only the text before the first comma is decoded, so "abc,def" decodes "abc",
                    // while a value without a comma is decoded whole. Malformed Base64 makes
                    // Base64.decode throw IllegalArgumentException out of convert.
                    byte[] decode = Base64.decode(item.getValue().split(",")[0], Base64.DEFAULT);
                    // decodeByteArray returns null for bytes that are not a decodable image, and
                    // setImageBitmap(null) then leaves the view without an image.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    imageView.setImageBitmap(bitmap);
                }
                }
            break;
            case "4":{
                // tv_4_2 is a TextView showing the stored value, so in edit mode the date can
                // change only through the picker.
                holder.setVisible(R.id.ll_type4,true)
                        .setText(R.id.tv_4_1,item.getName())
                        .setText(R.id.tv_4_2,item.getValue());
                final TextView textView = (TextView) holder.getView(R.id.tv_4_2);
                if (mStatus){
                    textView.setEnabled(true);
                    // One formatter is created per bind and shared by the listener below; it gives
                    // four-digit year, two-digit month and two-digit day joined by hyphens.
                    final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The six flags enable only the year, month and day columns, matching
                            // the six labels. A selection writes the same formatted string to both
                            // the view and the item.
                            new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    textView.setText(formatter.format(date));
                                    item.setValue(formatter.format(date));
                                }
                            }).setType(new boolean[]{true,true,true,false,false,false})
                                    .setLabel("年","月","日","时","分","秒")
                                    .isCenterLabel(false)
                                    .setDividerColor(0xff24ad9d)
                                    .isCyclic(false).build().show();
                        }
                    });
                }else {
                    // Disabled in read-only mode, so the date cannot be changed from this row.
                    textView.setEnabled(false);
                }
            }
            break;
            default:
                break;
        }
    }

}
