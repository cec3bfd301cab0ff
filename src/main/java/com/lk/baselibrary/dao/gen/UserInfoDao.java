package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, String> {

    /**
     * Maps UserInfo rows. The key is the openid string in the first column.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals follow the column order in createTable and give each cursor offset. Bind
         * indexes are the ordinal plus one, so the 13 columns bind at 1 through 13.
         */
        public final static Property Openid = new Property(0, String.class, "openid", true, "OPENID");
        public final static Property AccessToken = new Property(1, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Avator = new Property(4, String.class, "avator", false, "AVATOR");
        public final static Property WxName = new Property(5, String.class, "wxName", false, "WX_NAME");
        public final static Property WxStatus = new Property(6, int.class, "wxStatus", false, "WX_STATUS");
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
        public final static Property AccountStatus = new Property(8, int.class, "accountStatus", false, "ACCOUNT_STATUS");
        /**
         * The Java boolean is stored in an INTEGER column, since SQLite has no boolean type.
         */
        public final static Property IsAdmin = new Property(9, boolean.class, "isAdmin", false, "IS_ADMIN");
        public final static Property LoginType = new Property(10, int.class, "loginType", false, "LOGIN_TYPE");
        public final static Property Groupid = new Property(11, String.class, "groupid", false, "GROUPID");
        public final static Property Creatorid = new Property(12, String.class, "creatorid", false, "CREATORID");
    }


    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"OPENID\" TEXT PRIMARY KEY NOT NULL ," + // 0: openid
                "\"ACCESS_TOKEN\" TEXT," + // 1: accessToken
                "\"NAME\" TEXT," + // 2: name
                "\"PHONE\" TEXT," + // 3: phone
                "\"AVATOR\" TEXT," + // 4: avator
                "\"WX_NAME\" TEXT," + // 5: wxName
                "\"WX_STATUS\" INTEGER NOT NULL ," + // 6: wxStatus
                "\"STATUS\" INTEGER NOT NULL ," + // 7: status
                "\"ACCOUNT_STATUS\" INTEGER NOT NULL ," + // 8: accountStatus
                "\"IS_ADMIN\" INTEGER NOT NULL ," + // 9: isAdmin
                "\"LOGIN_TYPE\" INTEGER NOT NULL ," + // 10: loginType
                "\"GROUPID\" TEXT," + // 11: groupid
                "\"CREATORID\" TEXT);"); // 12: creatorid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clearing the reused statement makes a skipped null field bind as NULL rather than the
        // last entity's value.
        stmt.clearBindings();
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(1, openid);
        }
 
        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(2, accessToken);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(5, avator);
        }
 
        String wxName = entity.getWxName();
        if (wxName != null) {
            stmt.bindString(6, wxName);
        }
        stmt.bindLong(7, entity.getWxStatus());
        stmt.bindLong(8, entity.getStatus());
        stmt.bindLong(9, entity.getAccountStatus());
        // The boolean is written as 1 or 0; for example, true becomes 1L.
        stmt.bindLong(10, entity.getIsAdmin() ? 1L: 0L);
        stmt.bindLong(11, entity.getLoginType());
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(12, groupid);
        }
 
        String creatorid = entity.getCreatorid();
        if (creatorid != null) {
            stmt.bindString(13, creatorid);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload. Both must change together when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(1, openid);
        }
 
        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(2, accessToken);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(5, avator);
        }
 
        String wxName = entity.getWxName();
        if (wxName != null) {
            stmt.bindString(6, wxName);
        }
        stmt.bindLong(7, entity.getWxStatus());
        stmt.bindLong(8, entity.getStatus());
        stmt.bindLong(9, entity.getAccountStatus());
        stmt.bindLong(10, entity.getIsAdmin() ? 1L: 0L);
        stmt.bindLong(11, entity.getLoginType());
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(12, groupid);
        }
 
        String creatorid = entity.getCreatorid();
        if (creatorid != null) {
            stmt.bindString(13, creatorid);
        }
    }

    /**
     * Reads offset + 0, the openid column.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Nullable text columns come back as null for a NULL cell. The NOT NULL int columns are read
     * with getInt and no null check.
     */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // openid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accessToken
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avator
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // wxName
            cursor.getInt(offset + 6), // wxStatus
            cursor.getInt(offset + 7), // status
            cursor.getInt(offset + 8), // accountStatus
            cursor.getShort(offset + 9) != 0, // isAdmin
            cursor.getInt(offset + 10), // loginType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // groupid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // creatorid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setOpenid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAccessToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvator(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWxName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWxStatus(cursor.getInt(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
        entity.setAccountStatus(cursor.getInt(offset + 8));
        // Any nonzero stored value reads as true, so a row holding 2 loads the same as one holding
        // 1.
        entity.setIsAdmin(cursor.getShort(offset + 9) != 0);
        entity.setLoginType(cursor.getInt(offset + 10));
        entity.setGroupid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreatorid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /**
     * The rowid from the insert is ignored. The key is the openid the entity already holds.
     */
    @Override
    protected final String updateKeyAfterInsert(UserInfo entity, long rowId) {
        return entity.getOpenid();
    }
    
    @Override
    public String getKey(UserInfo entity) {
        if(entity != null) {
            return entity.getOpenid();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity, unlike getKey.
     */
    @Override
    public boolean hasKey(UserInfo entity) {
        return entity.getOpenid() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
