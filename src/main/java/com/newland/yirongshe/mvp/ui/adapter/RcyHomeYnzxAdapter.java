/*
 * Shows each YnzxListBean from the home data as a row with a photo, a title, the creating user and
 * a creation time, in the caller's layout.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.HomeDataResponse;

public class RcyHomeYnzxAdapter extends BaseQuickAdapter<HomeDataResponse.YnzxListBean, BaseViewHolder> {

    public RcyHomeYnzxAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataResponse.YnzxListBean item) {
        ImageView view = helper.getView(R.id.iv_pic);
        // Unlike the other image rows in these adapters, no fallback drawable is passed to the
        // image loader here.
        ImageLoaderUtils.displayNoplaceholder(mContext,view,item.photos);
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_ly, item.creatuser)
                .setText(R.id.tv_time, item.creatTime);

    }

}
