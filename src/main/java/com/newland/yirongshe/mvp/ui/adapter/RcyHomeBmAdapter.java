/*
 * Binds GetWebUrlResponse entries as a name and an image per row, in a layout given by the caller.
 * item.pic goes to setImageResource, so it is a drawable resource id, not an address.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.GetWebUrlResponse;

public class RcyHomeBmAdapter extends BaseQuickAdapter<GetWebUrlResponse.ResultListBean, BaseViewHolder> {

    public RcyHomeBmAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetWebUrlResponse.ResultListBean item) {
        helper.setText(R.id.tv_text, item.name)
                .setImageResource(R.id.iv_pic,item.pic);
    }

}
