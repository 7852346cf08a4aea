/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package com.newland.yirongshe.mvp.model.entity;

public class ChangePassBean {
}
