/*
 * Binds each YnypSpBean.ResultBean to an item_life_fg row. The row shows the goods name, the
 * ynsname text, the distance followed by the kilometre unit, and the first picture from a
 * comma-separated pics string.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.mvp.model.entity.YnypSpBean;

public class LifeFragmentAdapter extends BaseQuickAdapter<YnypSpBean.ResultBean, BaseViewHolder> {
    public LifeFragmentAdapter() {
        super(R.layout.item_life_fg);
    }

    @Override
    protected void convert(BaseViewHolder helper, YnypSpBean.ResultBean item) {
        helper.setText(R.id.tv_goodsname, item.getGoodsname())
                .setText(R.id.tv_ynsname, item.getYnsname())
                .setText(R.id.tv_distance, item.getDistance() + "公里");
        ImageView imageView = helper.getView(R.id.iv_pics);
        // The placeholder is set first so that a recycled row never keeps the previous item's
        // picture when pics is empty.
        imageView.setImageResource(R.drawable.ic_default_p);
        if (!TextUtils.isEmpty(item.getPics())) {
            // Only the first entry of the list is loaded, so "a.jpg,b.jpg" shows a.jpg, with the
            // default and error drawables as fallbacks.
            String[] split = item.getPics().split(",");
            if (split.length > 0) {
                ImageLoaderUtils.display(MApplication.getAppContext(), imageView, split[0],
                        R.drawable.ic_default_p, R.drawable.ic_error_default);
            }
        }
    }
}
