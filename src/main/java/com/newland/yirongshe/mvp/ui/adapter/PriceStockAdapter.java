/*
 * Shows one editable row per SKU while a product is being added or edited, with price, stock and
 * weight fields and a label built from the SKU's spec name-value pairs. Each field's watcher
 * writes back into the SKU at the row's current adapter position, so the adapter's data list holds
 * what the user typed. Text that fails isNumber is stored as "0". setType(1) has to be called
 * before rows bind, because type is only read inside convert.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.AddProduck;

import java.util.List;

public class PriceStockAdapter extends BaseQuickAdapter<AddProduck.SkuListBean, BaseViewHolder> {
    /**
     * Defaults to 0; a value of 1 marks product editing and makes the stock field read-only in
     * every row bound after it is set.
     */
    int type = 0;

    public PriceStockAdapter() {
        super(R.layout.item_price_stock);
    }


    @Override
    protected void convert(BaseViewHolder helper, AddProduck.SkuListBean item) {

        // The watchers below are attached only after these calls, so on a view's first bind
        // filling the fields writes nothing back.
        helper.setText(R.id.et_price, item.getPrice())
                .setText(R.id.et_stock, item.getQuantity())
                .setText(R.id.et_weight, item.getWeight());

        EditText etPrice = helper.getView(R.id.et_price);
        EditText etStock = helper.getView(R.id.et_stock);
        EditText etWeight = helper.getView(R.id.et_weight);

        //编辑商品时要屏蔽库存属性的可编辑
        if (type == 1) {
            etStock.setCursorVisible(false);//设置输入框中的光标不可见
            etStock.setFocusable(false);//无焦点
            etStock.setFocusableInTouchMode(false);//触摸时也得不到焦点

            // With the stock field unfocusable, a tap on the field or on its container only shows
            // a toast saying stock is maintained separately from the product list.
            LinearLayout ly_stock = helper.getView(R.id.ly_stock);
            ly_stock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUitl.showShort("编辑商品规格时不允许进行库存编辑，请到商品列表单独维护库存");
                }
            });

            etStock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUitl.showShort("编辑商品规格时不允许进行库存编辑，请到商品列表单独维护库存");
                }
            });
        }

        // Builds the label as quoted name+value pairs, each followed by " | ". For one spec
        // color/red the loop yields "\"color\"+\"red\" | ", and the substring drops the last two
        // characters, leaving a trailing space. The SKU needs at least one spec, since an empty
        // str gives substring(0, -2), which throws.
        List<AddProduck.SkuListBean.SpecListBean> spec_list = item.getSpec_list();
        String str = "";
        for (int i = 0; i < spec_list.size(); i++) {
            AddProduck.SkuListBean.SpecListBean spec = spec_list.get(i);
            String name = spec.getSpec_name();
            String value = spec.getSpec_value();
            str += "\"" + name + "\"+\"" + value + "\"" + " | ";
        }
        helper.setText(R.id.tv_name, str.substring(0, str.length() - 2));


        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read when the text changes, not at bind time, so the write lands
                // on the row the view shows now. For example, 12.5 stores "12.5", while "abc",
                // "1." or an empty field store "0".
                AddProduck.SkuListBean skuListBean = getData().get(helper.getAdapterPosition());
                if (!etPrice.getText().toString().isEmpty() && isNumber(etPrice.getText().toString())) {
                    skuListBean.setPrice(etPrice.getText().toString());
                } else {
                    skuListBean.setPrice("0");
                }
            }
        });

        etStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AddProduck.SkuListBean skuListBean = getData().get(helper.getAdapterPosition());
                if (!etStock.getText().toString().isEmpty() && isNumber(etStock.getText().toString())) {
                    // Stock goes through the same isNumber check as price, so a decimal such as
                    // 2.5 is kept unchanged as the quantity string.
                    skuListBean.setQuantity(etStock.getText().toString());
                } else {
                    skuListBean.setQuantity("0");
                }
            }
        });

        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AddProduck.SkuListBean skuListBean = getData().get(helper.getAdapterPosition());
                if (!etWeight.getText().toString().isEmpty() && isNumber(etWeight.getText().toString())) {
                    skuListBean.setWeight(etWeight.getText().toString());
                } else {
                    skuListBean.setWeight("0");
                }


            }
        });
    }

    //金额的正则
    public Boolean isNumber(String amount) {
        // Accepts an optional leading minus, one or more digits and an optional fraction with at
        // least one digit. "-3" and "0.75" match; ".5" and "3." do not. String.matches requires
        // the whole string to match.
        String regex = "-[0-9]+(\\.[0-9]+)?|[0-9]+(\\.[0-9]+)?";
        return amount.matches(regex);
    }

    /**
     * @param type 1编辑商品
     */
    public void setType(int type) {
        this.type = type;
    }
}
