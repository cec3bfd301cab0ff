package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.VoiceRemindInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VOICE_REMIND_INFO".
*/
public class VoiceRemindInfoDao extends AbstractDao<VoiceRemindInfo, String> {

    public static final String TABLENAME = "VOICE_REMIND_INFO";

    /**
     * Properties of entity VoiceRemindInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The String id is the key and is set by the caller. Ordinal 0 must stay in step with
         * column 0 in createTable, bind index 1 and cursor offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Imei = new Property(1, String.class, "imei", false, "IMEI");
        public final static Property Tag = new Property(2, String.class, "tag", false, "TAG");
        public final static Property AlarmWeek = new Property(3, String.class, "alarmWeek", false, "ALARM_WEEK");
        public final static Property AlarmTime = new Property(4, String.class, "alarmTime", false, "ALARM_TIME");
        public final static Property AlarmStatus = new Property(5, String.class, "alarmStatus", false, "ALARM_STATUS");
    }


    public VoiceRemindInfoDao(DaoConfig config) {
        super(config);
    }
    
    public VoiceRemindInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the positions readEntity reads. A new column has to be added
        // at the same place in Properties, both bindValues and both readEntity methods.
        db.execSQL("CREATE TABLE " + constraint + "\"VOICE_REMIND_INFO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"IMEI\" TEXT," + // 1: imei
                "\"TAG\" TEXT," + // 2: tag
                "\"ALARM_WEEK\" TEXT," + // 3: alarmWeek
                "\"ALARM_TIME\" TEXT," + // 4: alarmTime
                "\"ALARM_STATUS\" TEXT);"); // 5: alarmStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOICE_REMIND_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VoiceRemindInfo entity) {
        // Clearing first means a null field is stored as NULL. Without it, a reused statement
        // would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above the Property ordinal. For example, imei is ordinal 1
        // and bind index 2.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(2, imei);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(3, tag);
        }
 
        String alarmWeek = entity.getAlarmWeek();
        if (alarmWeek != null) {
            stmt.bindString(4, alarmWeek);
        }
 
        String alarmTime = entity.getAlarmTime();
        if (alarmTime != null) {
            stmt.bindString(5, alarmTime);
        }
 
        String alarmStatus = entity.getAlarmStatus();
        if (alarmStatus != null) {
            stmt.bindString(6, alarmStatus);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VoiceRemindInfo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(2, imei);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(3, tag);
        }
 
        String alarmWeek = entity.getAlarmWeek();
        if (alarmWeek != null) {
            stmt.bindString(4, alarmWeek);
        }
 
        String alarmTime = entity.getAlarmTime();
        if (alarmTime != null) {
            stmt.bindString(5, alarmTime);
        }
 
        String alarmStatus = entity.getAlarmStatus();
        if (alarmStatus != null) {
            stmt.bindString(6, alarmStatus);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets this row start after other columns in a joined cursor. The key is the
        // first of its six columns.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public VoiceRemindInfo readEntity(Cursor cursor, int offset) {
        VoiceRemindInfo entity = new VoiceRemindInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imei
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tag
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // alarmWeek
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // alarmTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // alarmStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VoiceRemindInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setImei(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlarmWeek(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlarmTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAlarmStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final String updateKeyAfterInsert(VoiceRemindInfo entity, long rowId) {
        // SQLite's rowId is ignored here. The key stays the id the entity already carried.
        return entity.getId();
    }
    
    @Override
    public String getKey(VoiceRemindInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VoiceRemindInfo entity) {
        // An entity with a null id has no key. Inserting it would break the NOT NULL primary key.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets updates and the in-place readEntity refresh work on entities that are already
        // loaded.
        return true;
    }
    
}
