/*
 * Draws and handles chat bubbles whose content is a ProductMessage. newView inflates the product
 * item layout and stores its image, title, price and background views in a holder set as the
 * view's tag. bindView reads that holder back, picks the right- or left-hand bubble by message
 * direction and fills the views from the message's ContentResult. The conversation summary is a
 * fixed product label. A tap opens the content URL in the IM kit's web view action when the URL
 * starts with http.
 */
package com.dorrenia.seller.im.message.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrenia.seller.im.message.ProductMessage;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.ContentResult;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * @description 商品消息样式的处理：自定义消息内容展示和点击事件。
 */
@ProviderTag(messageContent = ProductMessage.class, showReadState = true)
public class ProductMessageProvider extends IContainerItemProvider.MessageProvider<ProductMessage> {
    private static final String TAG = "ProductMessageItemProvider";

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated against the group with attachToRoot false, so the group's layout params apply
        // but the list adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_product_message, group, false);
        ProductMessageProvider.ViewHolder co = new ProductMessageProvider.ViewHolder();
        co.imageView = (ImageView) view.findViewById(R.id.rc_img);
        co.title = (TextView) view.findViewById(butterknife.R.id.title);
        co.priceTv = (TextView) view.findViewById(R.id.price);
        co.rc_layout = (RelativeLayout) view.findViewById(R.id.fl_layout);
        view.setTag(co);
        return view;
    }


    @Override
    public void bindView(View view, int position, ProductMessage content, UIMessage message) {
        ProductMessageProvider.ViewHolder holder = (ProductMessageProvider.ViewHolder) view.getTag();
        // Sent messages get the right-hand bubble; every other direction gets the left-hand one.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            holder.rc_layout.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.rc_layout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        ContentResult productContent = content.getContent();
        // With no ContentResult the image, title and price are not set. Otherwise a price of 12.5
        // is shown as ￥12.5.
        if (productContent != null) {
            ImageLoaderUtils.displayRound(view.getContext(), holder.imageView, productContent.getImgUrl());
            holder.title.setText(productContent.getTitle());
            holder.priceTv.setText("￥" + productContent.getPrice());
        }
    }

    @Override
    public Spannable getContentSummary(Context context, ProductMessage data) {
        // Null content yields no summary. Every other product message gets the same label, passed
        // through AndroidEmoji.ensure before wrapping.
        if (data == null) {
            return null;
        }
        return new SpannableString(AndroidEmoji.ensure("[商品]"));
    }

    @Override
    public Spannable getContentSummary(ProductMessage data) {
        // This overload gives no summary; only the context-taking one above supplies the label.
        return null;
    }

    @Override
    public void onItemClick(View view, int position, ProductMessage content, UIMessage message) {
        if (content != null) {
            if (content.getContent() != null) {     //如果是自己不放引用的ContentResult，放置的是图文信息，如下处理
                String imageUrl = content.getContent().getContentUrl();
                // Only a non-null URL beginning with "http" is opened, and "https" URLs also pass
                // this test. Any other value makes the tap do nothing.
                if (imageUrl != null && (imageUrl.startsWith("http") || imageUrl.startsWith("https"))) {//在WebView中打开URL
                    // The action is limited to this app's own package, so only an activity
                    // declared in the app receives it. The URL is passed in the "url" extra.
                    Intent intent = new Intent("io.rong.imkit.intent.action.webview");
                    intent.setPackage(view.getContext().getPackageName());
                    intent.putExtra("url", imageUrl);
                    view.getContext().startActivity(intent);
                }
            }
        }
    }

    /**
     * Long presses do nothing here.
     */
    @Override
    public void onItemLongClick(View view, int position, ProductMessage content, UIMessage message) {


    }

    /**
     * Holds the child views of one bubble; they are set once in newView and read on each bindView.
     */
    private static class ViewHolder {
        boolean longClick;
        ImageView imageView;
        TextView title;
        TextView priceTv;
        RelativeLayout rc_layout;
    }

}
