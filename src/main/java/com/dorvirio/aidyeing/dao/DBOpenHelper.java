/*
 * Defines the app's SQLite database at version 1, with a user table and a colors table.
 * SQLiteOpenHelper calls onCreate only when the database file does not exist yet. The DAOs reach
 * the tables through the public table name constants.
 */
package com.dorvirio.aidyeing.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBOpenHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "colorworld.db";
    /**
     * onUpgrade does nothing, so raising this number would leave the existing tables and columns
     * unchanged on devices that already have the file.
     */
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_USER = "table_user";
    public static final String TABLE_COLORS = "table_colors";

    public DBOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //创表
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The user table has no primary key or unique constraint, so Id values can repeat;
        // UserDao.insert deletes a matching Id first to keep one row per Id.
        String CREATE_TABLE_ENTRY = "CREATE TABLE " + TABLE_USER + "(\n" +
                "             Id TEXT NOT NULL ,\n" +
                "             Name TEXT ,\n" +
                "             Phone TEXT ,\n" +
                "             Email TEXT \n," +
                "             Signature TEXT \n," +
                "             Url TEXT \n," +
                "             EnterpriseId TEXT \n," +
                "             EnterpriseName TEXT \n," +
                "             IsAdmin TEXT \n," +
                "             CreateDate TEXT \n," +
                "             Token TEXT NOT NULL\n" +
                "             )";
        sqLiteDatabase.execSQL(CREATE_TABLE_ENTRY);


        // Every color value column is TEXT, so numbers bound on insert are stored as text and
        // converted on read. id INTEGER PRIMARY KEY is the rowid and is filled in automatically
        // because insert4Batch leaves it out. Only spectrum may be null. Column order is
        // irrelevant to the DAOs because they name every column.
        String CREATE_BASE_COLORS_ENTRY = "CREATE TABLE " + TABLE_COLORS + "(\n" +
                "             id INTEGER PRIMARY KEY NOT NULL,\n" +
                "             colors_no TEXT NOT NULL,\n" +
                "             colors_name TEXT NOT NULL,\n" +
                "             colors_l TEXT NOT NULL,\n" +
                "             colors_a TEXT NOT NULL\n," +
                "             colors_b TEXT NOT NULL\n," +
                "             colors_c TEXT NOT NULL\n," +
                "             colors_h TEXT NOT NULL\n," +
                "             colors_rgb_r TEXT NOT NULL\n," +
                "             colors_rgb_g TEXT NOT NULL\n," +
                "             colors_rgb_b TEXT NOT NULL\n," +
                "             colors_lsection TEXT NOT NULL\n," +
                "             colors_csection TEXT NOT NULL\n," +
                "             colors_hsection TEXT NOT NULL\n," +
                "             colors_page TEXT NOT NULL\n," +
                "             colors_row TEXT NOT NULL\n," +
                "             spectrum TEXT \n," +
                "             colors_column TEXT NOT NULL\n" +
                "             )";
        sqLiteDatabase.execSQL(CREATE_BASE_COLORS_ENTRY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
