/*
 * Shows one row per product SKU, with its spec label and an editable quantity field. Edits are
 * written back into the SKU at the row's current adapter position. Each EditText keeps its current
 * watcher in its tag, so the next bind of that view can find it and detach it.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.ProduckSku;

import java.util.List;

public class QuantityAdapter extends BaseQuickAdapter<ProduckSku, BaseViewHolder> {
    public QuantityAdapter() {
        super(R.layout.item_quantity);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProduckSku bean) {
        List<ProduckSku.SpecListBean> spec_list = bean.getSpec_list();
        String str = "";
        // The label uses the same format: quoted spec pairs each followed by " | ", with the last
        // two characters trimmed. A SKU with no specs leaves str empty, and substring(0, -2) then
        // throws.
        for (int i = 0; i < spec_list.size(); i++) {
            ProduckSku.SpecListBean spec = spec_list.get(i);
            String name = spec.getSpec_name();
            String value = spec.getSpec_value();
            str += "\"" + name + "\"+\"" + value + "\"" + " | ";

        }

        helper.setText(R.id.tv_name, str.substring(0, str.length() - 2));
        // The watcher added on this view's last bind is removed first, so setting the text of a
        // recycled row writes nothing. The field starts from enable_quantity, but edits are
        // written to quantity.
        EditText et_quantity = helper.getView(R.id.et_quantity);
        et_quantity.removeTextChangedListener((TextWatcher) et_quantity.getTag());
        helper.setText(R.id.et_quantity, bean.getEnable_quantity() + "");

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter position is read when the text changes. An empty field stores 0; any
                // other text goes through Integer.parseInt, so "15" stores 15.
                ProduckSku produckSku = QuantityAdapter.this.getData().get(helper.getAdapterPosition());
                if (!et_quantity.getText().toString().isEmpty()) {
                    produckSku.setQuantity(Integer.parseInt(et_quantity.getText().toString()));
                } else {
                    produckSku.setQuantity(0);
                }

            }
        };
        et_quantity.addTextChangedListener(watcher);
        et_quantity.setTag(watcher);
    }
}
