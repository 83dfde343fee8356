/*
 * Lists every row of the famousplace table in mp.db and, when a row is tapped, opens FamousCityTwo
 * for that row's category. onCreate reads all rows into a list of maps keyed by column name, and a
 * SimpleAdapter binds them to three TextViews per row. The tap handler reads the id and category
 * back from those TextViews and passes them on both as intent extras and through the static fields
 * famousid and Type.
 */
package com.solmero.mpgk.mpgk2017;

import android.app.ListActivity;
import android.content.Context;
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

public class FamousCityOne extends ListActivity
{
	/**
	 * The tapped row's category; it stays null until a row is tapped.
	 */
	static	String Type;
	static String famousid;
	ArrayList<HashMap<String, String>> contactList;
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listone);
        contactList = new ArrayList<HashMap<String, String>>();
				
		SQLiteDatabase db;
		db=openOrCreateDatabase("mp.db", Context.MODE_PRIVATE, null);
		String columnnames[]={"famousid","famouscity","famouscatid"};
		// No selection, grouping or order is given, so every row comes back in the order SQLite
		// returns it.
		Cursor c=db.query("famousplace", columnnames, null, null, null, null, null, null);
		
		while(c.moveToNext()){
				String FamousCityId=c.getString(0);
				String famouscity=c.getString(1);
				String FamousCityCatId =c.getString(2);
			
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("famousid",FamousCityId);
		map.put("famouscity",famouscity);
		map.put("famouscatid",FamousCityCatId);
		contactList.add(map);
		}
		c.close();
		db.close();
		ListAdapter adapter = new SimpleAdapter(FamousCityOne.this,contactList, R.layout.famouscity_lisitemone,new String[] { "famousid", "famouscity","famouscatid" }, new int[] {R.id.textView1, R.id.textView2,R.id.textView3});
		setListAdapter(adapter); 
		ListView lv = getListView(); 
		lv.setOnItemClickListener(new OnItemClickListener() { 
			@Override
			public void onItemClick(AdapterView<?> parent, View view, 
			int position, long id) {
				// The values come from the tapped row's views, not from contactList, so they are
				// the text the adapter put there for that row.
				famousid =((TextView)view.findViewById(R.id.textView1)).getText().toString();
				Type = ((TextView)view.findViewById(R.id.textView3)).getText().toString();
				
				Intent ccs=new Intent( FamousCityOne.this,FamousCityTwo.class);
				ccs.putExtra("famousid",famousid);
				ccs.putExtra("Type",Type);
				
				startActivity(ccs);
			} 
		});
    }
}
