/*
 * Turns millisecond timestamps into display strings: relative past times, remaining future
 * durations, formatted dates and start-end time ranges. Formatting uses the default locale, and
 * the unit words are Chinese.
 */
package com.teldevel.ns.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	public static final String FORMAT_LONG_TIME = "yyyy-MM-dd";
    public static final String FORMAT_NOSECOND = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_FULL_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_SHORT_TIME = "hh:mm:ss";

    /**
     * Picks the largest unit with a nonzero whole count, from years down to minutes. One full day
     * but under two reads as yesterday. Future times and spans under a minute read as just now.
     * For example, 3 hours elapsed gives day 0 and hour 3, so the result is the hours text.
     */
    public static String getElapsedTimeString(long utcTime) {
        long elapsedMillis = System.currentTimeMillis() - utcTime;
        if (elapsedMillis < 0) {
            return "刚刚";
        }
        final long MILLIS_ONE_MINUTE = 60 * 1000;
        final long MILLIS_ONE_HOUR = 60 * 60 * 1000;
        final long MILLIS_ONE_DAY = 24 * 60 * 60 * 1000;
        final long MILLIS_ONE_WEEK = 7 * 24 * 60 * 60 * 1000;
        // A month counts as 30 days and a year as 364 days, so 35 elapsed days read as one month.
        final long MILLIS_ONE_MONTH = 30L * 24 * 60 * 60 * 1000;
        final long MILLIS_ONE_YEAT = 364L * 24 * 60 * 60 * 1000;
        int year, month, week, day, hour, minute;
        year = (int) (elapsedMillis / MILLIS_ONE_YEAT);
        month = (int) (elapsedMillis / MILLIS_ONE_MONTH);
        week = (int) (elapsedMillis / MILLIS_ONE_WEEK);
        day = (int) (elapsedMillis / MILLIS_ONE_DAY);
        hour = (int) (elapsedMillis / MILLIS_ONE_HOUR);
        minute = (int) (elapsedMillis / MILLIS_ONE_MINUTE);
        String formatString;
        if (year > 0) {
            formatString = year + "年前";
        } else if (month > 0) {
            formatString = month + "个月前";
        } else if (week > 0) {
            formatString = week + "周前";
        } else if (day > 1) {
            formatString = day + "天前";
        } else if (day > 0) {
            formatString = "昨天";
        } else if (hour > 0) {
            formatString = hour + "小时前";
        } else if (minute > 0) {
            formatString = minute + "分钟前";
        } else {
            formatString = "刚刚";
        }
        return formatString;
    }

    public static String getFutureTimeString(long futureUtcTime) {
        long futureMillis = futureUtcTime - System.currentTimeMillis();
        // Anything under one minute, including times already past, returns a fixed text instead of
        // units.
        if (futureMillis < 60 * 1000) {
            return "不到一分钟";
        }
        final long MILLIS_ONE_MINUTE = 60 * 1000;
        final long MILLIS_ONE_HOUR = 60 * 60 * 1000;
        final long MILLIS_ONE_DAY = 24 * 60 * 60 * 1000;
        int day, hour, minute;
        day = (int) (futureMillis / MILLIS_ONE_DAY);
        // Splits the span into days, then leftover hours, then leftover minutes, dropping seconds.
        // For example, 90061000 ms gives 1 day, 1 hour and 1 minute. Zero parts are left out.
        hour = (int) ((futureMillis - day * MILLIS_ONE_DAY) / MILLIS_ONE_HOUR);
        minute = (int) (
                (futureMillis - day * MILLIS_ONE_DAY - hour * MILLIS_ONE_HOUR) / MILLIS_ONE_MINUTE);
        StringBuilder formatString = new StringBuilder();
        if (day > 0) {
            formatString.append(day + "天");
        }
        if (hour > 0) {
            formatString.append(hour + "小时");
        }
        if (minute > 0) {
            formatString.append(minute + "分钟");
        }
        return formatString.toString();
    }

    /**
     * Builds a new formatter on each call, so format can be any SimpleDateFormat pattern.
     */
    public static String getDateString(String format, long millis) {
        SimpleDateFormat formatSimple = new SimpleDateFormat(format, Locale.getDefault());
        return formatSimple.format(new Date(millis));
    }

    /**
     * The start shows full date and time and the end shows time only, so the result has the form
     * yyyy-MM-dd HH:mm-HH:mm.
     */
    public static String getActDate(long start, long end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        SimpleDateFormat format_endTime = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String startDate = format.format(new Date(start));
        String endStr = format_endTime.format(end);
        return startDate + "-" + endStr;
    }

    /**
     * Both ends are formatted as HH:mm and joined by a hyphen, as in 09:00-17:30.
     */
    public static String getServiceDate(long start, long end) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat format_endTime = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String startDate = format.format(new Date(start));
        String endStr = format_endTime.format(end);
        return startDate + "-" + endStr;
    }

    /**
     * 获取系统当前时间
     */
    public static long getSystemCurentTime() {
        return System.currentTimeMillis();
    }
}
