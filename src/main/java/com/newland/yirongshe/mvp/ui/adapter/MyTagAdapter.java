/*
 * Feeds a list of strings to a FlowLayout, inflating one item_flow_txt TextView per tag.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class MyTagAdapter extends TagAdapter<String> {
    private Context mContext;
    private List<String> mStrings;

    public MyTagAdapter(Context context, List<String> strings) {
        super(strings);
        mContext = context;
        mStrings = strings;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // A new view is inflated with no parent on every call, and its text is read from mStrings
        // by position rather than from s.
        TextView textView = (TextView) View.inflate(mContext, R.layout.item_flow_txt, null);
        textView.setText(mStrings.get(position));
        return textView;
    }
}
