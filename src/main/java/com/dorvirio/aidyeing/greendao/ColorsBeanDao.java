/*
 * Maps ColorsBean entities to the COLORS_BEAN SQLite table for greenDAO. Properties lists each
 * column's ordinal, Java type, property name and column name. createTable and dropTable run the
 * DDL. The bindValues overloads copy an entity into statement parameters, and readEntity and
 * readKey rebuild entities from a cursor row. One ordinal per column must agree across all of
 * these: the CREATE TABLE order, the bind index (ordinal + 1) and the cursor position (offset +
 * ordinal). The id is the autoincrement row key, and it is written back onto the entity after an
 * insert.
 */
package com.dorvirio.aidyeing.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorvirio.aidyeing.model.dao.ColorsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ColorsBeanDao extends AbstractDao<ColorsBean, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so all three must match.
     */
    public static final String TABLENAME = "COLORS_BEAN";

    /**
     * Properties of entity ColorsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property has the primary-key flag set to true; it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * COLORS_NO is UNIQUE, so inserting a second bean with the same non-null colors_no fails
         * with a constraint error.
         */
        public final static Property Colors_no = new Property(1, String.class, "colors_no", false, "COLORS_NO");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Properties 3 to 15 are primitive types and map to NOT NULL columns. They are always
         * bound and are read without a null check.
         */
        public final static Property Colors_l = new Property(3, double.class, "colors_l", false, "COLORS_L");
        public final static Property Colors_a = new Property(4, double.class, "colors_a", false, "COLORS_A");
        public final static Property Colors_b = new Property(5, double.class, "colors_b", false, "COLORS_B");
        public final static Property Colors_c = new Property(6, double.class, "colors_c", false, "COLORS_C");
        public final static Property Colors_h = new Property(7, double.class, "colors_h", false, "COLORS_H");
        public final static Property Red = new Property(8, int.class, "red", false, "RED");
        public final static Property Green = new Property(9, int.class, "green", false, "GREEN");
        public final static Property Blue = new Property(10, int.class, "blue", false, "BLUE");
        public final static Property De = new Property(11, double.class, "de", false, "DE");
        public final static Property Cmcde = new Property(12, double.class, "cmcde", false, "CMCDE");
        public final static Property Page = new Property(13, int.class, "page", false, "PAGE");
        public final static Property Row = new Property(14, int.class, "row", false, "ROW");
        public final static Property Column = new Property(15, int.class, "column", false, "COLUMN");
        /**
         * Spectrum is nullable text, like colors_no and name.
         */
        public final static Property Spectrum = new Property(16, String.class, "spectrum", false, "SPECTRUM");
    }


    public ColorsBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This overload also passes the DaoSession to the base class.
     */
    public ColorsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, creating the table when it already exists does not raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the ordinals used below. For example, NAME is the third
        // column, so it is ordinal 2, bind index 3 and cursor position offset + 2.
        db.execSQL("CREATE TABLE " + constraint + "\"COLORS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COLORS_NO\" TEXT UNIQUE ," + // 1: colors_no
                "\"NAME\" TEXT," + // 2: name
                "\"COLORS_L\" REAL NOT NULL ," + // 3: colors_l
                "\"COLORS_A\" REAL NOT NULL ," + // 4: colors_a
                "\"COLORS_B\" REAL NOT NULL ," + // 5: colors_b
                "\"COLORS_C\" REAL NOT NULL ," + // 6: colors_c
                "\"COLORS_H\" REAL NOT NULL ," + // 7: colors_h
                "\"RED\" INTEGER NOT NULL ," + // 8: red
                "\"GREEN\" INTEGER NOT NULL ," + // 9: green
                "\"BLUE\" INTEGER NOT NULL ," + // 10: blue
                "\"DE\" REAL NOT NULL ," + // 11: de
                "\"CMCDE\" REAL NOT NULL ," + // 12: cmcde
                "\"PAGE\" INTEGER NOT NULL ," + // 13: page
                "\"ROW\" INTEGER NOT NULL ," + // 14: row
                "\"COLUMN\" INTEGER NOT NULL ," + // 15: column
                "\"SPECTRUM\" TEXT);"); // 16: spectrum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLORS_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Statement parameters are 1-based, so each value goes to its ordinal + 1. For example,
     * colors_no (ordinal 1) is bound to index 2, and spectrum (ordinal 16) to index 17.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ColorsBean entity) {
        // Null fields are skipped rather than bound. Clearing first resets every parameter to
        // NULL, so a skipped field is stored as NULL rather than keeping a value bound earlier.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound (NULL), which lets SQLite assign a new _id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String colors_no = entity.getColors_no();
        if (colors_no != null) {
            stmt.bindString(2, colors_no);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindDouble(4, entity.getColors_l());
        stmt.bindDouble(5, entity.getColors_a());
        stmt.bindDouble(6, entity.getColors_b());
        stmt.bindDouble(7, entity.getColors_c());
        stmt.bindDouble(8, entity.getColors_h());
        stmt.bindLong(9, entity.getRed());
        stmt.bindLong(10, entity.getGreen());
        stmt.bindLong(11, entity.getBlue());
        stmt.bindDouble(12, entity.getDe());
        stmt.bindDouble(13, entity.getCmcde());
        stmt.bindLong(14, entity.getPage());
        stmt.bindLong(15, entity.getRow());
        stmt.bindLong(16, entity.getColumn());
 
        String spectrum = entity.getSpectrum();
        if (spectrum != null) {
            stmt.bindString(17, spectrum);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement. Any change to the column layout must be made
     * in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ColorsBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String colors_no = entity.getColors_no();
        if (colors_no != null) {
            stmt.bindString(2, colors_no);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindDouble(4, entity.getColors_l());
        stmt.bindDouble(5, entity.getColors_a());
        stmt.bindDouble(6, entity.getColors_b());
        stmt.bindDouble(7, entity.getColors_c());
        stmt.bindDouble(8, entity.getColors_h());
        stmt.bindLong(9, entity.getRed());
        stmt.bindLong(10, entity.getGreen());
        stmt.bindLong(11, entity.getBlue());
        stmt.bindDouble(12, entity.getDe());
        stmt.bindDouble(13, entity.getCmcde());
        stmt.bindLong(14, entity.getPage());
        stmt.bindLong(15, entity.getRow());
        stmt.bindLong(16, entity.getColumn());
 
        String spectrum = entity.getSpectrum();
        if (spectrum != null) {
            stmt.bindString(17, spectrum);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at ordinal 0 of the row, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ColorsBean readEntity(Cursor cursor, int offset) {
        // Values are passed to the constructor in ordinal order. Nullable columns go through
        // isNull first so that NULL becomes a Java null rather than a default value.
        ColorsBean entity = new ColorsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // colors_no
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getDouble(offset + 3), // colors_l
            cursor.getDouble(offset + 4), // colors_a
            cursor.getDouble(offset + 5), // colors_b
            cursor.getDouble(offset + 6), // colors_c
            cursor.getDouble(offset + 7), // colors_h
            cursor.getInt(offset + 8), // red
            cursor.getInt(offset + 9), // green
            cursor.getInt(offset + 10), // blue
            cursor.getDouble(offset + 11), // de
            cursor.getDouble(offset + 12), // cmcde
            cursor.getInt(offset + 13), // page
            cursor.getInt(offset + 14), // row
            cursor.getInt(offset + 15), // column
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // spectrum
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ColorsBean entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same positions as
        // the constructing overload above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setColors_no(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setColors_l(cursor.getDouble(offset + 3));
        entity.setColors_a(cursor.getDouble(offset + 4));
        entity.setColors_b(cursor.getDouble(offset + 5));
        entity.setColors_c(cursor.getDouble(offset + 6));
        entity.setColors_h(cursor.getDouble(offset + 7));
        entity.setRed(cursor.getInt(offset + 8));
        entity.setGreen(cursor.getInt(offset + 9));
        entity.setBlue(cursor.getInt(offset + 10));
        entity.setDe(cursor.getDouble(offset + 11));
        entity.setCmcde(cursor.getDouble(offset + 12));
        entity.setPage(cursor.getInt(offset + 13));
        entity.setRow(cursor.getInt(offset + 14));
        entity.setColumn(cursor.getInt(offset + 15));
        entity.setSpectrum(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ColorsBean entity, long rowId) {
        // Because _id is declared INTEGER PRIMARY KEY, it is the SQLite rowid, so the returned
        // rowId is the new id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ColorsBean entity) {
        // A null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ColorsBean entity) {
        // Unlike getKey, this requires a non-null entity. The result is true only when an id has
        // been assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update existing ColorsBean rows.
        return true;
    }
    
}
