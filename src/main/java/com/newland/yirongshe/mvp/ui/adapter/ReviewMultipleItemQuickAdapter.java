/*
 * Renders a data-review list of three row kinds, keyed by item type: 10 is the title, 11 is a
 * review row, and 13 is a reject row. Each MultipleItem's content is cast to the bean that matches
 * its type, so that type and content must agree. The shared isCanReject flag controls whether
 * every review row's reject button is active.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.TimeUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.GetRegionReviewResponse;
import com.newland.yirongshe.mvp.model.entity.GetSaveInfoResponse;
import com.newland.yirongshe.mvp.model.entity.MultipleItem;
import com.newland.yirongshe.mvp.ui.fragment.DataReviewFragment;

import java.util.List;

public class ReviewMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    /**
     * Defaults to true, so reject buttons are enabled until setCanReject(false) is called.
     */
    private boolean isCanReject = true;

    public ReviewMultipleItemQuickAdapter(Context context, List data) {
        super(data);
        addItemType(10, R.layout.review_title_item);
        addItemType(11, R.layout.review_content_item);
        addItemType(13, R.layout.reject_content_item);
    }

    /**
     * The flag affects every type-11 row, so the whole list is redrawn rather than a single item.
     */
    public void setCanReject(boolean canReject) {
        isCanReject = canReject;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // The view type comes from the item's type, so each case casts getContent to the bean that
        // type is meant to carry.
        switch (helper.getItemViewType()) {
            case 10:
                DataReviewFragment.Title title = (DataReviewFragment.Title) item.getContent();
                // The heading is the current time formatted by TimeUtils.getLongTime, then the
                // region name, then a fixed table-title suffix.
                helper.setText(R.id.title, TimeUtils.getLongTime(System.currentTimeMillis()) + title.name + "信息进村入户工程实施进度统计表");
                break;
            case 11:
                // Only review rows register the reject button as a child-click target.
                helper.addOnClickListener(R.id.reject);
                GetSaveInfoResponse.ResultListBean resultList = (GetSaveInfoResponse.ResultListBean) item.getContent();
                helper.setText(R.id.edt_train_count, resultList.XXYPX + "");
                helper.setText(R.id.edt_total_count, resultList.YTYNSKZFWRS + "");
                helper.setText(R.id.edt_policy_count, resultList.ZFFB + "");
                helper.setText(R.id.edt_mark_count, resultList.SCXX + "");
                helper.setText(R.id.edt_question_count, resultList.JSZX + "");
                helper.setText(R.id.edt_question_train_count, resultList.JSPX + "");
                helper.setText(R.id.edt_message_count, resultList.YTYNSHPTDX + "");
                // A null remark shows the fixed text "无" instead of being left blank.
                helper.setText(R.id.edt_remarks, resultList.BZ==null?"无":resultList.BZ);

                // Background and enabled state change together, so a disabled button looks
                // disabled and ignores taps.
                if (isCanReject) {
                    helper.setBackgroundRes(R.id.reject, R.drawable.bg_reject);
                    helper.setEnabled(R.id.reject, true);
                } else {
                    helper.setBackgroundRes(R.id.reject, R.drawable.bg_reject_disable);
                    helper.setEnabled(R.id.reject, false);
                }
                break;
            case 13:
                GetSaveInfoResponse.ResultListBean result = (GetSaveInfoResponse.ResultListBean) item.getContent();
                helper.setText(R.id.edt_train_count, result.XXYPX + "");
                helper.setText(R.id.edt_total_count, result.YTYNSKZFWRS + "");
                helper.setText(R.id.edt_policy_count, result.ZFFB + "");
                helper.setText(R.id.edt_mark_count, result.SCXX + "");
                helper.setText(R.id.edt_question_count, result.JSZX + "");
                helper.setText(R.id.edt_question_train_count, result.JSPX + "");
                helper.setText(R.id.edt_message_count, result.YTYNSHPTDX + "");
                helper.setText(R.id.edt_shop_clinch, result.YTYNSHPTDZSW + "");
                helper.setText(R.id.edt_farm_product_count, result.RCPSX + "");
                helper.setText(R.id.edt_industrial_products_count, result.GYPXX + "");
                helper.setText(R.id.edt_agricultural_production_materials_count, result.RYSCZLXX + "");
                helper.setText(R.id.edt_remarks, result.BZ + "");
                // Reject rows register the Excel download view as a child-click target.
                helper.addOnClickListener(R.id.tv_download_excel);

                // The rejection reason row appears only for a non-null, non-empty WHY; otherwise
                // it is GONE and takes no space.
                if (result.WHY != null && result.WHY.length() > 0) {
                    helper.getView(R.id.reason_text).setVisibility(View.VISIBLE);
                    helper.setText(R.id.reason_text, "驳回原因:" + result.WHY);
                } else {
                    helper.getView(R.id.reason_text).setVisibility(View.GONE);
                }
                break;
        }
    }
}
