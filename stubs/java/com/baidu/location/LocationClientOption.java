// Stand-in for the Baidu Location SDK (LocSDK 7.x) class com.baidu.location.LocationClientOption.
package com.baidu.location;

public class LocationClientOption {

    /**
     * Milliseconds between fixes; below 1000 means a single fix.
     */
    int mScanSpan;

    public LocationClientOption() {
    }

    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }
}
