/*
 * Binds a points ranking row, taking the rank from the row's adapter position, not from the data.
 * Ranks 1 to 3 show a trophy icon in place of the rank number. Rank 1 also gets a green
 * background. All other ranks show the number in black on white.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.RankingListBean;

public class RcyPointsRankingAdapter extends BaseQuickAdapter<RankingListBean.ResultBean, BaseViewHolder> {
    public RcyPointsRankingAdapter(int index) {
        super(index);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingListBean.ResultBean item) {
        // getAdapterPosition is zero-based, so the first row is rank 1. If the holder is not bound
        // to a position the call returns -1, and the rank would come out as 0 and fall into the
        // plain-number branch.
        int position = helper.getAdapterPosition() + 1;
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_num, item.getScore() + "");

        ImageView imageView = helper.getView(R.id.iv_top);

        TextView pm = helper.getView(R.id.tv_pm);
        TextView num = helper.getView(R.id.tv_num);
        LinearLayout linearLayout = helper.getView(R.id.linear);
        // Every branch sets the background, the icon and text visibility, and the score color.
        // This matters because recycled rows keep whatever the previous binding left in place.
        if (position == 1) {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color_green));
            imageView.setVisibility(View.VISIBLE);
            pm.setVisibility(View.INVISIBLE);
            imageView.setImageResource(R.drawable.icon_top1);
            num.setTextColor(mContext.getResources().getColor(R.color.colorhome));
        } else if (position == 2) {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            imageView.setVisibility(View.VISIBLE);
            pm.setVisibility(View.INVISIBLE);
            imageView.setImageResource(R.drawable.icon_top2);
            num.setTextColor(mContext.getResources().getColor(R.color.colorhome));
        } else if (position == 3) {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            imageView.setVisibility(View.VISIBLE);
            pm.setVisibility(View.INVISIBLE);
            imageView.setImageResource(R.drawable.icon_top3);
            num.setTextColor(mContext.getResources().getColor(R.color.colorhome));
        } else {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            imageView.setVisibility(View.INVISIBLE);
            pm.setVisibility(View.VISIBLE);
            pm.setText(position + "");
            num.setTextColor(mContext.getResources().getColor(R.color.black));
        }


    }
}
