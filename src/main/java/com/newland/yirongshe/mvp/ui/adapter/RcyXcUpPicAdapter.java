/*
 * Binds each picture-upload item to a cell. It registers the picture, add and delete views as
 * child-click targets, hides the delete button on the first cell only, and loads the item's
 * picPath into the picture view with Glide.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.YnypUpPicBean;

/**
 * 宣传上传图片
 *
 */
public class RcyXcUpPicAdapter extends BaseQuickAdapter<YnypUpPicBean, BaseViewHolder> {

    public RcyXcUpPicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, YnypUpPicBean details) {
        // Registering these ids lets the adapter's child-click listener receive taps on each of
        // the three views, and tell them apart by view id.
        helper.addOnClickListener(R.id.iv_pic)
                .addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.iv_del);

        // The first cell never shows a delete button. Every other cell sets its visibility
        // explicitly, so a recycled holder cannot keep a stale state.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.iv_del, false);
        } else {
            helper.setVisible(R.id.iv_del, true);
        }

        if (details.isOffline()) {
            Glide.with(mContext).load(details.getPicPath()).into((ImageView) helper.getView(R.id.iv_pic));
        } else {
            Glide.with(mContext).load(details.getPicPath()).into((ImageView) helper.getView(R.id.iv_pic));
        }
    }
}
