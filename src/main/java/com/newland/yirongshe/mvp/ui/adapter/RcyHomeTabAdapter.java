/*
 * Shows each training list entry as a row with a cover photo, a title and a creation time, in the
 * caller's layout.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.GetTrainlistResponse;

public class RcyHomeTabAdapter extends BaseQuickAdapter<GetTrainlistResponse.TrainlistBean, BaseViewHolder> {

    public RcyHomeTabAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetTrainlistResponse.TrainlistBean item) {
        ImageView view = helper.getView(R.id.iv_pic);
        // In this loader call the photo address comes after the two bg_none drawables, unlike the
        // other loader calls in these adapters, where the address comes first.
        ImageLoaderUtils.displayLandRRadius(mContext,view, R.mipmap.bg_none, R.mipmap.bg_none, item.photo,5);
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_time, item.create_time);

    }

}
