package com.teldevel.ns.globals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.teldevel.ns.utils.ExceptionLog;

public class BuildConfig{
    private static BuildConfig sSingletonInstance;

    private static final String BUILD_TYPE_RELEASE = "release";

    private static final String META_KEY_BUILD_TYPE = "BUILD_TYPE";
    private static final String META_KEY_UMENG_CHANNEL = "UMENG_CHANNEL";

    public static BuildConfig getInstance(Context context) {
        synchronized (sSingletonLock) {
            if (sSingletonInstance == null) {
                sSingletonInstance = new BuildConfig(context.getApplicationContext());
            }
            return sSingletonInstance;
        }
    }
    /** - 是否充许开发者模式 */
    public boolean isDebugBuild() {
        return mIsDebugBuild;
    }
    private static final Object sSingletonLock = new Object();
    private final boolean mIsDebugBuild;

    private BuildConfig(Context context) {
        String buildType = getMetadata(context, META_KEY_BUILD_TYPE);
        boolean isReleaseBuild = BUILD_TYPE_RELEASE.equalsIgnoreCase(buildType);
        mIsDebugBuild = !isReleaseBuild;
    }


    private String getMetadata(Context context, String key) {
        String result = null;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            result = bundle.getString(key);
        } catch (Exception e) {
            ExceptionLog.dealException(context, e);
        }
        return result;
    }

}
