/*
 * Opens version 1 of the permission-slip database file. On first creation it makes one table of
 * auto-numbered rows, each holding a scanned code as text.
 */
package com.welderio.school.growinians.permissionslip;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The device's store of scanned permission-slip QR codes; logout empties it.
 */
public class DbHelper_permission extends SQLiteOpenHelper {

    public DbHelper_permission(Context context) {
        super(context, "permissionslip.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet.
        db.execSQL("CREATE TABLE tbl_qrcodespermissionslip_data (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
