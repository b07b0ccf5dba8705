package com.teldevel.ns.ui.main;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.teldevel.ns.popup.ImagePop;

/**
 * 网页里的图片点击接口（注入名 "imagelistener"）：点中的图片用 ImagePop 大图显示。
 */
public class MJavascriptInterface {
    private Activity context;
    private String[] imageUrls;

    public MJavascriptInterface(Activity context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    /**
     * Called by the page's script on the JavaBridge thread, so the popup is shown on the UI
     * thread.
     */
    @JavascriptInterface
    public void openImage(final String img) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new ImagePop(context).show(img);
            }
        });
    }
}
