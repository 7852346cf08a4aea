/*
 * Maps BankEntity to the BANK_ENTITY table for greenDAO: createTable and dropTable manage the
 * schema, bindValues writes an entity into an insert or update statement, and readKey and
 * readEntity build keys and entities from a cursor row. All of them rely on one column order, id,
 * bankName, bankType, so the Properties ordinals, the CREATE TABLE text, the 1-based bind indexes
 * and the cursor offsets must change together. updateKeyAfterInsert stores each new row id back on
 * the entity.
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
 * DAO for table "BANK_ENTITY".
*/
public class BankEntityDao extends AbstractDao<BankEntity, Long> {

    public static final String TABLENAME = "BANK_ENTITY";

    /**
     * Properties of entity BankEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
            public final static Property Id = new Property(0, Long.class, "id", true, "_id");
            public final static Property BankName = new Property(1, String.class, "bankName", false, "BANK_NAME");
            public final static Property BankType = new Property(2, String.class, "bankType", false, "BANK_TYPE");
    }


    public BankEntityDao(DaoConfig config) {
        super(config);
    }

    public BankEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which leaves an
        // existing table and its rows untouched instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BANK_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BANK_NAME\" TEXT," + // 1: bankName
                "\"BANK_TYPE\" TEXT);"); // 2: bankType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BankEntity entity) {
        // Clearing first matters because the statement may be reused: a field that is null now is
        // left unbound, so it is stored as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so on insert the _id column gets NULL and SQLite's
            // AUTOINCREMENT picks the next row id.
            stmt.bindLong(1, id);
        }

        String bankName = entity.getBankName();
        if (bankName != null) {
            stmt.bindString(2, bankName);
        }

        String bankType = entity.getBankType();
        if (bankType != null) {
            // Index 3 for bankType: bind indexes are 1-based, one above the Property ordinal 2.
            stmt.bindString(3, bankType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BankEntity entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; the
        // two must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bankName = entity.getBankName();
        if (bankName != null) {
            stmt.bindString(2, bankName);
        }

        String bankType = entity.getBankType();
        if (bankType != null) {
            stmt.bindString(3, bankType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id; a NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BankEntity readEntity(Cursor cursor, int offset) {
        BankEntity entity = new BankEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bankName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // bankType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BankEntity entity, int offset) {
        // Refills an existing entity in place, overwriting every field and setting null wherever
        // the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBankName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBankType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(BankEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BankEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BankEntity entity) {
        // False while id is null, as for an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
