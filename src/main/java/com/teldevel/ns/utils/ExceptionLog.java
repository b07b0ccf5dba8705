/*
 * Reports a caught exception to PgyCrashManager and does nothing when no context is given.
 */
package com.teldevel.ns.utils;

import android.content.Context;

import com.pgyersdk.crash.PgyCrashManager;

public class ExceptionLog {
    public static void dealException(Context c, Exception e) {
        if (c != null) {
            PgyCrashManager.reportCaughtException(c, e);
        }
    }
}
