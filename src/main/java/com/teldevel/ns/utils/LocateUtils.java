/*
 * Wraps one shared Baidu LocationClient, which init creates and startLocate and stopLocate drive,
 * and fans its results out to registered listeners. The private NineLocationListener receives each
 * fix, stores it as currentLocation, and forwards it to every still-reachable listener in the map,
 * along with hot-spot messages. All state is static, so init must run before startLocate does
 * anything. Callers get the latest fix either by registering or through getCurrentLocation.
 */
package com.teldevel.ns.utils;

import android.Manifest;
import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.teldevel.ns.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 定位相关工具类
 */
public class LocateUtils {

    /**
     * Keeps the application context instead of the caller's, so this static field never holds an
     * Activity.
     */
    private static Context applicationContext;
    private static LocationClient mLocationClient = null;
    private static NineLocationListener myListener = new NineLocationListener();
    /**
     * Keyed by listener hashCode and held weakly, so a garbage-collected listener stops receiving
     * updates without unregistering; its entry stays in the map but is skipped. Two listeners with
     * equal hash codes replace one another.
     */
    private static HashMap<Integer, WeakReference<BDLocationListener>> listeners = new HashMap<>();

    /**
     * Null until the first fix arrives.
     */
    private static BDLocation currentLocation;
    private static String[] LOCATE_PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();

        mLocationClient = new LocationClient(applicationContext);
        LocationClientOption option = new LocationClientOption();
        // 10000 ms gives a fix about every ten seconds while started.
        option.setScanSpan(10000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        mLocationClient.setLocOption(option);
        // Only the internal listener is registered on the client; outside listeners go through
        // registerListener.
        mLocationClient.registerLocationListener(myListener);

    }

    public static void startLocate(Context context) {
        // Does nothing before init or while already running, so repeated calls have no effect.
        if (mLocationClient == null || mLocationClient.isStarted())
            return;
        // When the permission check returns false, the client is not started and the user is asked
        // to allow location access in settings.
        if (!PermissionUtil.checkPermission(context, LOCATE_PERMISSIONS, "定位权限"))
            SnackUtils.snack(context, "请在设置中允许"
                    + context.getString(R.string.app_name) + "的定位权限，否则部分功能将无法使用");
        else
            mLocationClient.start();
    }

    public static void stopLocate() {
        if (mLocationClient != null && mLocationClient.isStarted())
            mLocationClient.stop();
    }

    public static BDLocation getCurrentLocation() {
        return currentLocation;
    }

    public static void registerListener(BDLocationListener listener) {
        if (listener != null) {
            listeners.put(listener.hashCode(), new WeakReference<>(listener));
            // Delivers the cached location at once, which is null if no fix has arrived yet, so
            // listeners must accept null.
            listener.onReceiveLocation(currentLocation);
        }
    }

    public static void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            int code = listener.hashCode();
            // Removal goes by hash code, so it removes whatever listener is stored under that
            // code.
            if (listeners.containsKey(code))
                listeners.remove(code);
        }
    }

    private static void notifyAllListeners(BDLocation bdLocation) {
        if (listeners != null) {
            // Callbacks run while this map is being iterated, so a callback must not register or
            // unregister listeners, or the HashMap iterator fails.
            Iterator<Map.Entry<Integer, WeakReference<BDLocationListener>>> iterator = listeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, WeakReference<BDLocationListener>> next = iterator.next();
                BDLocationListener bdLocationListener = next.getValue().get();
                if (bdLocationListener != null) {
                    bdLocationListener.onReceiveLocation(bdLocation);
                }
            }
        }
    }

    private static void notifyAllListeners(String message, int code) {
        if (listeners != null) {
            Iterator<Map.Entry<Integer, WeakReference<BDLocationListener>>> iterator = listeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, WeakReference<BDLocationListener>> next = iterator.next();
                BDLocationListener bdLocationListener = next.getValue().get();
                if (bdLocationListener != null) {
                    bdLocationListener.onConnectHotSpotMessage(message, code);
                }
            }
        }
    }

    /**
     * 实现实位回调监听
     */
    private static class NineLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stored before notifying, so getCurrentLocation called from a listener already
            // returns this fix.
            currentLocation = location;
            notifyAllListeners(currentLocation);
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            notifyAllListeners(s, i);
        }
    }
}
