/*
 * Lists product categories with a round selection marker and a delete area, and lets at most one
 * category be selected at a time. The selection lives in each EntityGrouping's select flag. Taps
 * on the delete area go to the item-child click listener the caller sets on the adapter.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.EntityGrouping;

import java.util.List;

/*
商品分类
 */
public class ProduckGroupingAdapter extends BaseQuickAdapter<EntityGrouping, BaseViewHolder> {
    public ProduckGroupingAdapter() {
        super(R.layout.item_produck_grouping);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityGrouping item) {
        LinearLayout ly_select = helper.getView(R.id.ly_select);

        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.iv_select, R.drawable.circular);
        } else {
            helper.setBackgroundRes(R.id.iv_select, R.drawable.un_circular);
        }

        helper.setText(R.id.tv_name, item.getShop_cat_name());
        helper.addOnClickListener(R.id.ly_delete);

        ly_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<EntityGrouping> listBeans = ProduckGroupingAdapter.this.getData();
                // The tapped row's old state is read before all rows are cleared, so tapping a
                // selected row leaves none selected. With A selected, tapping B selects only B;
                // tapping B again clears it.
                boolean select = listBeans.get(helper.getAdapterPosition()).isSelect();
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).setSelect(false);
                }
                listBeans.get(helper.getAdapterPosition()).setSelect(!select);
                ProduckGroupingAdapter.this.notifyDataSetChanged();
            }
        });
    }
}
