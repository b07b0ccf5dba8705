// Stand-in for the Baidu Location SDK (LocSDK 7.x) interface com.baidu.location.BDLocationListener.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    /**
     * Hot-spot connection notices. The stand-in never sends any.
     */
    void onConnectHotSpotMessage(String message, int code);
}
