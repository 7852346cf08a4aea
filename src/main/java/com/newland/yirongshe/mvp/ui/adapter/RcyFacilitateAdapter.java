/*
 * Shows each GetWebUrlResponse entry as a row with its name and an image. item.pic is passed to
 * setImageResource, so it holds a drawable resource id rather than an image address.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.GetWebUrlResponse;

public class RcyFacilitateAdapter extends BaseQuickAdapter<GetWebUrlResponse.ResultListBean, BaseViewHolder> {

    public RcyFacilitateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetWebUrlResponse.ResultListBean item) {
        helper.setText(R.id.tv_text, item.name)
                .setImageResource(R.id.iv_pic,item.pic);
    }

}
