/*
 * Holds the app-wide current city and a cached list of all cities in static state. init starts
 * locating; the first non-null location asks the server for the matching city. changeCity stores
 * that city and pushes it to every registered listener that is still reachable. Listeners are held
 * weakly, keyed by hash code, and receive the current value, possibly null, as soon as they
 * register. fetchAllCityList returns the cached list when present, otherwise fetches and caches
 * it.
 */
package com.teldevel.ns.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.api.BaseNineCallback;
import com.teldevel.ns.beans.City;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityController {
    public interface OnCurrentCityChangedListener {
        void onCurrentCityChanged(City city);
    }

    public interface OnGetAllCityListListener {
        void onGetAllCityList(List<City> cities);
        void onFailure(String msg);
    }

    /**
     * Non-null once init has run, which makes later init calls do nothing.
     */
    private static BDLocationListener locationListener;

    /**
     * Weak references let listeners be garbage collected without unregistering. A listener whose
     * hash code equals an existing key replaces that entry.
     */
    private static HashMap<Integer, WeakReference<OnCurrentCityChangedListener>> listeners = new HashMap<>();

    private static City currentCity;

    private static List<City> allCityList;

    public static City getCurrentCity() {
        return currentCity;
    }

    public static void init(final Context context) {
        if (locationListener == null) {
            LocateUtils.startLocate(context);
            locationListener = new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // The listener unregisters itself only after a non-null location, so null
                    // results leave it waiting for the next one.
                    if (bdLocation != null) {
                        CityController.updateCity(context, bdLocation.getLongitude(), bdLocation.getLatitude());
                        LocateUtils.unregisterListener(this);
                    }
                }

                @Override
                public void onConnectHotSpotMessage(String s, int i) {

                }
            };
            LocateUtils.registerListener(locationListener);
        }
    }

    private static void updateCity(Context context, Double lng, Double lat) {
        // Once a city is set, whether from location or through changeCity, a location lookup never
        // replaces it.
        if (currentCity != null) {
            return;
        }
        AuthApi api = Apis.getAuthedApi(context, AuthApi.class, "https://api.app.example/");
        api.getCity(lng, lat).enqueue(new BaseNineCallback<City>() {
            @Override
            public void onResponse(City city) {
                changeCity(city);
            }
        });
    }

    public static void changeCity(City city) {
        // A null city is ignored, so notifications sent from here always carry a non-null city.
        if (city != null) {
            currentCity = city;
            notifyAllListeners();
        }
    }

    public static void registerListener(OnCurrentCityChangedListener listener) {
        if (listener != null) {
            listeners.put(listener.hashCode(), new WeakReference<>(listener));
            // Called right away so a new listener sees the current city, which is null until a
            // city has been set.
            listener.onCurrentCityChanged(currentCity);
        }
    }

    public static void unregisterListener(OnCurrentCityChangedListener listener) {
        if (listener != null) {
            int key = listener.hashCode();
            if (listeners.containsKey(key)) {
                listeners.remove(key);
            }
        }
    }

    private static void notifyAllListeners() {
        if (listeners != null) {
            for (Map.Entry<Integer, WeakReference<OnCurrentCityChangedListener>> entry : listeners
                    .entrySet()) {
                // Entries whose listener has been collected stay in the map and are skipped here.
                OnCurrentCityChangedListener listener = entry.getValue().get();
                if (listener != null) {
                    listener.onCurrentCityChanged(currentCity);
                }
            }
        }
    }

    public static void fetchAllCityList(AuthApi api, final OnGetAllCityListListener listListener) {
        // The cache is used only when a callback is given; with a null callback and a non-null
        // api, the list is still fetched and cached.
        if (allCityList != null && listListener != null) {
            listListener.onGetAllCityList(allCityList);
        } else if (api != null) {
            api.getAllCityList().enqueue(new BaseNineCallback<List<City>>() {
                @Override
                public void onResponse(List<City> cities) {
                    allCityList = cities;
                    if (listListener != null) {
                        listListener.onGetAllCityList(allCityList);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    if (listListener != null) {
                        listListener.onFailure(msg);
                    }
                }
            });
        }
    }
}
