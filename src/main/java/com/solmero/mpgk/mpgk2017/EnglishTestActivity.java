/*
 * Runs a menu screen: two buttons open HindiOne and HindiTwo, and the handlers a, b, c and d each
 * store a table name in the static tablename1 and open EngTestSeries. onCreate also loads a banner
 * and an interstitial ad and, as its last step, calls checkDB, which copies the bundled
 * mpsi.sqlite asset into the app's databases folder when it is missing. Click handlers run only
 * after onCreate returns, so the copy has already been tried before any screen is opened from
 * here. Back, from the key or the toolbar arrow, shows the interstitial if it has finished loading
 * and then finishes the activity.
 */
package com.solmero.mpgk.mpgk2017;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EnglishTestActivity extends AppCompatActivity {

    Button hindiButton1,hindiButton2;
    /**
     * Static, so it keeps the last table picked by a, b, c or d across instances of this activity
     * rather than per screen; it stays null until one of them runs.
     */
    static String tablename1;
    private static final String DATABASE_NAME="mpsi.sqlite";
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testenglish);
	MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        hindiButton1 = (Button) findViewById(R.id.hindi1);
        hindiButton2 = (Button) findViewById(R.id.hindi2);
        Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        hindiButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EnglishTestActivity.this, HindiOne.class);
                startActivity(intent);
            }
        });
        hindiButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EnglishTestActivity.this, HindiTwo.class);
                startActivity(intent);
            }
        });
	// The interstitial is requested here but shown only on back presses; if it has not loaded by
	// then, back just finishes without it.
	interstitial = new InterstitialAd(this);
  interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
  interstitial.setAdListener(new AdListener() {
    @Override
    public void onAdClosed() {
      displayInterstitial();
      }
    });
  AdRequest adRequest = new AdRequest.Builder().build();
  interstitial.loadAd(adRequest);
	AdView mAdView = (AdView) findViewById(R.id.adView);
  	AdRequest adRequestad = new AdRequest.Builder().build();
  	mAdView.loadAd(adRequestad);
  	checkDB();
 
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        int id = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed so it gets the same ad-then-finish
        // handling as the back key.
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
    // finish runs whether or not an ad was shown, so back never waits for the ad to load.
    finish();
  }

/**
 * Copies assets/mpsi.sqlite into this app's databases folder only if it is not there yet. IO
 * failures are printed and swallowed, so callers get no signal; a failed copy leaves no file, and
 * the next start copies again.
 */
public void checkDB(){
	// The folder path is asked from the platform, where openOrCreateDatabase opens the file.
	String dataStore=getDatabasePath(DATABASE_NAME).getParent();
	String dbPathName=getDatabasePath(DATABASE_NAME).getPath();
	File folder=new File(dataStore);
	File file=new File(dbPathName);
	try{
		if(!folder.exists()){
			folder.mkdirs();
			folder.createNewFile();
		}
		// Only existence is checked; CopyDB deletes a file that it could not copy whole.
		if(!file.exists()){
			CopyDB(dbPathName);
		}
	}catch(FileNotFoundException e){
		e.printStackTrace();
	}
	catch(IOException ie){
		ie.printStackTrace();
	}
}

/**
 * Streams the asset to dbPath in 1024-byte chunks. On an exception the streams are closed and the
 * partly written file is deleted.
 */
public void CopyDB(String dbPath) throws IOException{
	OutputStream outMyDB=null;
	// A 2500-byte asset goes out as writes of 1024, 1024 and 452 bytes; read then returns -1,
	// which ends the loop.
	byte[]buffer=new byte[1024];
	int length;
	InputStream inAssetsDB=null;
	// The output is opened before the try, so if it cannot be created the exception goes straight
	// to checkDB with nothing to delete or close.
	outMyDB=new FileOutputStream(dbPath);
	try{
		inAssetsDB=getAssets().open(DATABASE_NAME);
		while((length=inAssetsDB.read(buffer))>0)
		{
			outMyDB.write(buffer,0,length);
			outMyDB.flush();
		}
		outMyDB.flush();
	}catch(IOException e){
		new File(dbPath).delete();
		throw e;
	}finally{
		if(inAssetsDB!=null){
			inAssetsDB.close();
		}
		outMyDB.close();
	}
}
public void a(View view)
{
	// a, b, c and d differ only in the table name they store; the name is set before
	// startActivity, so tablename1 already holds the new name when EngTestSeries starts.
	tablename1="mpsipaper1";			
	Intent intent = new Intent(this, EngTestSeries.class);
	startActivity(intent);
}
public void b(View view)
{
	tablename1="mpsipaper2";			
	Intent intent = new Intent(this, EngTestSeries.class);
	startActivity(intent);
}
public void c(View view)
{
	tablename1="mpsipaper3";			
	Intent intent = new Intent(this, EngTestSeries.class);
	startActivity(intent);
}
public void d(View view)
{
	tablename1="mpsipaper4";			
	Intent intent = new Intent(this, EngTestSeries.class);
	startActivity(intent);
}
    
}
