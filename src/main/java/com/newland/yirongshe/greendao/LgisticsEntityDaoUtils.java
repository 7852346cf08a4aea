package com.newland.yirongshe.greendao;

import android.content.Context;

import java.util.List;

/**
 * The shop's logistics companies kept in the local database.
 */
public class LgisticsEntityDaoUtils {
    private final LgisticsEntityDao mDao;

    public LgisticsEntityDaoUtils(Context context) {
        mDao = DaoManager.getDaoSession(context).getLgisticsEntityDao();
    }

    /**
     * Adds the company, or replaces the stored one with the same logiId.
     */
    public void insertOrderLocation(LgisticsEntity entity) {
        mDao.insertOrReplace(entity);
    }

    public List<LgisticsEntity> queryAll() {
        return mDao.loadAll();
    }

    public List<LgisticsEntity> queryForName(String name) {
        return mDao.queryBuilder()
                .where(LgisticsEntityDao.Properties.Name.like("%" + name + "%"))
                .list();
    }
}
