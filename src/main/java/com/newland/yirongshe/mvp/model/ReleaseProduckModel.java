/*
 * Talks to SellerApiService for publishing goods: loading the goods type list, submitting new
 * goods and editing existing ones. Each call passes a fixed action string ("getGoodTypes",
 * "uploadGoods", "editGoods") as its last argument. Submit and alter take the same params string
 * and return the same YnypUpBean type, but they call different service methods with different
 * action strings.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.ReleaseProduckContract;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.YnypTypeBean;
import com.newland.yirongshe.mvp.model.entity.YnypUpBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScoped
public class ReleaseProduckModel implements ReleaseProduckContract.Model {

    IRepositoryManager repositoryManager;

    @Inject
    public ReleaseProduckModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }


    @Override
    public Observable<YnypTypeBean > getProduckType() {
        // Takes no caller input; the action string is the only argument sent.
        return repositoryManager.obtainRetrofitService(SellerApiService.class).getProduckType("getGoodTypes");
    }

    @Override
    public Observable<YnypUpBean> sumbitProduck(String params) {
        return repositoryManager.obtainRetrofitService(SellerApiService.class).sumbitProduck(params,"uploadGoods");
    }

    @Override
    public Observable<YnypUpBean> alterProduck(String params) {
        return repositoryManager.obtainRetrofitService(SellerApiService.class).alterProduck(params,"editGoods");
    }
}
