/*
 * Binds a place search result to a row: it shows the full address line and the place's snippet.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;

public class RcySearchLocationAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {


    public RcySearchLocationAdapter(int index) {
        super(index);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // Province, city, district and title are joined with no separators between them, in
        // administrative order.
        helper.setText(R.id.tv_getLocation, item.getProvinceName() + item.getCityName() + item.getAdName() + item.getTitle())
                .setText(R.id.tv_getLocationDes, item.getSnippet());
    }
}
