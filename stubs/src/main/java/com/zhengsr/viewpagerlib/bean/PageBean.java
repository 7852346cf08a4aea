// Stand-in for zhengsr's PageBean (com.zhengsr.viewpagerlib): the pages' data and the indicator of a BannerViewPager.
package com.zhengsr.viewpagerlib.bean;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PageBean {

    public List<?> datas = new ArrayList<>();
    public View indicator;

    public static class Builder<T> {

        private final PageBean mBean = new PageBean();

        public Builder<T> data(List<T> datas) {
            mBean.datas = datas;
            return this;
        }

        /** the layout that shows which page is on screen (ZoomIndicator, TransIndicator) */
        public Builder<T> indicator(View indicator) {
            mBean.indicator = indicator;
            return this;
        }

        public PageBean builder() {
            return mBean;
        }
    }
}
