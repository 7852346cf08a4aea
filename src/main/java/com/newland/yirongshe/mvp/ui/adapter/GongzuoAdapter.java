/*
 * Shows one work entry per row, with WORK_REMARK in the title view and CONTENT in the leixing
 * view. Taps on gongzuo_del are reported to the adapter's child-click listener.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.GoongzuoBean;

public class GongzuoAdapter extends BaseQuickAdapter<GoongzuoBean.GongzuoOne,BaseViewHolder> {
    public GongzuoAdapter() {
        super(R.layout.item_gongzuo);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoongzuoBean.GongzuoOne item) {
        helper.setText(R.id.title,item.getWORK_REMARK())
                .setText(R.id.leixing,item.getCONTENT());
        helper.addOnClickListener(R.id.gongzuo_del);
    }

}
