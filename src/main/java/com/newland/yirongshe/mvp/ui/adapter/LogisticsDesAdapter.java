/*
 * Renders logistics tracking entries as a vertical timeline in which each row shows ftime and
 * context. The row's position decides its icon, its text colour and which connector lines appear.
 * Rows 0 and 1 get their own icons and dark text, while later rows hide the icon and use a lighter
 * colour. view_1 is hidden on the first row and view_2 on the last, so the line stops at both
 * ends.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.util.LinkifySpannableUtils;
import com.newland.yirongshe.mvp.model.entity.LogisticsBean;

public class LogisticsDesAdapter extends BaseQuickAdapter<LogisticsBean.DataBean, BaseViewHolder> {

    public LogisticsDesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean.DataBean item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_mmdd, item.ftime)
                .setText(R.id.tv_des, item.context);
        TextView txtView = (TextView) helper.getView(R.id.tv_des);
        try {
            // Runs after the description text is set, with the view passed in. Any exception is
            // only printed, so binding carries on.
            LinkifySpannableUtils.getInstance().setSpan(mContext, txtView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView ivView = helper.getView(R.id.iv_poi);
        if (position == 0) {
            ivView.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(mContext, ivView, R.mipmap.icon_shou);
            helper.setTextColor(R.id.tv_des, mContext.getResources().getColor(R.color.black_txt));
        } else if (position == 1) {
            ivView.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(mContext, ivView, R.mipmap.icon_done);
            helper.setTextColor(R.id.tv_des, mContext.getResources().getColor(R.color.black_txt));
        } else {
            ivView.setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_des, mContext.getResources().getColor(R.color.black_hide_txt3));
        }
        // In a one-item list, position 0 is also the last position, but the first branch wins, so
        // view_2 stays visible there.
        if (position == 0) {
            helper.setVisible(R.id.view_1, false);
            helper.setVisible(R.id.view_2, true);
        } else if (position == getItemCount() - 1) {
            helper.setVisible(R.id.view_1, true);
            helper.setVisible(R.id.view_2, false);
        } else {
            helper.setVisible(R.id.view_1, true);
            helper.setVisible(R.id.view_2, true);
        }
    }
}
