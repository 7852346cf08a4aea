/*
 * Backs a draggable picture list that starts empty. Each item is either the add tile or a picture.
 * The add tile shows the select-picture area and hides the picture and close icon, and a picture
 * row does the reverse. Taps on the select area and the close icon are reported as child clicks.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.EntityItemDrag;

import java.util.ArrayList;

public class ItemDragAdapter extends BaseItemDraggableAdapter<EntityItemDrag, BaseViewHolder> {

    public ItemDragAdapter() {
        super(R.layout.item_picture_drag,new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, EntityItemDrag item) {
        ImageView imageView = holder.getView(R.id.iv_picture);
        ImageView ivClose = holder.getView(R.id.iv_close);

        holder.addOnClickListener(R.id.ly_select_picture).addOnClickListener(R.id.iv_close);
        // The picture path is loaded for every item, add tiles included, with ic_error_default on
        // failure, before visibility is set.
        ImageLoaderUtils.displayRound(mContext,imageView , item.getPicPath(),R.drawable.ic_error_default);
        if(item.isAdd()){
            // setGone takes a visible flag: true shows the view and false removes it from layout.
            // setVisible(false) hides a view but keeps its space.
            holder.setGone(R.id.ly_select_picture,true);
            holder.setVisible(R.id.iv_picture,false);
            holder.setVisible(R.id.iv_close,false);
        }else {
            holder.setGone(R.id.ly_select_picture,false);
            holder.setVisible(R.id.iv_picture,true);
            holder.setVisible(R.id.iv_close,true);
        }

    }

}
