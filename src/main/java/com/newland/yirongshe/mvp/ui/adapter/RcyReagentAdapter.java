/*
 * Binds an editable reagent line. Each line has a numbered position, a name, a note, a count
 * field, delete/add/cut buttons and a spinner that picks the package size. Spinner selections are
 * sent to OnSpItemClickListener with the row position and the chosen index. addAndCutCount and
 * getCountInt let the caller change the count EditText in place.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.ReagentListBean;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class RcyReagentAdapter extends BaseQuickAdapter<ReagentListBean.ResultListBean, BaseViewHolder> {

    /**
     * The label list and the count list are parallel. Index 0 is "25袋/包" with 25, and index 1 is
     * "50袋/包" with 50. A spinner index picked from mStateDataset can therefore be looked up in
     * mStateDatasetGG.
     */
    public static final int REAGENT_GG_NUM_1 = 25;
    public static final int REAGENT_GG_NUM_2 = 50;
    public static final String REAGENT_GG_1 = "25袋/包";
    public static final String REAGENT_GG_2 = "50袋/包";

    /**
     * These lists are static, public and mutable, so they are shared by every instance and by any
     * caller that changes them.
     */
    public static List<String> mStateDataset = new ArrayList<>();
    public static List<Integer> mStateDatasetGG = new ArrayList<>();

    static {
        mStateDataset.add(REAGENT_GG_1);
        mStateDataset.add(REAGENT_GG_2);
        mStateDatasetGG.add(REAGENT_GG_NUM_1);
        mStateDatasetGG.add(REAGENT_GG_NUM_2);
    }

    private OnSpItemClickListener mOnSpItemClickListener;


    public RcyReagentAdapter(int index) {
        super(index);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReagentListBean.ResultListBean item) {
        // The position is captured at bind time, so the spinner callback reports the row position
        // from when the row was bound.
        final int position = helper.getAdapterPosition();

        NiceSpinner spinner = helper.getView(R.id.spinner2);
        // The labels are re-attached on every bind, and only after that is the item's saved
        // ggIndex applied as the selection.
        initSpinner(spinner);
        helper.setText(R.id.tv_pos, (position + 1) + "")
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, item.getBz())
                .setText(R.id.ed_count, item.getNum())
                .addOnClickListener(R.id.iv_del)
                .addOnClickListener(R.id.bt_add)
                .addOnClickListener(R.id.bt_cut);

        spinner.setSelectedIndex(item.getGgIndex());
        spinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                if (mOnSpItemClickListener != null) {
                    mOnSpItemClickListener.onSpItemClickListener(position, index);
                }
            }
        });

    }


    public void setOnSpItemClickListener(OnSpItemClickListener onSpItemClickListener) {
        this.mOnSpItemClickListener = onSpItemClickListener;
    }

    /**
     * Static because it reads only the shared static label list.
     */
    private static void initSpinner(NiceSpinner spinner) {
        spinner.attachDataSource(mStateDataset);
    }

    public interface OnSpItemClickListener {
        void onSpItemClickListener(int pos, int p);
    }

    /**
     * Type 0 adds one. Any other type subtracts one unless the count is exactly 1; for example "3"
     * becomes "2", while "1" stays "1".
     */
    public void addAndCutCount(EditText editText, int type) {
        int num = getCountInt(editText);
        if (type == 0) {
            editText.setText((num + 1) + "");
        } else {
            if (num != 1) {
                editText.setText((num - 1) + "");
            }
        }
    }

    /**
     * A count that is empty or not a number is caught and treated as 1, so a blank field goes to 2
     * on add.
     */
    public int getCountInt(EditText editText) {
        String count = editText.getText().toString().trim();
        int num = 1;
        try {
            num = Integer.parseInt(count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

}
