/*
 * Maps LgisticsEntity to the LGISTICS_ENTITY table for greenDAO: the schema methods create and
 * drop the table, bindValues writes entity fields into a statement, and readKey and readEntity
 * build keys and entities from a cursor row. All of them rely on one column order, id, logiId,
 * name, shopId, so the Properties ordinals, the CREATE TABLE text, the 1-based bind indexes and
 * the cursor offsets must change together. updateKeyAfterInsert stores the new row id back on the
 * entity.
 */
package com.newland.yirongshe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "LGISTICS_ENTITY".
*/
public class LgisticsEntityDao extends AbstractDao<LgisticsEntity, Long> {

    public static final String TABLENAME = "LGISTICS_ENTITY";

    /**
     * Properties of entity LgisticsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
            public final static Property Id = new Property(0, Long.class, "id", true, "_id");
            public final static Property LogiId = new Property(1, String.class, "logiId", false, "LOGI_ID");
            public final static Property Name = new Property(2, String.class, "name", false, "NAME");
            public final static Property ShopId = new Property(3, String.class, "shopId", false, "SHOP_ID");
    }


    public LgisticsEntityDao(DaoConfig config) {
        super(config);
    }

    public LgisticsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LOGI_ID carries a UNIQUE constraint, so a plain insert of a second row with an existing
        // logiId fails, while SQLite still allows several rows whose logiId is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LGISTICS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LOGI_ID\" TEXT UNIQUE," + // 1: logiId
                "\"NAME\" TEXT," + // 2: name
                "\"SHOP_ID\" TEXT);"); // 3: shopId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LGISTICS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LgisticsEntity entity) {
        // Clearing first means a null field is left unbound and stored as NULL, instead of the
        // value a reused statement held for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so on insert SQLite's AUTOINCREMENT assigns the next row
            // id to _id.
            stmt.bindLong(1, id);
        }

        String logiId = entity.getLogiId();
        if (logiId != null) {
            // Bound at index 2 because bind indexes are 1-based while Property ordinals start at 0
            // (logiId is ordinal 1).
            stmt.bindString(2, logiId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(4, shopId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LgisticsEntity entity) {
        // Mirror of the DatabaseStatement overload for a raw SQLiteStatement; both must bind the
        // same indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String logiId = entity.getLogiId();
        if (logiId != null) {
            stmt.bindString(2, logiId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(4, shopId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id; a NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LgisticsEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row: with offset 2, for example,
        // logiId is read from column 3 and shopId from column 5.
        LgisticsEntity entity = new LgisticsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // logiId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // shopId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LgisticsEntity entity, int offset) {
        // Overwrites every field of the given entity, setting null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLogiId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShopId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(LgisticsEntity entity, long rowId) {
        // Gives the entity its new key so a later update or delete by key finds that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LgisticsEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LgisticsEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
