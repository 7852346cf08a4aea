package com.newland.yirongshe.app.util;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for prices.
 */
public class ArithUtil {

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * Rounds to 2 decimals (half up).
     */
    public static double fixedNumber(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * The serial number of a code "prefix-number": the part after the last '-'.
     */
    public static String getNum(String code) {
        return code.substring(code.lastIndexOf('-') + 1);
    }
}
