/*
 * Renders each SKU entry as a row with a spec-name heading and its spec values laid out as tags in
 * a flow layout. Three child views are registered as clickable, so the host receives their taps
 * through the adapter's child-click listener and can use the row position to edit or delete the
 * entry.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.AddProduck;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SpecificationAdapter  extends BaseQuickAdapter<AddProduck.SkuListBean, BaseViewHolder> {
    private final LayoutInflater mInflater;
    public SpecificationAdapter(Context context) {
        super(R.layout.item_specification);
        mInflater = LayoutInflater.from(context);
    }
    @Override
    protected void convert(BaseViewHolder holder, AddProduck.SkuListBean bean) {
        TagFlowLayout mFlowLayout = holder.getView(R.id.flowlayout);
        // Only the first spec entry's name becomes the heading. With an empty spec list the
        // heading is not set, so a recycled row keeps whatever text it last showed.
        if (bean.getSpec_list().size()>0){
            holder.setText(R.id.tv_sp_name,bean.getSpec_list().get(0).getSpec_name());
        }
        List<String> mVals= new ArrayList<>();
        for (int i = 0; i <bean.getSpec_list().size() ; i++) {
            mVals.add(bean.getSpec_list().get(i).getSpec_value());
        }
        // A fresh TagAdapter is set on every bind, so a recycled row's old tags are replaced
        // rather than added to.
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

       holder.addOnClickListener(R.id.iv_name)
             .addOnClickListener(R.id.iv_value)
             .addOnClickListener(R.id.tv_del);
    }
}
