/*
 * Lists a user's own questions as a mixed list. View type 1 is a header with title, date and page
 * views, type 4 uses item_not_check_quiz with title and date only, and type 2 is an answer
 * rendered from HTML with RichText. Answer text is capped at 150dp: each bind resets the height to
 * wrap content, then a global layout listener clamps it once the measured height exceeds the cap.
 * mHeightListeners keeps the pending listener of each content view, so a recycled view drops the
 * previous item's listener before it gets a new one.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.DisplayUtil;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.MultipleItem;
import com.newland.yirongshe.mvp.model.entity.MyQuizBean;
import com.zzhoujay.richtext.RichText;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MyQuizMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    /**
     * Maps each answer TextView to its registered height listener; the weak keys let an entry go
     * once its view is collected.
     */
    private final Map<TextView, ViewTreeObserver.OnGlobalLayoutListener> mHeightListeners = new WeakHashMap<>();


    public MyQuizMultipleItemQuickAdapter(Context context, List data) {
        super(data);

        // Types 1 and 4 cast the content to ResultListBean and type 2 casts it to AnswerListBean,
        // so the type set on an item must match its content.
        addItemType(1, R.layout.item_question_head);
        addItemType(2, R.layout.item_question_content);
        addItemType(4, R.layout.item_not_check_quiz);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                MyQuizBean.ResultListBean resultListBean = (MyQuizBean.ResultListBean) item.getContent();
                helper.setText(R.id.title, resultListBean.quizTitle);
                helper.setText(R.id.date, resultListBean.quizTime);
                helper.setText(R.id.tv_watch, "" + resultListBean.pageview);
                break;
            case 4:
                MyQuizBean.ResultListBean notCheckBean = (MyQuizBean.ResultListBean) item.getContent();
                helper.setText(R.id.title, notCheckBean.quizTitle);
                helper.setText(R.id.date, notCheckBean.quizTime);
                break;
            case 2:
                MyQuizBean.ResultListBean.AnswerListBean answerListBean = (MyQuizBean.ResultListBean.AnswerListBean) item.getContent();
                helper.setText(R.id.name, answerListBean.name);
                ImageView imageView = helper.getView(R.id.imageView);
                ImageLoaderUtils.displayCircle(mContext, imageView, answerListBean.photo);
                TextView content = helper.getView(R.id.content);
                ViewGroup.LayoutParams contentParams = content.getLayoutParams();
                // The height is reset because a recycled view may still carry the clamped height
                // from an earlier, longer answer.
                contentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                content.setLayoutParams(contentParams);
                // The old listener is removed first, so a view keeps at most one; otherwise a
                // stale listener could clamp this row using old state.
                ViewTreeObserver.OnGlobalLayoutListener previousListener = mHeightListeners.remove(content);
                if (previousListener != null) {
                    content.getViewTreeObserver().removeGlobalOnLayoutListener(previousListener);
                }
                RichText.fromHtml(answerListBean.answerContent)
                        .into(content);
                // 回答内容过长时限制其最大高度
                int maxHeight = DisplayUtil.dip2px(150.0F);
                // Height is only known after layout, so the check runs in a global layout
                // listener. The listener is removed once content exceeds maxHeight and has
                // been clamped, or when the row is bound again.
                ViewTreeObserver.OnGlobalLayoutListener heightListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The check runs on every global layout of the tree, so with short content
                        // it keeps firing without effect.
                        if (content.getHeight() > maxHeight) {
                            ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
                            layoutParams.height = maxHeight;
                            content.setLayoutParams(layoutParams);
                            content.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                };
                mHeightListeners.put(content, heightListener);
                content.getViewTreeObserver().addOnGlobalLayoutListener(heightListener);
                break;
        }
    }

}
