package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.ChatUnplay;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CHAT_UNPLAY".
*/
public class ChatUnplayDao extends AbstractDao<ChatUnplay, String> {

    /**
     * Keyed by a String column, not a rowid alias.
     */
    public static final String TABLENAME = "CHAT_UNPLAY";

    /**
     * Properties of entity ChatUnplay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The audio_url itself is the primary key; the table has no other columns.
         */
        public final static Property Audio_url = new Property(0, String.class, "audio_url", true, "AUDIO_URL");
    }


    public ChatUnplayDao(DaoConfig config) {
        super(config);
    }
    
    public ChatUnplayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT PRIMARY KEY NOT NULL: a row with a null audio_url is rejected by SQLite on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_UNPLAY\" (" + //
                "\"AUDIO_URL\" TEXT PRIMARY KEY NOT NULL );"); // 0: audio_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_UNPLAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatUnplay entity) {
        // Clearing leaves the parameter NULL when audio_url is null, so the NOT NULL constraint
        // rejects the row instead of reusing a stale value.
        stmt.clearBindings();
 
        String audio_url = entity.getAudio_url();
        if (audio_url != null) {
            stmt.bindString(1, audio_url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatUnplay entity) {
        stmt.clearBindings();
 
        String audio_url = entity.getAudio_url();
        if (audio_url != null) {
            stmt.bindString(1, audio_url);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ChatUnplay readEntity(Cursor cursor, int offset) {
        ChatUnplay entity = new ChatUnplay( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // audio_url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatUnplay entity, int offset) {
        entity.setAudio_url(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ChatUnplay entity, long rowId) {
        // rowId is ignored; the key is the entity's own string, so the entity is not changed.
        return entity.getAudio_url();
    }
    
    @Override
    public String getKey(ChatUnplay entity) {
        if(entity != null) {
            return entity.getAudio_url();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatUnplay entity) {
        // Non-null entity required; a null audio_url means the entity has no key.
        return entity.getAudio_url() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
