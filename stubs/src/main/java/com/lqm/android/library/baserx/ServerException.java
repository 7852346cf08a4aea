// Stand-in for the lqm common library's ServerException: the server answered that a request failed.
package com.lqm.android.library.baserx;

public class ServerException extends RuntimeException {
    public ServerException(String message) {
        super(message);
    }
}
