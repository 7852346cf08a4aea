/*
 * Implements the farmers files Model as thin forwarding to ServerApiService. Each method looks up
 * the service through the injected repository manager, passes its argument through unchanged and
 * returns the call's Observable. The operations are saveNhxxbparent, a crop list query, a detail
 * lookup by user id, a list query and deleteBcropById. onDestroy clears the repository manager, so
 * the model is usable only between injection and teardown.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.FarmersFilesContract;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.DeleteBcropResponse;
import com.newland.yirongshe.mvp.model.entity.DictionariesSelectBean;
import com.newland.yirongshe.mvp.model.entity.NhparentDetailResponse;
import com.newland.yirongshe.mvp.model.entity.NhparentListResponse;
import com.newland.yirongshe.mvp.model.entity.SaveNhResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScoped
public class FarmersFilesModel implements FarmersFilesContract.Model {


    /**
     * Set once by the injected constructor and cleared by onDestroy. No method checks it for null.
     */
    IRepositoryManager repositoryManager;


    @Inject
    public FarmersFilesModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;

    }

    @Override
    public void onDestroy() {
        // Any request made after this fails with NullPointerException on repositoryManager.
        repositoryManager = null;
    }

    @Override
    public Observable<SaveNhResponse> saveNhxxbparent(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).saveNhxxbparent(params);
    }

    /**
     * The only request in this model that takes no argument.
     */
    @Override
    public Observable<DictionariesSelectBean> getCropList() {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getCropList();
    }

    @Override
    public Observable<NhparentDetailResponse> getNhxxbparentDetail(String userId) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getNhxxbparentDetail(userId);
    }

    @Override
    public Observable<NhparentListResponse> getNhxxbparentlist(String data) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getNhxxbparentlist(data);
    }

    /**
     * The id string goes to the service with no check here, so an empty or null id is passed
     * straight to the service call.
     */
    @Override
    public Observable<DeleteBcropResponse> deleteBcropById(String bcropId) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).deleteBcropById(bcropId);
    }
}
