/*
 * On creation it counts the rows of table sample in database SQLiteDB whose result is "right" and
 * those whose result is "wrong". It shows both counts and then closes the database. answers opens
 * Ans.
 */
package com.solmero.mpgk.mpgk2017;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Counts the online quiz's right and wrong answers, which SecondActivityPatwari.attend writes to
 * table "sample", and opens the answer list.
 */
public class Result extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);
        SQLiteDatabase db = openOrCreateDatabase("SQLiteDB", MODE_PRIVATE, null);
        TextView right = (TextView) findViewById(R.id.right);
        TextView wrong = (TextView) findViewById(R.id.wrong);
        // A row whose result is null or any other text is in neither count, so the two numbers
        // need not add up to the questions in the table.
        right.setText("Right: " + DatabaseUtils.queryNumEntries(db, "sample", "result=?", new String[]{"right"}));
        wrong.setText("Wrong: " + DatabaseUtils.queryNumEntries(db, "sample", "result=?", new String[]{"wrong"}));
        db.close();
    }

    public void answers(View view) {
        startActivity(new Intent(this, Ans.class));
    }
}
