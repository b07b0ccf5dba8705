package com.teldevel.ns.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限检查
 */
public class PermissionUtil {
    private static final int REQUEST_PERMISSION = 9000;

    /**
     * @param permissions the permissions the next step needs
     * @param name        what they are called for the user, e.g. "照相权限" (the system's own
     *                    request dialog names them, so it is not shown again here)
     * @return true when all are granted. Otherwise false, and when context is an Activity the
     * missing ones are requested; the caller's action then runs on the user's next try.
     */
    public static boolean checkPermission(Context context, String[] permissions, String name) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[missing.size()]), REQUEST_PERMISSION);
        }
        return false;
    }
}
