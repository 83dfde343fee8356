/*
 * Lists every row of the SolvedPapersType table in mp.db, showing rowid, Months, Type and
 * QuestionType. Tapping a row stores its rowid and the fourth text view's value in statics, and
 * opens SolvedPaperTwo with both as extras.
 */
package com.solmero.mpgk.mpgk2017;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class SolvedPaperOne extends ListActivity{
    ArrayList<HashMap<String, String>> contactList;
    /**
     * These statics stay set after this screen closes and hold the last selection; SolvedPaperTwo
     * gets Type in the intent.
     */
    static String rowid;
    static String Months;
    static String Type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listone);
        contactList = new ArrayList<HashMap<String, String>>();
        SQLiteDatabase mydatabase = openOrCreateDatabase("mp.db", MODE_PRIVATE, null);
        // No selection or order is given, so every row is listed in whatever order SQLite returns.
        Cursor c= mydatabase.query("SolvedPapersType", new String[] { "rowid", "Months","Type","QuestionType" }, null,null,null,null,null,null);

        while (c.moveToNext()) {
            String rowid = c.getString(0);
            String months = c.getString(1);
            String type = c.getString(2);
            String questiontype = c.getString(3);

            HashMap<String, String> map = new HashMap<String, String>();
            map.put("rowid", rowid);
            map.put("Months", months);
            map.put("Type", type);
            map.put("QuestionType",questiontype);
            contactList.add(map);
        }
        c.close();
        mydatabase.close();
        // The from-keys and view ids pair by position: rowid goes to textView1, Months to
        // textView2, Type to textView3 and QuestionType to textView4.
        ListAdapter adapter = new SimpleAdapter(SolvedPaperOne.this, contactList, R.layout.solvedpaper_item, new String[]{"rowid","Months", "Type","QuestionType"}, new int[]{R.id.textView1, R.id.textView2,R.id.textView3,R.id.textView4});
        setListAdapter(adapter);
        ListView lv = getListView();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the values back from the tapped row's views instead of contactList.
                // textView4 holds the QuestionType column, so Type receives that value, not the
                // Type column.
                rowid = ((TextView)view.findViewById(R.id.textView1)).getText().toString();
                Type = ((TextView)view.findViewById(R.id.textView4)).getText().toString();

                Intent in = new Intent(SolvedPaperOne.this, SolvedPaperTwo.class);
                // Type is passed as an extra too, so SolvedPaperTwo has it after a restore.
                in.putExtra("rowid", rowid);
                in.putExtra("Type", Type);

                startActivity(in);
            }
        });
    }
}
