/*
 * Binds a news item to a row: it loads the PHOTOS image into iv_pic and fills the title, creator
 * and creation time text views.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.GetNewsResponse;

public class RcyNewsAdapter extends BaseQuickAdapter<GetNewsResponse.XinwenOneBean, BaseViewHolder> {


    public RcyNewsAdapter(int index) {
        super(index);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetNewsResponse.XinwenOneBean item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        // The image is loaded through ImageLoaderUtils' no-placeholder variant, so nothing is
        // drawn in iv_pic before the load completes.
        ImageLoaderUtils.displayNoplaceholder(mContext, imageView, item.PHOTOS);
        helper.setText(R.id.tv_title, item.TITLE)
                .setText(R.id.tv_ly, item.CREATUSER)
                .setText(R.id.tv_time, item.CREAT_TIME);
    }
}
