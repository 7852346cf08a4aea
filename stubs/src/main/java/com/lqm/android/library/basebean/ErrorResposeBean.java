// Stand-in for the lqm common library's ErrorResposeBean: the {code|status, message} body of an HTTP error.
package com.lqm.android.library.basebean;

import java.io.Serializable;

public class ErrorResposeBean implements Serializable {
    public String code;
    public String status;
    public String message;
}
