/*
 * Applies a pixel text size to the text inside one named custom tag. On the opening tag it records
 * where the tag's text begins and reads the size attribute out of the parser by reflection. On the
 * closing tag it spans everything added since then.
 */
package com.newland.yirongshe.mvp.ui.widget;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.lang.reflect.Field;

/**
 * Html tag handler for one custom tag (e.g. "myfont") whose size attribute ("45px") sets the text
 * size of what it encloses. Html.fromHtml hands the handler no attributes, so they are read from
 * the parser's current element.
 */
public class MyHtmlTagHandler implements Html.TagHandler {

    private final String mTagName;
    private int mStart;
    private int mSize;

    public MyHtmlTagHandler(String tagName) {
        this.mTagName = tagName;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // The match ignores case, so "MyFont" and "myfont" are both handled.
        if (!mTagName.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            mStart = output.length();
            mSize = parseSize(getAttribute(xmlReader, "size"));
        } else if (mSize > 0 && output.length() > mStart) {
            // No span is added for a missing or unparsable size, or when the tag enclosed no text.
            // Example: size "45px" parses to 45, so the text gets AbsoluteSizeSpan(45), in pixels.
            output.setSpan(new AbsoluteSizeSpan(mSize), mStart, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static int parseSize(String size) {
        if (size == null) {
            return 0;
        }
        try {
            // Strips "px" and surrounding spaces; anything else, such as "1.5em", fails to parse
            // and yields 0.
            return Integer.parseInt(size.replace("px", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String getAttribute(XMLReader xmlReader, String name) {
        try {
            // Reads the parser's private field for the element being parsed; if the parser class
            // lacks it, the exception is caught and null is returned, so no size is applied.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            if (element == null) {
                return null;
            }
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            return ((Attributes) attsField.get(element)).getValue(name);
        } catch (Exception e) {
            return null;
        }
    }
}
