/*
 * Fills a list-result row with title, creation time and the creator shown as the source. The logo
 * is loaded into iv_pic with mContext, and xuanchuanbg is shown while it loads and if it fails.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.FuPinListBean;

public class FuPinListAdapter extends BaseQuickAdapter<FuPinListBean.ResultListBean, BaseViewHolder> {

    public FuPinListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuPinListBean.ResultListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_source, item.getCreatuser());

        ImageView iv_pic = helper.getView(R.id.iv_pic);
        ImageLoaderUtils.display(mContext, iv_pic, item.getLogo_img(), R.drawable.xuanchuanbg, R.drawable.xuanchuanbg);
    }
}
