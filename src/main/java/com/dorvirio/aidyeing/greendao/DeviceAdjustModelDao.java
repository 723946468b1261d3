/*
 * Converts DeviceAdjustModel objects to and from the two text columns ADDRESS and
 * LAST_ADJUST_DATE. bindValues fills insert and update statements, readEntity and readKey rebuild
 * objects from query cursors, and the key methods let greenDAO track entities by address. All of
 * them share one column order: property ordinal n is cursor offset+n and statement bind index n+1.
 */
package com.dorvirio.aidyeing.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorvirio.aidyeing.model.dao.DeviceAdjustModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps DeviceAdjustModel to the DEVICE_ADJUST_MODEL table, keyed on the device address, so
 * insertOrReplace of a new calibration replaces the row of that device.
 */
public class DeviceAdjustModelDao extends AbstractDao<DeviceAdjustModel, String> {

    public static final String TABLENAME = "DEVICE_ADJUST_MODEL";

    /**
     * Properties of entity DeviceAdjustModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks Address as the primary key, matching the DDL below; the last
         * is the SQL column name used by query builders.
         */
        public final static Property Address = new Property(0, String.class, "address", true, "ADDRESS");
        public final static Property LastAdjustDate = new Property(1, String.class, "lastAdjustDate", false, "LAST_ADJUST_DATE");
    }


    public DeviceAdjustModelDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceAdjustModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ADDRESS is NOT NULL, so inserting an entity with a null address fails in SQLite;
        // LAST_ADJUST_DATE may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_ADJUST_MODEL\" (" + //
                "\"ADDRESS\" TEXT PRIMARY KEY NOT NULL ," + // 0: address
                "\"LAST_ADJUST_DATE\" TEXT);"); // 1: lastAdjustDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_ADJUST_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceAdjustModel entity) {
        // Statements are reused across entities, so bindings are cleared first; a null field is
        // then left unbound and SQLite stores NULL for it.
        stmt.clearBindings();
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(1, address);
        }
 
        String lastAdjustDate = entity.getLastAdjustDate();
        if (lastAdjustDate != null) {
            stmt.bindString(2, lastAdjustDate);
        }
    }

    /**
     * Same bindings for a raw Android SQLiteStatement; both overloads must change together or the
     * two paths write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceAdjustModel entity) {
        stmt.clearBindings();
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(1, address);
        }
 
        String lastAdjustDate = entity.getLastAdjustDate();
        if (lastAdjustDate != null) {
            stmt.bindString(2, lastAdjustDate);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the same code reads
        // rows whose columns come after others.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DeviceAdjustModel readEntity(Cursor cursor, int offset) {
        DeviceAdjustModel entity = new DeviceAdjustModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // address
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // lastAdjustDate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceAdjustModel entity, int offset) {
        entity.setAddress(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLastAdjustDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * The key is the text address, not SQLite's rowid, so rowId is ignored and the entity is left
     * unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(DeviceAdjustModel entity, long rowId) {
        return entity.getAddress();
    }
    
    @Override
    public String getKey(DeviceAdjustModel entity) {
        if(entity != null) {
            return entity.getAddress();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceAdjustModel entity) {
        // Expects a non-null entity; a null address means the entity has no key yet.
        return entity.getAddress() != null;
    }

    /**
     * True lets update() and the in-place readEntity refresh an existing instance.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
