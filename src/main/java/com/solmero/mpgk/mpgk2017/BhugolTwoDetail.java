/*
 * Loads row _id 1 of the table named by the gensctable intent extra. The id goes into textView1,
 * the qu column into the quee button and the ans column into the o1 button. nxt and pre treat the
 * shown id as their position, move it by one and query again, and leave the screen untouched when
 * no row matches. Each query opens and then closes the database file, so nothing stays open
 * between taps. Back and the toolbar's up arrow show the interstitial once it has loaded, then
 * finish, and the banner follows the activity lifecycle.
 */
package com.solmero.mpgk.mpgk2017;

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
 * Same question and answer stepping as the other detail screen, but it reads from geography1001.db
 * and the table that BhugolTwo names in the intent.
 */
public class BhugolTwoDetail extends AppCompatActivity
{	
	AdView adView;
	/**
	 * Created and loaded once in onCreate. It is shown only after isLoaded returns true.
	 */
	private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gstdetail);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);




		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
		interstitial.loadAd(new AdRequest.Builder().build());
		// Closing the interstitial calls displayInterstitial, which shows it again only if it
		// still reports loaded.
		interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					displayInterstitial();
				}
			});

		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		SQLiteDatabase db = openOrCreateDatabase("geography1001.db", MODE_PRIVATE, null);

		TextView textView = (TextView) findViewById(R.id.textView1 );

		Button quee = (Button) findViewById(R.id.quee);
		Button o1 = (Button)findViewById(R.id.o1);
		

		// Fixes the getString indexes: 0 is _id, 1 is qu, 2 is ans and 3 is subcatid.
		String[] columns = new String[]{"_id", "qu", "ans", "subcatid"};
		String[] whereArgs = {"1"};
		// With no row at _id 1, the loop is skipped and textView1 keeps its layout text, which nxt
		// and pre later parse.
		Cursor ce = db.query(getIntent().getStringExtra("gensctable"), columns, "_id=?", whereArgs, null, null, null, null);
		while (ce.moveToNext()) {
			String col1 = ce.getString(0);
			String ans = ce.getString(2);
			String qu = ce.getString(1);
			
			
			// The id shown here is the only position state, and nxt and pre step from it.
			textView.setText(col1);
			o1.setText(ans);
			quee.setText(qu);

		}
		ce.close();
		db.close();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			// Up is routed through onBackPressed to share its ad-then-finish step. Other items go
			// to the superclass.
			case android.R.id.home:
				onBackPressed();
				return true;
				default:
				return super.onOptionsItemSelected(item);
		}
	}
	public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
	@Override
	public void onBackPressed() {
		// finish runs whether or not the ad is ready, so a missing ad never blocks leaving.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
		finish();
	}
	/**
	 * From label 9 it queries _id 10. If that row is missing, the label stays 9 and the next tap
	 * asks for 10 again. A label that is not an integer makes parseInt throw
	 * NumberFormatException.
	 */
	public void nxt(View view)
	{



			TextView textView = (TextView) findViewById(R.id.textView1 );

			Button quee = (Button) findViewById(R.id.quee);
			Button o1 = (Button) findViewById(R.id.o1);
			String curr=textView.getText().toString();
			int int_curr=Integer.parseInt(curr);
			int_curr++;

			String strnew=String.valueOf(int_curr);

		SQLiteDatabase db = openOrCreateDatabase("geography1001.db", MODE_PRIVATE, null);


			String[] columns = new String[]{"_id", "qu", "ans", "subcatid"};
			String[] whereArgs = {strnew};
			Cursor ce = db.query(getIntent().getStringExtra("gensctable"), columns, "_id=?", whereArgs, null, null, null, null);
			while (ce.moveToNext()) {
				String col1 = ce.getString(0);
				String ans = ce.getString(2);
				String qu = ce.getString(1);
				

				textView.setText(col1);
				o1.setText(ans);
				quee.setText(qu);
				

			}
			ce.close();
			db.close();
		
	}
	/**
	 * Queries one below the shown id. At 1 it asks for _id 0, and the screen stays on 1 unless
	 * that row exists.
	 */
	public void pre(View view)
	{



			TextView textView = (TextView) findViewById(R.id.textView1 );

			Button quee = (Button) findViewById(R.id.quee);
			Button o1 = (Button) findViewById(R.id.o1);
			String curr=textView.getText().toString();
			int int_curr=Integer.parseInt(curr);
			int_curr--;
			String strnew=String.valueOf(int_curr);

		SQLiteDatabase db = openOrCreateDatabase("geography1001.db", MODE_PRIVATE, null);


			String[] columns = new String[]{"_id", "qu", "ans", "subcatid"};
			String[] whereArgs = {strnew};
			Cursor ce = db.query(getIntent().getStringExtra("gensctable"), columns, "_id=?", whereArgs, null, null, null, null);
			while (ce.moveToNext()) {
				String col1 = ce.getString(0);
				String ans = ce.getString(2);
				String qu = ce.getString(1);
				

				textView.setText(col1);
				o1.setText(ans);
				quee.setText(qu);
				
			}
			ce.close();
			db.close();
		
	}
	
	/** Called when leaving the activity */
	@Override
	public void onPause() {
		// The banner is paused before the superclass call, and onResume resumes it after the
		// superclass call.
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
		// The banner is destroyed before the superclass tears the activity down.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
