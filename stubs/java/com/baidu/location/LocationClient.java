// Stand-in for the Baidu Location SDK (LocSDK 7.x) class com.baidu.location.LocationClient.
// Fixes come from android.location.LocationManager (last known location, then updates) and are
// handed to the registered listeners as BDLocation on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final String TAG = "LocationClient";

    private final LocationManager mLocationManager;
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final LocationListener mFixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        mLocationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            mOption = option;
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public boolean isStarted() {
        return mStarted;
    }

    /**
     * Hands the newest last known fix over at once, then asks every enabled provider for updates
     * every scan span (or once, when the span is below 1000 ms).
     */
    public void start() {
        if (mStarted || mLocationManager == null) {
            return;
        }
        mStarted = true;
        try {
            List<String> providers = mLocationManager.getProviders(true);
            Location last = null;
            for (String provider : providers) {
                Location location = mLocationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                deliver(last);
            }
            for (String provider : providers) {
                if (mOption.mScanSpan >= 1000) {
                    mLocationManager.requestLocationUpdates(provider, mOption.mScanSpan, 0f,
                            mFixListener, Looper.getMainLooper());
                } else {
                    mLocationManager.requestSingleUpdate(provider, mFixListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // Without the location permission no fix is delivered.
            Log.w(TAG, "no location permission", e);
        }
    }

    public void stop() {
        if (!mStarted) {
            return;
        }
        mStarted = false;
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mFixListener);
        }
    }

    private void deliver(Location location) {
        BDLocation bdLocation = new BDLocation();
        // Latitude and longitude are copied as the platform reports them (WGS-84). The Baidu SDK
        // instead returns its fixes in the coordinate type set on LocationClientOption, which is
        // GCJ-02 unless changed, so the same place can get different numbers here than from the
        // real SDK.
        bdLocation.setLatitude(location.getLatitude());
        bdLocation.setLongitude(location.getLongitude());
        for (BDLocationListener listener : new ArrayList<>(mListeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }
}
