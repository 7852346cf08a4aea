/*
 * Shows group categories as one-line text rows, using the platform simple_list_item_1 layout and
 * its text1 view.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.newland.yirongshe.mvp.model.entity.QueryGroupCategoriesResponse;

import java.util.List;

public class CheckedAdapter extends ArrayAdapter<QueryGroupCategoriesResponse.DataBean> {
    public CheckedAdapter(@NonNull Context context,@NonNull List<QueryGroupCategoriesResponse.DataBean> data) {
        super(context, android.R.layout.simple_list_item_1, android.R.id.text1, data);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The base adapter inflates or reuses the row and fills text1 from the item's toString().
        // That text is then replaced with the name, or with a fixed placeholder when name is null.
        View view = super.getView(position, convertView, parent);
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setText(getItem(position).name == null ? "未命名" : getItem(position).name);
        return view;
    }
}
