/*
 * Lets the user pick one gallery item through PictureSelector and logs the chosen file's name,
 * path and Base64 form. Tapping the button builds a single-selection request that uses Glide as
 * the image loader and turns compression on. The selection arrives asynchronously through the
 * callback, not through onActivityResult, which only defers to the superclass. A toast then
 * reports whether a file was chosen or the picker was cancelled.
 */
package com.iss.androidoa.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.iss.androidoa.R;
import com.iss.androidoa.utils.GlideEngine;
import com.iss.androidoa.utils.ImageUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class UpPicActivity extends AppCompatActivity {
    private int maxSelectNum = 9;
    private PopupWindow pop;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_pic);
        Button button = findViewById(R.id.bt1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PictureMimeType.ofAll() admits both images and videos, while maxSelectNum(1)
                // with SINGLE mode means a successful pick delivers its file at index 0.
                PictureSelector.create(UpPicActivity.this)
                        .openGallery(PictureMimeType.ofAll())
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .maxSelectNum(1)// 最大图片选择数量
                        .selectionMode(PictureConfig.SINGLE)// 单选
                        .setOutputCameraPath("/oa_camera")// 自定义拍照保存路径
                        .cropCompressQuality(70)// 裁剪压缩质量
                        .minimumCompressSize(300)// 最小压缩大小
                        .compress(true)// 是否压缩
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                Log.e("=========>>1>>", result.get(0).getFileName());
                                Log.e("=========>>2>>", result.get(0).getPath());
                                // ImageUtils reads the file at the picked path to build the Base64
                                // text, which only appears in the log.
                                Log.e("=========>>3>>", ImageUtils.imageToBase64(result.get(0).getPath()));
                                ImageUtils.imageToBase64(result.get(0).getPath());
                                // Both outcomes use an error-styled toast, so only the text "1" or
                                // "2" tells a pick from a cancel.
                                Toasty.error(UpPicActivity.this, "1").show();
                            }

                            @Override
                            public void onCancel() {
                                Toasty.error(UpPicActivity.this, "2").show();
                            }
                        });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
