/*
 * Lists nearby stores with an address, a name, a rounded storefront photo, and a store name that
 * ends in a green tag badge. addTagToTextView draws the tag into a bitmap by laying out an
 * offscreen TextView. It then places that bitmap over the tag's characters with an ImageSpan, so
 * the badge flows inline after the name.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.NearbyYnsResponse;

public class RcyHomeYnsAdapter extends BaseQuickAdapter<NearbyYnsResponse.ResultListBean, BaseViewHolder> {

    public RcyHomeYnsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyYnsResponse.ResultListBean item) {
        helper.setText(R.id.tv_location, item.address);
        helper.setText(R.id.tv_user, item.name);
        ImageView imageView = helper.getView(R.id.iv_pic);
        ImageLoaderUtils.displayRound(mContext, imageView, item.mendian_photo, R.mipmap.bg_none);

        TextView textView = helper.getView(R.id.tv_name);
        //添加标签
        addTagToTextView(textView, item.ynsname, item.lns_type);
    }

    /**
     * 往TextView文字末尾添加标签
     *
     * @param textView
     * @param str      原来的文字
     * @param tag      要添加的tag
     */
    private void addTagToTextView(TextView textView, String str, String tag) {
        if (TextUtils.isEmpty(str)) str = "";
        // The tag text is appended so the span has real characters to cover. For str "Farm" and
        // tag "shop", allText is "Farmshop" and the span covers indices 4 to 8. A null or empty
        // name becomes "", so the badge then starts at index 0.
        String allText = str + tag;
        LinearLayout layout = new LinearLayout(mContext);
        TextView text = new TextView(mContext);
        text.setText(tag);
        text.setBackground(mContext.getResources().getDrawable(R.drawable.btn_home_press));
        text.setTextSize(12);
        text.setTextColor(Color.parseColor("#35CB61"));
        text.setIncludeFontPadding(false);
        // Horizontal padding is converted from 8dp, but the vertical padding of 3 is given in raw
        // pixels.
        text.setPadding(ScreenUtils.dip2px(mContext, 8), 3, ScreenUtils.dip2px(mContext, 8), 3);//设置间距居中
        text.setHeight(ScreenUtils.dip2px(mContext, 20));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtils.dip2px(mContext, 6);
        params.bottomMargin = ScreenUtils.dip2px(mContext, 3);
        text.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(text, params);
        // The layout is never attached to a window, so it is measured with UNSPECIFIED specs and
        // laid out by hand before its drawing cache can be built.
        layout.setDrawingCacheEnabled(true);
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // The width is the tag's measured width plus 9dp, which covers the 6dp left margin with
        // 3dp to spare. The height is the tag's own measured height.
        layout.layout(0, 0, text.getMeasuredWidth() + ScreenUtils.dip2px(mContext, 9), text.getMeasuredHeight());

        // The bitmap is copied out of the drawing cache before destroyDrawingCache runs, and the
        // copy is what backs the ImageSpan.
        Bitmap bitmap = Bitmap.createBitmap(layout.getDrawingCache());

        layout.destroyDrawingCache();
        ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
        SpannableStringBuilder builder = new SpannableStringBuilder(allText);
        // SPAN_EXCLUSIVE_INCLUSIVE makes text appended at the end of the builder fall inside the
        // badge span, while text inserted before it does not.
        builder.setSpan(imageSpan, str.length(), allText.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(builder);
    }


}
