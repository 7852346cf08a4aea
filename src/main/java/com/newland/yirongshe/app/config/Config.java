/*
 * Shared string constants: a picture folder under external storage, relative page paths, push keys
 * and keys for passing data between screens. As interface fields they are static final, and
 * PIC_PATH is computed once when the interface is first initialized.
 */
package com.newland.yirongshe.app.config;

import android.os.Environment;

public interface Config {

    String PIC_PATH = Environment.getExternalStorageDirectory() + "/yynpic/";
    String SHOP_STATUS = "shop_statue";
    //用户协议
    String AGREEMENT = "/uploadFiles/integrationRule/userAgreement.html";
    //隐私政策
    String AGREEMENT_ys = "/uploadFiles/integrationRule/userPrivacy.html";
    //小米推送
    String MIPUSH_APPID = "YOUR_MIPUSH_APPID";
    String MIPUSH_APPKEY = "YOUR_MIPUSH_APPKEY";

    String YNS_APPLY_URL = "/#/security/login";

    //二维码扫描结果传递key
    String CODED_CONTENT = "codedContent";

    //二维码扫描参数传递key
    String INTENT_ZXING_CONFIG = "zxingConfig";

    String INTENT_DATA = "INTENT_DATA";

    String IS_GROUP = "IS_GROUP";
}
