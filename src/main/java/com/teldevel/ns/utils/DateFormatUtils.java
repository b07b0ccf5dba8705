/*
 * Shared SimpleDateFormat instances for four fixed date and time patterns, each created once in
 * the default locale and reused by every caller.
 */
package com.teldevel.ns.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class DateFormatUtils {

    public static final DateFormat yyyy_MM_dd_EE = new SimpleDateFormat("yyyy-MM-dd (EE)");
    public static final DateFormat yyyy_MM_dd_HH_mm = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final DateFormat yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd");
    public static final DateFormat HH_mm = new SimpleDateFormat("HH:mm");
}
