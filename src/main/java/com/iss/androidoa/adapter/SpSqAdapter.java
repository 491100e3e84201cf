/*
 * Binds each form field of an approval request to one of four row layouts chosen by the item's
 * type, and writes what the user enters back into the item's status. Types "1" and "2" are text
 * fields whose watchers copy each edit into status. Type "5" shows a picture decoded from Base64
 * text and passes image taps to the MyClickListener given at construction. Type "4" opens a
 * year-month-day picker and stores the picked date as yyyy-MM-dd. Because list rows are recycled,
 * each bind first clears what an earlier item left in the row.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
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
import com.iss.androidoa.bean.SpSqBean;
import com.iss.androidoa.utils.StringUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SpSqAdapter extends CommonAdapter<SpSqBean.DataBean>   implements View.OnClickListener {
    private Context mContext;
    /**
     * Receives taps on type "5" images; it must be non-null by the time one is tapped, since
     * onClick calls it without a check.
     */
    private MyClickListener mListener;
    /**
     * Callback for image taps; the tapped view carries its row position as its tag, set in
     * convert.
     */
    public interface MyClickListener {
        void clickListener(View view);
    }
    public SpSqAdapter(Context context, int layoutId, List<SpSqBean.DataBean> datas, MyClickListener listener) {
        super(context, layoutId, datas);
        mContext=context;
        this.mListener = listener;


    }
    /**
     * Only type "5" image views have this adapter as their click listener, so this runs only for
     * image taps and hands the view on unchanged.
     */
    @Override
    public void onClick(View view) {
        mListener.clickListener(view);
    }

    @Override
    protected void convert(ViewHolder holder, final SpSqBean.DataBean item, int position) {




        // Maps the item's type to a layout index: "1" to 0, "2" to 1, "5" to 2, "4" to 3. Any
        // other type keeps -1, so no case below matches and the row shows none of the four
        // layouts. A null type throws NullPointerException at the switch.
        int i=-1;

        switch (item.getType()){

            case "1":
                i=0;
                break;
            case "2":
                i=1;
                break;
            case "5":
                i=2;
                break;
            case "4":
                i=3;
                break;
        }
        // A recycled row may show another type's layout, so all are hidden before this item's is
        // shown.
        holder.setVisible(R.id.ll_type1,false).setVisible(R.id.ll_type2,false)
                .setVisible(R.id.ll_type3,false).setVisible(R.id.ll_type4,false);
        switch (i){
            case 0:
                holder.setVisible(R.id.ll_type1,true)
                        .setText(R.id.tv_1_1,item.getName())

                ;
                EditText mEditText = (EditText) holder.getView(R.id.ed_1_1);
                mEditText.setHint(item.getTs());
                // The watcher of the item this view showed before (kept as its tag) is removed, so
                // the field shows this item's status and edits reach this item only.
                mEditText.removeTextChangedListener((TextWatcher) mEditText.getTag());
                mEditText.setText(item.getStatus());
                // Only afterTextChanged does work: it copies the whole current text into status,
                // so the item always holds the latest input, including an empty string after the
                // field is cleared.
                TextWatcher mWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        //s是要改变的数据源
                        item.setStatus(s.toString());

                    }
                };
                // The watcher is attached after setText, so filling the field with the stored
                // status is not written back. It is kept as the tag so the next bind can remove
                // it.
                mEditText.addTextChangedListener(mWatcher);
                mEditText.setTag(mWatcher);
                break;

            case 1:

                holder.setVisible(R.id.ll_type2,true)
                        .setText(R.id.tv_2_1,item.getName());
                EditText ed= (EditText) holder.getView(R.id.ed_2_1);
                // As for type "1", the earlier item's watcher goes before this item's status is set.
                ed.removeTextChangedListener((TextWatcher) ed.getTag());
                ed.setText(item.getStatus());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {


                    }

                    // Same write-back as type "1", and each new value is also logged at error
                    // level.
                    @Override
                    public void afterTextChanged(Editable se) {
                        item.setStatus(se.toString());
                        Log.e("---=====",se.toString());

                    }
                };
                ed.addTextChangedListener(watcher);
                ed.setTag(watcher);
                ed.setHint(item.getTs());
                break;

            case 2:
                holder.setVisible(R.id.ll_type3,true)
                        .setText(R.id.tv_3_1,item.getName());
                ImageView mView = (ImageView) holder.getView(R.id.image_3_1);
                // The position tag lets the listener tell which item's image was tapped.
                mView.setOnClickListener(this);
                mView.setTag(position);
                if (!StringUtil.chkStrNull(item.getUrl())) {

                        // Only the text before the first comma of getUrl is decoded. Bad Base64
                        // makes Base64.decode throw IllegalArgumentException, and bytes that form
                        // no image make decodeByteArray return null, which leaves the view empty.
                        byte[] decodedString = Base64.decode(item.getUrl().split(",")[0], Base64.DEFAULT);

                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    mView.setImageBitmap(decodedByte);

                } else {
                    // No image yet: the layout's placeholder, not a recycled row's picture.
                    mView.setImageResource(android.R.drawable.ic_menu_camera);
                }              break;

            case 3:
                holder.setVisible(R.id.ll_type4,true)
                        .setText(R.id.tv_4_1,item.getName())
                ;
                final TextView mTextView = (TextView) holder.getView(R.id.tv_4_2);
                // Until a date is picked, the view shows getTs and status is unchanged; then it
                // shows the picked date kept in status.
                mTextView.setText(StringUtil.chkStrNull(item.getStatus()) ? item.getTs() : item.getStatus());
                // A new formatter on each bind, captured by the listeners below; the view text and
                // status get the same yyyy-MM-dd string.
                final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                mTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {//选中事件回调
                                mTextView.setText(formatter.format(date));
                                item.setStatus(formatter.format(date));

                            }
                        });
                        // The first three flags show only the year, month and day wheels; six
                        // labels are given, and the last three belong to hidden wheels. Non-cyclic
                        // wheels stop at their ends instead of wrapping.
                        builder.setType(new boolean[]{true, true, true, false, false, false})
                                .setLabel("年", "月", "日", "时", "分", "秒")
                                .isCenterLabel(false)
                                .setDividerColor(0xff24ad9d)
                                .isCyclic(false);
                        builder.build().show();
                    }
                });

                break;

        }
    }



}
