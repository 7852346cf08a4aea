// Stand-in for Tencent IM SDK 4.x com.tencent.imsdk.TIMMessageListener.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Return true when the messages were handled and later listeners should not get them. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
