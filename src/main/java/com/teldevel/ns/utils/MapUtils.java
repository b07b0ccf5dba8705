package com.teldevel.ns.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 地图应用相关工具类
 */
public class MapUtils {

    /**
     * Whether the app with this package name (e.g. a map app) is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
