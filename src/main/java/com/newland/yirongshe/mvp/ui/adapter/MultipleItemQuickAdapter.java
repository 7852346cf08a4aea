/*
 * Shows a question detail as a mixed list. Rows of view type 1 bind a
 * QuizDetailBean.ResultListBean header, and rows of type 2 bind an AnswerListBean answer. For an
 * answer, the HTML content is parsed with Jsoup: up to three img src values fill a fixed row of
 * image views, and the document's plain text is shown as the body. Each case casts the item
 * content directly, so an item's type must match the bean stored in it.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.MultipleItem;
import com.newland.yirongshe.mvp.model.entity.QuizDetailBean;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {


    /**
     * The context argument is not stored; binding uses the inherited mContext. Only types 1 and 2
     * have a layout registered.
     */
    public MultipleItemQuickAdapter(Context context, List data) {
        super(data);

        addItemType(1, R.layout.item_question_head);
        addItemType(2, R.layout.item_question_content);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                QuizDetailBean.ResultListBean resultListBean = (QuizDetailBean.ResultListBean) item.getContent();
                helper.setText(R.id.title, resultListBean.quizTitle);
                helper.setText(R.id.date, resultListBean.quizTime);
                // Prefixing an empty string passes pageview to setText as text rather than as a
                // number.
                helper.setText(R.id.tv_watch, "" + resultListBean.pageview);
                break;
            case 2:
                QuizDetailBean.ResultListBean.AnswerListBean answerListBean = (QuizDetailBean.ResultListBean.AnswerListBean) item.getContent();
                helper.setText(R.id.name, answerListBean.name);
                ImageView imageView = helper.getView(R.id.imageView);

                TextView content = helper.getView(R.id.content);

                ImageView iv1 = helper.getView(R.id.image_1);
                ImageView iv2 = helper.getView(R.id.image_2);
                ImageView iv3 = helper.getView(R.id.image_3);

                ImageLoaderUtils.displayCircle(mContext, imageView, answerListBean.photo, R.drawable.expert_default);
                Log.e("lqm", "content-----------------------------" + answerListBean.answerContent);

                // The answer HTML is parsed again on every bind, each time the row scrolls into
                // view.
                Document document = Jsoup.parse(answerListBean.answerContent);
                Elements img = document.getElementsByTag("img");
                // Three or more tags show all three image views, two tags hide the third, and one
                // tag hides the last two. Every bind sets these visibilities again, because rows
                // are recycled.
                if (img != null && img.size() != 0) {
                    helper.getView(R.id.ll_image).setVisibility(View.VISIBLE);
                    int count = img.size();
                    if (count >= 3) {
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.VISIBLE);
                        iv3.setVisibility(View.VISIBLE);
                    }
                    if (count == 2) {
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.VISIBLE);
                        iv3.setVisibility(View.INVISIBLE);
                    }
                    if (count == 1) {
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.INVISIBLE);
                        iv3.setVisibility(View.INVISIBLE);
                    }

                    for (int i = 0; i < img.size(); i++) {
                        Element element = img.get(i);
                        // Tags past the third are skipped, so five images load only indices 0, 1
                        // and 2 into the three views.
                        if (i > 2) {//最多3张图片
                            continue;
                        }
                        Log.e("lqm", "images-----------------------------" + element.attr("src"));
                        if (i == 0) {
                            ImageLoaderUtils.displayRound(mContext, iv1, element.attr("src"));
                        }
                        if (i == 1) {
                            ImageLoaderUtils.displayRound(mContext, iv2, element.attr("src"));
                        }
                        if (i == 2) {
                            ImageLoaderUtils.displayRound(mContext, iv3, element.attr("src"));
                        }
                    }
                } else {
                    helper.getView(R.id.ll_image).setVisibility(View.GONE);
                }
                // text() drops the markup, so img tags add nothing to the body and only the
                // readable content is shown.
                content.setText(document.text());
                break;
        }
    }

}
