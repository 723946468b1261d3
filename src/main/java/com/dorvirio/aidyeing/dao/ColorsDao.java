/*
 * Reads and writes color records in the colors table of the database held by the helper on
 * ArgusApp. All queries go through cursor2Model, which maps one row to a ColorsBean by column
 * name. Lookups match by page, by a name given a "COLORO " prefix, or by a number given a leading
 * space. insert4Batch writes many beans in one transaction. Each public method opens the database
 * through the shared helper and closes it before returning, so no connection is kept between
 * calls.
 */
package com.dorvirio.aidyeing.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.model.device.ColorsBean;

import java.util.ArrayList;
import java.util.List;

public class ColorsDao {

    /**
     * Passes -1 so that getDataByPage takes its unfiltered branch and returns every row.
     */
    public static List<ColorsBean> findAll() {
        return getDataByPage(-1);
    }

    /**
     * A page above zero returns only rows whose colors_page equals it; zero or a negative page
     * returns the whole table. No matching rows gives an empty list, never null. The page is
     * compared as text, e.g. page 3 becomes colors_page='3', which matches the TEXT column.
     */
    public static List<ColorsBean> getDataByPage(int page) {
        List<ColorsBean> data = new ArrayList<>();
        SQLiteDatabase db = ArgusApp.getInstance().mDbOpenHelper.getReadableDatabase();
        String sql = page > 0 ? "select * from " + DBOpenHelper.TABLE_COLORS + " where colors_page='" + page + "'" : "select * from " + DBOpenHelper.TABLE_COLORS;
        Cursor cursor = db.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            ColorsBean colorsBean = cursor2Model(cursor);
            data.add(colorsBean);
        }

        cursor.close();
        // Closing here means the next call opens the database again through the helper.
        db.close();

