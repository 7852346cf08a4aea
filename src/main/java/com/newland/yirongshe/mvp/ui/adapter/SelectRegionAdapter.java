/*
 * Lists regions with a tappable selection circle. Each tap flips the item's select flag, redraws
 * the list and reports a running count of selections to SelectRegionActivity. The circle's look
 * comes only from the item's isSelect.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.EntityRegion;
import com.newland.yirongshe.mvp.ui.activity.ProduckManage.SelectRegionActivity;

import java.util.List;

public class SelectRegionAdapter extends BaseQuickAdapter<EntityRegion, BaseViewHolder> {

    /**
     * Starts at 0 and changes by one per tap in the click handler below. It is never recomputed
     * from the data.
     */
    int selectNumber = 0;
    SelectRegionActivity activity = null;

    public SelectRegionAdapter(SelectRegionActivity activity) {
        super(R.layout.item_region);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityRegion item) {
        LinearLayout linearLayout = helper.getView(R.id.ly_select);

        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.iv_select, R.drawable.circular);
        } else {
            helper.setBackgroundRes(R.id.iv_select, R.drawable.un_circular);
        }
        helper.setText(R.id.tv_name, item.getLocal_name());

        // The listener is replaced on each bind and reads getAdapterPosition at tap time, so it
        // acts on the row's current position, not the one it was bound at.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<EntityRegion> data = getData();
                EntityRegion entityRegion = data.get(helper.getAdapterPosition());
                boolean select = entityRegion.isSelect();
                if (select) {
                    selectNumber--;
                } else {
                    selectNumber++;
                }
                data.get(helper.getAdapterPosition()).setSelect(!select);
                // Redrawing the whole list updates the tapped row's circle from its new flag.
                notifyDataSetChanged();
                // The count is pushed to the activity only when one was given to the constructor.
                if (activity != null) {
                    activity.setSelectNumber(selectNumber);
                }
            }
        });
    }
}
