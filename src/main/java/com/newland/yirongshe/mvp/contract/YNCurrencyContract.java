/*
 * Pairs one Model request, getEtcList, which returns an Observable of GetEtcResponse for a
 * presenter to subscribe to, with one abstract View method, setData, that receives that response.
 */
package com.newland.yirongshe.mvp.contract;

import com.newland.yirongshe.app.base.BaseView;
import com.newland.yirongshe.app.base.IBaseModel;
import com.newland.yirongshe.mvp.model.entity.GetEtcResponse;

import io.reactivex.Observable;

public interface YNCurrencyContract {
    //必须继承IModel,提供Observable给P层订阅
    interface Model extends IBaseModel {
        //调用后台接口去获取钱包信息
        Observable<GetEtcResponse> getEtcList(String params);
    }

    //继承IView,View层会实现该接口
    interface View extends BaseView {

        //钱包信息
        void setData(GetEtcResponse data);
    }
}
