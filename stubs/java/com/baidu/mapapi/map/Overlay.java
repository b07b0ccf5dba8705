// Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.Overlay: an overlay added to a BaiduMap.
package com.baidu.mapapi.map;

public class Overlay {

    final OverlayOptions mOptions;

    Overlay(OverlayOptions options) {
        mOptions = options;
    }
}
