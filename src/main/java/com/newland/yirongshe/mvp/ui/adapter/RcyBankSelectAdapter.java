/*
 * Shows each BankEntity as one row that holds only its bank name, in a row layout chosen by the
 * caller.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.greendao.BankEntity;

public class RcyBankSelectAdapter extends BaseQuickAdapter<BankEntity, BaseViewHolder> {

    public RcyBankSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankEntity item) {
        helper.setText(R.id.text,item.getBankName());
    }

}
