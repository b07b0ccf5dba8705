/*
 * X5 SDK WebView subclass with the code and layout-inflation constructors, so layouts can declare
 * it by class name.
 */
package com.teldevel.ns.ui.main;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * 赛程赛果页的 X5 WebView（布局里直接使用）。
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
