/*
 * Declares the product-management contract: the Model lists, edits and deletes products from body
 * strings as RxJava Observables. The View has one result callback per Model call and none for
 * failures.
 */
package com.newland.yirongshe.mvp.contract;

import com.newland.yirongshe.app.base.BaseView;
import com.newland.yirongshe.app.base.IBaseModel;
import com.newland.yirongshe.mvp.model.entity.YnypGoodsDeleteBean;
import com.newland.yirongshe.mvp.model.entity.YnypMyGoodsBean;

import io.reactivex.Observable;

/**
 * ================================================
 * 农产品 管理contract接口
 */
public interface ManageProduckContract {
    /**
     * 对于经营层面的业务请使用如下写法
     */
    interface Model extends IBaseModel {

        Observable<YnypMyGoodsBean> getProduckList(String body);

        /**
         * Editing emits the same YnypMyGoodsBean as the list call, but the View routes it to
         * editProduckBack rather than setProduckList.
         */
        Observable<YnypMyGoodsBean> editProduck(String body);

        Observable<YnypGoodsDeleteBean> deleteProduck(String body);

    }

    interface View extends BaseView {

        void setProduckList(YnypMyGoodsBean data);

        void editProduckBack(YnypMyGoodsBean data);

        void deleteProduckBack(YnypGoodsDeleteBean data);

    }


}
