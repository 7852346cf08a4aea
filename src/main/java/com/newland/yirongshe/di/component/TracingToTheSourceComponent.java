/*
 * Declares one activity-scoped Dagger component for thirteen targets, mixing activities and
 * fragments. They cover label and reagent applications and records, attestation, three
 * order-creation screens, order detail and the return goods dialog. All draw bindings from
 * TracingToTheSourceModule and ApplicationComponent, so a change to that module's bindings reaches
 * every listed screen.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.di.module.TracingToTheSourceModule;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.ui.activity.AddOrderActivity;
import com.newland.yirongshe.mvp.ui.activity.AddOrderNlkcActivity;
import com.newland.yirongshe.mvp.ui.activity.AddOrderPicActivity;
import com.newland.yirongshe.mvp.ui.activity.AttestationActivity;
import com.newland.yirongshe.mvp.ui.activity.LabelApplyActivity;
import com.newland.yirongshe.mvp.ui.activity.LabelRecordActivity;
import com.newland.yirongshe.mvp.ui.activity.OrderDetailActivity;
import com.newland.yirongshe.mvp.ui.activity.ReagentApplyActivity;
import com.newland.yirongshe.mvp.ui.activity.ReagentRecordActivity;
import com.newland.yirongshe.mvp.ui.activity.ReturnGoodsDialogActivity;
import com.newland.yirongshe.mvp.ui.fragment.AttestationFragment;
import com.newland.yirongshe.mvp.ui.fragment.LabelRecordFragment;
import com.newland.yirongshe.mvp.ui.fragment.ReagentRecordFragment;

import dagger.Component;

@ActivityScoped
@Component(
        modules = TracingToTheSourceModule.class,
        dependencies = ApplicationComponent.class)
public interface TracingToTheSourceComponent {
    void inject(LabelApplyActivity labelApplyActivity);
    void inject(ReagentApplyActivity reagentApplyActivity);
    /**
     * Fragments and activities are injected through the same interface. A fragment shares a scoped
     * object with its host activity only if both are injected by the same component instance.
     */
    void inject(ReagentRecordFragment reagentRecordFragment);
    void inject(LabelRecordFragment labelRecordFragment);
    void inject(AttestationActivity attestationActivity);
    void inject(ReagentRecordActivity reagentRecordActivity);
    void inject(LabelRecordActivity labelRecordActivity);
    void inject(AddOrderActivity addOrderActivity);
    void inject(AddOrderNlkcActivity addOrderNlkcActivity);
    void inject(AddOrderPicActivity addOrderPicActivity);
    /**
     * Overloads are chosen by the static type of the argument, so a caller holding only a Fragment
     * or Activity reference cannot use them.
     */
    void inject(AttestationFragment attestationFragment);
    void inject(OrderDetailActivity orderDetailActivity);
    void inject(ReturnGoodsDialogActivity returnGoodsDialogActivity);

}
