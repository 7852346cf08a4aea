// Stand-in for AndroidEventBus's ThreadMode (org.simple.eventbus): the thread a subscriber method runs on.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread. */
    MAIN,
    /** On the posting thread, before post returns. */
    POST,
    /** On a background thread. */
    ASYNC
}
