/*
 * Shows one notice: title, time and author from the Intent, its HTML body in a WebView, and its
 * attachments in a horizontal RecyclerView. onCreate asks the presenter for the details by ggid,
 * and the presenter answers through getMsgDetail. That method refills the shared attachment list
 * and rewrites the HTML before loading it: font sizes, indents, image sources and sizes, and
 * line-height rules. Tapping an attachment hands png, pdf, gif, jpg and txt files to
 * MsgDeListActivity. Any other format is opened from the public Downloads directory with
 * QbSdk.openFileReader, after downloadFile has fetched it when it is missing.
 */
package com.iss.androidoa.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iss.androidoa.R;
import com.iss.androidoa.adapter.MsgDetalisAdapter;
import com.iss.androidoa.app.UserApi;
import com.iss.androidoa.bean.Dsatta;
import com.iss.androidoa.bean.MsgDetailsBean;
import com.iss.androidoa.intercptors.CookiesManager;
import com.iss.androidoa.load.ProgressListener;
import com.iss.androidoa.load.ProgressResponseBody;
import com.iss.androidoa.presenter.MsgDetailsPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.MsgDetailsView;
import com.iss.androidoa.ui.widget.CommonHeadView;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import es.dmoral.toasty.Toasty;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The annotation tells the nucleus base class which presenter to create, and getPresenter returns
 * it.
 */
@RequiresPresenter(MsgDetailsPresenter.class)
public class MsgDetailsActivity extends BaseActivity<MsgDetailsPresenter> implements MsgDetailsView {

    private Context mContext;
    private CommonHeadView mCommonHeadView;
    private MsgDetalisAdapter mMsgDetalisAdapter;
    /**
     * The adapter holds this same list object, so getMsgDetail changes it in place and then
     * notifies the adapter instead of replacing it.
     */
    private List<Dsatta> mList;

    private WebView wv_msg;
    private RecyclerView mRecyclerView;

    TextView mTvTime;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        textView = (TextView) findViewById(R.id.tv_title);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mRecyclerView = (RecyclerView) findViewById(R.id.rc);
        mCommonHeadView = (CommonHeadView) findViewById(R.id.ll_common_head);
        mList = new ArrayList<>();
        mMsgDetalisAdapter = new MsgDetalisAdapter(mList, this);
        mContext = this;
        mRecyclerView.setAdapter(mMsgDetalisAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        Intent intent = getIntent();
        String ggid = intent.getStringExtra("ggid");
        intent.getStringExtra("yhid");
        String title = getIntent().getStringExtra("title");
        String person = getIntent().getStringExtra("person");
        String time = getIntent().getStringExtra("time");

        textView.setText(title);
        // Time and author are joined by two spaces, e.g. "09:30" and "Li" display as "09:30  Li".
        mTvTime.setText(time + "  " + person);

        wv_msg = findViewById(R.id.wv_msg);
        WebSettings settings = wv_msg.getSettings();
        // Script is on for the WebView, and with a wide viewport plus overview mode the page is
        // zoomed out to fit the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 支持缩放
        settings.setSupportZoom(true);
        //开启内置缩放
        settings.setBuiltInZoomControls(true);
        //隐藏缩放控件
        settings.setDisplayZoomControls(false);
        // SINGLE_COLUMN asks the WebView to lay text out to the view's width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);
        // The details arrive later through getMsgDetail, so until then the list is empty and the
        // WebView shows nothing.
        getPresenter().getMsgDetails(ggid);

        setData();
        mCommonHeadView.setLeftAsBack();
    }

