package com.teldevel.ns;

import android.app.Application;

import com.teldevel.ns.utils.LocateUtils;

/**
 * The application of the manifest. Sets up location once per process, before any screen calls
 * LocateUtils.startLocate (through CityController.init).
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LocateUtils.init(this);
    }
}
