/*
 * Opens the table named by the gensctable extra in generascihindi.db, shows its row with id 1, and
 * lets nxt and pre step to the row whose id is one more or one less. The id on screen is kept as
 * the text of textView1 and the row's text_des as the label of button o1. nxt and pre parse that
 * text to find where they are, so textView1 holds the only position state. When no row matches,
 * both views keep their text and the position does not move. Banner and interstitial ads load in
 * onCreate, and back shows the interstitial if it has loaded, then finishes.
 */
package com.solmero.mpgk.mpgk2017;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Shows one row of the table that GenScHindiOne names in the intent and steps through it by id.
 */
public class GenScHindiOneDetail extends AppCompatActivity {
    int counter = 1;
    AdView adView;
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gkdetail);
	Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar);
   	 
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
        TextView txt=(TextView) findViewById(R.id.textView1);
        Button btn=(Button) findViewById(R.id.o1);
        SQLiteDatabase db;
        db=openOrCreateDatabase("generascihindi.db", Context.MODE_PRIVATE, null);
        String columnNames[]={"id","text_des"};
        // The table name goes in as the table argument because SQL placeholders bind values only;
        // the id, passed as the string "1", is bound through the placeholder.
        Cursor cursor=db.query(getIntent().getStringExtra("gensctable"),columnNames,"id=?",new String[]{"1"}, null, null, null,null);
        while(cursor.moveToNext())
        {
            String id=cursor.getString(0);
            String gk=cursor.getString(1);
            txt.setText(id);
            btn.setText(gk);
        }
        cursor.close();
        db.close();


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
        TextView txt=(TextView) findViewById(R.id.textView1);

        Button btn=(Button) findViewById(R.id.o1);
        String strcounter=txt.getText().toString();
        // The current id comes from the text just shown: "7" gives 7 and the query asks for "8".
        // Integer.parseInt throws if the text is not a number.
        int counter=Integer.parseInt(strcounter);
        counter+=1;
        String scounter=String.valueOf(counter);

        SQLiteDatabase db;
        db=openOrCreateDatabase("generascihindi.db", Context.MODE_PRIVATE, null);
        String columnNames[]={"id","text_des"};
        Cursor cursor=db.query(getIntent().getStringExtra("gensctable"),columnNames,"id=?",new String[]{scounter}, null, null, null,null);

        // If several rows share the id, each one overwrites the views and the last one read stays
        // on screen.
        while(cursor.moveToNext())
        {
            String id=cursor.getString(0);
            String gk=cursor.getString(1);
            txt.setText(id);
            btn.setText(gk);
        }
        cursor.close();
        db.close();

    }
    public void pre(View vw)
    {
        TextView txt=(TextView) findViewById(R.id.textView1);

        Button btn=(Button) findViewById(R.id.o1);
        String strcounter=txt.getText().toString();
        int counter=Integer.parseInt(strcounter);
        // From id 1 this asks for 0. With no row for the asked id the screen stays put, so pre
        // stops at any id whose predecessor has no row, such as 1 when ids start there.
        counter-=1;
        String scounter=String.valueOf(counter);

        SQLiteDatabase db;
        db=openOrCreateDatabase("generascihindi.db", Context.MODE_PRIVATE, null);
        String columnNames[]={"id","text_des"};
        Cursor cursor=db.query(getIntent().getStringExtra("gensctable"),columnNames,"id=?",new String[]{scounter}, null, null, null,null);

        while(cursor.moveToNext())
        {
            String id=cursor.getString(0);
            String gk=cursor.getString(1);
            txt.setText(id);
            btn.setText(gk);
        }
        cursor.close();
        db.close();
    }
    /**
     * Passes the activity's pause on to the banner before the superclass call; onResume and
     * onDestroy do the same for their steps.
     */
    @Override
  public void onPause() {
    if (adView != null) {
      adView.pause();
    }
    super.onPause();
  }
  /** Called when returning to the activity */
  @Override
  public void onResume() {
    super.onResume();
    if (adView != null) {
      adView.resume();
    }
  }

  /** Called before the activity is destroyed */
  @Override
  public void onDestroy() {
    if (adView != null) {
      adView.destroy();
    }
    super.onDestroy();
  } 
}
