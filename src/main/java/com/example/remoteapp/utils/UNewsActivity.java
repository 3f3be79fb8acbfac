/*
 * Shows a fixed web page inside a WebView, with a progress bar and a back button that finishes the
 * activity. initView configures the WebView with JavaScript on, DOM storage on, no cache and no
 * file access. It then attaches the chrome and page clients and loads the page. The chrome client
 * feeds load progress to the bar, while the page client shows the bar when a page starts and hides
 * it when it finishes. Tapped links load in this same WebView.
 */
package com.example.remoteapp.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.example.remoteapp.R;
import com.example.remoteapp.activity.BaseActivity;

public class UNewsActivity extends BaseActivity {

    WebView mWebView;
    ProgressBar mProgressBar;

    /**
     * Needs only the calling activity; no extras are passed.
     */
    public static void startThis(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, UNewsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        initView();
    }

    protected void initView() {
        mWebView = findViewById(R.id.mWebView);
        mProgressBar = findViewById(R.id.mProgressBar);

        // tv_left acts as the back control and closes the activity.
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //------WebView初始化 start------

        WebSettings webSettings = mWebView.getSettings();

        webSettings.setSupportZoom(false);

        // Fixed at 100 percent, so the system font scale does not resize page text.
        webSettings.setTextZoom(100);
        webSettings.setDomStorageEnabled(true);
        // Every load goes to the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 缓存模式
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(false);
        //设置不可以访问文件

        webSettings.setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持通过JS打开新窗口

        mWebView.setBackgroundColor(Color.TRANSPARENT);
        // Single-column layout fits content to the screen width.
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //webview中滚动条的设置
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
        mWebView.setFocusable(true);

        // The page loads only after both clients are attached, so its first progress and
        // page-started events reach the bar.
        mWebView.loadUrl("https://cpu.baidu.com/1022/eb44625e/i?pu=1&promotion_media_channel=27419");
    }

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100, matching the progress bar's default maximum.
            mProgressBar.setProgress(newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult jsResult) {
            // Confirms every alert at once without showing a dialog, so page scripts never wait on
            // it.
            jsResult.confirm();
            return true;
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Hidden after each page finishes; onPageStarted shows it again on the next
            // navigation.
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Keeps the default WebViewClient handling, which cancels the load.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation inside this WebView rather
            // than passing it to another app.
            mWebView.loadUrl(url);
            return true;
        }
    };

}
