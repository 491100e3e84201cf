/*
 * Shows one attachment as an image, a text page or a PDF, taking it from the public Pictures
 * directory and downloading it there first when no copy exists. onCreate reads id, style and name
 * from the launching Intent and builds the path Pictures/<id>.<style>. When that file exists it
 * picks a view by style right away: Glide into the ImageView for gif, png and jpg, the WebView for
 * txt, and PDFView for anything else. Otherwise downloadFile fetches the bytes through Retrofit,
 * writes them under the same name, and runs the same style switch from its callback.
 */
package com.iss.androidoa.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.barteksc.pdfviewer.PDFView;
import com.iss.androidoa.R;
import com.iss.androidoa.app.UserApi;
import com.iss.androidoa.intercptors.CookiesManager;
import com.iss.androidoa.load.ProgressListener;
import com.iss.androidoa.load.ProgressResponseBody;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.widget.CommonHeadView;
import com.tencent.smtt.sdk.WebView;

import es.dmoral.toasty.Toasty;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MsgDeListActivity extends BaseActivity {
    private static final String TAG = "========>>>>";
    private ImageView mImageView;
    private CommonHeadView mCommonHeadView;
    private WebView mWebView;
    /**
     * Attachment id from the Intent; it is both the file-name stem on disk and the argument passed
     * to getFwdFileModelView.
     */
    private String id;
    /**
     * File extension from the Intent, compared case-sensitively against gif, png, jpg and txt, so
     * a value such as "PNG" falls through to the PDF branch.
     */
    private String style;
    private RelativeLayout mRelativeLayout;
    private String name;
    private PDFView pdfView;
    /**
     * Assigned only inside the download callback; onCreate declares its own local File and never
     * touches this field.
     */
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_de_list);
        mWebView = (WebView) findViewById(R.id.web);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        style = intent.getStringExtra("style");
        name = intent.getStringExtra("name");
        mRelativeLayout = (RelativeLayout) findViewById(R.id.rll);
        pdfView = (PDFView) findViewById(R.id.pdfview);
        mImageView = (ImageView) findViewById(R.id.image);
        mCommonHeadView = (CommonHeadView) findViewById(R.id.ll_common_head);
        mCommonHeadView.setLeftAsBack();
        // The title joins name and style with a dot, e.g. name "report" and style "pdf" give
        // "report.pdf".
        mCommonHeadView.setTitle(name + "." + style);
        StringBuffer sb = new StringBuffer();
        sb.setLength(0);
        // The file keeps its own type (gif, png, jpg, txt or pdf) and is shown as that type.
        sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + id + "." + style);
        File file = new File(sb.toString());
        // The existence check alone decides between showing the file now and downloading it; an
        // existing file of any size is shown as is.
        if (file.exists()) {
            if ("gif".equals(style) || "png".equals(style) || "jpg".equals(style)) {
                pdfView.setVisibility(View.GONE);
                mImageView.setVisibility(View.VISIBLE);
                // DiskCacheStrategy.RESOURCE keeps Glide's decoded result on disk, and the
                // placeholder shows until the load finishes.
                Glide.with(this).load(Uri.fromFile(file)).
                        diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.error).into(mImageView);
            } else if ("txt".equals(style)) {
                pdfView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl(Uri.fromFile(file).toString());
            } else {
                pdfView.setVisibility(View.VISIBLE);
                mImageView.setVisibility(View.GONE);
                pdfView.fromUri(Uri.fromFile(new File((Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + id+".pdf")))).load();
            }

        } else {
            // The download is asynchronous, so onCreate returns with no content view filled; the
            // view is chosen later in onResponse.
            downloadFile();
        }

    }

    public void downloadFile() {
        // A fresh Retrofit and OkHttp client is built on every call, with a cookie jar from
        // CookiesManager so the request carries the cookies that jar supplies.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://oa.example/oa/")
                .client(
                        new OkHttpClient.Builder()
                                .cookieJar(new CookiesManager())
                                .addNetworkInterceptor(new Interceptor() {
                                    @Override
                                    public okhttp3.Response intercept(Chain chain) throws IOException {
                                        // The network interceptor wraps each response body in
                                        // ProgressResponseBody; the listener is empty, so progress
                                        // reports are dropped.
                                        okhttp3.Response originalResponse = chain.proceed(chain.request());
                                        return originalResponse.newBuilder()
                                                .body(new ProgressResponseBody(originalResponse.body(), new ProgressListener() {
                                                    @Override
                                                    public void onProgress(long current, long total, boolean done) {
                                                    }

                                                }))
                                                .build();
                                    }
                                })
                                .build()

                ).build();
        UserApi userApi = retrofit.create(UserApi.class);

        // enqueue runs the request off the calling thread, and on Android Retrofit delivers
        // onResponse and onFailure on the main thread, where the views are touched.
        Call<ResponseBody> call = userApi.getFwdFileModelView(id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                //返回成功
                try {
                    // An error status brings no body: it fails as a broken download does.
                    if (!response.isSuccessful()) {
                        throw new IOException("Download failed: " + response.code());
                    }
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    file = new File(dir, id + "." + style);
                    // The name comes from Intent extras, so an id such as "../x" could resolve
                    // outside Pictures; such a name is refused and the unread body is closed
                    // before the throw.
                    if (!isInsideDir(dir, file)) {
                        response.body().close();
                        throw new IOException("Invalid file name: " + id + "." + style);
                    }
                    // The streams are closed however the copy ends, and a copy that broke off leaves no
                    // file behind, so the next tap downloads the attachment again.
                    try (InputStream is = response.body().byteStream();
                         FileOutputStream fos = new FileOutputStream(file);
                         BufferedInputStream bis = new BufferedInputStream(is)) {
                        // The body is copied in 1024-byte chunks, with a flush after each write.
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = bis.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                            fos.flush();
                        }
                    } catch (IOException e) {
                        file.delete();
                        throw e;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toasty.error(MsgDeListActivity.this, "附件下载失败").show();
                } finally {
                    // The finally block runs after a completed copy and after a caught IOException
                    // alike, choosing the view with the same style rules as onCreate.
                    if ("gif".equals(style) || "png".equals(style) || "jpg".equals(style)) {
                        pdfView.setVisibility(View.GONE);
                        mImageView.setVisibility(View.VISIBLE);
                        Glide.with(MsgDeListActivity.this).load(Uri.fromFile(new File((Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + id + "." + style)))).
                                diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.error).into(mImageView);
                    } else if ("txt".equals(style)) {
                        pdfView.setVisibility(View.GONE);
                        mWebView.setVisibility(View.VISIBLE);
                        mWebView.loadUrl(Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + id + "." + style)).toString());
                    } else {
                        pdfView.setVisibility(View.VISIBLE);
                        mImageView.setVisibility(View.GONE);
                        pdfView.fromUri(Uri.fromFile(new File((Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + id+".pdf")))).load();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                //返回失败
                Toasty.error(MsgDeListActivity.this, "附件下载失败").show();
            }

        });

    }

    /**
     * Canonical paths resolve "." and ".." before comparing, and the trailing separator keeps a
     * sibling such as ".../Pictures2/a.png" from matching the prefix ".../Pictures/".
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }


}
