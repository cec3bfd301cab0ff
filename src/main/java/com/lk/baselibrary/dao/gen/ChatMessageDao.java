package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.ChatMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CHAT_MESSAGE".
*/
public class ChatMessageDao extends AbstractDao<ChatMessage, Long> {

    /**
     * Must stay equal to the quoted table name in createTable and dropTable; query code reads it
     * to name this table.
     */
    public static final String TABLENAME = "CHAT_MESSAGE";

    /**
     * Properties of entity ChatMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position. It is used as the cursor offset,
         * and position + 1 is the bind index. Moving a property means changing createTable, both
         * bindValues and both readEntity to match. The true flag marks chatId as the key.
         */
        public final static Property ChatId = new Property(0, Long.class, "chatId", true, "CHAT_ID");
        public final static Property GroupId = new Property(1, String.class, "groupId", false, "GROUP_ID");
        public final static Property Message_id = new Property(2, String.class, "message_id", false, "MESSAGE_ID");
        public final static Property SendUser = new Property(3, String.class, "sendUser", false, "SEND_USER");
        public final static Property SendType = new Property(4, String.class, "sendType", false, "SEND_TYPE");
        /**
         * Primitive (int/double) properties map to NOT NULL columns. They are always bound and
         * read back without a null check.
         */
        public final static Property MyType = new Property(5, int.class, "myType", false, "MY_TYPE");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Duration = new Property(7, int.class, "duration", false, "DURATION");
        public final static Property CreateTime = new Property(8, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Online = new Property(9, int.class, "online", false, "ONLINE");
        public final static Property Size = new Property(10, int.class, "size", false, "SIZE");
        public final static Property Image = new Property(11, String.class, "image", false, "IMAGE");
        public final static Property NickName = new Property(12, String.class, "nickName", false, "NICK_NAME");
        public final static Property ReadStatus = new Property(13, String.class, "readStatus", false, "READ_STATUS");
        public final static Property Timestamp_d = new Property(14, double.class, "timestamp_d", false, "TIMESTAMP_D");
        public final static Property SendState = new Property(15, int.class, "sendState", false, "SEND_STATE");
    }


    public ChatMessageDao(DaoConfig config) {
        super(config);
    }
    
    public ChatMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must follow the Property positions. CHAT_ID is INTEGER PRIMARY KEY, so it
        // is SQLite's rowid: inserting with a null chatId makes SQLite pick the id.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE\" (" + //
                "\"CHAT_ID\" INTEGER PRIMARY KEY ," + // 0: chatId
                "\"GROUP_ID\" TEXT," + // 1: groupId
                "\"MESSAGE_ID\" TEXT," + // 2: message_id
                "\"SEND_USER\" TEXT," + // 3: sendUser
                "\"SEND_TYPE\" TEXT," + // 4: sendType
                "\"MY_TYPE\" INTEGER NOT NULL ," + // 5: myType
                "\"CONTENT\" TEXT," + // 6: content
                "\"DURATION\" INTEGER NOT NULL ," + // 7: duration
                "\"CREATE_TIME\" TEXT," + // 8: createTime
                "\"ONLINE\" INTEGER NOT NULL ," + // 9: online
                "\"SIZE\" INTEGER NOT NULL ," + // 10: size
                "\"IMAGE\" TEXT," + // 11: image
                "\"NICK_NAME\" TEXT," + // 12: nickName
                "\"READ_STATUS\" TEXT," + // 13: readStatus
                "\"TIMESTAMP_D\" REAL NOT NULL ," + // 14: timestamp_d
                "\"SEND_STATE\" INTEGER NOT NULL );"); // 15: sendState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessage entity) {
        // Statements are reused across entities, and null fields below are skipped rather than
        // bound. Without this clear, the previous entity's value would stay bound in place of
        // NULL.
        stmt.clearBindings();
 
        Long chatId = entity.getChatId();
        if (chatId != null) {
            // Bind indexes are 1-based, position + 1: chatId (0) binds at 1, sendState (15) at 16.
            stmt.bindLong(1, chatId);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }
 
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(3, message_id);
        }
 
        String sendUser = entity.getSendUser();
        if (sendUser != null) {
            stmt.bindString(4, sendUser);
        }
 
        String sendType = entity.getSendType();
        if (sendType != null) {
            stmt.bindString(5, sendType);
        }
        // int values are bound as long with no null check, since the column is NOT NULL.
        stmt.bindLong(6, entity.getMyType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getDuration());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
        stmt.bindLong(10, entity.getOnline());
        stmt.bindLong(11, entity.getSize());
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(12, image);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(13, nickName);
        }
 
        String readStatus = entity.getReadStatus();
        if (readStatus != null) {
            stmt.bindString(14, readStatus);
        }
        // double goes to the REAL column TIMESTAMP_D.
        stmt.bindDouble(15, entity.getTimestamp_d());
        stmt.bindLong(16, entity.getSendState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessage entity) {
        // Same binding as the DatabaseStatement overload, for the raw platform statement. Any
        // change to one must be copied to the other.
        stmt.clearBindings();
 
        Long chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindLong(1, chatId);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }
 
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(3, message_id);
        }
 
        String sendUser = entity.getSendUser();
        if (sendUser != null) {
            stmt.bindString(4, sendUser);
        }
 
        String sendType = entity.getSendType();
        if (sendType != null) {
            stmt.bindString(5, sendType);
        }
        stmt.bindLong(6, entity.getMyType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getDuration());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
        stmt.bindLong(10, entity.getOnline());
        stmt.bindLong(11, entity.getSize());
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(12, image);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(13, nickName);
        }
 
        String readStatus = entity.getReadStatus();
        if (readStatus != null) {
            stmt.bindString(14, readStatus);
        }
        stmt.bindDouble(15, entity.getTimestamp_d());
        stmt.bindLong(16, entity.getSendState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row, so joined rows can be
        // read. A NULL CHAT_ID gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChatMessage readEntity(Cursor cursor, int offset) {
        // Argument order must match the ChatMessage constructor, reading columns offset + 0
        // through offset + 15.
        ChatMessage entity = new ChatMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // chatId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sendUser
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sendType
            cursor.getInt(offset + 5), // myType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.getInt(offset + 7), // duration
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createTime
            cursor.getInt(offset + 9), // online
            cursor.getInt(offset + 10), // size
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // image
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // nickName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // readStatus
            cursor.getDouble(offset + 14), // timestamp_d
            cursor.getInt(offset + 15) // sendState
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatMessage entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructor form.
        entity.setChatId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessage_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSendUser(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSendType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMyType(cursor.getInt(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDuration(cursor.getInt(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOnline(cursor.getInt(offset + 9));
        entity.setSize(cursor.getInt(offset + 10));
        entity.setImage(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNickName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReadStatus(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTimestamp_d(cursor.getDouble(offset + 14));
        entity.setSendState(cursor.getInt(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChatMessage entity, long rowId) {
        // The new rowid becomes chatId, because CHAT_ID is the rowid alias. Returning it lets the
        // key be used for this entity after insert.
        entity.setChatId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatMessage entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getChatId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatMessage entity) {
        // entity must be non-null here; unlike getKey there is no null guard.
        return entity.getChatId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Rows of this table may be updated by key, not only inserted.
        return true;
    }
    
}
