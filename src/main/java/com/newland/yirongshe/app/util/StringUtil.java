/*
 * Static string helpers with no per-call state apart from the two substitution tables. map and
 * map2 drive a character-for-character substitution (upSetOrder) and its reverse (recoverOrder).
 * Other groups cover card-number masking, several trim variants, GBK byte-width measuring with
 * alignment and truncation, percent-encoding, numeric-string arithmetic, splitting and date
 * parsing. alignStr relies on length, getBytes and gbkBoundary all measuring in GBK bytes.
 */
package com.newland.yirongshe.app.util;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public final class StringUtil {
    /**
     * 内部记录对应关系表
     */
    public static Map<Character, Character> map = new HashMap<>(62);
    /**
     * Filled with each pair of map in reverse, and read only by recoverOrder.
     */
    public static Map<Character, Character> map2 = new HashMap<>(62);

    static {
        // Keys cover the ten digits plus the lowercase and uppercase letters; any other character
        // has no entry.
        map.put('1', 'm');
        map2.put('m', '1');

        map.put('2', '1');
        map2.put('1', '2');

        map.put('3', 'A');
        map2.put('A', '3');

        map.put('4', 'Z');
        map2.put('Z', '4');

        map.put('5', '2');
        map2.put('2', '5');

        map.put('6', 'W');
        map2.put('W', '6');

        map.put('7', 'S');
        map2.put('S', '7');

        map.put('8', 'X');
        map2.put('X', '8');

        map.put('9', '3');
        map2.put('3', '9');

        map.put('0', 'B');
        map2.put('B', '0');

        map.put('a', 'D');
        map2.put('D', 'a');

        map.put('b', 'C');
        map2.put('C', 'b');

        map.put('c', 'z');
        map2.put('z', 'c');

        map.put('d', 'R');
        map2.put('R', 'd');

        map.put('e', 'F');
        map2.put('F', 'e');

        map.put('f', 'V');
        map2.put('V', 'f');

        map.put('g', '5');
        map2.put('5', 'g');

        map.put('h', 'T');
        map2.put('T', 'h');

        map.put('i', 'n');
        map2.put('n', 'i');

        map.put('j', 'G');
        map2.put('G', 'j');

        map.put('k', '6');
        map2.put('6', 'k');

        map.put('l', 'Y');
        map2.put('Y', 'l');

        map.put('m', 'H');
        map2.put('H', 'm');

        map.put('n', 'N');
        map2.put('N', 'n');

        map.put('o', '7');
        map2.put('7', 'o');

        map.put('p', 'U');
        map2.put('U', 'p');

        map.put('q', 'J');
        map2.put('J', 'q');

        map.put('r', 'M');
        map2.put('M', 'r');

        map.put('s', '8');
        map2.put('8', 's');

        map.put('t', 'I');
        map2.put('I', 't');

        map.put('u', 'K');
        map2.put('K', 'u');

        map.put('v', '9');
        map2.put('9', 'v');

        map.put('w', 'O');
        map2.put('O', 'w');

        map.put('x', '4');
        map2.put('4', 'x');

        map.put('y', 'L');
        map2.put('L', 'y');

        map.put('z', '0');
        map2.put('0', 'z');

        map.put('A', 'P');
        map2.put('P', 'A');

        map.put('B', 'q');
        map2.put('q', 'B');

        map.put('C', 'w');
        map2.put('w', 'C');

        map.put('D', 'e');
        map2.put('e', 'D');

        map.put('E', 'r');
        map2.put('r', 'E');

        map.put('F', 't');
        map2.put('t', 'F');

        map.put('G', 'E');
        map2.put('E', 'G');

        map.put('H', 'y');
        map2.put('y', 'H');

        map.put('I', 'u');
        map2.put('u', 'I');

        map.put('J', 'i');
        map2.put('i', 'J');

        map.put('K', 'o');
        map2.put('o', 'K');

        map.put('L', 'p');
        map2.put('p', 'L');

        map.put('M', 'a');
        map2.put('a', 'M');

        map.put('N', 's');
        map2.put('s', 'N');

        map.put('O', 'd');
        map2.put('d', 'O');

        map.put('P', 'f');
        map2.put('f', 'P');

        map.put('Q', 'g');
        map2.put('g', 'Q');

        map.put('R', 'h');
        map2.put('h', 'R');

        map.put('S', 'Q');
        map2.put('Q', 'S');

        map.put('T', 'j');
        map2.put('j', 'T');

        map.put('U', 'k');
        map2.put('k', 'U');

        map.put('V', 'l');
        map2.put('l', 'V');

        map.put('W', 'x');
        map2.put('x', 'W');

        map.put('X', 'c');
        map2.put('c', 'X');

        map.put('Y', 'v');
        map2.put('v', 'Y');

        map.put('Z', 'b');
        map2.put('b', 'Z');

    }

    private StringUtil() {

    }

    /**
     * 隐藏卡号
     *
     * @param str
     * @return
     * @throws Exception
     */
    public static String showHideNumber(String str) throws Exception {
        // Keeps the first and last four characters and masks the rest, so "6222021234567890"
        // becomes "6222********7890"; a string of 8 or fewer characters comes back unchanged.
        int len = str.length();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < len; i++) {
            if (i >= 4 && i < len - 4) {
                sb.append("*");
            } else {
                sb.append(str.charAt(i));
            }
        }

        return sb.toString();
    }

    /**
     * 加密
     *
     * @param string
     * @return
     */
    public static String upSetOrder(String string) {
        // Each character is replaced through map; a character with no entry, such as a space,
        // makes map.get return null, which is appended as the four letters "null".
        char[] chars = string.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            sb.append(map.get(chars[i]));
        }
        return sb.toString();
    }


    /**
     * 反转
     */
    public static String reverse(String string) {
        // Swaps mirror positions in place up to the midpoint; for odd lengths the middle character
        // stays put.
        char str[] = string.toCharArray();
        int len = string.length();
        for (int i = 0; i < len / 2; i++) {
            char temp = str[i];
            str[i] = str[len - i - 1];
            str[len - i - 1] = temp;
        }
        return new String(str);
    }

    /**
     * 解密
     *
     * @param string
     * @return
     */
    public static String recoverOrder(String string) {
        // Each character is looked up in map2; one with no entry makes map2.get return null, and
        // the toString call then throws NullPointerException.
        char[] chars = string.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            sb.append(map2.get(chars[i]).toString());
        }
        return sb.toString();
    }

    /**
     * 忽略大小写
     *
     * @param thisString
     * @param start
     * @return
     */
    public static boolean startsWithIgnoreCase(String thisString, String start) {
        // Compares only the first start.length() characters ignoring case; an empty start always
        // matches.
        if (thisString.length() < start.length())
            return false;
        // 起始的匹配
        return thisString.regionMatches(true, 0, start, 0, start.length());
    }

    /**
     * 忽略大小写
     *
     * @param thisString
     * @param end
     * @return
     */
    public static boolean endsWithIgnoreCase(String thisString, String end) {
        if (thisString.length() < end.length())
            return false;

        // The region starts at the length difference, so for "photo.JPG" and ".jpg" it compares
        // from offset 9 - 4 = 5.
        return thisString.regionMatches(true, thisString.length()
                - end.length(), end, 0, end.length());
    }

    /**
     * 把字符串转为int型
     *
     * @param str
     * @param errResult 如果出现异常返回的数值
     */
    public static int parseInt(String str, int errResult) {
        if (str == null)
            return errResult;
        try {
            // Any unparsable text, including values past the int range such as "2147483648", falls
            // through to errResult.
            return Integer.parseInt(str);
        } catch (Exception e) {
            return errResult;
        }
    }

    /**
     * 把字符串转换为boolean类型true/false<br>
     * 如果内容为null则返回errResult的值
     *
     * @param str       true/false字符串
     * @param errResult 如果为null返回此值
     * @return true/false
     */
    public static boolean parseBoolean(String str, boolean errResult) {
        if (str == null)
            return errResult;
        else
            return str.equals("true");
    }

    /**
     * 对string进行删减前后空格
     */
    public static String trim(String str) {
        if (str != null) {
            return str.trim();
        } else {
            return "";
        }
    }

    /**
     * 对String左边去空格
     */
    public static String leftTrim(String string) {
        if (string == null)
            return "";
        int l = 0;
        // Only ASCII spaces are removed, not tabs; byte indices match char indices here because
        // the scan stops at the first non-space byte and every skipped space is one char.
        byte[] content = string.getBytes();
        while (l < content.length && content[l] == ' ')
            l++;
        return string.substring(l);
    }

    /**
     * 对String右边去空格
     */
    public static String rightTrim(String string) {

        if (string == null) {
            return "";
        }
        byte[] content = string.getBytes();
        int l = 0;
        int len = content.length;
        if (len == 0)
            return "";
        // Walks back from the last byte over spaces; if every byte is a space, l ends at -1 and
        // the result is empty.
        l = len - 1;

        while (content[l] == ' ') {
            l--;
            if (l < 0) {
                break;
            }
        }
        // Rebuilds the string from the platform default charset bytes, keeping bytes 0..l.
        return new String(string.getBytes(), 0, l + 1);
    }

    /**
     * 对String去空格<br>
     * 去除所有的空格<br>
     * 可以去前后的空格和中间的空格
     */
    public static String allTrim(String string) {
        if (string == null) {
            return "";
        }
        string = string.trim();
        if (string.equals("")) {
            return "";
        }

        int len = string.length();
        // After trim the first character is never a space, so a space can only be found at an
        // index above 0 and the loop stops at -1; "a b  c" becomes "abc".
        int l = string.indexOf(" ");
        while (l > 0) {
            String a = string.substring(0, l);
            string = a + string.substring(l + 1, len);
            l = string.indexOf(" ");
            len = string.length();
        }

        return string;
    }

    /**
     * The align and trunc constants share values: LEFT_SPACE and TRUNC_LEFT are both 0,
     * RIGHT_SPACE and TRUNC_RIGHT both 1.
     */
    public final static int LEFT_SPACE = 0;

    public final static int RIGHT_SPACE = 1;

    public final static int TRUNC_LEFT = 0;

    public final static int TRUNC_RIGHT = 1;

    /**
     * 对字符串对齐 当对齐方式为左对齐时，右边补空格；右对齐时，左边补空格<br>
     * 函数会自适应判断字符串的类型。如果str长度大于对齐的长度将进行截取<br>
     * 截取的方式由trunc参数值确定<br>
     * 截取也是自适应类型截取的，如果删从左边截取就是截取的旧长度从右边起的字符长度字符串<br>
     * 如果从右边截取是截取的旧字符串左边起旧长度的字符串。<br>
     *
     * @param str   源字符串
     * @param len   新的字符串总长
     * @param align 对齐方式 取值 LEFT_SPACE - 左对齐 RIGHT_SPACE - 右对齐
     * @param trunc 截取方式 取值 TRUNC_LEFT - 左截取 TRUNC_RIGHT - 右截取<br>
     *              当原字符串长度大于新字符串长度时起作用
     */
    public static String alignStr(String str, int len, int align, int trunc) {
        return alignStr(str, len, align, trunc, ' ');
    }

    public static String alignStr(String _str, int _len, int align, int trunc,
                                  char chr) {
        if (_str == null) {
            return "";
        }
        byte strb[] = getBytes(_str);
        // Length is counted in GBK bytes, so each Chinese character counts as 2 toward _len.
        int strlen = length(_str);
        // Equal length also takes this branch, but with no cut needed both sides return the whole
        // string.
        if (strlen >= _len) {

            if (trunc == TRUNC_LEFT) {// 左截取
                // Keeps the rightmost _len bytes, moving the start forward to a whole-character
                // boundary; for "ab中文" (6 bytes) and _len 3 the boundary walk goes 0,1,2,4, so
                // only "文" is kept.
                int start = gbkBoundary(strb, strlen - _len);
                return new String(strb, start, strlen - start, Charset.forName("GBK"));
            } else {// 右截取
                // gbkBoundary may step one byte past _len when a double-byte character straddles
                // the cut; dropping 2 bytes removes that character, so "ab中文" with _len 3 gives
                // end 4, then 2, and returns "ab".
                int end = gbkBoundary(strb, _len);
                if (end > _len) {
                    end -= 2;
                }
                return new String(strb, 0, end, Charset.forName("GBK"));
            }
        }
        StringBuffer sb = new StringBuffer(_str);
        // Pads _len minus the GBK length with chr; LEFT_SPACE puts the fill in front, so "ab" with
        // _len 5 becomes "   ab".
        for (int i = strlen; i < _len; i++) {
            if (align == LEFT_SPACE) {
                sb = sb.insert(0, chr);
            } else {
                sb.append(chr);
            }
        }
        return sb.substring(0);
    }

    public static String toUTF8String(String str) {
        StringBuffer sb = new StringBuffer();
        char c;
        int i, j;
        for (i = 0; i < str.length(); i++) {
            c = str.charAt(i);
            // Chars 0 to 255 pass through unencoded; only higher chars are percent-encoded.
            if (c >= 0 && c <= 255) {
                sb.append(c);
            } else {
                byte[] b;
                try {
                    b = Character.toString(c).getBytes("utf-8"); // 此处用UTF-8 根据需要更改
                } catch (Exception ex) {
                    System.out.println(ex);
                    b = new byte[0];
                }
                // Each UTF-8 byte of a char above 255 is 0x80 or higher, so its hex is always two
                // digits; '中' becomes "%E4%B8%AD".
                for (j = 0; j < b.length; j++) {
                    int k = b[j];
                    if (k < 0)
                        k += 256;
                    sb.append("%" + Integer.toHexString(k).toUpperCase());
                }
            }
        }
        return sb.toString();
    }


    /**
     * 功能：得到一个字符串按GBK编码后的实际长度。<br>
     *
     * @param 需要计算长度的字符串
     * @return 返回对应编码下的长度
     */
    public static int length(String str) {
        if (str == null) {
            return 0;
        }
        try {
            // Decoding the GBK bytes as ISO-8859-1 gives one char per byte, so the length is the
            // GBK byte count; "ab中" gives 4.
            return new String(str.getBytes("GBK"), "8859_1").length();
        } catch (UnsupportedEncodingException e) {
            return -1;
        }
    }

    /**
     * Walks whole GBK characters from the start, treating any byte at 0x81 or above as the first
     * of a two-byte pair, and returns the first character boundary at or past pos.
     */
    private static int gbkBoundary(byte[] b, int pos) {
        int i = 0;
        while (i < pos) {
            i += (b[i] & 0xFF) >= 0x81 ? 2 : 1;
        }
        return i;
    }

    public static byte[] getBytes(String str) {
        byte result[] = null;
        try {
            result = str.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // On failure an empty array is returned, so alignStr would see no bytes.
            return "".getBytes();
        }
        return result;
    }


    public static String stringNumberAdd(String number, int value, int len) {
        if (number == null || number.trim().equals("")) {
            number = "0";
        }
        String numstr = "";
        int l = number.length();
        // The result is padded to at least the input's own width, so stringNumberAdd("0099", 1, 3)
        // gives "0100".
        if (l >= len) {
            len = l;
        }
        // Blank input counts as "0"; any other non-numeric text throws NumberFormatException.
        long num = Long.parseLong(number);
        num += value;
        numstr = Long.toString(num);

        int newLen = len - numstr.length();
        for (int i = 0; i < newLen; i++) {
            numstr = "0" + numstr;
        }
        return numstr;
    }

    public static String trimStringNumberRightZero(String str) {
        if (str == null || str.trim().equals("")) {
            return "";
        }
        int l = str.length();
        // Scans from the end for the last non-'0' character: "12.500" gives "12.5", "100" gives
        // "1" and "000" gives "".
        for (int i = l; i > 0; i--) {
            if (str.charAt(i - 1) != '0') {
                return str.substring(0, i);
            }
        }
        return "";
    }

    /**
     * Splits the string around the given separator.<br>
     * <br>
     * 分割字符串，将分割后的有效部分放到ArrayList中
     *
     * @param str String 被分割的原字符串
     * @param sep String 分割符
     * @return ArrayList 字符串列表
     */
    public static final ArrayList splitString(String str, String sep) {
        if (str == null || str.trim().equals("")) {
            return new ArrayList();
        }
        int tmpStart = 0;
        int tmpIndex;
        ArrayList list = new ArrayList();
        boolean end = false;
        while (tmpStart < str.length()) {
            tmpIndex = str.indexOf(sep, tmpStart);
            if (tmpIndex == -1) {
                tmpIndex = str.length();
                end = true;
            }
            String temp = str.substring(tmpStart, tmpIndex);
            // Pieces that are empty or only whitespace are dropped; kept pieces are not trimmed,
            // so "a,,b, " split on "," gives ["a", "b"].
            if (temp != null && !temp.trim().equals("")) {
                list.add(temp);
            }
            // Jumps past the whole separator; a trailing separator makes tmpStart reach the length
            // and the loop ends without an extra piece.
            tmpStart = tmpIndex + sep.length();
            if (end) {
                break;
            }
        }
        return list;
    }

    /**
     * 功能：将一个int整数按指定宽度进行左补0。<br>
     * 范例：fill(123,5)结果为"00123";<br>
     *
     * @param 需要转换的数字
     * @param 最小位数
     * @return 返回按指定宽度进行左补0的字符串。
     */
    public static String fill(int value, int width) {
        // Uses the default locale's number format; with grouping off, fill(-5, 3) gives "-005".
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumIntegerDigits(width);
        numberFormat.setGroupingUsed(false);
        return numberFormat.format(value);
    }


    public static Date StringConvertDate1(String strDate)throws Exception{
        if (("").equals(strDate) || null == strDate){
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Both "/" and "-" separated dates are accepted, then midnight is appended so the
        // date-only text fits the full pattern.
        strDate = strDate.replaceAll("/","-");
        strDate = new StringBuffer(strDate).append(" 00:00:00").toString();
        Date date = sdf.parse(strDate);

        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Returns midnight of the following day; Calendar carries month and year rollovers, and
        // unparsable text throws ParseException.
        calendar.add(calendar.DATE,1);
        return calendar.getTime();
    }

    public static Date StringConvertDate2(String strDate)throws Exception{
        if (("").equals(strDate) || null == strDate){
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        strDate = strDate.replaceAll("/","-");
        strDate = new StringBuffer(strDate).append(" 00:00:00").toString();
        // Same parsing as StringConvertDate1 but without the added day, so it returns midnight of
        // the given date.
        Date date = sdf.parse(strDate);

        return date;
    }
}
