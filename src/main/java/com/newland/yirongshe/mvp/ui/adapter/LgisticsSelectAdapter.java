/*
 * Binds each LgisticsEntity to a row in a layout the caller supplies, filling only the tv_name
 * text view with the entity's name.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.greendao.LgisticsEntity;

public class LgisticsSelectAdapter extends BaseQuickAdapter<LgisticsEntity, BaseViewHolder> {

    public LgisticsSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LgisticsEntity item) {
        helper.setText(R.id.tv_name, item.getName());
    }

}
