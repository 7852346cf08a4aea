/*
 * Binds each NonghuBean.NohuOne to an item_nonghu row showing owner name, sex, planted crop and
 * area, with the crop and area behind Chinese labels.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.NonghuBean;

public class NonghuAdapter extends BaseQuickAdapter<NonghuBean.NohuOne, BaseViewHolder> {

    public NonghuAdapter() {
        super(R.layout.item_nonghu);
    }

    @Override
    protected void convert(BaseViewHolder helper, NonghuBean.NohuOne item) {
        helper.setText(R.id.nonghu_name, item.getOwnername())
                .setText(R.id.nonghu_gender, item.getSex())
                .setText(R.id.nonghu_zuowu, "种植作物:" + item.getPlant_name())
                .setText(R.id.nonghu_mianji, "种植面积:" + item.getArea());
        // Taps on the edit and delete views go to the adapter's item-child click listener, which
        // the caller sets, along with the row position.
        helper.addOnClickListener(R.id.nonghu_edit);
        helper.addOnClickListener(R.id.nonghu_del);
    }

}
