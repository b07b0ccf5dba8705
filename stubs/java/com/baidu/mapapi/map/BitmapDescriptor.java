// Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.BitmapDescriptor: the image of a
// marker, kept as its drawable resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }
}
