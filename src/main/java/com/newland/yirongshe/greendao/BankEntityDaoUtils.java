package com.newland.yirongshe.greendao;

import android.content.Context;

import java.util.List;

/**
 * The bank list in the local database (filled from the bank list asset by ReadExcelUtil).
 */
public class BankEntityDaoUtils {
    private final BankEntityDao mDao;

    public BankEntityDaoUtils(Context context) {
        mDao = DaoManager.getDaoSession(context).getBankEntityDao();
    }

    public void insertBankList(List<BankEntity> list) {
        mDao.insertInTx(list);
    }

    /**
     * The banks of the type whose name contains key ("" = all of the type).
     */
    public List<BankEntity> queryForNameType(String type, String key) {
        return mDao.queryBuilder()
                .where(BankEntityDao.Properties.BankType.eq(type),
                        BankEntityDao.Properties.BankName.like("%" + key + "%"))
                .list();
    }
}
