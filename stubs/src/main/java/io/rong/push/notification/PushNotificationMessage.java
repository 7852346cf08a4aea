// Stand-in for RongCloud push's io.rong.push.notification.PushNotificationMessage (one push notice, read
// from the broadcast's extras).
package io.rong.push.notification;

import android.os.Bundle;

public class PushNotificationMessage {
    private final String targetId;
    private final String senderName;
    private final String pushContent;
    private final String objectName;

    PushNotificationMessage(Bundle extras) {
        targetId = extras.getString("targetId");
        senderName = extras.getString("senderName");
        pushContent = extras.getString("pushContent");
        objectName = extras.getString("objectName");
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getObjectName() {
        return objectName;
    }

    @Override
    public String toString() {
        return "PushNotificationMessage{targetId=" + targetId + ", senderName=" + senderName
                + ", pushContent=" + pushContent + ", objectName=" + objectName + "}";
    }
}
