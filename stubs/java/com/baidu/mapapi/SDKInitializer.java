// Stand-in for the Baidu Map SDK class com.baidu.mapapi.SDKInitializer. The map renderer is not
// rebuilt, so there is nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
