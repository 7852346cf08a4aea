/*
 * Shows a two-level list of categories and their phrases with BaseMultiItemQuickAdapter. Tapping a
 * group row expands or collapses its children in place. Tapping an item row passes its phrase to
 * the listener set with setListener. Long presses on both row types, and clicks on an item's root
 * view, are also registered with the base adapter's child-click mechanism.
 */
package com.newland.yirongshe.mvp.ui.adater;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.QueryCategories;
import com.newland.yirongshe.mvp.model.entity.ShortWordItem;

import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = ExpandableItemAdapter.class.getSimpleName();
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_ITEM = 1;
    private onItemClickListener listener;

    public onItemClickListener getListener() {
        return listener;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Maps each view type to its layout; every data entity must report TYPE_GROUP or TYPE_ITEM.
     */
    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_GROUP, R.layout.item_short_word_group);
        addItemType(TYPE_ITEM, R.layout.item_short_word);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_GROUP:
                // Group entities must be QueryCategories.CategoriesBean and item entities
                // ShortWordItem; any other type makes these casts throw ClassCastException.
                final QueryCategories.CategoriesBean groupItem = (QueryCategories.CategoriesBean) item;
                // A null category name shows a fixed placeholder. The arrow follows the group's
                // current expansion state.
                holder.setText(R.id.text, groupItem.name==null?"未命名":groupItem.name)
                        .setImageResource(R.id.iv_arrow, groupItem.isExpanded() ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_right);
                holder.addOnLongClickListener(R.id.group_root_view);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time rather than bind time, because expanding or
                        // collapsing earlier groups shifts the positions of later rows.
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (groupItem.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_ITEM:
                holder.addOnClickListener(R.id.item_root_view);
                holder.addOnLongClickListener(R.id.item_root_view);
                final ShortWordItem lv1 = (ShortWordItem) item;
                holder.setText(R.id.text, lv1.phrase);
                holder.addOnLongClickListener(R.id.item_root_view);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 1 item pos: " + lv1.phrase);
                        // Phrase taps are dropped while no listener is set.
                        if (listener!=null) {
                            listener.onItemClick(lv1.phrase);

                        }
                    }
                });
                break;
        }
    }

    public interface onItemClickListener {
        void onItemClick(String phrase);
    }
}
