/*
 * Stores and reads the user record in the user table, keyed by the Id column. insert replaces any
 * row with the same Id, findUser maps a row back to a UserModel, and the two update methods change
 * selected columns in place. Each method opens the database through the shared helper on ArgusApp
 * and, when it is open, closes it before returning.
 */
package com.dorvirio.aidyeing.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.model.login.UserModel;

public class UserDao {
    /**
     * Returns the first row with the given Id, or null when none exists or the database is not
     * open. EnterpriseId must hold an integer, because a null or non-numeric value makes parseInt
     * throw. CreateDate is stored but not read back.
     */
    public static UserModel findUser(String account) {
        UserModel userModel = null;
        SQLiteDatabase sqLiteDatabase = ArgusApp.getInstance().mDbOpenHelper.getReadableDatabase();
        if (sqLiteDatabase.isOpen()) {
            Cursor cursor = sqLiteDatabase.rawQuery("select * from " + DBOpenHelper.TABLE_USER + " where Id=?", new String[]{String.valueOf(account)});
            if (cursor.moveToNext()) {
                userModel = new UserModel();
                userModel.Id = cursor.getString(cursor.getColumnIndex("Id"));
                userModel.Name = cursor.getString(cursor.getColumnIndex("Name"));
                userModel.Phone = cursor.getString(cursor.getColumnIndex("Phone"));
                userModel.Email = cursor.getString(cursor.getColumnIndex("Email"));
                userModel.Signature = cursor.getString(cursor.getColumnIndex("Signature"));
                userModel.Url = cursor.getString(cursor.getColumnIndex("Url"));
                userModel.EnterpriseId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("EnterpriseId")));
                userModel.EnterpriseName = cursor.getString(cursor.getColumnIndex("EnterpriseName"));
                String isAdmin = cursor.getString(cursor.getColumnIndex("IsAdmin"));
                // An empty or null IsAdmin leaves the model's default. Otherwise only "1" counts
                // as admin, which matches the 1 or 0 that insert writes; a non-numeric value makes
                // parseInt throw.
                if (!TextUtils.isEmpty(isAdmin)) {
                    userModel.IsAdmin = Integer.parseInt(isAdmin) == 1;
                }
                userModel.setToken(cursor.getString(cursor.getColumnIndex("Token")));
            }

            cursor.close();
            sqLiteDatabase.close();
        }
        return userModel;
    }

    /**
     * Changes only EnterpriseId for the given id. SQLite column names ignore case, so id matches
     * the Id column. If no row matches, nothing changes.
     */
    public static void updateEnterpriseId(int enterpriseId, String id) {
        SQLiteDatabase sqLiteDatabase = ArgusApp.getInstance().mDbOpenHelper.getWritableDatabase();
        if (sqLiteDatabase.isOpen()) {
            String sql = "Update  " + DBOpenHelper.TABLE_USER + " SET  EnterpriseId=? " +
                    " Where id=?";
            sqLiteDatabase.execSQL(sql, new Object[]{String.valueOf(enterpriseId), String.valueOf(id)});
            sqLiteDatabase.close();
        }
    }

    /**
     * Rewrites name, phone, email, signature and URL for the row with user.Id; EnterpriseId,
     * IsAdmin, CreateDate and Token keep their stored values.
     */
    public static void update(UserModel user) {
        if (user == null) {
            return;
        }
        SQLiteDatabase sqLiteDatabase = ArgusApp.getInstance().mDbOpenHelper.getWritableDatabase();
        if (sqLiteDatabase.isOpen()) {
            // A null email is stored as an empty string. The other fields are bound as they are,
            // so a null is stored as NULL.
            String email = user.Email == null ? "" : user.Email;
            String sql = "Update  " + DBOpenHelper.TABLE_USER + " SET  Name=? , Phone=?"
                    + ", Email=?, Signature=?, Url=? " +
                    " Where id=?";
            sqLiteDatabase.execSQL(sql, new Object[]{user.Name, user.Phone, email,
                    user.Signature, user.Url, String.valueOf(user.Id)});
            sqLiteDatabase.close();
        }
    }

    /**
     * Replaces the stored row for user.Id: every existing row with that Id is deleted first, then
     * the full record is inserted, so repeated calls leave one row per Id.
     */
    public static void insert(UserModel user) {
        if (user == null) {
            return;
        }
        SQLiteDatabase sqLiteDatabase = ArgusApp.getInstance().mDbOpenHelper.getReadableDatabase();
        if (sqLiteDatabase.isOpen()) {
            Cursor cursor = sqLiteDatabase.rawQuery("select * from " + DBOpenHelper.TABLE_USER + " where Id=?", new String[]{String.valueOf(user.Id)});
            if (cursor.moveToNext()) {
                String sql0 = "DELETE FROM " + DBOpenHelper.TABLE_USER + " WHERE Id=?";
                sqLiteDatabase.execSQL(sql0, new Object[]{String.valueOf(user.Id)});
            }

            String sql = "insert into "
                    + DBOpenHelper.TABLE_USER + " (Id"
                    + ", Name, Phone"
                    + ", Email, Signature"
                    + ", Url,EnterpriseId"
                    + ", EnterpriseName,IsAdmin"
                    + ",CreateDate,Token "
                    + ") values (?,?,?,?,?,?,?,?,?,?,?)";

            // The values follow the column order of the insert statement. IsAdmin is written as 1
            // or 0, which findUser turns back into a boolean.
            Object[] objects = new Object[]{
                    user.getId(),
                    user.getName(),
                    user.getPhone(),
                    user.getEmail(),
                    user.getSignature(),
                    user.getUrl(),
                    user.getEnterpriseId(),
                    user.getEnterpriseName(),
                    user.isAdmin() ? 1 : 0,
                    user.getCreateDate(),
                    user.getToken(),
            };

            sqLiteDatabase.execSQL(sql, objects);

            // The lookup cursor stays open through the delete and the insert and is closed only
            // here.
            cursor.close();
            sqLiteDatabase.close();
        }
    }
}
