package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.WhiteContactInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WHITE_CONTACT_INFO".
*/
public class WhiteContactInfoDao extends AbstractDao<WhiteContactInfo, Long> {

    public static final String TABLENAME = "WHITE_CONTACT_INFO";

    /**
     * Properties of entity WhiteContactInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * LONG_ID is the key. It is a primitive long, so it always has a value, 0 included.
         */
        public final static Property Long_id = new Property(0, long.class, "long_id", true, "LONG_ID");
        public final static Property Imei = new Property(1, String.class, "imei", false, "IMEI");
        /**
         * ID is a plain nullable text column, not the key, despite its name.
         */
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property SetBind = new Property(5, String.class, "setBind", false, "SET_BIND");
        public final static Property Relation = new Property(6, String.class, "relation", false, "RELATION");
        public final static Property Relationship_image_id = new Property(7, String.class, "relationship_image_id", false, "RELATIONSHIP_IMAGE_ID");
        public final static Property UserType = new Property(8, String.class, "userType", false, "USER_TYPE");
        public final static Property Identity = new Property(9, String.class, "identity", false, "IDENTITY");
        public final static Property CreateTime = new Property(10, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Email = new Property(11, String.class, "email", false, "EMAIL");
        public final static Property Openid = new Property(12, String.class, "openid", false, "OPENID");
    }


    public WhiteContactInfoDao(DaoConfig config) {
        super(config);
    }
    
    public WhiteContactInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes LONG_ID SQLite's rowid. The stored key and the insert's rowId
        // are therefore the same number.
        db.execSQL("CREATE TABLE " + constraint + "\"WHITE_CONTACT_INFO\" (" + //
                "\"LONG_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: long_id
                "\"IMEI\" TEXT," + // 1: imei
                "\"ID\" TEXT," + // 2: id
                "\"NAME\" TEXT," + // 3: name
                "\"PHONE\" TEXT," + // 4: phone
                "\"SET_BIND\" TEXT," + // 5: setBind
                "\"RELATION\" TEXT," + // 6: relation
                "\"RELATIONSHIP_IMAGE_ID\" TEXT," + // 7: relationship_image_id
                "\"USER_TYPE\" TEXT," + // 8: userType
                "\"IDENTITY\" TEXT," + // 9: identity
                "\"CREATE_TIME\" TEXT," + // 10: createTime
                "\"EMAIL\" TEXT," + // 11: email
                "\"OPENID\" TEXT);"); // 12: openid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WHITE_CONTACT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WhiteContactInfo entity) {
        stmt.clearBindings();
        // The key is bound on every insert, even when it is 0. Two new contacts both left at 0
        // collide on the primary key.
        stmt.bindLong(1, entity.getLong_id());
 
        // Each text column is bound only when set. The cleared binding leaves a null field as
        // NULL.
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(2, imei);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String setBind = entity.getSetBind();
        if (setBind != null) {
            stmt.bindString(6, setBind);
        }
 
        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(7, relation);
        }
 
        String relationship_image_id = entity.getRelationship_image_id();
        if (relationship_image_id != null) {
            stmt.bindString(8, relationship_image_id);
        }
 
        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(9, userType);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(10, identity);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(11, createTime);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(12, email);
        }
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(13, openid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WhiteContactInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getLong_id());
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(2, imei);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String setBind = entity.getSetBind();
        if (setBind != null) {
            stmt.bindString(6, setBind);
        }
 
        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(7, relation);
        }
 
        String relationship_image_id = entity.getRelationship_image_id();
        if (relationship_image_id != null) {
            stmt.bindString(8, relationship_image_id);
        }
 
        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(9, userType);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(10, identity);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(11, createTime);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(12, email);
        }
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(13, openid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed: LONG_ID is NOT NULL, so it is read straight as a long.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public WhiteContactInfo readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order of createTable, 0 to 12.
        WhiteContactInfo entity = new WhiteContactInfo( //
            cursor.getLong(offset + 0), // long_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imei
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // setBind
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // relation
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // relationship_image_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // identity
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // createTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // email
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // openid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WhiteContactInfo entity, int offset) {
        entity.setLong_id(cursor.getLong(offset + 0));
        entity.setImei(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSetBind(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRelation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRelationship_image_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIdentity(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEmail(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOpenid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WhiteContactInfo entity, long rowId) {
        // Writes the new rowid back into the entity. For example, an insert that returns rowId 7
        // leaves getLong_id() at 7.
        entity.setLong_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WhiteContactInfo entity) {
        if(entity != null) {
            // Autoboxed from the primitive, so it is never null for a non-null entity.
            return entity.getLong_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WhiteContactInfo entity) {
        // Every call throws. A primitive key can't be absent, so the question has no answer here.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
