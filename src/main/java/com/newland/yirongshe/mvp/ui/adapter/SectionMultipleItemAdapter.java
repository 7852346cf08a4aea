/*
 * Renders a sectioned question-and-answer list. Section headers go through convertHead, and
 * content rows through convert, switched on item type: 1 is an expert answer, 3 is a question
 * head, and 2 is an answer. Expert answers render their HTML directly with RichText. Type 2
 * answers are parsed with Jsoup instead: up to three img sources fill fixed thumbnail slots, and
 * the text is shown with all markup stripped.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.QuizBean;
import com.newland.yirongshe.mvp.model.entity.QuizDetailBean;
import com.newland.yirongshe.mvp.model.entity.SectionMultipleItem;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SectionMultipleItemAdapter extends BaseSectionMultiItemQuickAdapter<SectionMultipleItem, BaseViewHolder> {

    public SectionMultipleItemAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        addItemType(1, R.layout.item_expert_quiz_view);
        addItemType(3, R.layout.item_question_head);
        addItemType(2, R.layout.item_question_content);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionMultipleItem item) {
        // Header rows show only the item's header string, placed in tv_more.
        helper.setText(R.id.tv_more, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionMultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                QuizBean.ReturnMapBean.AnswerListBean expertBean = (QuizBean.ReturnMapBean.AnswerListBean) item.getContent();
                ImageView photo = helper.getView(R.id.photo);
                ImageLoaderUtils.displayCircle(mContext, photo, expertBean.photo, R.drawable.expert_default);
                helper.setText(R.id.name, expertBean.name);
                TextView content = helper.getView(R.id.content);
                // Inline images are center-cropped and capped at 100 in height, with no width
                // limit.
                RichText.fromHtml(expertBean.answerContent)
                        .scaleType(ImageHolder.ScaleType.center_crop)
                        .size(Integer.MAX_VALUE, 100)
                        .into(content);
                break;
            case 3:
                QuizDetailBean.ResultListBean head = (QuizDetailBean.ResultListBean) item.getContent();
                helper.setText(R.id.title, head.quizTitle);
                helper.setText(R.id.date, head.quizTime);
                // pageview is converted to text by concatenation before it is set.
                helper.setText(R.id.tv_watch, head.pageview + "");
                break;
            case 2:
                QuizDetailBean.ResultListBean.AnswerListBean answer = (QuizDetailBean.ResultListBean.AnswerListBean) item.getContent();
                helper.setText(R.id.name, answer.name);

                ImageView imageView = helper.getView(R.id.imageView);
                TextView textViewContent = helper.getView(R.id.content);

                ImageView image1 = (ImageView) helper.getView(R.id.image_1);
                ImageView image2 = (ImageView) helper.getView(R.id.image_2);
                ImageView image3 = (ImageView) helper.getView(R.id.image_3);


                ImageLoaderUtils.displayCircle(mContext, imageView, answer.photo, R.drawable.expert_default);
                //使用解析工具 解析html格式的帖子数据
                Log.e("quiz", "content-----------------------------" + answer.answerContent);
                // Parsing yields both the img elements for the thumbnails and the plain text set
                // into the content view at the end.
                Document parse = Jsoup.parse(answer.answerContent);
                Elements elements = parse.getElementsByTag("img");
                // With no images, the whole thumbnail row is GONE and takes no space.
                if (elements == null || elements.size() == 0) {
                    helper.getView(R.id.ll_image).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.ll_image).setVisibility(View.VISIBLE);
                    int size = elements.size();
                    // Every branch sets all three slots, so a recycled holder never keeps an
                    // earlier row's visibility. Unused slots become INVISIBLE rather than GONE, so
                    // the filled slots keep their positions. For example, 2 images show image_1
                    // and image_2 and hide image_3, while 5 images show all three.
                    if (size >= 3) {
                        image1.setVisibility(View.VISIBLE);
                        image2.setVisibility(View.VISIBLE);
                        image3.setVisibility(View.VISIBLE);
                    }
                    if (size == 2) {
                        image1.setVisibility(View.VISIBLE);
                        image2.setVisibility(View.VISIBLE);
                        image3.setVisibility(View.INVISIBLE);
                    }
                    if (size == 1) {
                        image1.setVisibility(View.VISIBLE);
                        image2.setVisibility(View.INVISIBLE);
                        image3.setVisibility(View.INVISIBLE);
                    }

                    // The loop stops at index 2, so only the first three img src values are
                    // loaded, in document order.
                    for (int i = 0; i < elements.size() && i <= 2; i++) {
                        Element element = elements.get(i);
                        Log.e("quiz", "images-----------------------------" + element.attr("src"));
                        if (i == 0) {
                            ImageLoaderUtils.displayRound(mContext, image1, element.attr("src"));
                        } else if (i == 1) {
                            ImageLoaderUtils.displayRound(mContext, image2, element.attr("src"));
                        } else if (i == 2) {
                            ImageLoaderUtils.displayRound(mContext, image3, element.attr("src"));
                        }
                    }
                }
                // parse.text() drops all tags, so the content view shows plain text while images
                // appear only in the thumbnails.
                textViewContent.setText(parse.text());

                break;
        }
    }
}
