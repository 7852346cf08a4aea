/*
 * Declares the news contract: the Model fetches news and a training list from body strings as
 * RxJava Observables. The View pairs each of the two calls with a success callback and an error
 * callback.
 */
package com.newland.yirongshe.mvp.contract;

import com.newland.yirongshe.app.base.BaseView;
import com.newland.yirongshe.app.base.IBaseModel;
import com.newland.yirongshe.mvp.model.entity.GetNewsResponse;
import com.newland.yirongshe.mvp.model.entity.GetTrainlistResponse;

import io.reactivex.Observable;

/**
 * ================================================
 * 资讯contract接口
 */
public interface NewsContract {
    /**
     * 对于经营层面的业务请使用如下写法
     */
    interface Model extends IBaseModel {
        Observable<GetNewsResponse> getNews(String body);

        Observable<GetTrainlistResponse> getTrainlist(String body);

    }

    /**
     * 对于经常使用的关于UI的方法可以定义到BaseView中
     *
     *
     *
     */
    interface View extends BaseView {

        /**
         * All four callbacks have empty default bodies, so an implementer overrides only what it
         * displays. The error callbacks carry no failure detail.
         */
        default  void  getNewsSuccess(GetNewsResponse response){
        }

        default  void  getNewsError(){
        }
        default  void  getTrainlistSuccess(GetTrainlistResponse response){
        }

        default  void  getTrainlistError(){

        }



    }
}
