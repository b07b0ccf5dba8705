// Stand-in for the Pgyer SDK 2.x class com.pgyersdk.crash.PgyCrashManager. No crash reporting
// service: crashes and caught exceptions are logged with android.util.Log.
package com.pgyersdk.crash;

import android.content.Context;
import android.util.Log;

public class PgyCrashManager {

    private static final String TAG = "PgyCrashManager";
    private static boolean sRegistered;

    /**
     * Logs uncaught exceptions, then passes them to the handler that was there before. Only the
     * first call installs it.
     */
    public static synchronized void register(Context context) {
        if (sRegistered) {
            return;
        }
        sRegistered = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Log.e(TAG, "crash in thread " + thread.getName(), throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    public static void reportCaughtException(Context context, Exception e) {
        Log.e(TAG, "caught exception", e);
    }
}
