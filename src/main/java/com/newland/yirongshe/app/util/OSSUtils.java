package com.newland.yirongshe.app.util;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.newland.yirongshe.mvp.model.entity.UpToOSSBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

/**
 * Uploads local pictures (type 0) and videos (type 1) to Aliyun OSS as "UUID.jpg" / "UUID.mp4".
 * Each uploaded item gets its public address as ossPath and isUp; one that fails keeps an empty
 * ossPath. An item already on the server (isOffline) is not uploaded again: its address stays its
 * ossPath, or its path when it has none. The listener gets the list back on the main thread.
 */
public class OSSUtils {
    private static final String ENDPOINT = "http://oss.example";
    private static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";
    private static final String BUCKET = "yns-app";

    private final OSS mOss;
    private final String mBucket;
    private OnUpToOSSListener mListener;

    public OSSUtils(Activity activity) {
        this(activity, BUCKET);
    }

    protected OSSUtils(Activity activity, String bucket) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setHttpDnsEnable(false);
        mOss = new OSSClient(activity.getApplicationContext(), ENDPOINT,
                new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET), conf);
        mBucket = bucket;
    }

    public void setOnUpToOSSListener(OnUpToOSSListener listener) {
        mListener = listener;
    }

    public void submitToOSS(final List<UpToOSSBean> list) {
        Observable.fromCallable(() -> {
            for (UpToOSSBean bean : list) {
                if (bean.isOffline()) {
                    if (TextUtils.isEmpty(bean.getOssPath())) {
                        bean.setOssPath(bean.getPath());
                    }
                    continue;
                }
                String key = UUID.randomUUID().toString() + (bean.getType() == 1 ? ".mp4" : ".jpg");
                try {
                    mOss.putObject(new PutObjectRequest(mBucket, key, bean.getPath()));
                    bean.setOssPath(mOss.presignPublicObjectURL(mBucket, key));
                    bean.setUp(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    bean.setOssPath("");
                }
            }
            return list;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (mListener != null) {
                        mListener.onUpToOss(result);
                    }
                });
    }

    public interface OnUpToOSSListener {
        void onUpToOss(List<UpToOSSBean> list);
    }
}
