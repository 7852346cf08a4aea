package com.newland.yirongshe.mvp.model.entity;

/**
 * Reply of POST seller/goods and seller/goods/{id}; callers only wait for it.
 */
public class AddProduckBack {
}
