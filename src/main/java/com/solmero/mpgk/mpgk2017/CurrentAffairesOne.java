/*
 * Lists every row of the currentaffairsdate table in mp.db and, on a tap, opens CurrentAffairesTwo
 * with that row's values. onCreate reads all rows once into contactList, one map per row keyed by
 * column name. A SimpleAdapter binds those four keys to four text views in each list item. The tap
 * handler reads the values back from the tapped item's text views, not from contactList. It stores
 * them in the static fields and passes them on as intent extras.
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

public class CurrentAffairesOne extends ListActivity
{
    /**
     * Only onItemClick sets these, so they are null until the first tap.
     */
    static String rowid,Months,Type;
    /**
     * One map per table row, in cursor order; the adapter takes its items from this list.
     */
    ArrayList<HashMap<String, String>> contactList;
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.listone );




        contactList=new ArrayList<HashMap<String, String>>();
        String db_name="mp.db";
        SQLiteDatabase db=openOrCreateDatabase(db_name, MODE_PRIVATE,null);
        String tablename="currentaffairsdate";
        Cursor c;
        // rowid is SQLite's built-in row key, read at cursor index 0; the other three columns
        // follow by their array position.
        String[] field_list={"rowid","currentaffairsdt","currentaffairslist","currentaffairsdate"};
        c=db.query( tablename,field_list,null,null,null,null,null,null );
        while( c.moveToNext() )
        {
            String currentaffairsdtone=c.getString( 0 );
            String currentaffairsdt=c.getString( 1 );
            String currentaffairslist=c.getString( 2 );
            String currentaffairsdate=c.getString( 3 );
            HashMap<String, String> contact=new HashMap<String, String>();
            contact.put("rowid", currentaffairsdtone);
            contact.put("currentaffairsdt", currentaffairsdt);
            contact.put("currentaffairslist", currentaffairslist);
            contact.put("currentaffairsdate", currentaffairsdate);

            contactList.add(contact);
        }
        c.close();
        db.close();
        // Keys and view ids pair by position: rowid goes to textView1, and so on through
        // currentaffairsdate to textView4.
        ListAdapter adapter=new SimpleAdapter(
                CurrentAffairesOne.this,
                contactList,
                R.layout.currentaffaires_lisitemone,
                new String[]{"rowid", "currentaffairsdt", "currentaffairslist", "currentaffairsdate"},
                new int[]{R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4});
        setListAdapter(adapter);

        ListView lv=getListView();
        lv.setOnItemClickListener( new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id )
            {
                rowid =( (TextView) view.findViewById( R.id.textView1 )).getText().toString();
                // Type takes the currentaffairsdate text shown in textView4; CurrentAffairesTwo
                // matches it against its Type column.
                Type =( (TextView) view.findViewById( R.id.textView4 )).getText().toString();
                Intent i=new Intent( CurrentAffairesOne.this,CurrentAffairesTwo.class );
                // The filter value travels in the intent, so the next screen has it after a restore.
                i.putExtra( "rowid",rowid );
                i.putExtra( "Type",Type );
                startActivity( i );
            }
        } );

    }
 }
