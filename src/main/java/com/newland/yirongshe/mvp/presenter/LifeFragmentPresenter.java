/*
 * Fetches a page of nearby goods. getData packs the coordinates, the page number and a page size
 * of 10 into JSON, then calls the model's getList with the fixed name "listGoods" and passes each
 * YnypSpBean to mView.setData. The indicator is shown before subscribing and hidden in onComplete,
 * or in onError after errorHandler's default handling.
 */
package com.newland.yirongshe.mvp.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.LifeFragmentContract;
import com.newland.yirongshe.mvp.model.entity.YnypSpBean;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScoped
public class LifeFragmentPresenter extends BasePresenter<LifeFragmentContract.View,LifeFragmentContract.Model> {
    RxErrorHandler errorHandler;

    @Inject
    public LifeFragmentPresenter(LifeFragmentContract.View view, LifeFragmentContract.Model model, RxErrorHandler errorHandler) {
        super(view,model);
        this.errorHandler=errorHandler;
    }

    public void getData(double longitude, double latitude, int page) {
        // Numbers become strings by concatenation, so longitude 119.3, latitude 26.1 and page 2
        // give "119.3", "26.1" and "2". Very small or very large doubles come out in exponent
        // form; for example, 0.0001 becomes "1.0E-4".
        Map<String,String> map = new HashMap<>();
        map.put("longitude",""+longitude);
        map.put("latitude",""+latitude);
        map.put("currentPage",""+page);
        map.put("showCount","10");
        String json = GsonUtils.toJson(map);
        // The indicator is shown here, before the request is built, instead of in doOnSubscribe;
        // mView is null-checked first.
        if (mView!=null) {
            mView.showLoading("...");
        }
        mModel.getList("listGoods", json)
              .compose(RxScheduler.Obs_io_main())
              .subscribe(new ErrorHandleSubscriber<YnypSpBean>(errorHandler) {
                  @Override
                  public void onNext(YnypSpBean bean) {
                      mView.setData(bean);
                  }

                  @Override
                  public void onError(Throwable t) {
                    // super.onError passes the error to errorHandler first, and only then is the
                    // indicator hidden.
                    super.onError(t);
                    if (mView!=null) {
                        mView.stopLoading();
                    }
                  }

                  // Overriding onComplete hides the indicator once the stream ends normally, after
                  // the last setData call.
                  @Override
                  public void onComplete() {
                    if (mView!=null) {
                        mView.stopLoading();
                    }
                  }
              });
    }

}
