// Stand-in for the lqm common library's RxSubscriber: an Observer with an optional loading dialog and error text.
package com.lqm.android.library.baserx;

import android.app.Activity;
import android.content.Context;

import com.lqm.android.library.commonutils.NetWorkUtils;
import com.lqm.android.library.commonwidget.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxSubscriber<T> implements Observer<T> {

    private final Context mContext;
    private final String msg;
    private final boolean showDialog;

    public RxSubscriber(Context context, String msg, boolean showDialog) {
        this.mContext = context;
        this.msg = msg;
        this.showDialog = showDialog;
    }

    public RxSubscriber(Context context, boolean showDialog) {
        this(context, "加载中...", showDialog);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showDialog && mContext instanceof Activity) {
            LoadingDialog.showDialogForLoading((Activity) mContext, msg, true);
        }
        _onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
        if (mContext != null && !NetWorkUtils.isNetConnected(mContext)) {
            _onError("网络不可用");
        } else if (e instanceof ServerException) {
            _onError(e.getMessage());
        } else {
            _onError("请求出错");
        }
    }

    @Override
    public void onComplete() {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);

    protected abstract void _onSubscribe(Disposable d);
}
