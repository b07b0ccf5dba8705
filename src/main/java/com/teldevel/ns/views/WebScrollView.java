package com.teldevel.ns.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The ScrollView around a page with an embedded WebView. The screen hands drags to the WebView
 * with requestDisallowInterceptTouchEvent while a finger is on it.
 */
public class WebScrollView extends ScrollView {

    public WebScrollView(Context context) {
        super(context);
    }

    public WebScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
