/*
 * Declares the product-publishing contract: the Model submits or alters a product from a body
 * string and loads the product types, each as an RxJava Observable. The View has one callback per
 * Model call and none for failures.
 */
package com.newland.yirongshe.mvp.contract;

import com.newland.yirongshe.app.base.BaseView;
import com.newland.yirongshe.app.base.IBaseModel;
import com.newland.yirongshe.mvp.model.entity.YnypTypeBean;
import com.newland.yirongshe.mvp.model.entity.YnypUpBean;

import io.reactivex.Observable;

/**
 * ================================================
 * 发布农产品contract接口
 */
public interface ReleaseProduckContract {
    /**
     * 对于经营层面的业务请使用如下写法
     */
    interface Model extends IBaseModel {

        Observable<YnypUpBean> sumbitProduck(String body);

        /**
         * Altering emits the same YnypUpBean as submitting, but the View separates the two results
         * into sumbitProduckBack and alterProduckBack.
         */
        Observable<YnypUpBean> alterProduck(String body);

        Observable<YnypTypeBean> getProduckType();

    }

    interface View extends BaseView {

        void setProduckType(YnypTypeBean data);

        void sumbitProduckBack(YnypUpBean data);

        void alterProduckBack(YnypUpBean data);


    }


}
