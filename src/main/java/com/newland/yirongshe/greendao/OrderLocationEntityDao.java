/*
 * Maps OrderLocationEntity to the ORDER_LOCATION_ENTITY table for greenDAO: createTable and
 * dropTable handle the schema, bindValues copies an entity's seven fields into an insert or update
 * statement, and readKey and both readEntity methods turn a cursor row back into a key or an
 * entity. Every method assumes the same column order, id, userid, name, phone, des, doorPlate,
 * back, so the Properties ordinals, the CREATE TABLE text, the bind indexes and the cursor offsets
 * change together. After an insert, updateKeyAfterInsert writes the row id into the entity, which
 * then counts as having a key.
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
 * DAO for table "ORDER_LOCATION_ENTITY".
*/
public class OrderLocationEntityDao extends AbstractDao<OrderLocationEntity, Long> {

    public static final String TABLENAME = "ORDER_LOCATION_ENTITY";

    /**
     * Properties of entity OrderLocationEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
            /**
             * Only Id has the primary-key flag; no other column carries a constraint, so two
             * identical addresses are stored as separate rows.
             */
            public final static Property Id = new Property(0, Long.class, "id", true, "_id");
            public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
            public final static Property Name = new Property(2, String.class, "name", false, "NAME");
            public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
            public final static Property Des = new Property(4, String.class, "des", false, "DES");
            public final static Property DoorPlate = new Property(5, String.class, "doorPlate", false, "DOOR_PLATE");
            public final static Property Back = new Property(6, String.class, "back", false, "BACK");
    }


    public OrderLocationEntityDao(DaoConfig config) {
        super(config);
    }

    public OrderLocationEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS, which keeps an existing table and
        // its rows; false fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_LOCATION_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USERID\" TEXT," + // 1: userid
                "\"NAME\" TEXT," + // 2: name
                "\"PHONE\" TEXT," + // 3: phone
                "\"DES\" TEXT," + // 4: des
                "\"DOOR_PLATE\" TEXT," + // 5: doorPlate
                "\"BACK\" TEXT);"); // 6: back
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true turns a missing table into a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_LOCATION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderLocationEntity entity) {
        // Needed because the statement may be reused: a field left null is not bound, and only
        // cleared bindings ensure it is stored as NULL rather than as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite's AUTOINCREMENT chooses _id on insert.
            stmt.bindLong(1, id);
        }

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }

        String des = entity.getDes();
        if (des != null) {
            stmt.bindString(5, des);
        }

        String doorPlate = entity.getDoorPlate();
        if (doorPlate != null) {
            stmt.bindString(6, doorPlate);
        }

        String back = entity.getBack();
        if (back != null) {
            // back goes to index 7: bind indexes are 1-based, one above its Property ordinal 6.
            stmt.bindString(7, back);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderLocationEntity entity) {
        // Same bindings as the DatabaseStatement overload, for a raw SQLiteStatement; change both
        // together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }

        String des = entity.getDes();
        if (des != null) {
            stmt.bindString(5, des);
        }

        String doorPlate = entity.getDoorPlate();
        if (doorPlate != null) {
            stmt.bindString(6, doorPlate);
        }

        String back = entity.getBack();
        if (back != null) {
            stmt.bindString(7, back);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id sits at offset + 0; a NULL there yields a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderLocationEntity readEntity(Cursor cursor, int offset) {
        // offset is where the entity's columns start in the row; with offset 0, doorPlate is read
        // from column 5 and back from column 6.
        OrderLocationEntity entity = new OrderLocationEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // des
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // doorPlate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // back
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderLocationEntity entity, int offset) {
        // Refills an existing entity, overwriting each of its seven fields and setting null for
        // NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDes(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDoorPlate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBack(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(OrderLocationEntity entity, long rowId) {
        // Stores the new row id on the entity so later updates or deletes by key reach that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderLocationEntity entity) {
        if(entity != null) {
            // A null entity yields a null key instead of an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderLocationEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update existing rows of this table by key.
        return true;
    }

}
