/*
 * Standalone static helpers: a mainland-style mobile-number check, random numeric codes, MD5 hex
 * digests and page-count arithmetic. No state is shared between them.
 */
package com.newland.yirongshe.app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.regex.Pattern;

public class ToolsUtil {

    /**
     * 判断手机号码
     *
     * @return boolean true 通过 false 不通过
     */
    public static boolean isMobile(String mobile) {
        // 验证有效手机号
        String regex = "^[1]([3-9])[0-9]{9}$";
        // Accepts exactly 11 digits starting with 1 whose second digit is 3 to 9; the whole string
        // must match.
        return Pattern.matches(regex, mobile);
    }

    /**
     * 获取随机数字字符
     *
     * @param len
     * @return
     */
    public static String getRandomNumber(int len) {
        String code = "";
        Random rand = new Random();
        for (int i = 0; i < len; i++) {
            int tmp = rand.nextInt(10);
            // A first digit of 0 becomes 1, so 1 comes up in the first position with probability
            // 2/10 and 0 never does; len 0 returns "".
            if (i == 0 && tmp == 0) {
                tmp = 1;
            }
            code += tmp;
        }
        return code;
    }

    /**
     * 获取md5
     *
     * @param password
     * @return
     */
    public static String md5(String password) {
        return md5(password, true);
    }

    /**
     * md5
     *
     * @param password
     * @param hasFill  true: byte有16进制数据位值小于16时进行补零操作
     * @return
     */
    public static String md5(String password, boolean hasFill) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
            return null;
        }

        // Hashes the platform default charset bytes of the input.
        byte[] s = messageDigest.digest(password.getBytes());

        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i < s.length; i++) {
            // 取字节的无符号值
            int b = s[i] & 0xFF;
            // Without padding, a byte such as 0x0a becomes "a" instead of "0a", so the hex may be
            // shorter than 32 characters; with hasFill it is always 32 lowercase hex digits.
            if (b < 0x10 && hasFill) {
                stringBuffer.append("0");
            }
            stringBuffer.append(Integer.toHexString(b));
        }

        return stringBuffer.toString();
    }

    /**
     * 计算分页的数目
     *
     * @param count    总条数
     * @param pageSize 一页的数目
     * @return
     */
    public static int getPageCount(int count, int pageSize) {
        int page;

        // Ceiling division: 25 items at 10 per page give 3, 0 items give 0, and a pageSize of 0
        // throws ArithmeticException.
        if (count % pageSize == 0) {
            page = count / pageSize;
        } else {
            page = (count / pageSize) + 1;
        }
        return page;
    }
}
