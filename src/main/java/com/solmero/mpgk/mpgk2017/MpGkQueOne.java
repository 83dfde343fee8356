/*
 * Reads each distinct category from the question_info table of mp.db into a list, closes the
 * database, and shows the list. A tap stores that row's category in the static category_id and
 * starts MpGkQueTwo with the same value as an extra. mp.db is one of the files MainActivity copies
 * from the assets.
 */
package com.solmero.mpgk.mpgk2017;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the question categories of question_info; a tap opens MpGkQueTwo on that category.
 */
public class MpGkQueOne extends ListActivity {
    /**
     * The tapped category, also passed to MpGkQueTwo in the intent.
     */
    static String category_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listone);
        final ArrayList<String> categories = new ArrayList<String>();
        SQLiteDatabase database = openOrCreateDatabase("mp.db", MODE_PRIVATE, null);
        // The first argument, true, makes the query DISTINCT, so each category shows once however
        // many questions share it. No order is given, so rows come in whatever order SQLite
        // returns them.
        Cursor cursor = database.query(true, "question_info", new String[]{"q_category"}, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            categories.add(cursor.getString(0));
        }
        cursor.close();
        database.close();
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, categories));
        ListView lv = getListView();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                category_id = categories.get(position);
                startActivity(new Intent(MpGkQueOne.this, MpGkQueTwo.class).putExtra("category_id", category_id));
            }
        });
    }
}
