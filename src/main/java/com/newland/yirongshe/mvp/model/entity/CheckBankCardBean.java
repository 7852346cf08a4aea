/*
 * Holds bank-card check results: status text, validated flag, bank, card type, key and untyped
 * messages.
 */
package com.newland.yirongshe.mvp.model.entity;

public class CheckBankCardBean {

    public String stat;
    public boolean validated;
    public String bank;
    public String key;
    public Object messages;
    public String cardType;
}
