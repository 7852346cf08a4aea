/*
 * Callback set for reporting a task's start, integer progress, success or error.
 */
package com.dorrenia.seller.im.server;

public interface UpdateProgressListener {
    void start();
    void update(int progress);
    void success();
    void error();
}
