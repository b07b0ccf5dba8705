// Stand-in for the Umeng Share 6.x class com.umeng.socialize.media.UMImage: a share image, kept as a
// drawable resource id or an image URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int mResourceId;
    private final String mUrl;
    private UMImage mThumb;

    public UMImage(Context context, int resourceId) {
        mResourceId = resourceId;
        mUrl = null;
    }

    public UMImage(Context context, String url) {
        mResourceId = 0;
        mUrl = url;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
