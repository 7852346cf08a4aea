/*
 * Binds each order SKU to a caller-supplied layout with the same fields as the detail adapter:
 * name, original price after a yuan sign, quantity after an x, and a rounded goods image with
 * contact_more_hover as the fallback.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.OrderDetailsBean;

public class OrderDesItemSelectAdapter extends BaseQuickAdapter<OrderDetailsBean.OrderSkuListBean, BaseViewHolder> {
    public OrderDesItemSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.OrderSkuListBean item) {
        // The quantity is shown by concatenation, so num 2 appears as x2.
        helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_praise, "￥" + item.original_price)
                .setText(R.id.tv_num, "x" + item.num);
        ImageView imageView = helper.getView(R.id.iv_pic);
        ImageLoaderUtils.displayRound(mContext, imageView, item.goods_image, R.drawable.contact_more_hover);
    }
}
