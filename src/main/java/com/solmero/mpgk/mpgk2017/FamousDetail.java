/*
 * Shows one famousdetail row, whose texts and id arrive as intent extras from FamousCityTwo, and
 * lets the user step to the row with the next or previous id through nxt and pre. The current
 * position is the field finalid, which onCreate parses from the id extra. Each step queries mp.db
 * from it and, when a row matches, puts the row's two text columns into the question and
 * showansaff views. Stepping goes by id over the whole table, not only over rows of the category
 * the list came from. A banner and an interstitial are loaded, and the banner is paused, resumed
 * and destroyed along with the activity.
 */
package com.solmero.mpgk.mpgk2017;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class FamousDetail extends AppCompatActivity
{
	/**
	 * The id nxt and pre count from; both build their query from it, so it has to match the row on
	 * screen for stepping to stay in line.
	 */
	int finalid = 0;
	AdView adView;
	private InterstitialAd interstitial;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.citydesc);
	Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar);
   	 
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView fqstn1=(TextView)findViewById(R.id.question);
		TextView  fArrAns1=(TextView)findViewById(R.id.showansaff);
		Intent intentAnswer=getIntent();	
		String famousdetail=intentAnswer.getStringExtra("famousdetail");
		String famouscitydetail=intentAnswer.getStringExtra("famouscitydetail");
		String p =intentAnswer.getStringExtra("famousdetailid");
		// The extra must be a decimal integer string, or Integer.parseInt throws and the screen
		// does not open.
		finalid = Integer.parseInt(p);
		fqstn1.setText(famousdetail);
		fArrAns1.setText(famouscitydetail);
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
	 adView=(AdView) findViewById(R.id.adView);
        AdRequest adRequestad = new AdRequest.Builder().build();
        adView.loadAd(adRequestad);
    }
	@Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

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
public void nxt(View vw)
	{
		
		TextView panslbl=(TextView)findViewById(R.id.question);
				TextView pArrAns1=(TextView)findViewById(R.id.showansaff);
			// The id changes only when a row has it, so from id 5 with no id 6, the next press
			// asks for id 6 again.
			String p = String.valueOf(finalid + 1);
	
		SQLiteDatabase  db;
		db=openOrCreateDatabase("mp.db", Context.MODE_PRIVATE, null);
		String columnNames[]={"famousdetailid","famousdetail","famousdetailcat","famouscitydetail"};
		
		Cursor cursor=db.query("famousdetail",columnNames,"famousdetailid=?",new String[]{p}, null, null, null,null);
				
				while(cursor.moveToNext())
				{
						// Raised once per matching row, so with one row per id this moves exactly
						// one step.
						finalid = finalid + 1;
						String famousdetail=cursor.getString(1);
							String famouscitydetail=cursor.getString(3);
						panslbl.setText(famousdetail);
						pArrAns1.setText(famouscitydetail);

				}
		cursor.close();
		db.close();

	}
	public void pre(View vw)
	{
		
		TextView panslbl=(TextView)findViewById(R.id.question);
		TextView 		pArrAns1=(TextView)findViewById(R.id.showansaff);
		// Unlike nxt, pre moves finalid before knowing whether a row exists: from id 1 it asks for
		// 0, shows nothing new but leaves finalid at 0, so the next nxt asks for 1 again.
		finalid =finalid-1;
		String p = String.valueOf(finalid);
		SQLiteDatabase  db;
		db=openOrCreateDatabase("mp.db", Context.MODE_PRIVATE, null);
		String columnNames[]={"famousdetailid","famousdetail","famousdetailcat","famouscitydetail"};
		
		Cursor cursor=db.query("famousdetail",columnNames,"famousdetailid=?",new String[]{p}, null, null, null,null);
				while(cursor.moveToNext())
				{
						String famousdetail=cursor.getString(1);
						String famouscitydetail=cursor.getString(3);
			
						panslbl.setText(famousdetail);
						pArrAns1.setText(famouscitydetail);

				}
		cursor.close();
		db.close();

	}

		public void search(View view)
		{
			
		}
  @Override
  public void onPause() {
    // pause, resume and destroy pass the activity's lifecycle on to the banner, in the same order:
    // pause before super.onPause, resume after super.onResume.
    if (adView != null) {
      adView.pause();
    }
    super.onPause();
  }
     @Override
    public void onResume() {
    super.onResume();
    if (adView != null) {
      adView.resume();
    }
  }
  @Override
  public void onDestroy() {
    if (adView != null) {
      adView.destroy();
    }
    super.onDestroy();
  }
	
	
}
