/*
 * Binds picture-upload items where the last cell is the trailing slot. That slot shows neither the
 * delete button nor the tv_is_home label. The first real picture is the only one that shows
 * tv_is_home, and Glide loads every item's picPath.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.YnypUpPicBean;

public class RcyYnypUpPicAdapter extends BaseQuickAdapter<YnypUpPicBean, BaseViewHolder> {

    public RcyYnypUpPicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, YnypUpPicBean details) {
        helper.addOnClickListener(R.id.iv_pic)
                .addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.iv_del);

        // For example, with 3 items: position 2 is last and hides both views, position 0 shows
        // delete and tv_is_home, and position 1 shows delete only. With 1 item, position 0 is also
        // last, so it shows neither.
        int count = getItemCount();
        int position = helper.getAdapterPosition();
        if (position == count - 1) {
            helper.setVisible(R.id.iv_del, false);
            helper.setVisible(R.id.tv_is_home, false);
        } else {
            helper.setVisible(R.id.iv_del, true);
            if (position == 0) {
                helper.setVisible(R.id.tv_is_home, true);
            } else {
                helper.setVisible(R.id.tv_is_home, false);
            }
        }

        Glide.with(mContext).load(details.getPicPath()).into((ImageView) helper.getView(R.id.iv_pic));
    }
}
