/*
 * Binds one reagent line inside a reagent order: it shows the name and the quantity followed by
 * the specification in parentheses.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.ReagentRecordBean;

public class RcyReagentRecordItemAdapter extends BaseQuickAdapter<ReagentRecordBean.ResultListBean.ReagentBean, BaseViewHolder> {

    public RcyReagentRecordItemAdapter(int layouRes) {
        super(layouRes);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReagentRecordBean.ResultListBean.ReagentBean item) {
        // The count text joins num and specification. For example, num 3 and specification "X"
        // give "3(X)".
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_count, item.getNum() + "(" + item.getSpecification() + ")");
    }
}
