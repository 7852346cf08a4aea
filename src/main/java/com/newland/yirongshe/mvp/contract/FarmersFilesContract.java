/*
 * Declares the farmer-record contract. The Model fetches a record list, a record detail and a crop
 * dictionary, saves a record from a body string and deletes a crop by id, each as an RxJava
 * Observable. Every View callback has an empty default body, so an implementer overrides only the
 * callbacks it uses and any other result is dropped. The delete call has a success callback but no
 * error callback, unlike the other four calls.
 */
package com.newland.yirongshe.mvp.contract;

import com.newland.yirongshe.app.base.BaseView;
import com.newland.yirongshe.app.base.IBaseModel;
import com.newland.yirongshe.mvp.model.entity.DeleteBcropResponse;
import com.newland.yirongshe.mvp.model.entity.DictionariesSelectBean;
import com.newland.yirongshe.mvp.model.entity.NhparentDetailResponse;
import com.newland.yirongshe.mvp.model.entity.NhparentListResponse;
import com.newland.yirongshe.mvp.model.entity.SaveNhResponse;

import io.reactivex.Observable;

/**
 * ================================================
 * 农户档案contract接口
 */
public interface FarmersFilesContract {
    
    interface Model extends IBaseModel {
        Observable<NhparentListResponse> getNhxxbparentlist(String id);
        /**
         * This is the only Model call here that takes no argument.
         */
        Observable<DictionariesSelectBean> getCropList();
        Observable<SaveNhResponse> saveNhxxbparent(String body);
        Observable<NhparentDetailResponse> getNhxxbparentDetail(String id);
        Observable<DeleteBcropResponse> deleteBcropById(String id);
    }
    
    /**
     * 对于经常使用的关于UI的方法可以定义到BaseView中
     *
     *
     *
     */
    interface View extends BaseView {
        default void getNhxxbparentlistSuccess(NhparentListResponse response){
        }
        default void getNhxxbparentlistError(){}
        default void getCropListSuccess(DictionariesSelectBean response){
        }
        default void getCropListError(){}
        default void saveNhxxbparentSuccess(SaveNhResponse response){}
        default void saveNhxxbparentError(){}
        default void getNhxxbparentDetailSuccess(NhparentDetailResponse response){}
        default void getNhxxbparentDetailError(){}
        default void deleteBcropByIdSuccess(DeleteBcropResponse response){}
    }
}
