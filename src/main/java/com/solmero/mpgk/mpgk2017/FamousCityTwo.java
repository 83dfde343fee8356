/*
 * Lists the famousdetail rows of mp.db whose category matches the Type extra sent by
 * FamousCityOne, and on a tap opens FamousDetail with that row's id and its famousdetail and
 * famouscitydetail texts. Rows are read once in onCreate into maps keyed by column name and bound
 * with a SimpleAdapter to four TextViews. The tap handler reads the values back from those views
 * into static fields before it builds the intent. An interstitial is requested on start and shown
 * on back only if it has loaded.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

public class FamousCityTwo extends ListActivity
{
/**
 * These four statics hold the last tapped row's values; only three of them go into the intent, and
 * the category is not sent on.
 */
static String fcitydetail;
static String fdetail;
static String fdetailcat;
static String fId;
private InterstitialAd interstitial;
	ArrayList<HashMap<String, String>> contactList;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
			setContentView(R.layout.listone);
	 MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
    interstitial = new InterstitialAd(this);
    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    AdRequest adRequest = new AdRequest.Builder().build();
    interstitial.loadAd(adRequest);
   interstitial.setAdListener(new AdListener() {
      @Override
      public void onAdClosed() {
   	   displayInterstitial();
      }    
  });
		contactList = new ArrayList<HashMap<String, String>>();
		
		SQLiteDatabase db;
		db=openOrCreateDatabase("mp.db", Context.MODE_PRIVATE, null);
		String columnnames[]={"famousdetailid","famousdetail","famousdetailcat","famouscitydetail"};
			// Filters on the category FamousCityOne put in the intent.
			Cursor c=db.query("famousdetail", columnnames,"famousdetailcat=?",new String[]{getIntent().getStringExtra("Type")}, null, null, null,null);
		
		// With no row in the category, the loop does not run and the list shows empty.
		while(c.moveToNext()){
		String id=c.getString(0);
		String idDetail=c.getString(1);
		String idDetailcate=c.getString(2);
		String idc=c.getString(3);
		
		
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("famousdetailid",id);
		map.put("famousdetail",idDetail);
		map.put("famousdetailcat",idDetailcate);
		map.put("famouscitydetail",idc);
		contactList.add(map);
		}
		c.close();
		db.close();
		ListAdapter adapter = new SimpleAdapter(FamousCityTwo.this,contactList, R.layout.famouscity_listitemtwo,new String[] { "famousdetailid", "famousdetail","famousdetailcat","famouscitydetail" }, new int[] {R.id.famousid, R.id.famousdetail,R.id.famousdetailcat,R.id.famouscitydetail});
		setListAdapter(adapter); 
		ListView lv = getListView(); 
		lv.setOnItemClickListener(new OnItemClickListener() { 
			@Override
			public void onItemClick(AdapterView<?> parent, View view, 
			int position, long id) {
				 fId =((TextView)view.findViewById(R.id.famousid)).getText().toString();
				 fdetail =((TextView)view.findViewById(R.id.famousdetail)).getText().toString();
				 fdetailcat =((TextView)view.findViewById(R.id.famousdetailcat)).getText().toString();
				 fcitydetail =((TextView)view.findViewById(R.id.famouscitydetail)).getText().toString();
				// FamousDetail parses famousdetailid as an integer, so this row's id text must be
				// a plain number.
				Intent ccs=new Intent( FamousCityTwo.this, FamousDetail.class);
				ccs.putExtra("famousdetail", fdetail);
				ccs.putExtra("famouscitydetail", fcitydetail);
				ccs.putExtra("famousdetailid",fId);
				startActivity(ccs);
			} 
		});
		}
		
public void displayInterstitial() {
  	if (interstitial.isLoaded()) {
    	interstitial.show();
	  
	}
}

@Override
public void onBackPressed() {
    if (interstitial.isLoaded()) {
          interstitial.show();
        }
    finish();
  }
}
