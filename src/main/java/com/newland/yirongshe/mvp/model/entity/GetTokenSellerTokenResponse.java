/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.newland.yirongshe.mvp.model.entity;

public class GetTokenSellerTokenResponse {
}
