/*
 * A ListView adapter that shows the name of each GetYnsBean.ListBean in an item_text row. Callers
 * swap the list with refreshData. A null list is treated as empty by getCount.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.GetYnsBean;

import java.util.List;

public class SelectYnsAdapter extends BaseAdapter {

    private List<GetYnsBean.ListBean> mData;
    private Context mContext;


    public SelectYnsAdapter(Context context, List<GetYnsBean.ListBean> data) {
        this. mContext = context;
        this.mData = data;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws. Passing null empties the
     * view.
     */
    public void refreshData(List<GetYnsBean.ListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
       return mData == null ? 0 : mData.size();
    }

    /**
     * Always returns null, so callers must take the bean from their own list by position.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HolderView holderView;
        // A recycled view is reused only if it carries a holder tag; otherwise a fresh row is
        // inflated and tagged.
        if (view == null || view.getTag() == null) {
            holderView = new HolderView();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_text,null);
            holderView.name =  view.findViewById(R.id.text);
            view.setTag(holderView);
        } else {
            holderView = ((HolderView) view.getTag());
        }

        // If fetching or reading the bean throws, the trace is printed and the row is returned as
        // it was. A recycled row would then keep its earlier text.
        try {
            GetYnsBean.ListBean bean = mData.get(i);
            holderView.name.setText(bean.getName());
        } catch (Exception e) {
            e. printStackTrace();
        }
        return view;
    }

    private class HolderView {
        TextView name;
    }

}
