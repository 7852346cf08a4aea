// Stand-in for Tencent IM SDK 4.x com.tencent.imsdk.TIMMessage (no messages arrive here: there is no IM server).
package com.tencent.imsdk;

public class TIMMessage {
}
