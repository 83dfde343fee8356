/*
 * Shows one multiple-choice question at a time from a table in the app's private computerrscit.db,
 * whose name arrives as the genscquiztable intent extra. onCreate loads row _id 1. nxt and pre
 * read the id shown in textView1, step it by one and reload, so that label is the only record of
 * position. The correct letter is kept in the ans button's text: tapping an option paints it red,
 * then check paints the correct option green. A banner and an interstitial ad load on creation,
 * and the interstitial is shown, if ready, when leaving by back or up.
 */
package com.solmero.mpgk.mpgk2017;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Bankh15Detail extends AppCompatActivity
{	
	/**
	 * Banner ad looked up in onCreate. onPause, onResume and onDestroy pause, resume and destroy
	 * it, each checking for null first.
	 */
	AdView adView;
	/**
	 * Full-screen ad created and loaded once in onCreate. It is shown only when isLoaded reports
	 * true.
	 */
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.genscquizdetail);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
		interstitial.loadAd(new AdRequest.Builder().build());
		// When the user closes the interstitial, displayInterstitial runs and shows it again only
		// if it still reports loaded.
		interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					displayInterstitial();
				}
			});
		
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Each load opens the database here and closes it before the method returns, so no handle
		// is kept between questions.
		SQLiteDatabase db = openOrCreateDatabase("computerrscit.db", MODE_PRIVATE, null);

		TextView textView = (TextView) findViewById(R.id.textView1 );

		Button quee = (Button) findViewById(R.id.quee);
		Button o1 = (Button) findViewById(R.id.o1);
		Button o2 = (Button) findViewById(R.id.o2);
		Button o3 = (Button) findViewById(R.id.o3);
		Button o4 = (Button) findViewById(R.id.o4);
		Button ans = (Button)findViewById(R.id.ans);
		Button sol = (Button)findViewById(R.id.sol);

		// This order fixes the getString indexes below: 0 is _id, 1 is question, 2 to 5 are the
		// four options, 6 is ans and 7 is catid.
		String[] columns = new String[]{"_id", "question", "opta", "optb", "optc", "optd", "ans", "catid"};
		String[] whereArgs = {"1"};
		// If no row has _id 1, the loop body never runs and the views keep their layout text,
		// which nxt and pre will then try to parse as the current id.
		Cursor ce = db.query(getIntent().getStringExtra("genscquiztable"), columns, "_id=?", whereArgs, null, null, null, null);
		while (ce.moveToNext()) {
			String col1 = ce.getString(0);
			String col2 = ce.getString(1);
			String col3 = ce.getString(2);
			String col4 = ce.getString(3);
			String col5 = ce.getString(4);
			String col6 = ce.getString(5);
			String col7 = ce.getString(6);
			String col8 = ce.getString(7);
			// textView1 holds the row id, and nxt and pre parse it to find the neighbouring row.
			textView.setText(col1);
			quee.setText(col2);
			o1.setText(col3);
			o2.setText(col4);
			o3.setText(col5);
			o4.setText(col6);
			// The sol button receives the catid column, and showanswer shows this text in its
			// dialog.
			sol.setText(col8);

			// The correct option letter is kept here for check to read.
			ans.setText(col7);

		}
		ce.close();
		db.close();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The toolbar's up arrow goes through onBackPressed, so it gets the same
		// show-ad-then-finish step. Other items go to the superclass.
		switch (item.getItemId())
		{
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
		// finish runs whether or not the ad was ready. A ready ad is shown first.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
		finish();
	}
	/**
	 * Moves to the row whose _id is one above the shown id: label 7 queries _id 8. If _id 8 is
	 * missing, the cursor is empty and nothing changes, so further taps keep asking for 8. A label
	 * that is not an integer makes parseInt throw NumberFormatException.
	 */
	public void nxt(View view)
	{
		
		
			
			TextView textView = (TextView) findViewById(R.id.textView1 );
			
			Button quee = (Button) findViewById(R.id.quee);
			Button o1 = (Button) findViewById(R.id.o1);
			Button o2 = (Button) findViewById(R.id.o2);
			Button o3 = (Button) findViewById(R.id.o3);
			Button o4 = (Button) findViewById(R.id.o4);
			Button sol = (Button)findViewById(R.id.sol);
			Button ans = (Button)findViewById(R.id.ans);
			String curr=textView.getText().toString();
			int int_curr=Integer.parseInt(curr);
			int_curr++;
		
			String strnew=String.valueOf(int_curr);
		
			
		SQLiteDatabase db = openOrCreateDatabase("computerrscit.db", MODE_PRIVATE, null);


			String[] columns = new String[]{"_id", "question", "opta", "optb", "optc", "optd", "ans", "catid"};
			String[] whereArgs = {strnew};
			Cursor ce = db.query(getIntent().getStringExtra("genscquiztable"), columns, "_id=?", whereArgs, null, null, null, null);
			while (ce.moveToNext()) {
				String col1 = ce.getString(0);
				String col2 = ce.getString(1);
				String col3 = ce.getString(2);
				String col4 = ce.getString(3);
				String col5 = ce.getString(4);
				String col6 = ce.getString(5);
				String col7 = ce.getString(6);
				String col8 = ce.getString(7);
				textView.setText(col1);
				quee.setText(col2);
				o1.setText(col3);
				o2.setText(col4);
				o3.setText(col5);
				o4.setText(col6);
				sol.setText(col8);
				ans.setText(col7);
				// Resetting to the selector clears the red and green set by the option handlers
				// and check. This happens only when a row was found.
				o1.setBackgroundResource(R.drawable.button_selector);
				o2.setBackgroundResource(R.drawable.button_selector);
				o3.setBackgroundResource(R.drawable.button_selector);
				o4.setBackgroundResource(R.drawable.button_selector);
			
		}
		ce.close();
		db.close();
	}
	/**
	 * Works like nxt, one id lower. From _id 1 it asks for _id 0 and stays on 1 unless that row
	 * exists.
	 */
	public void pre(View view)
	{
		
		
			
			TextView textView = (TextView) findViewById(R.id.textView1 );
			
			Button quee = (Button) findViewById(R.id.quee);
			Button o1 = (Button) findViewById(R.id.o1);
			Button o2 = (Button) findViewById(R.id.o2);
			Button o3 = (Button) findViewById(R.id.o3);
			Button o4 = (Button) findViewById(R.id.o4);
			Button ans = (Button)findViewById(R.id.ans);
			Button sol = (Button)findViewById(R.id.sol);

			String curr=textView.getText().toString();
			int int_curr=Integer.parseInt(curr);
			int_curr--;
			String strnew=String.valueOf(int_curr);
		
			SQLiteDatabase db = openOrCreateDatabase("computerrscit.db", MODE_PRIVATE, null);


			String[] columns = new String[]{"_id", "question", "opta", "optb", "optc", "optd", "ans", "catid"};
			String[] whereArgs = {strnew};
			Cursor ce = db.query(getIntent().getStringExtra("genscquiztable"), columns, "_id=?", whereArgs, null, null, null, null);
			while (ce.moveToNext()) {
				String col1 = ce.getString(0);
				String col2 = ce.getString(1);
				String col3 = ce.getString(2);
				String col4 = ce.getString(3);
				String col5 = ce.getString(4);
				String col6 = ce.getString(5);
				String col7 = ce.getString(6);
				String col8 = ce.getString(7);
				textView.setText(col1);
				quee.setText(col2);
				o1.setText(col3);
				o2.setText(col4);
				o3.setText(col5);
				o4.setText(col6);
				sol.setText(col8);
				ans.setText(col7);
				o1.setBackgroundResource(R.drawable.button_selector);
				o2.setBackgroundResource(R.drawable.button_selector);
				o3.setBackgroundResource(R.drawable.button_selector);
				o4.setBackgroundResource(R.drawable.button_selector);
			
		}
		ce.close();
		db.close();
	}
	/**
	 * Shows the sol button's text in a cancelable dialog. The positive button tries to open a
	 * store page, and the negative button only closes the dialog.
	 */
	public void showanswer(View view)
	{
		
			Button sol = (Button)findViewById(R.id.sol);
			

			String solu = sol.getText().toString();
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Reasoning AnswerKey")
				.setMessage(solu)
				.setCancelable(true)
				.setPositiveButton("Rate Us",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent i= new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.quizapp"));
						// tryStartActivity returns false when no activity handles the view intent.
						// The intent is tried once more before a short toast is shown.
						if(!tryStartActivity(i)){
							i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.quizapp"));
							if(!tryStartActivity(i)){
								Toast.makeText(Bankh15Detail.this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show(); 

							} 
						}
					}
				})
				.setNegativeButton("Remind Me",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
			AlertDialog alert = builder.create();
			alert.show();
		
        
    }
	// Starts the intent; returns false when no activity can handle it.
	private boolean tryStartActivity(Intent aIntent) {
        try
		{
			startActivity(aIntent);
			return true;
		}
        catch (ActivityNotFoundException e)
		{
			return false;
		}
	}
	
	/**
	 * Compares the ans text exactly with the lowercase letters a to d and paints the matching
	 * option green. Any other text, such as "A" or "a " with a space, paints nothing.
	 */
	public void check()
	{
        Button option1 = (Button) findViewById (R.id.o1);
        Button option2 = (Button)findViewById(R.id.o2);
        Button option3 = (Button)findViewById(R.id.o3);
        Button option4 = (Button)findViewById(R.id.o4);
        Button sol = (Button)findViewById(R.id.ans);
        String solu = sol.getText().toString();
	
        if(solu.equals("a"))
        {
            option1.setBackgroundColor(Color.GREEN);
        }

        if(solu.equals("b"))
        {
            option2.setBackgroundColor(Color.GREEN);
        }
        if(solu.equals("c"))
        {
            option3.setBackgroundColor(Color.GREEN);
        }
        if(solu.equals("d"))
        {
            option4.setBackgroundColor(Color.GREEN);
        }
    }
	/**
	 * The tapped option turns red first so check can turn it green when it is correct. Tapping o1
	 * with ans "a" leaves o1 green, while ans "c" leaves o1 red and o3 green. o2 to o4 work the
	 * same way.
	 */
	public void o1(View view)
	{
        Button button = (Button)findViewById(R.id.o1);
        button.setBackgroundColor(Color.RED);
		check();
	}
	public void o2(View view)
		{
        Button button = (Button)findViewById(R.id.o2);
        button.setBackgroundColor(Color.RED);
		check();
	}
	public void o3(View view)
	{
        Button button = (Button)findViewById(R.id.o3);
        button.setBackgroundColor(Color.RED);
		check();
	}
	public void o4(View view)
	{
        Button button = (Button)findViewById(R.id.o4);
        button.setBackgroundColor(Color.RED);
		check();
	}
	/** Called when leaving the activity */
	@Override
	public void onPause() {
		// The banner is paused before the superclass call here, resumed after it in onResume and
		// destroyed before it in onDestroy.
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
