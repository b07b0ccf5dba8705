// Stand-in for the Pgyer SDK 2.x class com.pgyersdk.update.UpdateManagerListener. The stand-in
// update check never finds an update, so only onNoUpdateAvailable is ever called.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UpdateManagerListener {

    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    /**
     * Reads an update description: a JSON object with "releaseNote" and "downloadURL".
     */
    public static AppBean getAppBeanFromString(String result) {
        AppBean appBean = new AppBean();
        try {
            JSONObject json = new JSONObject(result);
            appBean.setReleaseNote(json.optString("releaseNote", ""));
            appBean.setDownloadURL(json.optString("downloadURL", ""));
        } catch (JSONException | NullPointerException e) {
            Log.w("UpdateManagerListener", "unreadable update description", e);
        }
        return appBean;
    }

    /**
     * No download service: the link is handed to whatever app views it.
     */
    public static void startDownloadTask(Activity activity, String downloadUrl) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
        } catch (ActivityNotFoundException e) {
            Log.w("UpdateManagerListener", "no app for " + downloadUrl, e);
        }
    }
}
