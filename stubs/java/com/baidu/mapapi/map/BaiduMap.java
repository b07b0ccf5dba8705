// Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.BaiduMap. It keeps the overlays and the
// latest centre and zoom it is given, and has its MapView show the centre (or else the last marker).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final MapView mView;
    private final List<Overlay> mOverlays = new ArrayList<>();
    private LatLng mTarget;
    private LatLng mMarker;
    private float mZoom;

    BaiduMap(MapView view) {
        mView = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(options);
        mOverlays.add(overlay);
        if (options instanceof MarkerOptions && ((MarkerOptions) options).mPosition != null) {
            mMarker = ((MarkerOptions) options).mPosition;
        }
        mView.showPoint(mTarget != null ? mTarget : mMarker);
        return overlay;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        if (update.mTarget != null) {
            mTarget = update.mTarget;
        }
        if (update.mZoom != null) {
            mZoom = update.mZoom;
        }
        mView.showPoint(mTarget != null ? mTarget : mMarker);
    }
}
