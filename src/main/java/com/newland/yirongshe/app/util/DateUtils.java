/*
 * Static helpers that format the current time, build order codes from a timestamp plus random
 * digits, and round a double to two decimals. SimpleDateFormat is not thread-safe, so each of the
 * two shared instances is used only while holding a lock on that instance. The other formatters
 * are created per call and need no lock.
 */
package com.newland.yirongshe.app.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class DateUtils {

    /**
     * Produces "yyyy-MM-dd", the format getCalendarByInintData in DateTimePickDialogUtil can
     * parse.
     */
    public static String getNowDateYYR() {
        Date now = new Date();
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
        return formatDate.format(now);
    }

    public static String getNowDateYYRSFM() {
        Date now = new Date();
        // Uses a two-digit year, unlike the other formats here.
        SimpleDateFormat formatDate = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
        return formatDate.format(now);
    }

    private static final SimpleDateFormat millisFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    /**
     * The timestamp pattern is 17 characters, so residueLength is 20 - 17 = 3 random digits, each
     * 0 to 8, giving a 20-character code.
     */
    public static String makeOrderCode() {
        ReferenceQueue<StringBuilder> r = new ReferenceQueue<>();
        StringBuilder builder = new StringBuilder(20);
        WeakReference<StringBuilder> buffer = new WeakReference<>(builder, r);
        Random random = new Random();

        String tempOrderCode = "";
        synchronized (millisFormat) {
            builder.append(millisFormat.format(System.currentTimeMillis()));
        }
        String existingOrderCode = builder.toString();
        int residueLength = 20 - existingOrderCode.length();
        for (int i = 0; i < residueLength; i++) {
            tempOrderCode += random.nextInt(9);
        }
        builder.append(tempOrderCode);
        return builder.toString();
    }


    private static final SimpleDateFormat secondFormat = new SimpleDateFormat("yyyyMMddHHmmss");


    /**
     * Result is the tag, a 14-digit second-precision timestamp and six random digits 0 to 8, so
     * its length is the tag length plus 20; a null tag is appended as "null".
     */
    public static String makeOrderCodeBQSJ(String tag) {
        ReferenceQueue<StringBuilder> r = new ReferenceQueue<>();
        StringBuilder builder = new StringBuilder();
        WeakReference<StringBuilder> buffer = new WeakReference<>(builder, r);
        Random random = new Random();

        builder.append(tag);
        String tempOrderCode = "";
        synchronized (secondFormat) {
            builder.append(secondFormat.format(System.currentTimeMillis()));
        }
        for (int i = 0; i < 6; i++) {
            tempOrderCode += random.nextInt(9);
        }
        builder.append(tempOrderCode);
        return builder.toString();
    }

    public static double fixedNumber(double value) {
        // new BigDecimal(double) keeps the exact binary value, so 1.005, stored slightly below
        // 1.005, rounds to 1.0 rather than 1.01.
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }


}
