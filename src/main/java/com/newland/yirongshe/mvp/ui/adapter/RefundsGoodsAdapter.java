/*
 * Shows one refund-order goods line: its name, and its image with rounded corners.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.RefundsOrderDesBean;

public class RefundsGoodsAdapter extends BaseQuickAdapter<RefundsOrderDesBean.RefundGoodsBean, BaseViewHolder> {

    public RefundsGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundsOrderDesBean.RefundGoodsBean item) {
        helper.setText(R.id.tv_title, item.goods_name);

        ImageView imageAvatar = helper.getView(R.id.iv_pic);
        // ImageLoaderUtils draws goods_image with rounded corners, passing contact_more_hover as
        // the default drawable.
        ImageLoaderUtils.displayRound(mContext, imageAvatar, item.goods_image, R.drawable.contact_more_hover);
    }
}
