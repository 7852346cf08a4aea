/*
 * Declares the life-page contract: the Model emits a YnypSpBean for a request body and a type
 * string as an RxJava Observable. The View receives the bean through setData and has no separate
 * error callback.
 */
package com.newland.yirongshe.mvp.contract;

import com.newland.yirongshe.app.base.BaseView;
import com.newland.yirongshe.app.base.IBaseModel;
import com.newland.yirongshe.mvp.model.entity.YnypSpBean;

import io.reactivex.Observable;

/**
 * ================================================
 * 生活contract接口
 */
public interface LifeFragmentContract {
    /**
     * 对于经营层面的业务请使用如下写法
     */
    interface Model extends IBaseModel {
        Observable<YnypSpBean> getList(String body, String type);
    }

    interface View extends BaseView {
        void setData(YnypSpBean data);
    }


}
