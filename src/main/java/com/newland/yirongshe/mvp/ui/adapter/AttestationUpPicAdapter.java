/*
 * Binds uploaded-picture rows. It registers child clicks for the picture, add and delete views,
 * and loads the item's path into the picture with Glide. The delete icon is hidden for offline
 * items and at position 0, and shown otherwise.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.UpToOSSBean;

public class AttestationUpPicAdapter extends BaseQuickAdapter<UpToOSSBean, BaseViewHolder> {

    public AttestationUpPicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpToOSSBean item) {
        helper.addOnClickListener(R.id.iv_pic)
                .addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.iv_del);

        // The position comes from the holder, so the first row never shows delete. An online item
        // at position 2 does show it.
        int position = helper.getAdapterPosition();

        if (item.isOffline()) {
            helper.setVisible(R.id.iv_del, false);
        } else {
            if (position == 0) {
                helper.setVisible(R.id.iv_del, false);
            } else {
                helper.setVisible(R.id.iv_del, true);
            }
        }

        ImageView iv_pic = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getPath()).into(iv_pic);
    }
}
