/*
 * Displays freight template rows with a selection marker and reports delete and edit taps as child
 * clicks. Tapping the select area makes that row the only selected one, or clears every row when
 * it was already selected. The list is then redrawn. freightSettingActivity reads the first
 * selected row when the user completes.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.FreightTemplate;

import java.util.List;

public class FreightSettingAdapter extends BaseQuickAdapter<FreightTemplate, BaseViewHolder> {

    public FreightSettingAdapter() {
        super(R.layout.item_freight_setting);

    }

    @Override
    protected void convert(BaseViewHolder helper, FreightTemplate item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.addOnClickListener(R.id.iv_del).addOnClickListener(R.id.tv_del)
                .addOnClickListener(R.id.iv_edit).addOnClickListener(R.id.tv_edit);

        // The circular background marks a selected row and un_circular an unselected one.
        RelativeLayout selectImage = helper.getView(R.id.ly_select);
        if(item.isSelect()){
            helper.setBackgroundRes(R.id.iv_select,R.drawable.circular);
        }else {
            helper.setBackgroundRes(R.id.iv_select,R.drawable.un_circular);
        }
        // Each bind sets a new listener, replacing the one from whatever item the reused row
        // showed before.
        selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<FreightTemplate> list = getData();
                // The old state is read before every row is cleared, so tapping the selected row
                // turns it off rather than selecting it again. The position is read from the
                // holder at tap time.
                boolean isSelect = list.get(helper.getAdapterPosition()).isSelect();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                FreightTemplate freightTemplate = list.get(helper.getAdapterPosition());
                freightTemplate.setSelect(!isSelect);
                notifyDataSetChanged();
            }
        });
    }
}
