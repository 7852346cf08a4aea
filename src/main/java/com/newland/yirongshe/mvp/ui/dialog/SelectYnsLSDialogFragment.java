/*
 * Shows the caller's CheckType items as a titled list, one row per item labelled with
 * getPickerViewText, and reports the tapped item. The list must be given through setData before
 * the view is created, because the adapter receives it at that point. Neither the list nor the
 * listener is saved, so a recreated dialog starts with an empty list and no listener.
 */
package com.newland.yirongshe.mvp.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.CheckType;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the co-ops of the region ("全部" first) for the history filter; the one tapped goes to the
 * OnResultPickListener and the dialog closes.
 */
public class SelectYnsLSDialogFragment extends DialogFragment {

    public interface OnResultPickListener {
        void onResultPick(CheckType checkType);
    }

    private OnResultPickListener listener;
    /**
     * Starts as an empty list, and setData turns null into an empty list, so neither the adapter
     * nor the click lookup ever sees null.
     */
    private List<CheckType> mData = new ArrayList<>();

    public void setData(List<CheckType> data) {
        mData = data == null ? new ArrayList<CheckType>() : data;
    }

    public void setListener(OnResultPickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_select_list, container, false);
        ((TextView) v.findViewById(R.id.tv_title)).setText("选择益农社");
        RecyclerView recyclerView = v.findViewById(R.id.rcy_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // item_text is the row layout; convert writes each item's picker text into its text view.
        BaseQuickAdapter<CheckType, BaseViewHolder> adapter = new BaseQuickAdapter<CheckType, BaseViewHolder>(R.layout.item_text, mData) {
            @Override
            protected void convert(BaseViewHolder helper, CheckType item) {
                helper.setText(R.id.text, item.getPickerViewText());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData, the same list the adapter shows. With no listener, the
                // tap only closes the dialog.
                if (listener != null) {
                    listener.onResultPick(mData.get(position));
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        return v;
    }
}
