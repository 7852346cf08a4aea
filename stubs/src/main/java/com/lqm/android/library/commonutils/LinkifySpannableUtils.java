// Stand-in for the lqm common library's LinkifySpannableUtils: makes phone numbers in a TextView dial on a tap.
package com.lqm.android.library.commonutils;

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

public class LinkifySpannableUtils {

    private static final LinkifySpannableUtils INSTANCE = new LinkifySpannableUtils();
    private static final Pattern PHONE = Pattern.compile("(\\d{3,4}-)?\\d{7,11}");

    public static LinkifySpannableUtils getInstance() {
        return INSTANCE;
    }

    public void setSpan(final Context context, TextView textView) {
        SpannableString text = new SpannableString(textView.getText());
        Matcher m = PHONE.matcher(text);
        while (m.find()) {
            final String number = m.group();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
