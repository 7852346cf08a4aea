/*
 * Bound-service base whose binder hands the service instance back to the client, so bound
 * activities can call its methods directly.
 */
package com.newland.yirongshe.app.base;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lqm.android.library.commonutils.LogUtils;

/**
 * ================================================
 * 描    述：Service的基类 ，继承这个类，即可提供与Activity通信的能力
 * ================================================
 */
public class BaseService extends Service {

    private ServiceHolder mHolder;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.logd(getClass().getSimpleName() + "服务正在开启");
        // The holder is built in onCreate, which the system runs before onBind, so onBind returns
        // it for every binding.
        mHolder = new ServiceHolder(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mHolder;
    }

    /**
     * 返回当前的Service对象,拿到了这个Service对象,就可以操作Service里面的方法了
     */
    public class ServiceHolder extends Binder {
        public ServiceHolder(Service mService) {
            this.mService = mService;
        }

        private Service mService;

        /**
         * Clients cast the IBinder from onServiceConnected to ServiceHolder and call this.
         */
        public Service getService() {
            return mService;
        }
    }
}
