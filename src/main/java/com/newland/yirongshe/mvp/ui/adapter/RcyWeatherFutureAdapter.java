/*
 * Binds a day of the weather forecast: it shows the week label and the two temperatures. It also
 * picks an icon by matching wea_img against the code table from WeatherActivity. The matching
 * index is used in the parallel WEATHER_IMG table, and the default cloud icon is loaded otherwise.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.WeatherResponse;
import com.newland.yirongshe.mvp.ui.activity.WeatherActivity;

public class RcyWeatherFutureAdapter extends BaseQuickAdapter<WeatherResponse.DataBean, BaseViewHolder> {
    String[] weatherIndex;

    public RcyWeatherFutureAdapter(int index) {
        super(index);

        // This holds a reference to the shared code table from WeatherActivity. It is not a copy.
        weatherIndex = WeatherActivity.WEATHER_INDEX;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherResponse.DataBean item) {

        helper.setText(R.id.tv_time, item.week)
                .setText(R.id.tv_tem1, item.tem1)
                .setText(R.id.tv_tem2, item.tem2);
        String wea_img = item.wea_img;
        if (!TextUtils.isEmpty(wea_img)) {
            // A linear search: the first entry equal to wea_img picks the image at the same index
            // in WEATHER_IMG, and the method returns there. This relies on WEATHER_IMG being at
            // least as long as WEATHER_INDEX.
            for (int i = 0; i < weatherIndex.length; i++) {
                if (weatherIndex[i].equals(wea_img)) {
                    Glide.with(mContext).load(WeatherActivity.WEATHER_IMG[i]).into((ImageView) helper.getView(R.id.iv_pic));
                    return;
                }
            }
            // A non-empty code that matches no entry falls back to the same cloud icon used for an
            // empty code.
            Glide.with(mContext).load(R.mipmap.yun).into((ImageView) helper.getView(R.id.iv_pic));
            return;
        }
        // no weather code: show the default cloud icon
        Glide.with(mContext).load(R.mipmap.yun).into((ImageView) helper.getView(R.id.iv_pic));

    }
}
