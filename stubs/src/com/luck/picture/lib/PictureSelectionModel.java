// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelectionModel): there is no gallery
// screen. forResult "picks" the image files (sorted by name, up to maxSelectNum, one in SINGLE mode) of
// the folder named by the system property pictureselector.dir (default stubs/gallery under the working
// directory) and hands them to the listener on the main looper; no image there -> onCancel().
// No compression or cropping is done: the files are handed over as they are.
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PictureSelectionModel {

    private final Activity activity;
    private final int chooseMode;
    /**
     * The engine, camera output path and compression settings are only stored here; the real model
     * hands them to its gallery, camera and compression steps.
     */
    private ImageEngine imageEngine;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private String outputCameraPath;
    private int cropCompressQuality = 90;
    private int minimumCompressSize = 100;
    private boolean compress;

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        this.outputCameraPath = outputCameraPath;
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        this.cropCompressQuality = quality;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        this.minimumCompressSize = size;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        if (listener == null) {
            return;
        }
        final List<LocalMedia> picked = pick();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (picked.isEmpty()) {
                    listener.onCancel();
                } else {
                    listener.onResult(picked);
                }
            }
        });
    }

    private List<LocalMedia> pick() {
        List<LocalMedia> result = new ArrayList<>();
        // Video and audio modes never pick anything here, so they always end in onCancel(), while
        // the real gallery lists such files.
        if (chooseMode != PictureMimeType.ofAll() && chooseMode != PictureMimeType.ofImage()) {
            return result;
        }
        File dir = new File(System.getProperty("pictureselector.dir", "stubs/gallery")).getAbsoluteFile();
        File[] files = dir.listFiles();
        if (files == null) {
            return result;
        }
        Arrays.sort(files);
        int max = selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum;
        for (File file : files) {
            if (result.size() >= max) {
                break;
            }
            String mimeType = imageMimeType(file.getName());
            if (!file.isFile() || mimeType == null) {
                continue;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            media.setRealPath(file.getAbsolutePath());
            media.setFileName(file.getName());
            media.setMimeType(mimeType);
            media.setSize(file.length());
            result.add(media);
        }
        return result;
    }

    private static String imageMimeType(String name) {
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "bmp":
                return "image/bmp";
            default:
                return null;
        }
    }
}
