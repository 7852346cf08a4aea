/*
 * Binds one label order record per row: it fills the order text fields, registers the pay,
 * invoice-link, invoice and copy buttons as child clicks, then sets the rest of the row from the
 * numeric stateValue. That state picks the pay button label, whether the status text is red with a
 * remark line, and whether the tracking row is shown. The invoice button is hidden at the end
 * whatever the state. Clicks are handled by whoever listens for child clicks on this adapter.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.LabelRecordResponse;

public class RcyLabelRecordAdapter extends BaseQuickAdapter<LabelRecordResponse.ResultListBean, BaseViewHolder> {
    public RcyLabelRecordAdapter(int layouRes) {
        super(layouRes);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LabelRecordResponse.ResultListBean item) {
        // pay_money is concatenated with "" so that a numeric amount goes into setText as a String
        // and not as a resource id.
        helper.setText(R.id.tv_time, item.create_time)
                .setText(R.id.tv_status, item.state)
                .setText(R.id.tv_count, item.num)
                .setText(R.id.tv_price, item.pay_money + "")
                .setText(R.id.tv_orderid, item.order_form_biaoqian_id)
                .setText(R.id.tv_type, item.bq_type)
                .setText(R.id.tv_size, item.bq_size)
                .setText(R.id.tv_invoiceUrl, "发票")
                .addOnClickListener(R.id.tv_pay)
                .addOnClickListener(R.id.tv_invoiceUrl)
                .addOnClickListener(R.id.tv_invoice)
                .addOnClickListener(R.id.tv_copy);

        TextView tvBecause = helper.getView(R.id.tv_beacause);
        RelativeLayout rlWuliu = helper.getView(R.id.rl_wuliu);
        RelativeLayout rlInvoice = helper.getView(R.id.rl_invoice);
        int stateValue = item.stateValue;


        // Each Integer.parseInt call yields a plain int constant, so these are ordinary equality
        // checks. State 0 shows the pay button as "go pay", 1 as a refund request and 2 as
        // return-and-refund. Any other state, including -1 and 4, hides both buttons.
        if (stateValue == Integer.parseInt("0")) {
            helper.setText(R.id.tv_pay, "去付款").setVisible(R.id.tv_pay, true).setVisible(R.id.tv_invoice, false);
        } else if (stateValue == Integer.parseInt("1")) {
            helper.setText(R.id.tv_pay, "去退款").setVisible(R.id.tv_pay, true).setVisible(R.id.tv_invoice, true);
        } else if (stateValue == Integer.parseInt("2")) {
            helper.setText(R.id.tv_pay, "退货退款").setVisible(R.id.tv_pay, true).setVisible(R.id.tv_invoice, true);
        } else {
            helper.setVisible(R.id.tv_pay, false);
            helper.setVisible(R.id.tv_invoice, false);
        }

        // States -1 and 4 turn the status red and show the remark line. A null or empty
        // reasons_for_failure leaves just the "备注：" prefix with nothing after it.
        if (stateValue == Integer.parseInt("-1") || stateValue == Integer.parseInt("4")) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.red_record_txt));
            tvBecause.setVisibility(View.VISIBLE);

            String reasonStr = item.reasons_for_failure;
            tvBecause.setText("备注：" + (TextUtils.isEmpty(reasonStr) ? "" : reasonStr));
        } else {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorhome));
            tvBecause.setVisibility(View.GONE);
        }
        // Only state 2 shows the tracking row. An empty tn_id shows the "暂无单号" placeholder text
        // instead of a number.
        if (stateValue == Integer.parseInt("2")) {
            rlWuliu.setVisibility(View.VISIBLE);
            String s = item.tn_id;
            helper.setText(R.id.tv_wuliu, TextUtils.isEmpty(s) ? "暂无单号" : s);
        } else {
            rlWuliu.setVisibility(View.GONE);
        }
        // This runs after the state branches, so tv_invoice ends hidden in every state, even 1 and
        // 2.
        helper.setVisible(R.id.tv_invoice, false);
    }
}
