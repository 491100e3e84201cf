/*
 * Shows a single picture full screen, decoded by ImageUtils.base64ToBitmap from the "baseImage"
 * string extra.
 */
package com.iss.androidoa.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.iss.androidoa.R;
import com.iss.androidoa.utils.ImageUtils;

public class BigPhotoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_photo);
        ImageView imageView = findViewById(R.id.image);
        // Decoding runs on the main thread inside onCreate, before the image is first displayed.
        Bitmap bitmap = ImageUtils.base64ToBitmap(getIntent().getStringExtra("baseImage"));
        imageView.setImageBitmap(bitmap);
    }
}
