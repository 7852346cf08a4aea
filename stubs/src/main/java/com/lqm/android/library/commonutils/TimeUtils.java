// Stand-in for the lqm common library's TimeUtils: date texts for pickers, reports and lists.
package com.lqm.android.library.commonutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private static long lastClickTime;

    public static String getDayTimeFormat(String format, Date date) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /** Year and month, as the year-month pickers show it. */
    public static String getDayTime(Date date) {
        return getDayTimeFormat("yyyy-MM", date);
    }

    public static String getDayTime2(Date date) {
        return getDayTimeFormat("yyyy-MM-dd", date);
    }

    /** The year alone. */
    public static String getDayTime3(Date date) {
        return getDayTimeFormat("yyyy", date);
    }

    /** Year and month of a time in milliseconds (same text as getDayTime). */
    public static String getLongTime(long millis) {
        return getDayTime(new Date(millis));
    }

    public static String getLongTime2(long millis) {
        return getDayTimeFormat("yyyy-MM-dd HH:mm", new Date(millis));
    }

    /** How long before now a time in milliseconds was. */
    public static String getDistanceTime(long now, long time) {
        long minutes = Math.max(0, now - time) / 60000L;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 60 * 24) {
            return minutes / 60 + "小时前";
        }
        return minutes / (60 * 24) + "天前";
    }

    /** True for a second click within a second of the last one that went through. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
