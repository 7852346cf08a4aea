/*
 * Binds traceability order rows. Order fields are copied as text, and the status colour is looked
 * up from the item's jcxState. The action button's text and visibility depend on which parent
 * state the list was built for, compared against the config's stateParent entries, and on the
 * order form type. For type "2" orders the status text is finally replaced by the config's text
 * for jcxState.
 */
package com.newland.yirongshe.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.config.AttestationConfig;
import com.newland.yirongshe.mvp.model.entity.TraceabilityResponse;

public class TraceabilityAdapter extends BaseQuickAdapter<TraceabilityResponse.ListBean, BaseViewHolder> {
    /**
     * The parent state is fixed when the adapter is built, and the layout id is passed in, so one
     * class can serve lists with different layouts.
     */
    private String mStateParent = "";

    public TraceabilityAdapter(String state, int adapterId) {
        super(adapterId);
        mStateParent = state;
    }

    @Override
    protected void convert(BaseViewHolder holder, TraceabilityResponse.ListBean item) {
        holder
                .setText(R.id.tv_orderNum, item.orderNum)
                .setText(R.id.tv_time, item.xdtime)
                .setText(R.id.tv_name, item.ynsName)
                .setText(R.id.tv_cpname, item.ncpname)
                .setText(R.id.tv_phone, item.farmersName + " - " + item.phone)
                .addOnClickListener(R.id.ll_do);

        String jcxState = item.jcxState;
        String order_form_type = item.order_form_type;
        String stateText = item.state;

        int stateColor = AttestationConfig.getTxtColor(jcxState);
        // The status first shows item.state. For type "2" orders it is replaced at the end of this
        // method.
        holder.setText(R.id.tv_orderStatus, stateText).setTextColor(R.id.tv_orderStatus, mContext.getResources().getColor(stateColor));

        //! 去认证或去添加图片
        if (AttestationConfig.stateParent[0].equals(mStateParent)) {
            // The button starts hidden, so in this state any form type other than "1", "2" or "3"
            // shows no action.
            holder.setGone(R.id.ll_do, false);

            //! 类型 2 的订单去认证
            if ("2".equals(order_form_type)) {
                holder.setText(R.id.tv_do, "去认证");
                holder.setVisible(R.id.ll_do, true);
            }

            //! 类型 1、3 的订单未上传图片时去添加图片
            if ("1".equals(order_form_type) || "3".equals(order_form_type)) {
                // Types "1" and "3" offer the add-picture action only while sample_picture is null
                // or empty.
                if (TextUtils.isEmpty(item.sample_picture)) {
                    holder.setText(R.id.tv_do, "去添加图片");
                    holder.setVisible(R.id.ll_do, true);
                } else {
                    holder.setGone(R.id.ll_do, false);
                }

            }

        } else if (AttestationConfig.stateParent[1].equals(mStateParent)) { //! 去绑定
            if ("2".equals(order_form_type)) {  //! 类型 2 的订单
                // The bind action is offered only when jcxState equals the state of entry 1 or
                // entry 2 of unDoList_2.
                if (AttestationConfig.unDoList_2.get(1).state.equals(jcxState) ||
                        AttestationConfig.unDoList_2.get(2).state.equals(jcxState)) {
                    holder.setText(R.id.tv_do, "去绑定");
                    holder.setVisible(R.id.ll_do, true);
                } else {
                    holder.setGone(R.id.ll_do, false);
                }
            } else {
                holder.setGone(R.id.ll_do, false);
            }

        } else if (AttestationConfig.stateParent[2].equals(mStateParent)) {  //! 再来一单
            holder.setText(R.id.tv_do, "再来一单");
            // With the library's setGone, true means visible, so in this state every row shows the
            // reorder action whatever its type.
            holder.setGone(R.id.ll_do, true);

        }


        if ("2".equals(order_form_type)) {
            // The status text comes from the config's mapping of jcxState instead of the item's
            // own state field.
            holder.setText(R.id.tv_orderStatus, AttestationConfig.getOrderStateTxt(jcxState));
        }

    }


}
