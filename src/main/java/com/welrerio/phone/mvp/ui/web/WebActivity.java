/*
 * Hosts a WebView page whose address comes from the launching intent's "url" extra, with a title
 * bar above it. initData sets up the title bar first and then the WebView. Loading starts only
 * after JavaScript, storage, the "app" bridge and the file-chooser chrome client are in place.
 * Page titles flow from the WebViewClient back into the title bar, and tel: links go to the
 * system. Back actions step through the WebView history before they close the activity.
 */
package com.welrerio.phone.mvp.ui.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.welrerio.data.common.hybrid.FileChooserChromeClient;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.phone.R;
import com.welrerio.phone.app.bridge.WebJsBridge;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.widget.TitleBarView;

public class WebActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    @BindView(R.id.webview)
    WebView webView;


    private WebJsBridge jsBridge;
    private FileChooserChromeClient chromeClient;
    String url;


    @Override
    public int getLayoutId(){
        return R.layout.activity_web;
    }


    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initTitleBar();

        initWebView();
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return null;
    }



    private void initTitleBar() {
        titleBarView.setOnLeftBtnClickListener(v -> onLeftClick(v));
        titleBarView.setCloseViewInfo(v -> onCloseClick(v));
    }

    /**
     * Asks the page to run its closeWindow script, then follows the same rule as the system back
     * key: go back in history if there is any, otherwise finish.
     */
    private void onLeftClick(View v) {
        webView.loadUrl("javascript:closeWindow()");
        onBackPressed();
    }

    private void onCloseClick(View o) {
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // setMixedContentMode exists only from API 21. On those versions, HTTPS pages are never
        // allowed to load HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        this.webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A title that is only the tail of the URL is not shown
                if (!view.getTitle().contains("/") || !url.endsWith(view.getTitle())) {
                    // view.getTitle() returns a String, so this calls the String overload below,
                    // which ignores null. Example: a page whose URL ends in "/docs/a/b.html" and
                    // whose title is "a/b.html" is skipped, because the title has a slash and ends
                    // the URL. A title of "Help" is shown.
                    WebActivity.this.setTitle(view.getTitle());
                }

            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.indexOf("tel:") == 0) {
                    Uri uri = Uri.parse(url.replace("/", ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    WebActivity.this.startActivity(intent);
                    return true;
                } else {
                    return false;
                }
            }

            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }
        });
        this.jsBridge = new WebJsBridge(this, this.webView);
        // Page scripts reach the bridge as window.app. It is added before the first loadUrl, so
        // the first page already sees it.
        this.webView.addJavascriptInterface(this.jsBridge, "app");
        this.chromeClient = new FileChooserChromeClient(this);
        this.webView.setWebChromeClient(this.chromeClient);
        this.url = this.getIntent().getStringExtra("url");
        // A missing or empty extra leaves the WebView blank.
        if (!TextUtils.isEmpty(this.url)) {
            this.webView.loadUrl(this.url);
        }

    }

    public void setTitle(String title) {
        if(title==null) return;
        titleBarView.setTitleText(title);
    }



    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            this.finish();
        }

    }




}