    private void setData() {
        mMsgDetalisAdapter.setOnItemClickListener(new MsgDetalisAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Dsatta dsatta) {
                // The format check is case-sensitive: "PDF" or "Png" goes to the else branch and
                // is opened through the file reader.
                if ("png".equals(dsatta.getWjgs())||"pdf".equals(dsatta.getWjgs()) || "gif".equals(dsatta.getWjgs()) ||"jpg".equals(dsatta.getWjgs()) ||"txt".equals(dsatta.getWjgs())) {
                    Intent intent = new Intent(mContext, MsgDeListActivity.class);
                    intent.putExtra("id", dsatta.getWjid());
                    intent.putExtra("style", dsatta.getWjgs());
                    intent.putExtra("name", dsatta.getWjmc());
                    mContext.startActivity(intent);
                } else {
                    // Files opened here live under Downloads, while MsgDeListActivity keeps its
                    // own under Pictures, so the two never share a copy.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + dsatta.getWjid() + "." + dsatta.getWjgs());
                    if (file.exists()) {
                        // The callback is empty, so whatever result the file reader reports is
                        // ignored.
                        QbSdk.openFileReader(mContext, String.valueOf(file), null, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    } else {
                        downloadFile(dsatta.getWjid(), dsatta.getWjgs());
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first steps through the WebView's history and closes the screen only when there is
        // no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_msg.canGoBack()) {
            wv_msg.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * The view callbacks below are empty, so loading state and generic results from the presenter
     * have no visible effect.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(Object result) {

    }

    @Override
    public void getMsgDetail(MsgDetailsBean msgDetailsBean) {
        // Clearing before addAll keeps a second delivery from adding the attachments twice.
        mList.clear();
        mList.addAll(msgDetailsBean.getDsatta());
        mMsgDetalisAdapter.notifyDataSetChanged();
        String content = msgDetailsBean.getContent();
        // The size and indent rewrites cover each value both with and without a space after the
        // colon, because a plain string match sees "font-size:19px" and "font-size: 19px" as
        // different.
        String s = content.replaceAll("font-size:19px", "font-size:35px");

        String content2 = s.replaceAll("font-size: 19px", "font-size:35px");
        String content3 = content2.replaceAll("text-indent: 37px", "text-indent:55px");
        String content4 = content3.replaceAll("text-indent:37px", "text-indent:55px");
        // A zero indent is also raised to 55px, so paragraphs written without an indent gain one.
        String content5 = content4.replaceAll("text-indent: 0px", "text-indent:55px");

        Document document = Jsoup.parse(content5);

        Elements elementsByTag = document.select("img");
        for (Element element : elementsByTag) {
            String tagName = element.tagName();
            if ("img".equalsIgnoreCase(tagName)) {
                String image_url = element.attr("src");
                // Every "/../" in a source is replaced, turning a relative path such as
                // "/../upload/a.png" into an absolute address under the server root.
                String replace = image_url.replace("/../", "http://oa.example/");
                element.attr("src", replace);
                try {
                    String k_width = element.attr("width");
                    String k_height = element.attr("height");
                    // A missing or non-numeric width throws here, and the catch leaves that image
                    // with its new src but its original size.
                    Integer.parseInt(k_width);
                    // Widths below 500 are doubled, e.g. 300 by 200 becomes 600 by 400; 500 and
                    // above are scaled by 1.3 as doubles, e.g. 1000 by 500 becomes "1300.0" by
                    // "650.0".
                    if (Integer.parseInt(k_width) < 500) {
                        element.attr("width", Integer.parseInt(k_width) * 2 + "");
                        element.attr("height", Integer.parseInt(k_height) * 2 + "");
                    } else {
                        element.attr("width", (Double.parseDouble(k_width) * 1.3) + "");
                        element.attr("height", (Double.parseDouble(k_height) * 1.3) + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        // Every element that has a style attribute is visited, not only spans.
        Elements spans = document.select("[style]");
        StringBuffer sb = new StringBuffer();
        for (Element span : spans) {
            String linkPopulate = span.attr("style");
            if (linkPopulate.contains("line-height")) {

                // The inline style is split on ";" and rebuilt without any declaration containing
                // "line-height", e.g. "font-size:35px;line-height:2" becomes "font-size:35px;".
                String[] split = linkPopulate.split(";");

                // The buffer is shared across elements, so it is emptied before each rebuild.
                sb.setLength(0);
                for (String s1 : split) {

                    if (!s1.contains("line-height")) {
                        sb.append(s1 + ";");
                    }
                }
                span.attr("style", sb.toString());
            }
        }
        // The base URL is null, so only absolute image addresses such as the rewritten ones can
        // load.
        wv_msg.loadDataWithBaseURL(null, document.toString(), "text/html", "utf-8", null);
    }

    /**
     * Fetches an attachment whose format the screen does not show itself, saves it as
     * Downloads/<id>.<wjgs> with the same cookie jar and interceptor as MsgDeListActivity, and
     * then hands the path to the file reader.
     */
    public void downloadFile(String id, String wjgs) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://oa.example/oa/")
                .client(
                        new OkHttpClient.Builder()
                                .cookieJar(new CookiesManager())
                                .addNetworkInterceptor(new Interceptor() {
                                    @Override
                                    public okhttp3.Response intercept(Chain chain) throws IOException {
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
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    File file;
                    file = new File(dir, id + "." + wjgs);
                    // The id comes from server data, so a name that resolves outside Downloads is
                    // refused and the unread body is closed before the throw.
                    if (!isInsideDir(dir, file)) {
                        response.body().close();
                        throw new IOException("Invalid file name: " + id + "." + wjgs);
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
                    Toasty.error(mContext, "附件下载失败").show();
                } finally {
                    // The finally block asks the file reader to open the expected path both after
                    // a completed copy and after a caught IOException.
                    QbSdk.openFileReader(mContext, String.valueOf(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + id + "." + wjgs)), null, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                //返回失败
                Toasty.error(mContext, "附件下载失败").show();
            }


        });

    }

    @Override
    public void showError(String msg) {
        // Presenter errors are shown as an error toast with the presenter's message.
        Toasty.error(this, msg).show();
    }

    /**
     * Canonical paths resolve "." and ".." before comparing, and the trailing separator keeps a
     * sibling such as ".../Download2/x.doc" from matching the prefix ".../Download/".
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }
}
