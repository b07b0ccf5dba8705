// Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.OverlayOptions: the base of overlay
// descriptions such as MarkerOptions.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
