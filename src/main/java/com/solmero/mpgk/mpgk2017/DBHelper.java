/*
 * Wraps the SQLite database that holds the online quiz's fetched questions. The constructor names
 * the database at schema version 1, and onCreate makes its one table. insert adds one row per
 * question, and deleteAll empties the table between loads. createDataBase, deleteAll and insert
 * each go through getWritableDatabase, which runs onCreate on a new database, so the table exists
 * before the first write.
 */
package com.solmero.mpgk.mpgk2017;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/**
 * Keeps the online quiz's questions in table "sample" of database "SQLiteDB". The table has no
 * AUTOINCREMENT, so after deleteAll the rowids start again at 1.
 */
public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        super(context, "SQLiteDB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets createDataBase run this again on a database that already has the
        // table, without an error.
        db.execSQL("CREATE TABLE IF NOT EXISTS sample (id TEXT, name TEXT, question TEXT, option1 TEXT, option2 TEXT,"
                + " option3 TEXT, option4 TEXT, answer TEXT, solution TEXT, result TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void createDataBase() throws IOException {
        onCreate(getWritableDatabase());
    }

    public void deleteAll() {
        // A null where clause deletes every row in the table.
        getWritableDatabase().delete("sample", null, null);
    }

    public void insert(String id, String name, String question, String option1, String option2, String option3,
                       String option4, String answer, String solution) {
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("name", name);
        cv.put("question", question);
        cv.put("option1", option1);
        cv.put("option2", option2);
        cv.put("option3", option3);
        cv.put("option4", option4);
        cv.put("answer", answer);
        cv.put("solution", solution);
        // The result column is never set here, so a new row's result stays null until something
        // else writes it.
        getWritableDatabase().insert("sample", null, cv);
    }
}
