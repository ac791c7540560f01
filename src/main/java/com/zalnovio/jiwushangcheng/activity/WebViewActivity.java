/*
 * BaseActivity.onCreate runs initView before initData. initView therefore sets the layout, the
 * title bar and the WebView, and they all exist when initData loads the URL.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.base.BaseActivity;

/**
 * A web page: the intent's "url" under the intent's "title".
 */
public class WebViewActivity extends BaseActivity {

    WebView webView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_webview);
        initTitleBar(getIntent().getStringExtra("title"));
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // Runs after initView, so webView is already set.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initListener() {
    }
}
