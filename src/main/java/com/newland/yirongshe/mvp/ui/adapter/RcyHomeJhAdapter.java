/*
 * Shows each CurrencyBean as a row with its name and an image loaded from picPath, in the caller's
 * layout.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.CurrencyBean;

public class RcyHomeJhAdapter extends BaseQuickAdapter<CurrencyBean, BaseViewHolder> {

    public RcyHomeJhAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyBean item) {
        helper.setText(R.id.tv_text, item.name);
        ImageView imageView = helper.getView(R.id.iv_pic);
        // bg_none is passed for both drawable arguments of the loader, so every fallback image
        // used here is the same plain background.
        ImageLoaderUtils.display(mContext,imageView,item.picPath, R.mipmap.bg_none, R.mipmap.bg_none);
    }

}
