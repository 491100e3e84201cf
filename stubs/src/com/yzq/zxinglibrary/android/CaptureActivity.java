// Stand-in for zxinglibrary's scanner (com.yzq.zxinglibrary.android.CaptureActivity): no camera. It
// finishes at once with RESULT_OK and "codedContent" = its own intent extra "codedContent", else the
// system property zxing.content; with neither, RESULT_CANCELED.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yzq.zxinglibrary.common.Constant;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The library's scanner returns what the camera decoded; it does not read a result from
        // the starting intent or a system property.
        String content = getIntent().getStringExtra(Constant.CODED_CONTENT);
        if (content == null) {
            content = System.getProperty("zxing.content");
        }
        if (content != null) {
            Intent data = new Intent();
            data.putExtra(Constant.CODED_CONTENT, content);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
