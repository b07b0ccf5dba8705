package com.teldevel.ns.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.ui.main.HtmlActivity;
import com.teldevel.ns.utils.CheatSheet;

/**
 * 网页：HtmlActivity 的页面（加载 url），标题由调用方给出。
 */
@Layout(R.layout.act_html)
@Title(title = "网页")
public class WebViewActivity extends HtmlActivity {

    @CheatSheet.HardQuestion(questionNo = 1)
    String mTitle;

    /**
     * url is answer 0 (HtmlActivity's mUrl), title answer 1.
     */
    public static Intent getIntentSheet(Context context, String url, String title) {
        return new CheatSheet(null, url, title).parseIntent(new Intent(context, WebViewActivity.class));
    }

    /**
     * Settings for a WebView that shows the app's H5 pages: scripts and DOM storage on, the page
     * fitted to the width, and links opened in the same view.
     */
    public static void setDefailtWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(mTitle == null ? "网页" : mTitle);
        setDefailtWebView((WebView) findViewById(R.id.wv_about));
    }
}
