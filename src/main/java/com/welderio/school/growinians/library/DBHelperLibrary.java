/*
 * Opens library.db through SQLiteOpenHelper. On first creation it makes the single TableBookids
 * table, whose auto-numbered rows each hold a book id as text.
 */
package com.welderio.school.growinians.library;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The device's library wish list (book ids); logout empties it.
 */
public class DBHelperLibrary extends SQLiteOpenHelper {

    public DBHelperLibrary(Context context) {
        // Schema version 1; onCreate runs only when the database file does not yet exist.
        super(context, "library.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE TableBookids (id INTEGER PRIMARY KEY AUTOINCREMENT, bookid TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
