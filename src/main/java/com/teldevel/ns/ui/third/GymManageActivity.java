/*
 * Shows a web page for managing reservation status. Callers build the start intent with
 * getIntentSheet, which packs the org id into a CheatSheet. On create, initView adds the org id,
 * platform and stored token to the page address, applies shared WebView settings through
 * setDefailtWebView, and loads the page.
 */
package com.teldevel.ns.ui.third;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.GymManage;
import com.teldevel.ns.beans.GymParam;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.ExceptionLog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 场馆预约管理
 */

@Layout(R.layout.act_gym_manage)
@Title(title = "预约状态管理")
public class GymManageActivity extends BaseActivity {
    /**
     * Annotated for CheatSheet; getIntentSheet passes the org id as the second CheatSheet
     * argument.
     */
    @CheatSheet.HardQuestion(questionNo = 0)
    long mOrgId;

    @Bind(R.id.wv_sub)
    WebView mWvSub;


    public static Intent getIntentSheet(Context context, Long orgId) {
        Intent intent = new Intent(context, GymManageActivity.class);
        CheatSheet sheet = new CheatSheet(null, orgId);
        return sheet.parseIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        // The org id, os=android and the stored token are sent as query parameters, so mOrgId must
        // be set before this runs.
        String url = "https://wx.sports.example/#/reservationManage?orgId=" + mOrgId + "&os=android&restToken=" + sp.getToken();
        setDefailtWebView(mWvSub);
        mWvSub.loadUrl(modifyUrlAddress(url));
    }

    protected String modifyUrlAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        if (!address.startsWith("http://") && !address.startsWith("https://")) {
            address = "http://" + address;
        }
        return address;
    }

    /**
     * Public and static, so it can configure any WebView, not only this screen's.
     */
    public static void setDefailtWebView(WebView wv) {
        // setMixedContentMode exists only from API 21. Compatibility mode lets an https page load
        // some http content.
        if (Build.VERSION.SDK_INT >= 21) {
            wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setBlockNetworkImage(false);
        wv.getSettings().setPluginState(WebSettings.PluginState.ON);

        //安全问题
        wv.getSettings().setAllowFileAccess(true);
        wv.getSettings().setAllowContentAccess(true);
        wv.getSettings().setAllowFileAccessFromFileURLs(false);
        wv.getSettings().setAllowUniversalAccessFromFileURLs(false);


        // Single-column layout, overview mode and a disabled wide viewport fit the page to the
        // screen width, and zoom is turned off.
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局
        wv.getSettings().setLoadWithOverviewMode(true);

        wv.getSettings().setSupportZoom(false);
        wv.getSettings().setUseWideViewPort(false);
        wv.getSettings().setBuiltInZoomControls(false);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        wv.setWebViewClient(new WebViewClient() {
        });
        // A plain WebChromeClient gives the page's JavaScript dialogs and other chrome events
        // their default handling.
        wv.setWebChromeClient(new WebChromeClient());
    }

    private void getData() {
        String cateId = "859440225612562432";
        String id = "862128705806983168";
        GymParam param = new GymParam(Long.parseLong(cateId), "2017-05-12", Long.parseLong(id));
        String data = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        api.subManage(body).enqueue(new NineCallback<GymManage>(act) {
            @Override
            public void onResponse(GymManage result) {
                if (result != null) {
                    JSONObject orgObj = null;
                    String json = gson.toJson(result);
                    try {
                        orgObj = new JSONObject(json);
                    } catch (JSONException e) {
                        ExceptionLog.dealException(act, e);
                    }
                    mWvSub.loadUrl("javascript:getData('" + orgObj + "');");
                }
            }
        });
    }
}
