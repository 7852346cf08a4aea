package com.newland.yirongshe.mvp.model.entity;

/**
 * Reply of DELETE seller/shops/ship-templates/{template_id}; callers only wait for it.
 */
public class DelTemplate {
}
