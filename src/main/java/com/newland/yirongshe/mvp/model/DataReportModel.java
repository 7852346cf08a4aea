/*
 * Implements the data report Model by forwarding each call to ServerApiService and returning the
 * service's Observable unchanged. The service is fetched from the injected repository manager on
 * every call. That manager is the only shared state, and onDestroy clears it, so all requests must
 * come before teardown.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.DataReportContract;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.GetSaveInfoResponse;
import com.newland.yirongshe.mvp.model.entity.GetShztResponse;
import com.newland.yirongshe.mvp.model.entity.ListStynsControlsResponse;
import com.newland.yirongshe.mvp.model.entity.YnsSaveResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScoped
public class DataReportModel implements DataReportContract.Model {
    /**
     * Left non-final because onDestroy sets it to null. Every request method dereferences it
     * without a null check.
     */
    IRepositoryManager repositoryManager;

    @Inject
    public DataReportModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;

    }

    @Override
    public void onDestroy() {
        // After this runs, any request method throws NullPointerException instead of returning an
        // Observable, so presenters must stop calling the model once it is destroyed.
        repositoryManager = null;
    }

    /**
     * listGcjd and getSaveInfo both return GetSaveInfoResponse, so a caller can handle their
     * results with one handler.
     */
    @Override
    public Observable<GetSaveInfoResponse> listGcjd(String yns) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).listGcjd(yns);
    }

    @Override
    public Observable<ListStynsControlsResponse> listYnsControls(String data) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).listYnsControls(data);
    }

    @Override
    public Observable<GetShztResponse> getShzt(String data) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getShzt(data);
    }

    @Override
    public Observable<GetSaveInfoResponse> getSaveInfo(String data) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getSaveInfo(data);
    }

    @Override
    public Observable<YnsSaveResponse> saveGcjd(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).saveGcjd(params);
    }
}
