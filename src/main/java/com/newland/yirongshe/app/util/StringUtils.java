package com.newland.yirongshe.app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Email check and the goods description HTML (paragraphs {@code <p>text</p>} and pictures
 * {@code <img src="path"/>}) used by the description editor.
 */
public class StringUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern IMG = Pattern.compile("<img[^>]*?src=\"([^\"]*)\"[^>]*>");
    private static final Pattern TAG = Pattern.compile("<[^>]+>");

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * isGetImage: the picture paths of the html in order; else its text without tags.
     */
    public static List<String> getTextFromHtml(String html, boolean isGetImage) {
        List<String> list = new ArrayList<>();
        if (isGetImage) {
            Matcher matcher = IMG.matcher(html);
            while (matcher.find()) {
                list.add(matcher.group(1));
            }
        } else {
            list.add(TAG.matcher(html).replaceAll(""));
        }
        return list;
    }

    /**
     * The path of the first picture in the html (null when there is none).
     */
    public static String getImgSrc(String html) {
        Matcher matcher = IMG.matcher(html);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * The html cut into its pictures (each its img tag) and the text of each paragraph between
     * them, in order.
     */
    public static List<String> cutStringByImgTag(String html) {
        List<String> list = new ArrayList<>();
        Matcher matcher = IMG.matcher(html);
        int start = 0;
        while (matcher.find()) {
            addText(list, html.substring(start, matcher.start()));
            list.add(matcher.group());
            start = matcher.end();
        }
        addText(list, html.substring(start));
        return list;
    }

    private static void addText(List<String> list, String html) {
        for (String paragraph : html.split("</p>")) {
            String text = TAG.matcher(paragraph).replaceAll("");
            if (!text.trim().isEmpty()) {
                list.add(text);
            }
        }
    }
}
