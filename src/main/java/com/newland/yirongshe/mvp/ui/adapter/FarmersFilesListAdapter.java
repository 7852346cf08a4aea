/*
 * Lists farmer files with owner name, completion percent and address. Taps on the tv_do action are
 * reported through the child-click listener.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.NhparentListResponse;

public class FarmersFilesListAdapter extends BaseQuickAdapter<NhparentListResponse.ResultListBean, BaseViewHolder> {

    public FarmersFilesListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NhparentListResponse.ResultListBean item) {

        helper.setText(R.id.tv_name, item.ownername)
                .setText(R.id.tv_progress, item.percent)
                .setText(R.id.tv_location, item.address)
                .addOnClickListener(R.id.tv_do);

        TextView tv_do = helper.getView(R.id.tv_do);
        // Only the exact string "100%" counts as complete and gives the update label. Any other
        // value, null included, gives the complete-it label.
        if ("100%".equals(item.percent)) {
            tv_do.setText("更新");
        } else {
            tv_do.setText("去完善");
        }
    }
}
