/*
 * Gathers the SellerApiService calls for an order's details: the order itself, its logistics trace
 * by order and express number, a list of logistics options, shipping the goods, a refund order's
 * details, and order settings. Each method passes its arguments straight through, in order, to the
 * service method of the same name and returns that method's Observable. getLogisticsSelect and
 * getOrderSeting take no input. onDestroy nulls the repository manager used by all six calls.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.OrderDetailsContract;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.LgisticsSelectBean;
import com.newland.yirongshe.mvp.model.entity.LogisticsBean;
import com.newland.yirongshe.mvp.model.entity.OrderDetailsBean;
import com.newland.yirongshe.mvp.model.entity.OrderSetingBean;
import com.newland.yirongshe.mvp.model.entity.RefundsOrderDesBean;
import com.newland.yirongshe.mvp.model.entity.SendGoodsBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScoped
public class OrderDetailsModel implements OrderDetailsContract.Model {

    IRepositoryManager repositoryManager;

    @Inject
    public OrderDetailsModel(IRepositoryManager repositoryManager) {

        this.repositoryManager = repositoryManager;
    }

    @Override
    public Observable<OrderDetailsBean> getOrderDetails(String params) {
        return repositoryManager.obtainRetrofitService(SellerApiService.class).getOrderDetails(params);
    }

    @Override
    public Observable<LogisticsBean> getLogistics(String orderNo, String expressNo) {
       // Both arguments are Strings forwarded by position, orderNo then expressNo. Swapping them
       // at a call site still compiles but sends each value in the other's place.
       return repositoryManager.obtainRetrofitService(SellerApiService.class).getLogistics(orderNo,expressNo);
    }

    @Override
    public Observable<List<LgisticsSelectBean>> getLogisticsSelect() {
        // Returns the whole list as one emission of List<LgisticsSelectBean>, not one item per
        // emission.
        return repositoryManager.obtainRetrofitService(SellerApiService.class).getLogisticsSelect();
    }

    @Override
    public Observable<SendGoodsBean> sendGoods(String logisticsNumber, String logisticsId, String remark, String orderId) {
        // Four Strings forwarded by position: logisticsNumber, logisticsId, remark, orderId. The
        // compiler cannot catch a reordering, so call sites must keep this order.
        return repositoryManager.obtainRetrofitService(SellerApiService.class).sendGoods(logisticsNumber,logisticsId,remark,orderId);
    }

    @Override
    public Observable<RefundsOrderDesBean> getRefundsOrderDes(String params) {
        return repositoryManager.obtainRetrofitService(SellerApiService.class).getRefundsOrderDes(params);
    }

    @Override
    public Observable<OrderSetingBean> getOrderSeting() {
        return repositoryManager.obtainRetrofitService(SellerApiService.class).getOrderSeting();
    }

    @Override
    public void onDestroy() {
        this.repositoryManager = null;
    }
}
