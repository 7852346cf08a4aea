/*
 * Edits the rows of a shipping template. Each row shows editable first and continued amounts and
 * prices, unit labels for weight or piece mode, and its areas as tags. Tapping a tag opens a
 * confirmation dialog. On confirm, the area is removed from the row's bean and tag list, the row
 * is dropped once no tags remain, and the host activity gets the removed name. Text watchers,
 * attached once per holder, parse the edited fields back into the bean at the holder's current
 * position.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.shipTemplate;
import com.newland.yirongshe.mvp.ui.activity.ProduckManage.AddEditTemplateActivity;
import com.newland.yirongshe.mvp.ui.dialog.CustomNotTitleDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TemplateAdapter extends BaseQuickAdapter<shipTemplate.ItemsBean, BaseViewHolder> {
     /**
      * A value of 1 selects the weight labels and any other value selects the piece labels.
      * setType does not refresh the list, so the new labels show only on the next bind.
      */
     private int type=1;
    private final LayoutInflater mInflater;
    /**
     * The host activity supplies the dialog's context and receives the names of removed areas.
     */
    AddEditTemplateActivity activity;

    public TemplateAdapter( Context context,AddEditTemplateActivity activity) {
        super(R.layout.item_template);
        mInflater = LayoutInflater.from(context);
        this.activity=activity;
    }
    public void setType(int type){
        this.type=type;
    }
    @Override
    protected void convert(BaseViewHolder helper, shipTemplate.ItemsBean item) {
        // The reselect button is reported through the adapter's child-click listener so the host
        // can handle it.
        helper.addOnClickListener(R.id.tv_again_select);

        // Numbers are turned into text by appending them to an empty string. Watchers from an
        // earlier bind of this holder are still attached, so these calls fire them and they parse
        // the text back into a bean.
        helper.setText(R.id.et_first_price,item.getFirst_price()+"")
              .setText(R.id.et_first_company,item.getFirst_company()+"")
              .setText(R.id.et_continued_company,item.getContinued_company()+"")
              .setText(R.id.et_continued_price,item.getContinued_price()+"");
        if (type==1){
            helper.setText(R.id.tv_first_lable,"首重")
                    .setText(R.id.tv_first_value,"kg，")
                    .setText(R.id.tv_continued_lable,"续重")
                    .setText(R.id.tv_continued_value,"kg，");
        }else {
            helper.setText(R.id.tv_first_lable,"首件")
                    .setText(R.id.tv_first_value,"个，")
                    .setText(R.id.tv_continued_lable,"续件")
                    .setText(R.id.tv_continued_value,"个，");
        }
        TagFlowLayout mFlowLayout = helper.getView(R.id.flowlayout);
        // mVals is the tag adapter's backing list and is shared with the click handler and the
        // dialog, so removing from it changes which tags are shown.
        List<String> mVals= new ArrayList<>();
        for (int i = 0; i <item.getArealist().size() ; i++) {
            mVals.add(item.getArealist().get(i).getLocal_name());
        }
        mFlowLayout.setAdapter(new TagAdapter<String>(mVals)
        {
            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });

        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tag position indexes mVals, which lines up with the tags as currently drawn.
                String s=mVals.get(position);
                removeItem(s,mVals,mFlowLayout,position,helper);
                return false;
            }
        });

        setEdListener(helper);
    }

    /**
     * Worked case: with area names [A, B, A], confirming the first A leaves mVals as [B, A] but
     * the bean's list as [B]. One tag is removed by position, but every area with a matching name
     * is removed from the bean.
     */
    private void removeItem(String items, List<String> mVals, TagFlowLayout mFlowLayout, int position, BaseViewHolder helper) {
        CustomNotTitleDialog.Builder builder = new CustomNotTitleDialog.Builder(activity.getContext());
        builder.setMessage("确定要删除该城市吗？");

        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mVals.remove(position);
                // The row is located when the user confirms, not when the dialog opened.
                int adapterPosition = helper.getLayoutPosition();
                // The iterator's own remove is used so the list can be changed while it is walked
                // without a ConcurrentModificationException.
                Iterator iterator=getData().get(adapterPosition).getArealist().iterator();
                while (iterator.hasNext()){
                    shipTemplate.arec next = (shipTemplate.arec)iterator.next();
                    if (next.getLocal_name().equals(items)){
                        iterator.remove();
                    }
                }
                // The row is dropped when its tag list, not the bean's area list, becomes empty,
                // and then the whole list is rebound.
                if (mVals.size()==0){
                    getData().remove(adapterPosition);
                    notifyDataSetChanged();
                }
                // The flow layout is told to redraw from the changed mVals.
                mFlowLayout.getAdapter().notifyDataChanged();
                activity.removeAceItem(items);
            }
        });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

    /**
     * Holders are recycled, so without the marker each bind would add another set of watchers to
     * the same fields. All four watchers are attached together, so the tag on the first price
     * field marks the whole set.
     */
    private void setEdListener(BaseViewHolder helper) {
        EditText et_first_price = helper.getView(R.id.et_first_price);
        EditText et_first_company = helper.getView(R.id.et_first_company);
        EditText et_continued_company = helper.getView(R.id.et_continued_company);
        EditText et_continued_price = helper.getView(R.id.et_continued_price);
        if (et_first_price.getTag() != null) {
            return;
        }
        et_first_price.setTag(Boolean.TRUE);
        et_continued_company.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bean is looked up at edit time, so a recycled holder writes into whichever
                // item it currently shows.
                shipTemplate.ItemsBean itemsBean = getData().get(helper.getAdapterPosition());
                if (!et_continued_company.getText().toString().isEmpty()&&isNumber(et_continued_company.getText().toString())){
                    // Amounts are stored as whole numbers by truncation: "2.7" is stored as 2 and
                    // "-1.5" as -1. Empty or non-numeric text is stored as 0.
                    itemsBean.setContinued_company((int) Double.parseDouble(et_continued_company.getText().toString()));
                }else {
                    itemsBean.setContinued_company(0);
                }
            }
        });
        et_continued_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                shipTemplate.ItemsBean itemsBean = getData().get(helper.getAdapterPosition());
                if (!et_continued_price.getText().toString().isEmpty() &&isNumber(et_continued_price.getText().toString()) ){
                    // Prices are stored as text with two decimals: 12.5 becomes "12.50" and 3
                    // becomes "3.00". Values under 1 keep a leading zero, so 0.5 becomes "0.50".
                    // The separator follows the default locale.
                    itemsBean.setContinued_price(new DecimalFormat("0.00").format(Double.parseDouble(et_continued_price.getText().toString())));
                }else {
                    // Empty or non-numeric price text is stored as "0", not "0.00".
                    itemsBean.setContinued_price("0");
                }
            }
        });
        et_first_company.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                shipTemplate.ItemsBean itemsBean = getData().get(helper.getAdapterPosition());
                if (!et_first_company.getText().toString().isEmpty() &&isNumber(et_first_company.getText().toString())){
                    // The first amount is truncated the same way, so "5.9" is stored as 5.
                    itemsBean.setFirst_company((int) Double.parseDouble(et_first_company.getText().toString()));
                }else {
                    itemsBean.setFirst_company(0);
                }
            }
        });
        et_first_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                shipTemplate.ItemsBean itemsBean = getData().get(helper.getAdapterPosition());
                if(!et_first_price.getText().toString().isEmpty()&&isNumber(et_first_price.getText().toString())){
                    // The first price uses the same two-decimal formatting as the continued price.
                    itemsBean.setFirst_price(new DecimalFormat("0.00").format(Double.parseDouble(et_first_price.getText().toString())));
                }else {
                    itemsBean.setFirst_price("0");
                }
            }
        });
    }
    //判断是否为数字（可带负号和小数部分）
    public Boolean isNumber(String text){
        // The whole string must match. "-3", "12" and "0.5" are accepted, while "3.", ".5", "+2"
        // and "1e3" are rejected, which keeps Double.parseDouble from getting text it cannot read.
        String regex ="-[0-9]+(\\.[0-9]+)?|[0-9]+(\\.[0-9]+)?";
        return text.matches(regex);
    }
}
