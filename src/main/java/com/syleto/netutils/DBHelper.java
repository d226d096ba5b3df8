/*
 * Keeps received notifications in a local SQLite table, one row per item. The framework calls
 * onCreate the first time the database is opened, and onUpgrade when the stored version is older
 * than DATABASE_VERSION. createDataBase forces that first open early, so setup failures surface
 * there. AddNotification opens or reuses a writable handle for each insert.
 */
package com.syleto.netutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/**
 * The app's local database: the push notifications received, one row each.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "syleto.db";
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_NOTIFICATION = "notification";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except the autoincrement id is TEXT, so datetime is stored and sorted as a
        // string.
        db.execSQL("CREATE TABLE " + TABLE_NOTIFICATION + " (id INTEGER PRIMARY KEY AUTOINCREMENT, item_id TEXT, type TEXT,"
                + " title TEXT, description TEXT, image_path TEXT, datetime TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade keeps no rows: the table is dropped and recreated empty, so all stored
        // notifications are lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION);
        onCreate(db);
    }

    /**
     * Creates the database and its table if they don't exist yet.
     */
    public void createDataBase() throws IOException {
        try {
            getWritableDatabase();
        } catch (RuntimeException e) {
            // Open failures such as SQLiteException are runtime exceptions; wrapping them gives
            // callers a single checked type to handle.
            throw new IOException(e);
        }
    }

    public long AddNotification(String item_id, String type, String title, String desc, String image_path, String datetime) {
        ContentValues values = new ContentValues();
        values.put("item_id", item_id);
        values.put("type", type);
        values.put("title", title);
        values.put("description", desc);
        values.put("image_path", image_path);
        values.put("datetime", datetime);
        // insert returns the new row id, or -1 when the row could not be written; null arguments
        // are stored as NULL.
        return getWritableDatabase().insert(TABLE_NOTIFICATION, null, values);
    }
}
