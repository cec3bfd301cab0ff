/*
 * Maps watchinfo entities to a WATCHINFO table that holds one nullable IMEI text column and no
 * primary key, which is why the key type is Void. createTable and dropTable set up and remove the
 * table. bindValues copies an entity into a write statement, and readEntity turns a cursor row
 * back into one. The key methods all report that no key exists.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.watchinfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class watchinfoDao extends AbstractDao<watchinfo, Void> {

    public static final String TABLENAME = "WATCHINFO";

    /**
     * Properties of entity watchinfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 matches the column read at offset + 0 in readEntity. The false marks this
         * property as not being a primary key.
         */
        public final static Property Imei = new Property(0, String.class, "imei", false, "IMEI");
    }


    public watchinfoDao(DaoConfig config) {
        super(config);
    }
    
    public watchinfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, running this on a database that already has the table does
        // nothing instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WATCHINFO\" (" + //
                "\"IMEI\" TEXT);"); // 0: imei
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATCHINFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, watchinfo entity) {
        // Clearing first stops a reused statement from keeping the previous entity's IMEI. A null
        // IMEI is then left unbound and is stored as NULL. Index 1 is the first SQLite parameter.
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, watchinfo entity) {
        // Same binding as the DatabaseStatement version, done on a raw Android statement.
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public watchinfo readEntity(Cursor cursor, int offset) {
        // The isNull check keeps a NULL column as a null imei rather than reading it as a string.
        watchinfo entity = new watchinfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // imei
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, watchinfo entity, int offset) {
        entity.setImei(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(watchinfo entity, long rowId) {
        // The SQLite row id returned by the insert is dropped, because the entity has no field to
        // hold it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(watchinfo entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(watchinfo entity) {
        // This is always false, because entities of this table never carry a key.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
