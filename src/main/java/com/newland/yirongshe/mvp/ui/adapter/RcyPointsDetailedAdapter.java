/*
 * Binds a points history entry to a row: it fills the trimmed remark, a signed score change and a
 * formatted occurrence time. The layout resource is passed in through the constructor.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.TimeUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.ScoreDetailBean;

public class RcyPointsDetailedAdapter extends BaseQuickAdapter<ScoreDetailBean.ResultBean.ListBean, BaseViewHolder> {

    public RcyPointsDetailedAdapter(int index) {
        super(index);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreDetailBean.ResultBean.ListBean item) {
        // REMARK is trimmed and set when it is non-empty; otherwise the text is cleared.
        String nickname = item.getREMARK();
        if (!TextUtils.isEmpty(nickname)) {
            helper.setText(R.id.tv_context, nickname.trim());
        } else {
            helper.setText(R.id.tv_context, "");
        }
        // A "+" is always put in front of DELTASCORE. A delta of 10 shows "+10", and a negative
        // delta of -5 would show "+-5".
        helper.setText(R.id.tv_jftype, "+" + item.getDELTASCORE());
        // The raw OCCURTIME value is formatted by TimeUtils.getLongTime2 before display.
        helper.setText(R.id.tv_time, TimeUtils.getLongTime2(item.getOCCURTIME()));

    }
}
