/*
 * Lists every notes1 row and opens StudyNotesTwo for the tapped one. onCreate reads the whole
 * table into contactList, with no filter or order clause. It binds the list to listitem_one
 * through a SimpleAdapter and sets a click listener. The listener copies the row's shown values
 * into the static fields and passes rowid and ndate as extras.
 */
package com.solmero.mpgk.mpgk2017;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class StudyNotesOne extends ListActivity {
    /**
     * One map per notes1 row, keyed by column name; the adapter reads these keys.
     */
    ArrayList<HashMap<String, String>> contactList;
    /**
     * Static, holding the last tapped row.
     */
    static String nrid,notsec,check,ndate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listone);

        contactList = new ArrayList<HashMap<String, String>>();


        SQLiteDatabase mydatabase = openOrCreateDatabase("mp.db", MODE_PRIVATE, null);
        // A null selection and a null order return all rows, in whatever order SQLite yields them.
        Cursor resultSet = mydatabase.query("notes1",
                new String[] {"rowid","currentaffairsdt","notesection","currentaffairsdate","notesSummary" }, null,
                null, null, null, null, null);


        // Indexes 0 to 4 follow the projection order, so reordering the projection means changing
        // these reads too.
        while(resultSet.moveToNext()) {
            String rowid = resultSet.getString(0);
            String currentaffairsdt = resultSet.getString(1);
            String notesection = resultSet.getString(2);
            String currentaffairsdate = resultSet.getString(3);
            String notesSummary = resultSet.getString(4);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("rowid", rowid);
            params.put("currentaffairsdt", currentaffairsdt);
            params.put("notesection", notesection);
            params.put("currentaffairsdate", currentaffairsdate);
            params.put("notesSummary", notesSummary);

            contactList.add(params);
        }
        resultSet.close();
        mydatabase.close();

        // Keys and view ids pair up by position. For example, notesection fills R.id.nsec and
        // currentaffairsdate fills R.id.ndate, which the click handler later reads back as ndate.
        ListAdapter adapter = new SimpleAdapter(
                StudyNotesOne.this, contactList,
                R.layout.listitem_one, new String[] { "rowid","currentaffairsdt", "notesection","currentaffairsdate","notesSummary"}, new int[] {R.id.nid,R.id.ndt,
                R.id.nsec,R.id.ndate, R.id.nsummary});

        // updating listview
        setListAdapter(adapter);

        // selecting single ListView item
        ListView lv = getListView();

        // Launching new screen on Selecting Single ListItem
        lv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // getting values from selected ListItem
                nrid = ((TextView) view.findViewById(R.id.nid)).getText()
                        .toString();


                notsec = ((TextView) view.findViewById(R.id.nsec)).getText()
                        .toString();

                // StudyNotesTwo filters notes2 by this date, passed in the intent.
                ndate = ((TextView) view.findViewById(R.id.ndate)).getText()
                        .toString();

                // rowid here is the notes1 row id; StudyNotesTwo filters by the ndate extra.
                Intent intent = new Intent(StudyNotesOne.this, StudyNotesTwo.class);
                intent.putExtra("rowid",nrid);
                intent.putExtra("ndate",ndate);
                startActivity(intent);
            }

        });
    }



}
