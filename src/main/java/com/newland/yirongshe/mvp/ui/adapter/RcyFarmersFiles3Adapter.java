/*
 * Binds each dictionary child item as a row with its name, two editable fields for planting area
 * and weight, and select and delete areas. Taps on those areas reach the caller through the
 * adapter's item-child click listener. Each field's watcher writes non-blank trimmed text back
 * into the item at the position captured at bind time. The watchers are kept in the EditTexts'
 * tags so the next bind can detach them.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.DictionariesSelectBean;

public class RcyFarmersFiles3Adapter extends BaseQuickAdapter<DictionariesSelectBean.ResultListBean.ListSonBean, BaseViewHolder> {

    public RcyFarmersFiles3Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionariesSelectBean.ResultListBean.ListSonBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .addOnClickListener(R.id.ll_select)
                .addOnClickListener(R.id.iv_delete);

        // The position is fixed when the row binds. If rows are inserted or removed later without
        // a rebind, edits go to whichever item now sits at this index.
        final int adapterPosition = helper.getAdapterPosition();
        EditText edZzmj = helper.getView(R.id.ed_zzmj);
        EditText edYgcl = helper.getView(R.id.ed_ygcl);

        // The EditText's tag holds the watcher added on its last bind. It is removed before the
        // new text is set, so a recycled view does not write this row's values into an older row.
        if (edZzmj.getTag() != null && edZzmj.getTag() instanceof TextWatcher) {
            edZzmj.removeTextChangedListener((TextWatcher) edZzmj.getTag());
        }
        if (edYgcl.getTag() != null && edYgcl.getTag() instanceof TextWatcher) {
            edYgcl.removeTextChangedListener((TextWatcher) edYgcl.getTag());
        }
        // The text is set after the old watchers are detached and before the new ones are added,
        // so filling the fields does not write back into any item.
        edZzmj.setText(item.getPlanting_area());
        edYgcl.setText(item.getWeight());
        TextWatcher watcherZzmj = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text is skipped, so clearing the field keeps the
                // previous planting area in the item; "  12 " is stored as "12".
                String str = edZzmj.getText().toString().trim();
                if (!TextUtils.isEmpty(str)) {
                    getData().get(adapterPosition).setPlanting_area(str);
                }
            }

        };

        TextWatcher watcherYgcl = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Weight follows the same rule as planting area: it keeps its old value when the
                // field is cleared.
                String str = edYgcl.getText().toString().trim();
                if (!TextUtils.isEmpty(str)) {
                    getData().get(adapterPosition).setWeight(str);
                }
            }

        };

        edZzmj.addTextChangedListener(watcherZzmj);
        edYgcl.addTextChangedListener(watcherYgcl);

        edZzmj.setTag(watcherZzmj);
        edYgcl.setTag(watcherYgcl);
    }

}
