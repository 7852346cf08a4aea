/*
 * Shows a titled list of order states in a dialog and hands the tapped one to a listener before
 * closing. setNewDatas stores the list in mData. If the adapter already exists, it also pushes the
 * list into the adapter. Otherwise onCreateView hands mData over when it builds the adapter, so
 * the list may be given before or after show(). The click handler reads the chosen entry from
 * mData at the tapped position.
 */
package com.newland.yirongshe.mvp.ui.widget;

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
import com.newland.yirongshe.app.config.AttestationConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the order states of the current tab; the state tapped goes to the OnResultPickListener
 * and the dialog closes. The list may be given before or after show().
 */
public class SelectStateDialogFragment extends DialogFragment {

    public interface OnResultPickListener {
        void onResultPick(AttestationConfig.Bean bean);
    }

    private OnResultPickListener listener;
    /**
     * Starts empty, so showing the dialog before setNewDatas gives an empty list rather than a
     * crash.
     */
    private List<AttestationConfig.Bean> mData = new ArrayList<>();
    private BaseQuickAdapter<AttestationConfig.Bean, BaseViewHolder> mAdapter;

    public void setListener(OnResultPickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is stored as an empty one, so mData is never null. The adapter is only updated
     * once onCreateView has built it.
     */
    public void setNewDatas(List<AttestationConfig.Bean> data) {
        mData = data == null ? new ArrayList<AttestationConfig.Bean>() : data;
        if (mAdapter != null) {
            mAdapter.setNewData(mData);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the platform title bar; the layout's tv_title carries the heading.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_select_list, container, false);
        ((TextView) v.findViewById(R.id.tv_title)).setText("选择订单状态");
        RecyclerView recyclerView = v.findViewById(R.id.rcy_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BaseQuickAdapter<AttestationConfig.Bean, BaseViewHolder>(R.layout.item_text) {
            @Override
            protected void convert(BaseViewHolder helper, AttestationConfig.Bean item) {
                // Each row shows the bean's description field.
                helper.setText(R.id.text, item.description);
            }
        };
        // Hands over whatever list setNewDatas stored before the view existed.
        mAdapter.setNewData(mData);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // The tapped entry is read from mData, which setNewDatas and onCreateView keep
                    // in step with the adapter.
                    listener.onResultPick(mData.get(position));
                }
                // The dialog closes on any tap, whether or not a listener was set.
                dismiss();
            }
        });
        recyclerView.setAdapter(mAdapter);
        return v;
    }
}
