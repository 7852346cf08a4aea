/*
 * Shows a shop's product list, with price, stock, sales and thumbnail. An optional selection
 * circle supports bulk select and delete. The string type decides which shelf-action buttons are
 * hidden. Edit, delete, off-sale, quantity and on-shelf taps go to the child-click listener, while
 * circle taps flip the item's select flag inside the adapter.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.EntityShoppingMallProduck;

import java.util.Iterator;
import java.util.List;

public class ShoppingMallProduckAdapter extends BaseQuickAdapter<EntityShoppingMallProduck.DataBean, BaseViewHolder> {

    boolean isShowDelBt = false;
    /**
     * "1" is the default. convert hides tv_upper_shelf for "1", tv_from_sale for "0", and both for
     * "2"; any other value hides neither.
     */
    String type = "1";

    public ShoppingMallProduckAdapter() {
        super(R.layout.item_shopping_mall_produck);
    }

    /**
     * True makes every row's selection circle visible, and false removes it with GONE.
     */
    public void showDelBt(boolean isShow) {
        isShowDelBt = isShow;
        notifyDataSetChanged();
    }

    /**
     * Sets the flag on every item in the backing list, then redraws so each circle matches.
     */
    public void allSelect(boolean isSelect) {
        List<EntityShoppingMallProduck.DataBean> data = getData();

        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(isSelect);
        }
        notifyDataSetChanged();
    }

    /**
     * Removing through the iterator drops the selected items in a single pass without a
     * concurrent-modification error. For example, [a(sel), b, c(sel)] becomes [b].
     */
    public void delSelect() {
        List<EntityShoppingMallProduck.DataBean> data = getData();
        Iterator<EntityShoppingMallProduck.DataBean> iterator = data.iterator();
        while (iterator.hasNext()) {
            EntityShoppingMallProduck.DataBean next = iterator.next();
            if (next.isSelect()) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Does not redraw, so a new type shows only when rows are next bound.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityShoppingMallProduck.DataBean item) {
        helper.addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_del)
                .addOnClickListener(R.id.tv_from_sale)
                .addOnClickListener(R.id.tv_quantity)
                .addOnClickListener(R.id.tv_upper_shelf);

        helper.setText(R.id.tv_name, item.getGoods_name())
                .setText(R.id.tv_price, item.getPrice() + "")
                .setText(R.id.tv_stock, "库存：" + item.getEnable_quantity())
                .setText(R.id.tv_sales_volume, "销量：" + item.getGoods_statistic())
        ;

        ImageView picView = helper.getView(R.id.iv_picture);
        ImageLoaderUtils.displayRound(mContext, picView, item.getThumbnail(), R.drawable.ic_error_default);

        // setGone(id, true) makes the view visible and false makes it GONE, so the circle is shown
        // only in delete mode.
        if (isShowDelBt) {
            helper.setGone(R.id.iv_select, true);
        } else {
            helper.setGone(R.id.iv_select, false);
        }

        ImageView imageSelectView = helper.getView(R.id.iv_select);
        if (item.isSelect()) {
            imageSelectView.setBackground(mContext.getResources().getDrawable(R.drawable.circular));
        } else {
            imageSelectView.setBackground(mContext.getResources().getDrawable(R.drawable.un_circular));
        }

        if (type.equals("1")) {
            //在售
            helper.setGone(R.id.tv_upper_shelf, false);
        } else if (type.equals("0")) {
            //入库
            helper.setGone(R.id.tv_from_sale, false);
        } else if (type.equals("2")) {
            //仓库
            helper.setGone(R.id.tv_upper_shelf, false);
            helper.setGone(R.id.tv_from_sale, false);
        }
        ImageView imageView = helper.getView(R.id.iv_select);
        // The tapped item is looked up by its current adapter position and toggled in place. The
        // set call writes back the same object before the list is redrawn.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EntityShoppingMallProduck.DataBean dataBean = getData().get(helper.getAdapterPosition());
                dataBean.setSelect(!dataBean.isSelect());
                getData().set(helper.getAdapterPosition(), dataBean);

                notifyDataSetChanged();
            }
        });
    }
}
