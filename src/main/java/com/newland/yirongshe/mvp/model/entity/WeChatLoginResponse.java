/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.newland.yirongshe.mvp.model.entity;

public class WeChatLoginResponse {
}
