/*
 * Shows one question at a time from the SolvedPapers table in mp.db. The starting question's text,
 * options and Id come from intent extras. finalid tracks which Id is shown: nxt and pre move it to
 * neighbouring Ids, and ans shows the Answers column for it. A banner ad loads on create, an
 * interstitial shows when back is pressed, and the up arrow goes through the same back path.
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

public class SolvedPaperDetail extends AppCompatActivity {
    private InterstitialAd interstitial;
    AdView adView;
    /**
     * Id of the question on screen; nxt changes it once the row is found and pre before querying,
     * so ans reveals the answer for that question.
     */
    int finalid=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.currentdesc);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final TextView id = (TextView) findViewById(R.id.id);
        final TextView questions = (TextView) findViewById(R.id.question);
        final TextView options = (TextView) findViewById(R.id.options);

        Intent intent = getIntent();
        final String pquestions = intent.getStringExtra("Questions");
        String poptions = intent.getStringExtra("Options");

        String pid = intent.getStringExtra("Id");
        // The Id extra must parse as an int; a missing or non-numeric value makes parseInt throw,
        // which ends onCreate.
        finalid = Integer.parseInt(pid);

        // The first question is shown from the extras, but ans still reads its answer from the
        // database by finalid.
        questions.setText(pquestions);
        options.setText(poptions);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        interstitial = new InterstitialAd(SolvedPaperDetail.this);

        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();


        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
        // On close, the interstitial is shown again only if another ad has loaded.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                displayInterstitial();
            }
        });

        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Routes the toolbar's up arrow through onBackPressed, so it gets the same interstitial
        // and finish.
        if (id == android.R.id.home) {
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

    public void search(View view) {

    }

    /**
     * finalid moves forward only when a row has that Id, so after the last question further
     * presses leave the text and finalid as they are.
     */
    public void nxt(View view) {
        TextView question = (TextView) findViewById(R.id.question);
        TextView options = (TextView) findViewById(R.id.options);
        TextView showansaff = (TextView) findViewById(R.id.showansaff);

        // For example, finalid 10 queries Id 11, and finalid becomes 11 only if that row exists.
        int newid = finalid+1;
        String strI = String.valueOf(newid);

        SQLiteDatabase myDB=openOrCreateDatabase("mp.db", Context.MODE_PRIVATE, null);
        // Column 1 is Questions and column 4 is Options; Answers (column 2) is left for ans.
        Cursor c = myDB.query("SolvedPapers", new String[]{"Id","Questions","Answers","Favorite","Options","Type"},
                "Id=?", new String[]{strI}, null, null, null, null);

        while (c.moveToNext()) {
            finalid = newid;
            String questionscur = c.getString(1);
            String optionscur = c.getString(4);

            question.setText(questionscur);
            options.setText(optionscur);

            // Clears an answer revealed for the previous question.
            showansaff.setText("");
        }
        c.close();
        myDB.close();
    }

    /**
     * finalid drops whether or not a row matches. From Id 1, one press makes it 0, which matches
     * no row, so question 1 stays on screen while ans then finds nothing.
     */
    public void pre(View view) {
        TextView question = (TextView) findViewById(R.id.question);
        TextView options = (TextView) findViewById(R.id.options);
        TextView showansaff = (TextView) findViewById(R.id.showansaff);

        int newid = finalid-1;
        finalid = newid;
        String strI = String.valueOf(newid);

        SQLiteDatabase myDB=openOrCreateDatabase("mp.db", Context.MODE_PRIVATE, null);
        Cursor c = myDB.query("SolvedPapers", new String[]{"Id","Questions","Answers","Favorite","Options","Type"},
                "Id=?", new String[]{strI}, null, null, null, null);

        while (c.moveToNext()) {
            String questionscur = c.getString(1);
            String optionscur = c.getString(4);

            question.setText(questionscur);
            options.setText(optionscur);

            showansaff.setText("");
        }
        c.close();
        myDB.close();
    }

    /**
     * Shows the Answers column for finalid. If no row has that Id, the text view keeps what it
     * showed before.
     */
    public void ans(View view) {
        TextView showansaff = (TextView) findViewById(R.id.showansaff);
        String strI = String.valueOf(finalid);
        SQLiteDatabase myDB=openOrCreateDatabase("mp.db", Context.MODE_PRIVATE, null);
        Cursor c = myDB.query("SolvedPapers", new String[]{"Id","Questions","Answers","Favorite","Options","Type"},
                "Id=?", new String[]{strI}, null, null, null, null);

        while (c.moveToNext()) {
            String answer = c.getString(2);
            showansaff.setText(answer);
        }
        c.close();
        myDB.close();
    }








        /**
         * Pauses and resumes the banner along with the activity; onDestroy releases it.
         */
        @Override
        public void onPause() {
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
