/*
 * Singleton that rebuilds a TextView's text as a SpannableString with a ClickableSpan over each
 * phone-like match. It then sets LinkMovementMethod so that taps reach the spans.
 */
package com.newland.yirongshe.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes the phone numbers in a text clickable: a tap opens the dialer with the number.
 */
public class LinkifySpannableUtils {
    /**
     * Matches 7 to 11 digits, optionally preceded by an area code of a 0 plus 2–3 digits and an
     * optional hyphen, for example "0591-87654321" or "13800138000". A longer run of digits only
     * has its first 11 digits matched.
     */
    private static final Pattern PHONE = Pattern.compile("(0\\d{2,3}-?)?\\d{7,11}");
    private static final LinkifySpannableUtils INSTANCE = new LinkifySpannableUtils();

    public static LinkifySpannableUtils getInstance() {
        return INSTANCE;
    }

    private LinkifySpannableUtils() {
    }

    public void setSpan(final Context context, TextView textView) {
        SpannableString text = new SpannableString(textView.getText());
        Matcher matcher = PHONE.matcher(text);
        while (matcher.find()) {
            final String phone = matcher.group();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the
                    // application, start the dialer.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
