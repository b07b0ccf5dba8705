// Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.BaiduMap. It keeps the overlays and the
// latest centre and zoom it is given; nothing is drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final List<Overlay> mOverlays = new ArrayList<>();
    private LatLng mTarget;
    private float mZoom;

    BaiduMap() {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(options);
        mOverlays.add(overlay);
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
    }
}