        return data;
    }

    /**
     * Reads the current row by column name, so the column order in the table does not matter, and
     * getDouble and getInt convert the TEXT columns on read. colors_no is trimmed, so a stored "
     * A1" comes back as "A1"; the column is NOT NULL, so trim is never called on null.
     */
    private static ColorsBean cursor2Model(Cursor cursor) {
        String colors_no = cursor.getString(cursor.getColumnIndex("colors_no"));
        String colors_name = cursor.getString(cursor.getColumnIndex("colors_name"));
        double l = cursor.getDouble(cursor.getColumnIndex("colors_l"));
        double a = cursor.getDouble(cursor.getColumnIndex("colors_a"));
        double b = cursor.getDouble(cursor.getColumnIndex("colors_b"));
        double c = cursor.getDouble(cursor.getColumnIndex("colors_c"));
        double h = cursor.getDouble(cursor.getColumnIndex("colors_h"));
        int red = cursor.getInt(cursor.getColumnIndex("colors_rgb_r"));
        int green = cursor.getInt(cursor.getColumnIndex("colors_rgb_g"));
        int blue = cursor.getInt(cursor.getColumnIndex("colors_rgb_b"));
        int lsection = cursor.getInt(cursor.getColumnIndex("colors_lsection"));
        int csection = cursor.getInt(cursor.getColumnIndex("colors_csection"));
        int hsection = cursor.getInt(cursor.getColumnIndex("colors_hsection"));
        int page = cursor.getInt(cursor.getColumnIndex("colors_page"));
        int row = cursor.getInt(cursor.getColumnIndex("colors_row"));
        int column = cursor.getInt(cursor.getColumnIndex("colors_column"));
        String spectrum = cursor.getString(cursor.getColumnIndex("spectrum"));
        return new ColorsBean(colors_no.trim(), colors_name, l, a, b, c, h, red, green, blue, lsection, csection, hsection, page, row, column, spectrum);
    }

    /**
     * Finds the first row whose colors_name equals the argument with "COLORO " in front, e.g.
     * "15-1234" is searched as "COLORO 15-1234". Returns null when no row matches or the database
     * is not open.
     */
    public static ColorsBean findByName(String colorsName) {

        ColorsBean userModel = null;
        SQLiteDatabase sqLiteDatabase = ArgusApp.getInstance().mDbOpenHelper.getReadableDatabase();
        String coloro = colorsName;

        // An empty name is searched as it is; a null name reaches String.valueOf and is searched
        // as the text "null".
        if (!TextUtils.isEmpty(colorsName)) {
            coloro = "COLORO " + colorsName;
        }

        if (sqLiteDatabase.isOpen()) {
            Cursor cursor = sqLiteDatabase.rawQuery("select * from " + DBOpenHelper.TABLE_COLORS + " where colors_name =?", new String[]{String.valueOf(coloro)});

            if (cursor.moveToNext()) {
                userModel = cursor2Model(cursor);
            }

            cursor.close();
            sqLiteDatabase.close();
        }
        return userModel;
    }

    /**
     * Returns the first row whose colors_no equals the argument with a space in front, or null
     * when none matches or the database is not open. The returned bean holds the number without
     * that space because cursor2Model trims it.
     */
    public static ColorsBean findByNo(String colorNo) {
        ColorsBean userModel = null;
        SQLiteDatabase sqLiteDatabase = ArgusApp.getInstance().mDbOpenHelper.getReadableDatabase();

        if (sqLiteDatabase.isOpen()) {
            // stored numbers carry a leading space
            colorNo = " " + colorNo;

            Cursor cursor = sqLiteDatabase.rawQuery("select * from " + DBOpenHelper.TABLE_COLORS + " where colors_no =?", new String[]{colorNo});

            if (cursor.moveToNext()) {
                userModel = cursor2Model(cursor);
            }

            cursor.close();
            sqLiteDatabase.close();
        }
        return userModel;
    }

    /**
     * SQLiteStatement 优化数据库插入
     *
     * @param colorsBeans
     */
    public static void insert4Batch(List<ColorsBean> colorsBeans) {
        // The column list and the placeholders must stay in the same order as the bind indexes
        // below; id is left out so SQLite assigns it.
        String sql = "insert into "
                + DBOpenHelper.TABLE_COLORS + " (colors_no"
                + ", colors_name, colors_l"
                + ", colors_a, colors_b"
                + ", colors_c, colors_h"
                + ", colors_rgb_r, colors_rgb_g"
                + ",colors_rgb_b,colors_lsection"
                + ",colors_csection,colors_hsection"
                + ",colors_page,colors_row,colors_column"
                + ",spectrum"
                + ") values (?,?,?,?,?, ?,?,?,?,?, ?,?,?,?,?,?,?)";//17个占位符

        SQLiteDatabase db = ArgusApp.getInstance().mDbOpenHelper.getReadableDatabase();
        if (db.isOpen()) {
            // One compiled statement serves every bean; each pass rebinds all 17 indexes before
            // executing, so no value carries over from the previous bean.
            SQLiteStatement stat = db.compileStatement(sql);
            // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back the whole batch; an empty list commits nothing.
            db.beginTransaction();
            try {
            for (ColorsBean bean : colorsBeans) {
                // bindString rejects null, so colors_no, colors_name and spectrum must be set on
                // every bean.
                stat.bindString(1, bean.colors_no);
                stat.bindString(2, bean.colors_name);
                stat.bindDouble(3, bean.colors_l);
                stat.bindDouble(4, bean.colors_a);
                stat.bindDouble(5, bean.colors_b);
                stat.bindDouble(6, bean.colors_c);
                stat.bindDouble(7, bean.colors_h);
                // The RGB and section values are bound as numbers; the TEXT affinity of their
                // columns stores them as text, which cursor2Model converts back.
                stat.bindDouble(8, bean.rgb_r);
                stat.bindDouble(9, bean.rgb_g);
                stat.bindDouble(10, bean.rgb_b);
                stat.bindDouble(11, bean.colors_lsection);
                stat.bindDouble(12, bean.colors_csection);
                stat.bindDouble(13, bean.colors_hsection);
                stat.bindLong(14, bean.page);
                stat.bindLong(15, bean.row);
                stat.bindLong(16, bean.column);
                stat.bindString(17, bean.spectrum);
                stat.executeInsert();
            }
            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                stat.close();
                db.close();
            }
        }
    }
}
