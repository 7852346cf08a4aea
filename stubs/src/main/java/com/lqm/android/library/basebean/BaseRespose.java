// Stand-in for the lqm common library's BaseRespose: the {success, message, data} envelope.
package com.lqm.android.library.basebean;

import java.io.Serializable;

public class BaseRespose<T> implements Serializable {
    public boolean success;
    public String message;
    public T data;
}
