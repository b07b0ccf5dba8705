/*
 * Shows a web page in a WebView and picks the screen title from the URL it was opened with.
 * getIntentSheet packs the URL into a launch Intent through CheatSheet. onCreate reads it back as
 * mUrl, sets up the WebView and loads the page.
 */
package com.teldevel.ns.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.utils.CheatSheet;

/**
 * 关于我们
 */
@Layout(R.layout.act_html)
@Title(R.string.setting_about)
public class HtmlActivity extends BaseActivity {
    /**
     * The title check compares exactly against URL_ABOUT; any other URL, URL_REGISTER included,
     * gets the registration-rules title.
     */
    public static final String URL_ABOUT = "https://portal.example/#/about?type=sys_about_9sports";
    public static final String URL_REGISTER = "https://portal.example/#/about?type=sys_regist_agreement";

    @Bind(R.id.wv_about)
    WebView mWvAbout;
    /**
     * The page address for this screen; it is passed unchanged to loadUrl.
     */
    @CheatSheet.HardQuestion(questionNo = 0)
    String mUrl;

    public static Intent getIntentSheet(Context context, String url) {
        CheatSheet sheet = new CheatSheet(null, url);
        Intent intent = new Intent(context, HtmlActivity.class);
        return sheet.parseIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        if (URL_ABOUT.equals(mUrl))
            setTitleText(R.string.setting_about);
        else
            setTitleText(R.string.auth_register_rule);

        // Scripts are enabled and cross-origin access from file URLs is turned off; the remaining
        // settings fit the page to the screen width and allow pinch zoom.
        mWvAbout.getSettings().setJavaScriptEnabled(true);
        mWvAbout.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWvAbout.getSettings().setAllowFileAccess(true);
        mWvAbout.getSettings().setAllowContentAccess(true);
        mWvAbout.getSettings().setAllowFileAccessFromFileURLs(false);
        mWvAbout.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWvAbout.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWvAbout.getSettings().setLoadWithOverviewMode(true);
        mWvAbout.getSettings().setSupportZoom(true);
        mWvAbout.getSettings().setUseWideViewPort(true);
        mWvAbout.getSettings().setBuiltInZoomControls(true);
        mWvAbout.loadUrl(mUrl);
    }
}
