/*
 * Receives push notifications from the Rong push library. An arriving notification is logged at
 * error level, and both the arrival and click hooks return false. The third-party push state
 * callback only hands its arguments to the base receiver.
 */
package com.dorrenia.seller.im;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        LogUtils.e(pushNotificationMessage);
        return false;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String s, long l) {
        super.onThirdPartyPushState(pushType, s, l);
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }

}
