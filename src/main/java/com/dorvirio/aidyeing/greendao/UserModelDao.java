/*
 * Converts UserModel objects to and from the thirteen columns of USER_MODEL. bindValues writes an
 * entity's fields into an insert or update statement, and the readEntity pair and readKey rebuild
 * entities from a query cursor. updateKeyAfterInsert, getKey and hasKey let greenDAO track each
 * entity by its SQLite row id in id_. All methods share one column order: property ordinal n is
 * cursor offset+n and bind index n+1. Non-text fields are stored as SQLite integers and converted
 * back on read.
 */
package com.dorvirio.aidyeing.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorvirio.aidyeing.model.dao.UserModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps UserModel to the USER_MODEL table with the Long key id_. The server's Id goes to the UNIQUE
 * column "uuid", so insertOrReplace of a later login replaces the row of the same user.
 */
public class UserModelDao extends AbstractDao<UserModel, Long> {

    public static final String TABLENAME = "USER_MODEL";

    /**
     * Properties of entity UserModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id_ is the primary key, stored in column "_id"; Id is an ordinary text column named
         * "uuid", not the key.
         */
        public final static Property Id_ = new Property(0, Long.class, "id_", true, "_id");
        public final static Property Id = new Property(1, String.class, "Id", false, "uuid");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property Phone = new Property(3, String.class, "Phone", false, "PHONE");
        public final static Property Email = new Property(4, String.class, "Email", false, "EMAIL");
        public final static Property Signature = new Property(5, String.class, "Signature", false, "SIGNATURE");
        public final static Property Url = new Property(6, String.class, "Url", false, "URL");
        /**
         * EnterpriseId and IsAdmin are primitives, so their columns are NOT NULL and always bound;
         * CreateDate is a Date kept as a long.
         */
        public final static Property EnterpriseId = new Property(7, int.class, "EnterpriseId", false, "ENTERPRISE_ID");
        public final static Property EnterpriseName = new Property(8, String.class, "EnterpriseName", false, "ENTERPRISE_NAME");
        public final static Property Fueldepot = new Property(9, String.class, "Fueldepot", false, "FUELDEPOT");
        public final static Property IsAdmin = new Property(10, boolean.class, "IsAdmin", false, "IS_ADMIN");
        public final static Property CreateDate = new Property(11, java.util.Date.class, "CreateDate", false, "CREATE_DATE");
        public final static Property Token = new Property(12, String.class, "Token", false, "TOKEN");
    }


    public UserModelDao(DaoConfig config) {
        super(config);
    }
    
    public UserModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out _id values that are not reused after deletes.
        // Because uuid is UNIQUE, a plain insert with an existing uuid fails. insertOrReplace with
        // a null id_ instead deletes the old row and inserts the new one under a fresh _id.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id_
                "\"uuid\" TEXT UNIQUE ," + // 1: Id
                "\"NAME\" TEXT," + // 2: Name
                "\"PHONE\" TEXT," + // 3: Phone
                "\"EMAIL\" TEXT," + // 4: Email
                "\"SIGNATURE\" TEXT," + // 5: Signature
                "\"URL\" TEXT," + // 6: Url
                "\"ENTERPRISE_ID\" INTEGER NOT NULL ," + // 7: EnterpriseId
                "\"ENTERPRISE_NAME\" TEXT," + // 8: EnterpriseName
                "\"FUELDEPOT\" TEXT," + // 9: Fueldepot
                "\"IS_ADMIN\" INTEGER NOT NULL ," + // 10: IsAdmin
                "\"CREATE_DATE\" INTEGER," + // 11: CreateDate
                "\"TOKEN\" TEXT);"); // 12: Token
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserModel entity) {
        // Clearing first matters because the statement is reused; every nullable field left
        // unbound is then stored as NULL, and a null id_ lets SQLite assign the next _id.
        stmt.clearBindings();
 
        Long id_ = entity.getId_();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(2, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(4, Phone);
        }
 
        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(5, Email);
        }
 
        String Signature = entity.getSignature();
        if (Signature != null) {
            stmt.bindString(6, Signature);
        }
 
        String Url = entity.getUrl();
        if (Url != null) {
            stmt.bindString(7, Url);
        }
        // Bound unconditionally: a primitive int cannot be null, and the column is NOT NULL.
        stmt.bindLong(8, entity.getEnterpriseId());
 
        String EnterpriseName = entity.getEnterpriseName();
        if (EnterpriseName != null) {
            stmt.bindString(9, EnterpriseName);
        }
 
        String Fueldepot = entity.getFueldepot();
        if (Fueldepot != null) {
            stmt.bindString(10, Fueldepot);
        }
        // Booleans go in as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(11, entity.getIsAdmin() ? 1L: 0L);
 
        java.util.Date CreateDate = entity.getCreateDate();
        if (CreateDate != null) {
            // Stored as milliseconds since the epoch: a Date whose getTime() is 1500 is written as
            // 1500 and read back as new Date(1500).
            stmt.bindLong(12, CreateDate.getTime());
        }
 
        String Token = entity.getToken();
        if (Token != null) {
            stmt.bindString(13, Token);
        }
    }

    /**
     * Same bindings for a raw Android SQLiteStatement; both overloads must change together or rows
     * written by one path will differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserModel entity) {
        stmt.clearBindings();
 
        Long id_ = entity.getId_();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(2, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(4, Phone);
        }
 
        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(5, Email);
        }
 
        String Signature = entity.getSignature();
        if (Signature != null) {
            stmt.bindString(6, Signature);
        }
 
        String Url = entity.getUrl();
        if (Url != null) {
            stmt.bindString(7, Url);
        }
        stmt.bindLong(8, entity.getEnterpriseId());
 
        String EnterpriseName = entity.getEnterpriseName();
        if (EnterpriseName != null) {
            stmt.bindString(9, EnterpriseName);
        }
 
        String Fueldepot = entity.getFueldepot();
        if (Fueldepot != null) {
            stmt.bindString(10, Fueldepot);
        }
        stmt.bindLong(11, entity.getIsAdmin() ? 1L: 0L);
 
        java.util.Date CreateDate = entity.getCreateDate();
        if (CreateDate != null) {
            stmt.bindLong(12, CreateDate.getTime());
        }
 
        String Token = entity.getToken();
        if (Token != null) {
            stmt.bindString(13, Token);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so these reads also
        // work when other columns come before it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserModel readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches column order. Nullable
        // columns are checked with isNull first, so a NULL id_ or CreateDate becomes null rather
        // than 0.
        UserModel entity = new UserModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id_
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Email
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Signature
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Url
            cursor.getInt(offset + 7), // EnterpriseId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // EnterpriseName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Fueldepot
            cursor.getShort(offset + 10) != 0, // IsAdmin
            cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)), // CreateDate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // Token
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserModel entity, int offset) {
        // Fills an existing instance instead of creating one; the field order and null handling
        // match the constructor path above.
        entity.setId_(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSignature(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEnterpriseId(cursor.getInt(offset + 7));
        entity.setEnterpriseName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFueldepot(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsAdmin(cursor.getShort(offset + 10) != 0);
        entity.setCreateDate(cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)));
        entity.setToken(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserModel entity, long rowId) {
        // Writes the new SQLite row id back into id_, so after an insert the caller's object
        // carries its key; for insertOrReplace on a uuid already stored, this is the replacing
        // row's new id.
        entity.setId_(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserModel entity) {
        if(entity != null) {
            return entity.getId_();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserModel entity) {
        // Expects a non-null entity; a null id_ means the entity has not been stored yet.
        return entity.getId_() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows update() and the in-place refresh of existing instances.
        return true;
    }
    
}
