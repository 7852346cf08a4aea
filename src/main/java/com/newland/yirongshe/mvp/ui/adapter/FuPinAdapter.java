/*
 * Binds a news-style row with title, creation time and creator name. The logo is loaded into
 * iv_pic with xuanchuanbg as both the placeholder and the error image.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.mvp.model.entity.FuPinHomeBean;

public class FuPinAdapter extends BaseQuickAdapter<FuPinHomeBean.FpzxListBean, BaseViewHolder> {

    public FuPinAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuPinHomeBean.FpzxListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_num, item.getCreatuser());

        // Image loading uses the context from MApplication rather than the adapter's mContext.
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        ImageLoaderUtils.display(MApplication.getContext(), iv_pic, item.getLogo_img(), R.drawable.xuanchuanbg, R.drawable.xuanchuanbg);
    }
}
