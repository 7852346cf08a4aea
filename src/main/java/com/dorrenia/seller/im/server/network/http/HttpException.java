package com.dorrenia.seller.im.server.network.http;

/**
 * A request or its data conversion failed.
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
