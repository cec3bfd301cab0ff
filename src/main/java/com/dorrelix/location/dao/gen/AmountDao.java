package com.dorrelix.location.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dorrelix.location.bean.Amount;

/** 
 * DAO for table "AMOUNT".
*/
public class AmountDao extends AbstractDao<Amount, String> {

    public static final String TABLENAME = "AMOUNT";

    /**
     * Properties of entity Amount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position from the entity's offset in a cursor, and its bind
         * index minus one. Ordinals must keep matching the column order in createTable.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        public final static Property Amount = new Property(2, int.class, "amount", false, "AMOUNT");
        public final static Property Device_id = new Property(3, String.class, "device_id", false, "DEVICE_ID");
    }

    public AmountDao(DaoConfig config) {
        super(config);
    }
    
    public AmountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is a text key that the caller must set before insert. AMOUNT is NOT NULL, and DATE
        // and DEVICE_ID may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"AMOUNT\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"DATE\" TEXT ," + // 1: date
                "\"AMOUNT\" INTEGER NOT NULL ," + // 2: amount
                "\"DEVICE_ID\" TEXT);"); // 3: device_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AMOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Amount entity) {
        // Clearing first makes a null field bind as NULL rather than keep the value bound for the
        // previous row.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        // amount is a primitive, so it is always bound, and an unset amount is stored as 0.
        stmt.bindLong(3, entity.getAmount());
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(4, device_id);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement variant above does, so the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Amount entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        stmt.bindLong(3, entity.getAmount());
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(4, device_id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: 0 for a plain query, or
        // further along when other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Amount readEntity(Cursor cursor, int offset) {
        Amount entity = new Amount();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Amount entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // AMOUNT is NOT NULL, so it is read without an isNull check.
        entity.setAmount(cursor.getInt(offset + 2));
        entity.setDevice_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /**
     * The text key is not the SQLite rowid, so the entity's own id is kept and rowId is ignored.
     */
    @Override
    protected final String updateKeyAfterInsert(Amount entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(Amount entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Amount entity) {
        // A null id means the entity has no key, and inserting it still fails because ID is NOT
        // NULL.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
