/*
 * Converts objects to JSON with one shared Gson instance, wrapping Gson's runtime failures in the
 * checked HttpException so callers deal with a single exception type.
 */
package com.dorrenia.seller.im.server.utils.json;

import com.dorrenia.seller.im.server.network.http.HttpException;
import com.google.gson.Gson;

/**
 * JSON conversion for the IM glue.
 */
public class JsonMananger {
    private static final Gson GSON = new Gson();

    public static String beanToJson(Object obj) throws HttpException {
        try {
            return GSON.toJson(obj);
        } catch (RuntimeException e) {
            throw new HttpException(e);
        }
    }
}
