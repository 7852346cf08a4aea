/*
 * Shows spec names as a single-choice list, styling each row from its select flag. Both the row
 * container and its text forward taps to one handler. That handler clears every flag, flips the
 * tapped item's flag and redraws the whole list. Because all flags are cleared first, the tapped
 * item always ends up selected and at most one item is selected at a time.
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

public class SpecificationsNameAdapter extends BaseQuickAdapter<CategoriesList, BaseViewHolder> {

    public SpecificationsNameAdapter(Context context) {
        super(R.layout.item_specification_name);
    }
    @Override
    protected void convert(BaseViewHolder helper, CategoriesList item) {
        helper.setText(R.id.tv,item.getSpec_name());
        if (item.isSelect()){
            helper.setBackgroundRes(R.id.ly_main,R.drawable.bg_35_r20);
            helper.setTextColor(R.id.tv,mContext.getResources().getColor(R.color.color_xt));
            // In this adapter library setGone(id, true) makes the view visible, so the check mark
            // appears only on the selected row.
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
                // The holder is captured rather than a position, so the item is looked up when the
                // tap happens and still matches after rows shift.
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
     * Worked case: with item 2 selected, tapping item 2 clears it to false and then flips it back
     * to true, so a tap can never deselect.
     */
    private void onclick(BaseViewHolder helper) {
        List<CategoriesList> list=getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
        CategoriesList spec_list = list.get(helper.getAdapterPosition());
        spec_list.setSelect(!spec_list.isSelect());
        notifyDataSetChanged();
    }
}
