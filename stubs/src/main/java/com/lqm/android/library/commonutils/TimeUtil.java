// Stand-in for the lqm common library's TimeUtil: formats a time given in seconds.
package com.lqm.android.library.commonutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatMDHM = "MM-dd HH:mm";

    public static String formatData(String format, long timeSeconds) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(timeSeconds * 1000L));
    }
}
