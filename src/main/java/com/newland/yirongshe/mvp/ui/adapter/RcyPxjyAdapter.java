/*
 * Binds a training item to a row: it loads the photo into iv_pic with rounded corners and fills
 * the title and creation time.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.GetTrainlistResponse;

public class RcyPxjyAdapter extends BaseQuickAdapter<GetTrainlistResponse.TrainlistBean, BaseViewHolder> {


    public RcyPxjyAdapter(int index) {
        super(index);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetTrainlistResponse.TrainlistBean item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        // The bg_none mipmap serves as both the loading placeholder and the error image, and the
        // corner radius is 5.
        ImageLoaderUtils.displayLandRRadius(mContext, imageView, R.mipmap.bg_none, R.mipmap.bg_none, item.photo, 5);
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_time, item.create_time);
    }
}
