/*
 * Pairs two Model requests, extractYNGold and getBandCard, each returning an Observable for a
 * presenter to subscribe to, with two View methods that receive their responses. The View methods
 * have no default bodies, so every implementer must handle both results.
 */
package com.newland.yirongshe.mvp.contract;

import com.newland.yirongshe.app.base.BaseView;
import com.newland.yirongshe.app.base.IBaseModel;
import com.newland.yirongshe.mvp.model.entity.ExtractYNGoldResponse;
import com.newland.yirongshe.mvp.model.entity.GetBankCardResponse;

import io.reactivex.Observable;

public interface WithdrawContract {
    //必须继承IModel,提供Observable给P层订阅
    interface Model extends IBaseModel {

        Observable<ExtractYNGoldResponse> extractYNGold(String params);

        Observable<GetBankCardResponse> getBandCard(String params);
    }

    //继承IView,View层会实现该接口
    interface View extends BaseView {

        void extractBack(ExtractYNGoldResponse data);

        void setBandCard(GetBankCardResponse data);
    }


}
