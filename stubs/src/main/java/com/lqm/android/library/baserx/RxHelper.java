// Stand-in for the lqm common library's RxHelper: unwraps a BaseRespose into its data or a ServerException.
package com.lqm.android.library.baserx;

import com.lqm.android.library.basebean.BaseRespose;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class RxHelper {

    public static <T> ObservableTransformer<BaseRespose<T>, T> handleResult() {
        return new ObservableTransformer<BaseRespose<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseRespose<T>> upstream) {
                return upstream.flatMap(new Function<BaseRespose<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseRespose<T> respose) {
                        if (respose.success && respose.data != null) {
                            return Observable.just(respose.data);
                        }
                        return Observable.error(new ServerException(respose.message));
                    }
                });
            }
        };
    }
}
