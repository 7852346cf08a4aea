package com.newland.yirongshe.greendao;

import android.content.Context;

import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's delivery addresses in the local database.
 */
public class OrderLocationEntityDaoUtils {
    private final OrderLocationEntityDao mDao;

    public OrderLocationEntityDaoUtils(Context context) {
        mDao = DaoManager.getDaoSession(context).getOrderLocationEntityDao();
    }

    /**
     * Adds the address, or saves it over the stored one when it has an id.
     */
    public void insertOrderLocation(OrderLocationEntity entity) {
        mDao.insertOrReplace(entity);
    }

    public void updateOrderLocation(OrderLocationEntity entity) {
        mDao.update(entity);
    }

    public void deleteOrderLocation(OrderLocationEntity entity) {
        mDao.delete(entity);
    }

    /**
     * The addresses of the user in ACache "user"; none when nobody is signed in.
     */
    public List<OrderLocationEntity> queryForUserid() {
        AppUserInfo user = (AppUserInfo) ACache.get().getAsObject("user");
        if (user == null) {
            return new ArrayList<>();
        }
        return mDao.queryBuilder()
                .where(OrderLocationEntityDao.Properties.Userid.eq(user.getUserid()))
                .list();
    }
}
