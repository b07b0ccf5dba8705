/*
 * Makes every image in a WebView page clickable. Each time the view reports a new picture, a
 * script is injected that sets each img element's onclick to call window.imagelistener.openImage
 * with the image's src.
 */
package com.teldevel.ns.ui.main;

import android.annotation.TargetApi;
import android.graphics.Picture;
import android.os.Build;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

class MyPictureListener implements WebView.PictureListener{
        public void injectJavaScript(WebView view, String javascript) {
                if (javascript == null || javascript.isEmpty()) {
                        return;
                }

                // Below KitKat the script runs by loading a javascript: URL. From KitKat on it
                // goes through evaluateJavascript, and the result is ignored.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        String js = "javascript:" + javascript;
                        view.loadUrl(js);
                } else {
                        view.evaluateJavascript(javascript, new ValueCallback<String>() {
                                @Override
                                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                                public void onReceiveValue(String stringCallback) {

                                }
                        });
                }
        }

        @Override
        public void onNewPicture(WebView view, Picture picture) {
                // Runs on every new picture, so handlers are reassigned each time and images added
                // to the page later also receive one.
                String jsString = "(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++) { objs[i].onclick=function()  {   window.imagelistener.openImage(this.src);  } }})()";
                injectJavaScript(view, jsString);
        }

};
