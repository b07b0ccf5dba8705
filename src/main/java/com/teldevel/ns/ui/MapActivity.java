/*
 * Shows one location on a Baidu map, with a marker and an optional title. getIntentSheet packs the
 * title and coordinates into an Intent through CheatSheet, and the three @HardQuestion fields use
 * question numbers 0, 1 and 2, matching its argument order of title, lng and lat. onCreate binds
 * the map view, sets the title and centres the map on the marker, while the lifecycle methods
 * forward to MapView.
 */
package com.teldevel.ns.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.JudgeUtils;

@Layout(R.layout.act_map)
@Title(title = "地图")
public class MapActivity extends BaseActivity {
    @Bind(R.id.mapView)
    MapView mapView;
    @CheatSheet.HardQuestion(questionNo = 0)
    String title;
    @CheatSheet.HardQuestion(questionNo = 1)
    double lng;
    @CheatSheet.HardQuestion(questionNo = 2)
    double lat;

    BaiduMap map;
    BitmapDescriptor iconBitmap;

    public static Intent getIntentSheet(Context context, String title, double lng, double lat) {
        // The argument order is lng then lat, matching question numbers 1 and 2.
        return new CheatSheet(null, title, lng, lat).parseIntent(context, MapActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, which inflates the @Layout view; the @Title
        // annotation also ensures titleBar is set by then.
        ButterKnife.bind(this);
        if (!JudgeUtils.empty(title)) {
            titleBar.setTitleText(title);
        }
        initMap();
    }

    protected void initMap() {
        map = mapView.getMap();
        iconBitmap = BitmapDescriptorFactory.fromResource(R.drawable.btn_location);
        // LatLng takes latitude first, the reverse of the order the sheet carries them in.
        LatLng latLng = new LatLng(lat, lng);
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(iconBitmap);

        map.addOverlay(option);
        map.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        // Centres on the marker first, then zooms to level 18; both are animated map status
        // updates.
        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(18));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView is given the activity's lifecycle calls so it can pause, resume and release its
        // own resources.
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }
}
