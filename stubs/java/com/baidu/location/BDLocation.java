// Stand-in for the Baidu Location SDK (LocSDK 7.x) class com.baidu.location.BDLocation:
// one position fix, filled from an android.location.Location by LocationClient.
package com.baidu.location;

public class BDLocation {

    private double mLatitude;
    private double mLongitude;

    public BDLocation() {
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }
}
