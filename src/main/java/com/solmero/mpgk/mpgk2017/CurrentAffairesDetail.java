/*
 * Shows one question and its options from the Questions, Options and Id intent extras, and lets
 * the user step to neighbouring Ids and reveal the answer. finalid holds the Id on screen. nxt,
 * pre and ans each open mp.db, query the CurrentAffairs table by that Id, and close the cursor and
 * database before returning. nxt and pre blank the answer label, so an answer shows only after ans
 * runs for the current Id. A banner and an interstitial ad start loading in onCreate, and the
 * banner follows the activity's pause, resume and destroy.
 */
package com.solmero.mpgk.mpgk2017;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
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

public class CurrentAffairesDetail extends AppCompatActivity
{
  /**
   * Created and loaded in onCreate; displayInterstitial and onBackPressed show it only when
   * isLoaded is true.
   */
  private InterstitialAd interstitial;
AdView adView;
    /**
     * Id of the row shown: set from the Id extra in onCreate, moved by nxt and pre, and used by
     * ans to look up the answer.
     */
    int finalid = 0;
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {

        super.onCreate( savedInstanceState );
        setContentView(R.layout.currentdesc );
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        TextView lblquess=(TextView)findViewById( R.id.question );

TextView lblopt=(TextView)findViewById( R.id.options );
        Intent k=getIntent();
        String Questions=k.getStringExtra( "Questions" );
        String Options=k.getStringExtra( "Options" );
        String Id=k.getStringExtra( "Id" );
       // The Id extra must be a decimal integer string: a missing or non-numeric value makes
       // parseInt throw and onCreate fails.
       finalid=Integer.parseInt( Id );
        lblquess.setText( Questions );
        lblopt.setText( Options );
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");


   /* interstitial ad */
        interstitial = new InterstitialAd(CurrentAffairesDetail.this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
// Create ad request
        AdRequest adRequest = new AdRequest.Builder().build();
// Begin loading your interstitial
        interstitial.loadAd(adRequest);
        // Registered after loading starts; when the ad is closed, displayInterstitial shows it
        // again only if isLoaded is true at that moment.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                displayInterstitial();
            }
        });


        // The banner gets its own request, separate from the interstitial's.
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView.loadAd(adRequest1);
    }

    /**
     * action bar back click
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Routes the toolbar up arrow through onBackPressed, so it gets the same
            // show-then-finish behaviour as the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void displayInterstitial()
    {
        if (interstitial.isLoaded())
        {
            interstitial.show();
        }
    }

    /**
     * back press: show the interstitial if loaded, then close
     */
    @Override
    public void onBackPressed()
{
    if (interstitial.isLoaded())
    {
        interstitial.show();
    }
   finish();
}
    /**
     * Moves to the next Id. If no row has that Id the loop body never runs, so the old text and
     * finalid stay.
     */
    public void nxt(View v)
    {
        TextView lblquess=(TextView)findViewById( R.id.question );
        TextView lblopt=(TextView)findViewById( R.id.options );
        TextView lblansaff=(TextView)findViewById( R.id.showansaff );


        // Asks for the Id one above the current one: with finalid 7 the argument is "8".
        String sid = String.valueOf(finalid + 1);
        SQLiteDatabase db=openOrCreateDatabase( "mp.db", MODE_PRIVATE,null );
        Cursor c;
        // Cursor positions follow this column array, so index 1 is Questions and 4 is Options; the
        // Id=? value is a bound argument.
        c=db.query( "CurrentAffairs",new String[]{"Id","Questions","Answers","Favorite","Options","Type"},"Id=?",new String[]{sid},null,null,null,null );

        while ( c.moveToNext() )
        {
            finalid++;
            String Questions = c.getString( 1 );
            String Options = c.getString( 4 );
            lblquess.setText(Questions);
            lblopt.setText(Options);
            // Clears the previous question's answer, so it stays hidden until ans is tapped.
            lblansaff.setText( "" );
        }
        c.close();
        db.close();
    }
    public void pre(View v)
    {
        TextView lblansaff=(TextView)findViewById( R.id.showansaff );
        TextView lblquess=(TextView)findViewById( R.id.question );
        TextView lblopt=(TextView)findViewById( R.id.options );
        // Decrements before the query, so finalid moves even when no row matches: from 1 it
        // becomes 0 while the screen still shows row 1.
        finalid--;
        String sid = String.valueOf(finalid);
        SQLiteDatabase db=openOrCreateDatabase( "mp.db", MODE_PRIVATE,null );
        Cursor c;
        c=db.query( "CurrentAffairs",new String[]{"Id","Questions","Answers","Favorite","Options","Type"},"Id=?",new String[]{sid},null,null,null,null );

        while ( c.moveToNext() )
        {
            String Questions = c.getString( 1 );
            String Options = c.getString( 4 );
            lblquess.setText(Questions);
            lblopt.setText(Options);
            lblansaff.setText( "" );
        }
        c.close();
        db.close();

    }
    public void ans(View v)
    {
        TextView lblansaff=(TextView)findViewById( R.id.showansaff );
        // Uses finalid as left by onCreate, nxt and pre; cursor index 2 is Answers.
        String sid = String.valueOf(finalid);
        SQLiteDatabase db=openOrCreateDatabase( "mp.db", MODE_PRIVATE,null );
        Cursor c;
        c=db.query( "CurrentAffairs",new String[]{"Id","Questions","Answers","Favorite","Options","Type"},"Id=?",new String[]{sid},null,null,null,null );

        while ( c.moveToNext() )
        {
            String Answers = c.getString( 2 );
            lblansaff.setText( Answers );

        }
        c.close();
        db.close();

    }
    public void search(View v)
    {

    }
    @Override
    public void onPause()
    {
        // Pauses the banner before the superclass call; the null check covers adView not having
        // been set.
        if (adView != null)
        {
            adView.pause();
        }
        super.onPause();

    }
    @Override
    public void onResume()
    {
        super.onResume();
        // Resumes the banner after the superclass has resumed.
        if (adView != null)
        {
            adView.resume();
        }
    }
    @Override
    public void onDestroy()
    {
        // Destroys the banner before the activity itself is torn down.
        if (adView != null)
        {
            adView.destroy();
        }
        super.onDestroy();
    }
}
