// Stand-in for RongCloud IMKit's io.rong.imkit.manager.IUnReadMessageObserver: told the unread count of the
// conversation types it observes (RongIM.addUnReadMessageCountChangedObserver).
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
