/*
 * Lets the user edit a title and a "ts" text that arrive in the launching Intent. The submit
 * button sends both back, with the original position, as the activity result.
 */
package com.iss.androidoa.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.SpZdListBean;

public class JdCjxActivity extends AppCompatActivity {
    private EditText mEditTextBt;
    private EditText mEditTextTs;
    private Button mButton;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jd_cjx);
        Intent mIntent = getIntent();
        // Defaults to -1 when the caller passed no position. The value is returned unchanged so
        // the caller can tell which entry was edited.
        position = mIntent.getIntExtra("position",-1);
        mEditTextBt =  findViewById(R.id.ed_bt);
        mEditTextTs =  findViewById(R.id.ed_ts);
        mButton =  findViewById(R.id.btn_apply_submit);
        mEditTextBt.setText(mIntent.getStringExtra("title"));
        mEditTextTs.setText(mIntent.getStringExtra("ts"));
        SpZdListBean beans = (SpZdListBean) mIntent.getSerializableExtra("beans");
        Log.e("=========>>>>>>1",beans+"");

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The incoming Intent is reused as the result, so its other extras, such as
                // "beans", go back along with the edited title and ts.
                mIntent.putExtra("title",mEditTextBt.getText().toString());
                mIntent.putExtra("ts",mEditTextTs.getText().toString());
                mIntent.putExtra("position",position);

                // The result code is 200, not RESULT_OK, so the caller must check for 200.
                setResult(200,mIntent);
                finish();
            }
        });
    }
}
