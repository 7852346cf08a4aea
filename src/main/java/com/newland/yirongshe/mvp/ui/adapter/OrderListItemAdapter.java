/*
 * Binds each SKU of an order into one list row, using the row layout the caller passes in. The row
 * shows the SKU's name, its original price after a yuan sign, its count after an "x", and a
 * rounded product image.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.OrderListBean;

public class OrderListItemAdapter extends BaseQuickAdapter<OrderListBean.DataBean.SkuListBean, BaseViewHolder> {

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public OrderListItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.SkuListBean item) {

        // Price and count are joined as plain strings, so an original_price of 12.5 and a num of 3
        // show as ￥12.5 and x3.
        helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_praise, "￥" + item.original_price)
                .setText(R.id.tv_num, "x" + item.num);
        ImageView imageView = helper.getView(R.id.iv_pic);
        ImageLoaderUtils.displayRound(mContext, imageView, item.goods_image, R.drawable.contact_more_hover);
    }
}
