/*
 * Shares a web page to WeChat through a UMeng share action started from the given activity. The
 * url, title and description become a UMWeb card, and picUrl becomes its thumbnail when one is
 * given. A finished share is passed to the caller's ShareCallBack. An error shows the exception
 * message as a short toast, and start and cancel do nothing.
 */
package com.newland.yirongshe.app.util;

import android.app.Activity;

import com.lqm.android.library.commonutils.ToastUitl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Shares a web page (news, training) to WeChat through UMeng.
 */
public class ShareUtil {
    @Inject
    RxErrorHandler rxErrorHandler;

    /**
     * Dagger calls this injectable constructor, then sets rxErrorHandler through the members
     * injector, as ShareUtil_Factory.get and DaggerApplicationComponent do.
     */
    @Inject
    public ShareUtil() {
    }

    public void share(Activity activity, String url, String picUrl, String title, String desc,
                      ShareCallBack callBack) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        // Without a picUrl the card is shared with no thumbnail.
        if (picUrl != null) {
            web.setThumb(new UMImage(activity, picUrl));
        }
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        callBack.success(platform);
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        ToastUitl.showShort(t.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                    }
                })
                .share();
    }

    /**
     * Receives the platform UMeng reports in onResult.
     */
    public interface ShareCallBack {
        void success(SHARE_MEDIA platform);
    }
}
