// Stand-in for AndroidUtilCode's RegexUtils (com.blankj.utilcode.util): mobile number and ID card checks.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    /**
     * Any 1[3-9] start passes in this stub, while the library's pattern lists only allowed
     * prefixes.
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD18 =
            Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }

    public static boolean isIDCard18Exact(CharSequence input) {
        return input != null && ID_CARD18.matcher(input).matches();
    }
}
