/*
 * Shows one notes3 entry at a time and steps through the table by rowid. onCreate takes the text
 * and a starting row id from the intent, sets up the toolbar with an up arrow, and loads an
 * interstitial and a banner ad. nxt, pre and ans are view click handlers. Each opens mp.db,
 * queries notes3 for the rowid in finalid or its neighbour, puts the columns into the two
 * TextViews and closes the database. finalid is the only state they share, so the order of presses
 * decides which row is read.
 */
package com.solmero.mpgk.mpgk2017;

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

public class StudyNotesDetail extends AppCompatActivity {
    /**
     * Row id of the entry on screen; nxt and pre move it and ans reads it.
     */
    int finalid=0;
    private InterstitialAd interstitial;
    AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.studynotesdetail);

        // get the Refferences of views
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);




        TextView questionview = (TextView) findViewById(R.id.question);
        TextView answerview = (TextView) findViewById(R.id.showansaff);

        Intent i = getIntent();
        // get note text and row id from Intent
        String question = i.getStringExtra("notes2list");
        String ans = i.getStringExtra("currentaffairsindiainfo");

        String rid = i.getStringExtra("rowid");

        // parseInt throws NumberFormatException when the rowid extra is missing or not a whole
        // number, so a caller must always send a numeric string.
        finalid = Integer.parseInt(rid);


        questionview.setText(question);
        answerview.setText(ans);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        interstitial = new InterstitialAd(StudyNotesDetail.this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {

                displayInterstitial();
            }
        });

        // The banner loads separately from the interstitial, and the lifecycle methods below
        // pause, resume and destroy it.
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView.loadAd(adRequest1);



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow takes the same path as the back key, so the interstitial can show before
        // finish.
        if (id == android.R.id.home) {
            // app icon in action bar clicked; go back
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

    /**
     * finish runs right after the show call, whether or not an ad was loaded.
     */
    public void onBackPressed() {

        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        finish();
    }



    public void nxt(View view) {


        TextView questionview = (TextView) findViewById(R.id.question);
        TextView answerview = (TextView) findViewById(R.id.showansaff);

        // The id moves only when the query finds the row, so when rowid 6 has no match, finalid
        // stays 5 and the screen keeps the old text.
        String id = String.valueOf(finalid + 1);
        SQLiteDatabase mydatabase = openOrCreateDatabase("mp.db", MODE_PRIVATE, null);
        Cursor resultSet = mydatabase.query("notes3",
                new String[]{"rowid", "currentaffairsindiadate", "currentaffairsindiatype", "currentaffairsindiainfo", "currentaffairsdate", "id"}, "rowid=?",
                new String[]{id}, null, null, null, null);

        // rowid is unique in a SQLite table, so the loop runs at most once and finalid rises by
        // one at most; column 1 goes to the question view and column 3 to the answer view.
        while (resultSet.moveToNext()) {
            finalid++;
            String currentaffairsindiadate = resultSet.getString(1);
            String currentaffairsindiainfo = resultSet.getString(3);

            questionview.setText(currentaffairsindiadate);
            answerview.setText(currentaffairsindiainfo);

        }
        resultSet.close();
        mydatabase.close();





    }
    public void pre(View view) {


        TextView ans= (TextView) findViewById(R.id.showansaff);
        TextView questtion= (TextView) findViewById(R.id.question);
        // Unlike nxt, pre lowers finalid before the query and leaves it lowered when no row
        // matches. From 5, a press asks for rowid 4 and leaves finalid at 4 either way, so a later
        // nxt asks for rowid 5.
        finalid--;

        String id = String.valueOf(finalid);
        SQLiteDatabase mydatabase = openOrCreateDatabase("mp.db", MODE_PRIVATE, null);
        Cursor resultSet = mydatabase.query("notes3",
                new String[]{"rowid", "currentaffairsindiadate", "currentaffairsindiatype", "currentaffairsindiainfo", "currentaffairsdate", "id"}, "rowid=?",
                new String[]{id}, null, null, null, null);

        while (resultSet.moveToNext()) {
            String currentaffairsindiadate = resultSet.getString(1);
            String currentaffairsindiainfo = resultSet.getString(3);

            questtion.setText(currentaffairsindiadate);
            ans.setText(currentaffairsindiainfo);
        }
        resultSet.close();
        mydatabase.close();




    }

    public void ans(View view){


            TextView answerview = (TextView) findViewById(R.id.showansaff);
            // Reloads only the answer column for the current finalid and leaves the question view
            // as it is.
            String id = String.valueOf(finalid);

        SQLiteDatabase mydatabase = openOrCreateDatabase("mp.db", MODE_PRIVATE, null);
        Cursor resultSet = mydatabase.query("notes3",
                new String[]{"rowid", "currentaffairsindiadate", "currentaffairsindiatype", "currentaffairsindiainfo", "currentaffairsdate", "id"}, "rowid=?",
                new String[]{id}, null, null, null, null);

        while (resultSet.moveToNext()) {
            String showans = resultSet.getString(3);
            answerview.setText(showans);
        }
        resultSet.close();
        mydatabase.close();
      }

    @Override
    public void onPause() {
        // adView comes from findViewById, so these null checks stop the lifecycle calls from
        // failing when the layout has no such view.
        if(adView!=null){
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if(adView!=null){
            adView.resume();
        }
    }
    @Override
    public void onDestroy() {
        if(adView !=null){
            adView.destroy();
        }
        super.onDestroy();
    }



}
