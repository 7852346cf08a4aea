/*
 * Holds one bank row of the local database: the nullable id is the auto-assigned key, null until
 * the row is inserted, and bankName and bankType are strings copied to and from their columns by
 * BankEntityDao.
 */
package com.newland.yirongshe.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A bank of the bank list (assets/bank.csv): bankType "1" = for personal accounts, "" = for
 * company accounts.
 */
@Entity
public class BankEntity {
    @Id(autoincrement = true)
    private Long id;
    private String bankName;
    private String bankType;

    /**
     * All-argument constructor used by BankEntityDao.readEntity; its parameter order must match
     * the column order read there.
     */
    public BankEntity(Long id, String bankName, String bankType) {
        this.id = id;
        this.bankName = bankName;
        this.bankType = bankType;
    }

    public BankEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBankName() {
        return this.bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankType() {
        return this.bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }
}
