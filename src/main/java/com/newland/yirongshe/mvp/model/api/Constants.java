/*
 * Holds public static, non-final strings, so any caller can reassign them: several service base
 * addresses and a user name key.
 */
package com.newland.yirongshe.mvp.model.api;

public class Constants {
public static String BASE_URL = "http://main.service.example/api/";//正式服务器基地址

    public static String DORRENIA = "http://base.partner.example/";
    public static String WEATHER_URL = "https://www.tianqiapi.com/";

    public static String USER_NAME = "user_name";//用户名;

    public static String M_BASE_URL = "https://alt.service.example/api/";

}
