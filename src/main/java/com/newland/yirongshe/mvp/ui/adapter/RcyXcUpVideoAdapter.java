/*
 * Binds each video-upload item to a cell, using the same click and delete-button rules as the
 * picture adapter. Offline items get a preview frame from XuanchuanActivity.loadVideoScreenshot.
 * All other items have picPath opened as a local file and shown with Glide.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.YnypUpPicBean;
import com.newland.yirongshe.mvp.ui.activity.XuanchuanActivity;

import java.io.File;

/**
 * 宣传上传视频
 *
 */
public class RcyXcUpVideoAdapter extends BaseQuickAdapter<YnypUpPicBean, BaseViewHolder> {

    public RcyXcUpVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, YnypUpPicBean details) {
        helper.addOnClickListener(R.id.iv_pic)
                .addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.iv_del);

        // Position 0 hides the delete button, and every other position shows it, so recycled
        // holders are always reset.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.iv_del, false);
        } else {
            helper.setVisible(R.id.iv_del, true);
        }

        if (details.isOffline()) {
            // The frame is drawn by the activity's static helper. The literal 2L is passed through
            // to it unchanged.
            XuanchuanActivity.loadVideoScreenshot(mContext, details.getPicPath(), (ImageView) helper.getView(R.id.iv_pic), 2L);
        } else {
            // picPath is treated as a filesystem path and wrapped in a file Uri before Glide loads
            // it.
            Glide.with(mContext).load(Uri.fromFile(new File(details.getPicPath()))).into((ImageView) helper.getView(R.id.iv_pic));
        }
    }
}
