/*
 * Runs the two withdrawal requests: loading the user's bound bank card and submitting a gold
 * withdrawal. Each public method packs its arguments into a map, serialises it to a JSON string
 * and passes it to the injected model, so it is the model that sends it. Each call runs the
 * returned stream through the same chain: schedule it, show loading on subscribe, stop loading on
 * a response or an error, and hand the response to one view callback. Both methods share the
 * injected errorHandler, and neither keeps or returns its subscription.
 */
package com.newland.yirongshe.mvp.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.WithdrawContract;
import com.newland.yirongshe.mvp.model.entity.ExtractYNGoldResponse;
import com.newland.yirongshe.mvp.model.entity.GetBankCardResponse;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * <p>功能描述:用户提现</>
 */

@ActivityScoped
public class WithdrawPresenter extends BasePresenter<WithdrawContract.View, WithdrawContract.Model> {
    /**
     * Shared by both request methods. Each subscription wraps it in an ErrorHandleSubscriber, so
     * failures reach it instead of the view callbacks.
     */
    RxErrorHandler errorHandler;

    @Inject
    public WithdrawPresenter(WithdrawContract.View rootView, WithdrawContract.Model model,RxErrorHandler errorHandler) {
        super(rootView, model);
        this.errorHandler = errorHandler;
    }

    /**
     * Sends a one-key JSON body. For example, ynsId "42" becomes {"yns_id":"42"}. The card data
     * comes back asynchronously through setBandCard, not as a return value.
     */
    public void getBankCard(String  ynsId){
        Map<String, Object> map = new HashMap<>();
        map.put("yns_id",ynsId);
        String data = GsonUtils.toJson(map);
        // Loading shows on subscribe and stops on the first response or an error. Errors go to errorHandler
        // through ErrorHandleSubscriber, so onNext runs only for a delivered response.
        mModel.getBandCard(data)
                .compose(RxScheduler.< GetBankCardResponse >Obs_io_main())
                .doOnSubscribe(disposable -> mView.showLoading("加载数据"))
                .doOnNext(new Consumer<GetBankCardResponse>() {
                    @Override
                    public void accept(GetBankCardResponse getBankCardResponse) throws Exception {
                        // Only stops the spinner. The response itself is delivered to the view
                        // further down, in the subscriber's onNext.
                        mView.stopLoading();
                    }
                }).doOnError(throwable -> mView.stopLoading()).subscribe(new ErrorHandleSubscriber<GetBankCardResponse>(errorHandler) {
            @Override
            public void onNext(GetBankCardResponse getBankCardResponse) {
                // Reached only after a response has been emitted. On failure the view gets no
                // setBandCard call, only the stopped spinner.
                mView.setBandCard(getBankCardResponse);
            }
        });
    }

    /**
     * Maps its nine string arguments one-to-one onto snake_case keys and does no checking or
     * conversion. For example, usableGold and extractGold are sent exactly as the caller formatted
     * them. A HashMap is used, so the key order in the JSON is not fixed.
     */
    public void extractYNGold(String ynsId, String bankId, String bankCardNumber, String bankOfDeposit, String identityCard, String reservePhone, String bankCardPossessor, String usableGold, String extractGold){

        Map<String, Object> map = new HashMap<>();
        map.put("yns_id",ynsId);
        map.put("bank_id",bankId);
        map.put("bank_card_number",bankCardNumber);
        map.put("bank_of_deposit",bankOfDeposit);
        map.put("identity_card",identityCard);
        map.put("reserve_phone",reservePhone);
        map.put("bank_card_possessor",bankCardPossessor);
        map.put("usable_gold",usableGold);
        map.put("extract_gold",extractGold);
        String data = GsonUtils.toJson(map);

        // Uses the same flow as getBankCard. Loading is shown on subscribe and stopped on the
        // response or an error, and the result goes to extractBack.
        mModel.extractYNGold(data)
                .compose(RxScheduler.< ExtractYNGoldResponse >Obs_io_main())
                .doOnSubscribe(disposable -> mView.showLoading("加载数据"))
                .doOnNext(new Consumer<ExtractYNGoldResponse>() {
                    @Override
                    public void accept(ExtractYNGoldResponse extractYNGoldResponse) throws Exception {
                        mView.stopLoading();
                    }
                }).doOnError(throwable -> mView.stopLoading()).subscribe(new ErrorHandleSubscriber<ExtractYNGoldResponse>(errorHandler) {
            @Override
            public void onNext(ExtractYNGoldResponse extractYNGoldResponse) {
                // This is the view's only signal of the result. The response is passed on as-is,
                // whatever it says.
                mView.extractBack(extractYNGoldResponse);
            }
        });


    }
}
