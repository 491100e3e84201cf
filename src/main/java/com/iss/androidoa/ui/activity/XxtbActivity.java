/*
 * Shows an OA web page in a WebView with the app's session attached. Cookie values held by
 * CookiesManager as okhttp Cookie objects are copied into the WebView cookie store as JSESSIONID
 * before the page loads. Links stay inside the WebView, JavaScript alerts become toasts, and the
 * page can close the screen through the AndroidNativeMethod bridge. The top-left image and the
 * back key step back through web history and close the activity only when none is left. Leaving
 * the screen in any other way also ends it, because onPause calls finish.
 */
package com.iss.androidoa.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.iss.androidoa.R;
import com.iss.androidoa.intercptors.CookiesManager;
import com.iss.androidoa.utils.StringUtil;

import es.dmoral.toasty.Toasty;

import okhttp3.Cookie;

public class XxtbActivity extends AppCompatActivity {
    private WebView wv_msg;
    private ImageView mImageView;
    private String cookie;
    private CookiesManager mCookiesManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxtb);
        // initView must run first because initData attaches a listener to mImageView, which
        // initView looks up.
        initView();
        initData();
    }

    private void initData() {
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wv_msg.canGoBack()) {
                    wv_msg.goBack();
                } else {
                    finish();
                }
            }
        });
    }


    private void initView() {
        wv_msg = (WebView) findViewById(R.id.wv_msg);

        // Passing true also clears the disk cache, so each visit fetches the page afresh.
        wv_msg.clearCache(true);
        wv_msg.setHorizontalScrollBarEnabled(false);//滚动条水平不显示
        WebSettings.LayoutAlgorithm layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN;
        wv_msg.getSettings().setLayoutAlgorithm(layoutAlgorithm);
        mImageView = findViewById(R.id.iv_common_left);
        WebSettings webSettings = wv_msg.getSettings();
        //cookie相关
        CookieManager.getInstance();
        mCookiesManager = new CookiesManager();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Runs before loadUrl below so the first request already carries the session cookie; it
        // uses the same URL as the load so the cookie matches that host and path.
        setCookies("http://oa.example/oa/jkxx.do?method=fwdMainPage");


        wv_msg.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {// 点击网页里面的链接在当前的webview里跳转，不跳到浏览器
                view.loadUrl(url);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.getCookie(url);
                // The link is loaded above; true keeps the WebView from loading it a second time.
                return true;
            }


        });

        wv_msg.setWebChromeClient(new WebChromeClient() {
            /**
             * 处理alert弹出框，按内容显示成功或错误提示
             */
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // chkStrNull is checked first so contains is only called on a message StringUtil
                // accepts; e.g. a message containing 提交成功 gives a success toast, while any other
                // text, or one chkStrNull flags, gives an error toast.
                if (!StringUtil.chkStrNull(message) && message.contains("提交成功")) {
                    Toasty.success(XxtbActivity.this, message).show();
                } else {
                    Toasty.error(XxtbActivity.this, message).show();
                }
                // Returning true means the code must settle the JsResult itself, otherwise the
                // page's alert call never returns.
                result.cancel();
                result.confirm();
                return true;// 返回true表示已处理，不弹系统对话框
            }
        });


        // Page scripts reach JSInterface under the name AndroidNativeMethod; registering it before
        // loadUrl makes it available to the first page.
        wv_msg.addJavascriptInterface(new JSInterface(), "AndroidNativeMethod");
        wv_msg.loadUrl("http://oa.example/oa/jkxx.do?method=fwdMainPage");
    }

    public class JSInterface {
        // 网页调用以关闭当前页面
        @JavascriptInterface
        public void sendDataToAndroid(String temp1) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open while web history
        // remains.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_msg.canGoBack())
        {
            wv_msg.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setCookies(String url) {
        // Each stored cookie's value goes through synCookies; with no stored cookies the page
        // loads without a JSESSIONID.
        for (Cookie cookie : mCookiesManager.getCookies()) {
            synCookies(this, url, cookie.value());
        }
    }


    /**
     * Clears session cookies, enables cookie acceptance, then stores jid as JSESSIONID for url;
     * CookieSyncManager.sync pushes the change to persistent storage on older Android versions.
     */
    public void synCookies(Context context, String url, String jid) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();// 移除
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, "JSESSIONID=" + jid);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Because pausing finishes the activity, coming back means opening it again, which reloads
        // the page and copies the cookies afresh.
        finish();
    }
}
