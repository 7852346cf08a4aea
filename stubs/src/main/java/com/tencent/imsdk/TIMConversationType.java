// Stand-in for Tencent IM SDK 4.x com.tencent.imsdk.TIMConversationType (a chat with one user, or a group's).
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group
}
