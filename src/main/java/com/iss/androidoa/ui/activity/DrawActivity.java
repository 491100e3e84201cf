/*
 * Captures a handwritten signature and uploads it. onCreate reads the two IDs from the intent and
 * places a SignatureView inside the board frame. The clear button wipes the pad, and the save
 * button writes the pad's bitmap to a cache file and hands four multipart parts to the presenter.
 * The SignatureView keeps a backing bitmap into which finished strokes are burned, while the
 * stroke in progress lives only in a Path drawn on top in onDraw. The progress dialog opened
 * before the upload is closed by the success callback, which also finishes the screen.
 */
package com.iss.androidoa.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.iss.androidoa.R;
import com.iss.androidoa.presenter.DrawPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.DrawView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import nucleus.factory.RequiresPresenter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 审核人签名: opened after a QR scan with the extras bdid, tasknameid and yhid. The user signs on
 * the pad; 保存 uploads the signature as a PNG file part "wjnr" together with the form parts wjmc
 * (file name), bdid and tasknameid. The model adds the signer's own yhid part.
 */
@RequiresPresenter(DrawPresenter.class)
public class DrawActivity extends BaseActivity<DrawPresenter> implements DrawView, View.OnClickListener {

    /**
     * Created in code rather than inflated, so the board frame only supplies the area; both clear
     * and save act on this one instance.
     */
    private SignatureView mSignatureView;
    /**
     * Null when the extra is absent; saveAndUpload then sends an empty string in its place, and
     * the same holds for mTasknameid.
     */
    private String mBdid;
    private String mTasknameid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        Intent intent = getIntent();
        mBdid = intent.getStringExtra("bdid");
        mTasknameid = intent.getStringExtra("tasknameid");

        FrameLayout board = (FrameLayout) findViewById(R.id.fl_draw_board);
        mSignatureView = new SignatureView(this);
        // MATCH_PARENT makes onSizeChanged allocate a backing bitmap the full size of the board
        // once it is laid out.
        board.addView(mSignatureView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        findViewById(R.id.btn_draw_clear).setOnClickListener(this);
        findViewById(R.id.btn_draw_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_draw_clear:
                mSignatureView.clear();
                break;
            case R.id.btn_draw_save:
                saveAndUpload();
                break;
            default:
                break;
        }
    }

    /**
     * Writes the pad to a PNG in the cache folder and sends it with the presenter's four parts.
     */
    private void saveAndUpload() {
        // A lift also sets the flag, so a bare tap that leaves only a dot already counts as a
        // signature.
        if (!mSignatureView.hasSignature()) {
            Toasty.error(this, "请先签名").show();
            return;
        }
        // Epoch milliseconds keep names distinct between saves; the same name is reused as wjmc
        // and as the file part's name.
        String fileName = "qm_" + System.currentTimeMillis() + ".png";
        File file = new File(getCacheDir(), fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value has no effect. Only the backing bitmap is
            // written, so a stroke still being drawn is not part of the file.
            mSignatureView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            Toasty.error(this, "签名保存失败").show();
            // Returning here skips the upload, so a failed write is never sent; the finally block
            // still closes the stream.
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        MultipartBody.Part wjmc = MultipartBody.Part.createFormData("wjmc", fileName);
        MultipartBody.Part bdid = MultipartBody.Part.createFormData("bdid", mBdid == null ? "" : mBdid);
        MultipartBody.Part tasknameid = MultipartBody.Part.createFormData("tasknameid",
                mTasknameid == null ? "" : mTasknameid);
        // The body reads the file when the request is written, so the cache file must still exist
        // when the presenter sends it.
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part wjnr = MultipartBody.Part.createFormData("wjnr", fileName, body);
        // The dialog stays up until getMsgList dismisses it.
        showProgress();
        getPresenter().addShrQm(wjmc, bdid, tasknameid, wjnr);
    }

    @Override
    public void showProgress() {
        showProgressDialog("正在提交。。。");
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    /**
     * Success; the presenter always passes "" and does not dismiss the progress itself.
     */
    @Override
    public void getMsgList(String msgBean) {
        dismissProgress();
        Toasty.success(this, "签名提交成功").show();
        finish();
    }

    @Override
    public void showError(String msg) {
        Toasty.error(this, msg).show();
    }

    /**
     * 签名板: draws the finger's path in black on a white bitmap of the view's size.
     */
    static class SignatureView extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        /**
         * Holds the finished strokes. It is null until the first layout with a non-zero size and
         * is replaced on every resize.
         */
        private Bitmap mBitmap;
        private Canvas mCanvas;
        /**
         * The previous touch point, used as the control point of the next quadratic segment.
         */
        private float mLastX;
        private float mLastY;
        /**
         * Set by any move or lift and cleared only by clear(). It records that something was
         * drawn, not that the bitmap still holds it.
         */
        private boolean mHasSignature;

        SignatureView(Context context) {
            super(context);
            mPaint.setColor(Color.BLACK);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            // 4dp converted to pixels; for example, density 3.0 gives a 12px stroke.
            mPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Bitmap.createBitmap rejects a zero width or height, so a collapsed view keeps the
            // old bitmap.
            if (w <= 0 || h <= 0) {
                return;
            }
            Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            newBitmap.eraseColor(Color.WHITE);
            Canvas newCanvas = new Canvas(newBitmap);
            // Copying the old bitmap at the origin keeps earlier strokes across a resize: a
            // smaller size crops them, and any new area stays white.
            if (mBitmap != null) {
                newCanvas.drawBitmap(mBitmap, 0, 0, null);
            }
            mBitmap = newBitmap;
            mCanvas = newCanvas;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (mBitmap != null) {
                canvas.drawBitmap(mBitmap, 0, 0, null);
            }
            // The live stroke is painted over the bitmap on every frame until the lift commits it.
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops a scrolling parent from taking over the gesture in the middle of a
                    // stroke.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    mPath.reset();
                    mPath.moveTo(x, y);
                    mLastX = x;
                    mLastY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Each segment ends at the midpoint of the last and current points, with the
                    // last point as the control, which smooths corners. For example, last (10,10)
                    // and now (20,30) ends the segment at (15,20).
                    mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                    mLastX = x;
                    mLastY = y;
                    mHasSignature = true;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The lineTo closes the gap from the last midpoint to the lift point. The path
                    // is then drawn into the bitmap and reset, so onDraw does not draw it twice.
                    mPath.lineTo(x, y);
                    if (mCanvas != null) {
                        mCanvas.drawPath(mPath, mPaint);
                    }
                    mPath.reset();
                    mHasSignature = true;
                    break;
                default:
                    // Other action codes, such as a second pointer going down, are not consumed
                    // and cause no redraw.
                    return false;
            }
            invalidate();
            return true;
        }

        /**
         * 清除签名
         */
        void clear() {
            mPath.reset();
            if (mBitmap != null) {
                // Erasing in place keeps the bitmap and mCanvas paired, so later strokes still
                // land in the bitmap that gets saved.
                mBitmap.eraseColor(Color.WHITE);
            }
            mHasSignature = false;
            invalidate();
        }

        boolean hasSignature() {
            return mHasSignature;
        }

        /**
         * The signature on white; a 1x1 white bitmap before the view has been laid out.
         */
        Bitmap getBitmap() {
            if (mBitmap == null) {
                Bitmap empty = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                empty.eraseColor(Color.WHITE);
                return empty;
            }
            return mBitmap;
        }
    }
}
