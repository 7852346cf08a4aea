/*
 * Declares an activity-scoped Dagger component for the order details activity and four related
 * screens: refund, send goods, logistics selection and logistics description. All are resolved
 * from OrderDetailModule and ApplicationComponent.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.di.module.OrderDetailModule;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.ui.activity.LgisticsSelectActivity;
import com.newland.yirongshe.mvp.ui.activity.LogisticsDesActivity;
import com.newland.yirongshe.mvp.ui.activity.OrderDetailsActivity;
import com.newland.yirongshe.mvp.ui.activity.RefundActivity;
import com.newland.yirongshe.mvp.ui.activity.SendGoodsActivity;

import dagger.Component;

@ActivityScoped
@Component(
        modules = OrderDetailModule.class,
        dependencies = ApplicationComponent.class)
public interface OrderDetailsComponent {
    /**
     * Overloads are chosen by the static type of the argument, so each caller passes its concrete
     * activity.
     */
    void inject(OrderDetailsActivity orderDetailsActivity);
    void inject(RefundActivity refundActivity);
    void inject(SendGoodsActivity sendGoodsActivity);
    void inject(LgisticsSelectActivity lgisticsSelectActivity);
    void inject(LogisticsDesActivity logisticsDesActivity);
}
