/*
 * Fills a goods row: name, location, specification, price with a fixed suffix, a status-dependent
 * button label and time text, and the first picture listed in PICS. Taps on bt_xiajia, bt_bianqi
 * and bt_del go through BaseQuickAdapter's child-click listener.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.lqm.android.library.commonutils.TimeUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.mvp.model.entity.YnypMyGoodsBean;

import java.util.List;

public class YnypSpCheckAdapter extends BaseQuickAdapter<YnypMyGoodsBean.ResultBean, BaseViewHolder> {

    private Activity mContext;

    private List<YnypMyGoodsBean.ResultBean> resultList;

    public YnypSpCheckAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, YnypMyGoodsBean.ResultBean item) {
        helper.addOnClickListener(R.id.bt_xiajia,R.id.bt_bianqi,R.id.bt_del);
        String status = item.getSTATUS();
        // For STATUS "0", tv_time shows a fixed label. For "1", it shows the time elapsed from
        // UPDATETIME until now, and bt_xiajia gets the opposite label.
        if ("0".equals(status)) {
            helper.setText(R.id.bt_xiajia,"上架");
                helper.setText(R.id.tv_time,"已下架");
        }else if("1".equals(status)){
            helper.setText(R.id.bt_xiajia,"下架");
            long updatetime = item.getUPDATETIME();
            helper.setText(R.id.tv_time,""+ TimeUtils.getDistanceTime(System.currentTimeMillis(),updatetime));
        }
        helper.setText(R.id.tv_sp_name,""+item.getGOODSNAME());
        helper.setText(R.id.tv_location,""+item.getLOCATION());
        helper.setText(R.id.tv_weight,""+item.getSPECIFICATION());
        helper.setText(R.id.tv_price,item.getPRICE()+"元");
        ImageView ivSpImg = helper.getView(R.id.iv_sp_img);
        String pics = item.getPICS();
        // The placeholder is set first, so a recycled row does not keep the previous goods'
        // picture when PICS is empty.
        ivSpImg.setImageResource(R.drawable.home_3);
        if(!TextUtils.isEmpty(pics)){
            String[] ss = pics.split(",");
            // This check matters because splitting "," returns an empty array. For "a.jpg,b.jpg",
            // only a.jpg is loaded, with home_3 as both placeholder and error image.
            if(ss.length>0){
                ImageLoaderUtils.display(MApplication.getContext(), ivSpImg, ss[0], R.drawable.home_3, R.drawable.home_3);
            }
        }
    }
}
