/*
 * Binds an hourly weather entry: it shows the hour and the temperature, then picks an icon by
 * matching the weather text against WeatherActivity's text table. WEATHER_IMG supplies the image
 * at the matching index.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.WeatherResponse;
import com.newland.yirongshe.mvp.ui.activity.WeatherActivity;

public class RcyWeatherHoursAdapter extends BaseQuickAdapter<WeatherResponse.DataBean.HoursBean, BaseViewHolder> {
    String[] weatherIndextxt;
    int[] weatherImg;

    public RcyWeatherHoursAdapter(int index) {
        super(index);

        weatherIndextxt = WeatherActivity.WEATHER_INDEXTXT;
        weatherImg = WeatherActivity.WEATHER_IMG;

    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherResponse.DataBean.HoursBean item) {

        helper.setText(R.id.tv_time, item.hours)
                .setText(R.id.tv_tem, item.tem);


        String wea = item.wea;
        // fallback image when the weather text matches no entry
        int img = weatherImg[8];
        // The loop does not break, so if the text appears more than once, the last matching index
        // wins. A null wea matches nothing, because equals is called on the table entry, so the
        // fallback image stays.
        for (int i = 0; i < weatherIndextxt.length; i++) {
            if (weatherIndextxt[i].equals(wea)) {
                img = weatherImg[i];
            }
        }

        Glide.with(mContext).load(img).into((ImageView) helper.getView(R.id.iv_pic));
    }
}
