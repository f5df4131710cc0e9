package com.welderio.school.growinians.admissions;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local admissions database. The students screen only opens the helper; it holds no
 * tables yet.
 */
public class DbHelperAdmission extends SQLiteOpenHelper {

    public DbHelperAdmission(Context context) {
        super(context, "admissions.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
