/*
 * Builds Intents for in-app screens, attaching extras through CheatSheet.putIntentExtra, and
 * starts them either normally or for a result. It also starts call, dial and web-view Intents from
 * a phone number or address string. Every startActivity overload funnels into the Intent-based
 * startActivityForResult, which picks how to launch.
 */
package com.teldevel.ns.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

/**
 * 跳转界面的工具类
 */
public class IntentUtils {


    public static Intent getIntent(Context context, Class clazz) {
        // Passing an empty extras array sends both getIntent paths through the same builder.
        return getIntent(context, clazz, new Object[]{});
    }

    public static Intent getIntent(Context context, Class clazz, Object... paramsValuesToAdd) {
        Intent it = new Intent(context, clazz);
        return CheatSheet.putIntentExtra(it, paramsValuesToAdd);
    }

    public static void startActivity(Context context, Class<? extends Activity> clazz) {
        // A null request code makes the final overload use plain startActivity.
        startActivityForResult(context, clazz, null);
    }

    public static void startActivityForResult(Context context, Class<? extends Activity> clazz, Integer requestCode) {
        startActivityForResult(context, clazz, requestCode, new Object[]{});
    }

    public static void startActivityForResult(Context context, Class<? extends Activity> clazz, Integer requestCode, Object... paramsValuesToAdd) {
        startActivityForResult(context, getIntent(context, clazz, paramsValuesToAdd), requestCode);
    }

    public static void startActivityForResult(Context context, Intent it, Integer requestCode) {
        // Falls back to startActivity when no request code is given or the context is not an
        // Activity, since only an Activity can receive a result.
        if (requestCode == null || !(context instanceof Activity)) context.startActivity(it);
        else ((Activity) context).startActivityForResult(it, requestCode);
    }

    public static final void call(Context context, String phonenum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // Everything after "tel:" is taken as the number exactly as passed in.
        Uri data = Uri.parse("tel:" + phonenum);
        intent.setData(data);
        // Without CALL_PHONE granted, the method only shows a toast and returns; it never requests
        // the permission.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(context, "请在设置中允许应用拨打电话", Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(intent);
    }

    public static final void dial(Context context, String phonenum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phonenum);
        intent.setData(data);
        // The dial pad only shows the number, so unlike call() it needs no CALL_PHONE permission.
        context.startActivity(intent);
    }

    public static void viewWebUrl(Context context, String webUrl) {
        if (!webUrl.startsWith("http://") && !webUrl.startsWith("https://")) {
            webUrl = "http://" + webUrl;
        }
        Uri uri = Uri.parse(webUrl);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(it);
    }
}
