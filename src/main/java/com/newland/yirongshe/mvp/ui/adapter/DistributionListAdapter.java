/*
 * Renders one distribution order row. It shows the buyer avatar as a circle with an icon fallback,
 * the nickname and the status text. It also shows the creation time formatted with
 * TimeUtil.dateFormatYMDHMS, the goods count and the order price. Goods details come from the
 * first SKU only. Rows are reused, so an order without SKUs must clear those views, or it would
 * keep the previous order's picture and text.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.lqm.android.library.commonutils.TimeUtil;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.DistributionListBean;

import java.util.List;

public class DistributionListAdapter extends BaseQuickAdapter<DistributionListBean.DataBean, BaseViewHolder> {
    public DistributionListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionListBean.DataBean item) {
        List<DistributionListBean.DataBean.OrderSkuListBean> order_sku_list = item.order_sku_list;
        ImageView iv_head = helper.getView(R.id.iv_head);
        ImageLoaderUtils.displayCircle(mContext, iv_head, item.face, R.mipmap.icon_idcard);
        // Numbers are joined with "" to become Strings, because an int passed to setText is read
        // as a string resource id.
        helper.setText(R.id.tv_name, item.nike_name)
                .setText(R.id.tv_status, item.order_status_text)
                .setText(R.id.tv_time, TimeUtil.formatData(TimeUtil.dateFormatYMDHMS,item.create_time))
                .setText(R.id.tv_num, item.goods_num + "")
                .setText(R.id.tv_money, item.order_price + "");

        // Only the first SKU is shown. With a null or empty SKU list, the picture, title, price
        // and count views are cleared.
        if (order_sku_list != null && order_sku_list.size() > 0) {
            DistributionListBean.DataBean.OrderSkuListBean orderSkuListBean = order_sku_list.get(0);

            ImageView iv_pic = helper.getView(R.id.iv_pic);
            ImageLoaderUtils.displayRound(mContext, iv_pic, orderSkuListBean.goods_image);

            // The price gets a ¥ prefix and the count an x prefix. For example, purchase_price
            // 12.5 and num 3 show "¥12.5" and "x3".
            helper.setText(R.id.tv_title, orderSkuListBean.name)
                    .setText(R.id.tv_praise, "¥" + orderSkuListBean.purchase_price)
                    .setText(R.id.tv_count, "x" + orderSkuListBean.num);
        } else {
            ((ImageView) helper.getView(R.id.iv_pic)).setImageDrawable(null);
            helper.setText(R.id.tv_title, "")
                    .setText(R.id.tv_praise, "")
                    .setText(R.id.tv_count, "");
        }

    }
}
