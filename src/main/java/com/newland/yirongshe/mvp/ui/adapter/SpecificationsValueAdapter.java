/*
 * Shows spec values in the same row layout and styling as the spec-name list, but as a
 * multiple-choice list. A tap on the row or on its text flips only that value's flag, so any
 * number of values can be selected and tapping a selected value deselects it.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.CategoriesList;

import java.util.List;

public class SpecificationsValueAdapter extends BaseQuickAdapter<CategoriesList.ValueListBean, BaseViewHolder> {

    public SpecificationsValueAdapter(Context context) {
        super(R.layout.item_specification_name);
    }
    @Override
    protected void convert(BaseViewHolder helper, CategoriesList.ValueListBean item) {
        helper.setText(R.id.tv,item.getSpec_value());
        // The style depends only on the flag, so redrawing after a toggle is enough to update the
        // look.
        if (item.isSelect()){
            helper.setBackgroundRes(R.id.ly_main,R.drawable.bg_35_r20);
            helper.setTextColor(R.id.tv,mContext.getResources().getColor(R.color.color_xt));
            helper.setGone(R.id.iv_choice,true);
        }else {
            helper.setBackgroundRes(R.id.ly_main,R.drawable.bg_f6_r20);
            helper.setTextColor(R.id.tv,mContext.getResources().getColor(R.color.dk_color_666666));
            helper.setGone(R.id.iv_choice,false);
        }
        RelativeLayout rl = helper.getView(R.id.ly_main);
        TextView tv = helper.getView(R.id.tv);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick(helper);
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick(helper);
            }
        });
    }

    /**
     * Worked case: with values 0 and 1 selected, tapping 2 gives three selected values, and
     * tapping 0 afterwards leaves only 1 and 2.
     */
    private void onclick(BaseViewHolder helper) {
        List<CategoriesList.ValueListBean> list=getData();
        CategoriesList.ValueListBean spec_list = list.get(helper.getAdapterPosition());
        spec_list.setSelect(!spec_list.isSelect());
        // The whole list is rebound even though only one flag changed. Each rebind applies the
        // style again and resets the click listeners.
        notifyDataSetChanged();
    }
}
