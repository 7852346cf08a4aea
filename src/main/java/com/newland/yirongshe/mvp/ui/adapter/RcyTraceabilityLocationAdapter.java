/*
 * Binds a saved address entity from the local database to a row. It shows the name, phone and
 * address text, and registers the select area and edit icon as child clicks for the caller to
 * handle.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.greendao.OrderLocationEntity;

public class RcyTraceabilityLocationAdapter extends BaseQuickAdapter<OrderLocationEntity, BaseViewHolder> {


    public RcyTraceabilityLocationAdapter(int index) {
        super(index);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderLocationEntity item) {
        String doorPlate = item.getDoorPlate();
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_location, item.getDes() + (TextUtils.isEmpty(doorPlate) ? "" : doorPlate))
                .addOnClickListener(R.id.ll_select)
                .addOnClickListener(R.id.iv_edit);
    }
}
