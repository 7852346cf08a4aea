/*
 * Shows the details of a single product that the caller passes as a serializable
 * YnypSpBean.ResultBean under the extra key "data". Its text fields fill the labels. The price is
 * shown with a yen sign. The call button dials the bean's phone number. The comma-separated pics
 * string becomes the image carousel. The standard header is hidden, and fl_return closes the
 * screen. Nothing is injected, so initInjector is empty.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.entity.YnypSpBean;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class LifeProducDetailActivity extends BaseActivity {


    @BindView(R.id.tv_product_title)
    TextView tv_product_title;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_call_action)
    TextView tvCallAction;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.xbanner)
    XBanner xBanner;
    @BindView(R.id.fl_return)
    FrameLayout fl_return;

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        setHeadVisibility(View.GONE);
        // The caller must put the bean into the intent extras under exactly the key "data" for
        // this lookup to find it.
        YnypSpBean.ResultBean data = (YnypSpBean.ResultBean) getIntent().getExtras().getSerializable("data");
        tvLocation.setText(data.getLocation());
        tvPhone.setText(data.getPhone());
        tvGg.setText(data.getSpecification());
        tv_product_title.setText(data.getGoodsname());
        tvType.setText(data.getTypename());
        fl_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvDes.setText(data.getDescription());
        // The full-width yen sign is prefixed to the raw price, so a price of 12.5 shows as
        // "￥12.5".
        tvPrice.setText("￥" + data.getPrice());
        tvCallAction.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                // Dials the number from the bean, which is the same value shown in tvPhone.
                PhoneUtils.dial(data.getPhone());
            }
        });
        //加载图片
        String pics = data.getPics();
        // Each comma-separated part becomes one banner page: "a.jpg,b.jpg" gives two items, and a
        // string with no comma gives one.
        String[] pic = pics.split(",");
        List<ImageItem> datas = new ArrayList<>();
        for (int i = 0; i < pic.length; i++) {
            datas.add(new ImageItem(pic[i]));
        }
        xBanner.setBannerData(datas);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageItem imageItem = (ImageItem) model;
                // bg_none serves as both the placeholder while loading and the image shown if
                // loading fails.
                ImageLoaderUtils.display(getContext(), (ImageView) view, imageItem.url, R.mipmap.bg_none, R.mipmap.bg_none);
            }
        });
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_life_product_detail;
    }

    /**
     * Wraps one image URL for XBanner; getXBannerUrl exposes it to the banner, while loadBanner
     * reads the url field directly.
     */
    class ImageItem extends SimpleBannerInfo {
        private String url;

        public ImageItem(String url) {
            this.url = url;
        }

        @Override
        public Object getXBannerUrl() {
            return url;
        }
    }

    @OnClick({R.id.tv_call_action})
    public void onViewClicked() {
    }
}
