/*
 * Shows one multiple-choice question at a time from an SQLite table named by the launching intent,
 * and lets the user step through rows by id, tap an option and see it marked. The views themselves
 * hold the shared state. textView1 carries the current row id, which nxt and pre read to pick the
 * next row. The ans button carries the answer letter, which check and showanswer read. Each load
 * opens the database, queries one row by id, writes its fields into the views, then closes the
 * cursor and database. Banner and interstitial ads are loaded in onCreate, and the banner follows
 * the activity's pause, resume and destroy callbacks.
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

/**
 * The public methods that take a View (nxt, pre, o1 to o4, showanswer) have the signature Android
 * needs for click callbacks, and nothing in this class calls them directly.
 */
public class VerbalOneDetail extends AppCompatActivity
{
    /**
     * Banner ad view, assigned in onCreate and passed the pause, resume and destroy callbacks
     * further down.
     */
    AdView adView;
    /**
     * Full-screen ad, loaded in onCreate and shown from onBackPressed or after an earlier one
     * closes, each time only when isLoaded reports true.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below (toolbar, adView, textView1, quee, o1
        // to o4, ans, sol), because findViewById returns null for a missing one and the next call
        // on it would throw.
        setContentView(R.layout.genscquizdetail);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow; a tap on it arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // Prepare the Interstitial Ad
        interstitial = new InterstitialAd(VerbalOneDetail.this);
        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        interstitial.loadAd(adRequest);

        // After the user dismisses an interstitial, displayInterstitial is called, which shows
        // something only if the ad reports itself loaded.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                displayInterstitial();
            }
        });

        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

        // The answer letter goes into the ans button; check() and showanswer read it from there.
        TextView one=(TextView)findViewById(R.id.textView1);
        Button two=(Button)findViewById(R.id.quee);
        Button three=(Button)findViewById(R.id.o1);
        Button four=(Button)findViewById(R.id.o2);
        Button five=(Button)findViewById(R.id.o3);
        Button six=(Button)findViewById(R.id.o4);
        Button seven=(Button)findViewById(R.id.ans);
        Button eight=(Button)findViewById(R.id.sol);
        // openOrCreateDatabase creates an empty private file when none exists, so the quiz table
        // must already be in englishsscpo.db for the query to return anything.
        SQLiteDatabase database = openOrCreateDatabase("englishsscpo.db",MODE_PRIVATE, null);
        String columns[] = { "id", "mcq_id", "question", "option1", "option2", "option3","option4","ans" };
        // The first screen always starts at the row whose id is 1, passed as the string "1"
        // because selection arguments are bound as text.
        String args[] = {"1"};
        // The table name comes from the genscquiztable extra and is placed into the SQL text,
        // while the id goes through the ? placeholder.
        Cursor cursor = database.query(getIntent().getStringExtra("genscquiztable"), columns, "id=?", args, null, null, null, null);
        String id,mcq_id, question, option1, option2, option3, option4, ans;

        // If several rows shared the id, the last one's fields would end up on screen; if none
        // matches, the views keep whatever text they already had.
        while (cursor.moveToNext())
        {
            // Indexes 0 to 7 follow the order of the columns array, so the array and these reads
            // must change together.
            id = cursor.getString(0);
            mcq_id = cursor.getString(1);
            question = cursor.getString(2);
            option1 = cursor.getString(3);
            option2 = cursor.getString(4);
            option3 = cursor.getString(5);
            option4 = cursor.getString(6);
            ans = cursor.getString(7);
            one.setText(id);
            two.setText(question);
            three.setText(option1);
            four.setText(option2);
            five.setText(option3);
            six.setText(option4);
            seven.setText(ans);


        }
        // The cursor and database are closed after every load; each navigation opens them again
        // instead of keeping a handle between calls.
        cursor.close();
        database.close();
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the up arrow is handled, and it goes through onBackPressed, so leaving by the
        // toolbar also gets the interstitial check before finish().
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Public so the AdListener in onCreate can reach it; the isLoaded guard means an ad that is
     * not ready is simply skipped.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded())
        {
            interstitial.show();
        }
    }

    @Override
    public void onBackPressed()
    {
        // The interstitial is shown if it is ready, and finish() runs right after in both cases,
        // so the activity closes whether or not an ad appeared.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        finish();
    }




    /**
     * Loads the row whose id is one more than the id in textView1. Example: textView1 reads 5, so
     * position becomes "6" and row 6 is queried.
     */
    public void nxt(View view)
    {
        TextView one=(TextView)findViewById(R.id.textView1);
        Button two=(Button)findViewById(R.id.quee);
        Button three=(Button)findViewById(R.id.o1);
        Button four=(Button)findViewById(R.id.o2);
        Button five=(Button)findViewById(R.id.o3);
        Button six=(Button)findViewById(R.id.o4);
        Button seven=(Button)findViewById(R.id.ans);
        Button eight=(Button)findViewById(R.id.sol);

        // textView1 is the only record of the current row and must hold a decimal integer,
        // otherwise Integer.parseInt throws NumberFormatException.
        String position=one.getText().toString();

        position = String.valueOf(Integer.parseInt(position)+1);


        SQLiteDatabase database = openOrCreateDatabase("englishsscpo.db",MODE_PRIVATE, null);
        String columns[] = { "id", "mcq_id", "question", "option1", "option2", "option3","option4","ans" };
        String args[] = {position};
        // If no row has the new id, for example past the last question, the loop body never runs,
        // and the screen, textView1 included, keeps the current question.
        Cursor cursor = database.query(getIntent().getStringExtra("genscquiztable"), columns, "id=?", args, null, null, null, null);
        String id,mcq_id, question, option1, option2, option3, option4, ans;

        while (cursor.moveToNext())
        {
            id = cursor.getString(0);
            mcq_id = cursor.getString(1);
            question = cursor.getString(2);
            option1 = cursor.getString(3);
            option2 = cursor.getString(4);
            option3 = cursor.getString(5);
            option4 = cursor.getString(6);
            ans = cursor.getString(7);
            one.setText(id);

            two.setText(question);
            three.setText(option1);
            four.setText(option2);
            five.setText(option3);
            six.setText(option4);
            seven.setText(ans);



            // Backgrounds return to the selector drawable only when a new row was loaded, which
            // clears the solid red and green that o1 to o4 and check() painted.
            three.setBackgroundResource(R.drawable.button_selector);
            four.setBackgroundResource(R.drawable.button_selector);
            five.setBackgroundResource(R.drawable.button_selector);
            six.setBackgroundResource(R.drawable.button_selector);

        }
        cursor.close();
        database.close();
    }




    /**
     * Mirror of nxt that subtracts one. Example: textView1 reads 1, so position becomes "0", and
     * if the table has no id 0 the first question simply stays.
     */
    public void pre(View view)
    {
        TextView one=(TextView)findViewById(R.id.textView1);
        Button two=(Button)findViewById(R.id.quee);
        Button three=(Button)findViewById(R.id.o1);
        Button four=(Button)findViewById(R.id.o2);
        Button five=(Button)findViewById(R.id.o3);
        Button six=(Button)findViewById(R.id.o4);
        Button seven=(Button)findViewById(R.id.ans);
        Button eight=(Button)findViewById(R.id.sol);

        String position=one.getText().toString();

        position = String.valueOf(Integer.parseInt(position)-1);


        SQLiteDatabase database = openOrCreateDatabase("englishsscpo.db",MODE_PRIVATE, null);
        String columns[] = { "id", "mcq_id", "question", "option1", "option2", "option3","option4","ans" };
        String args[] = {position};
        Cursor cursor = database.query(getIntent().getStringExtra("genscquiztable"), columns, "id=?", args, null, null, null, null);
        String id,mcq_id, question, option1, option2, option3, option4, ans;

        while (cursor.moveToNext())
        {
            id = cursor.getString(0);
            mcq_id = cursor.getString(1);
            question = cursor.getString(2);
            option1 = cursor.getString(3);
            option2 = cursor.getString(4);
            option3 = cursor.getString(5);
            option4 = cursor.getString(6);
            ans = cursor.getString(7);
            one.setText(id);
            two.setText(question);
            three.setText(option1);
            four.setText(option2);
            five.setText(option3);
            six.setText(option4);
            seven.setText(ans);



            // The reset sits inside the loop, so a lookup that finds no row leaves the earlier
            // marks as they were.
            three.setBackgroundResource(R.drawable.button_selector);
            four.setBackgroundResource(R.drawable.button_selector);
            five.setBackgroundResource(R.drawable.button_selector);
            six.setBackgroundResource(R.drawable.button_selector);

        }
        cursor.close();
        database.close();
    }






    /**
     * Shows the answer letter kept in the ans button in a dialog. The positive button opens the
     * store page, and the negative button only closes the dialog.
     */
    public void  showanswer(View view)
    {
        // The letter shown is whatever onCreate, nxt or pre last wrote into the ans button.
        Button seven=(Button)findViewById(R.id.ans);
        String answer =seven.getText().toString();
        AlertDialog.Builder alertadd = new AlertDialog.Builder(this);

        // setCancelable(true) lets a back press or a tap outside the dialog dismiss it, as well as
        // the two buttons.
        alertadd.setTitle("Reasoning AnswerKey").setMessage(answer).setCancelable(true)
                .setPositiveButton("Rate Us", new DialogInterface.OnClickListener() {


                    public void onClick(DialogInterface dialog, int which) {

                        // Go to Google play directly



                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW);

                        myAppLinkToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.quizapp"));
                        // tryStartActivity turns a missing handler into false instead of an
                        // exception; a second attempt follows, and the toast appears only when
                        // both fail.
                        if (tryStartActivity(myAppLinkToMarket) == false) {
                            // do something if Android Market app is not available.
                            myAppLinkToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.quizapp"));
                            if (tryStartActivity(myAppLinkToMarket) == false) {
                                Toast toast = Toast.makeText(VerbalOneDetail.this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT);
                                toast.show();

                            }
                        }


                    }
                })
                .setNegativeButton("Remind Me", new DialogInterface.OnClickListener() {


                    // Left empty because AlertDialog dismisses itself after any button click.
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        AlertDialog box = alertadd.create();
        box.show();


    }

    /**
     * Only ActivityNotFoundException is caught; any other exception from startActivity still
     * reaches the caller.
     */
    private boolean tryStartActivity(Intent aIntent) {
        try
        {
            startActivity(aIntent);
            return true;
        }
        catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Paints the correct option green from the letter in the ans button: a maps to o1, b to o2, c
     * to o3, d to o4. The match is exact and case-sensitive, so "A", an empty string or any other
     * text marks nothing.
     */
    public void check()
    {
        Button seven = (Button)findViewById(R.id.ans);
        Button  three=(Button)findViewById(R.id.o1);
        Button four=(Button)findViewById(R.id.o2);
        Button five=(Button)findViewById(R.id.o3);
        Button six=(Button)findViewById(R.id.o4);


        String answer=  seven.getText().toString();

        if(answer.equals("a"))
        {
            three.setBackgroundColor(Color.GREEN);
        }
        else if(answer.equals("b"))
        {
            four.setBackgroundColor(Color.GREEN);
        }
        else if(answer.equals("c"))
        {
            five.setBackgroundColor(Color.GREEN);
        }
        else if(answer.equals("d"))
        {
            six.setBackgroundColor(Color.GREEN);
        }

    }





    /**
     * The tapped option turns red first and check() runs after, so a correct pick ends green.
     * Example: with answer b, tapping o1 leaves o1 red and o2 green, while tapping o2 leaves o2
     * green.
     */
    public void o1(View view)
    {
        Button three=(Button)findViewById(R.id.o1);
        three.setBackgroundColor(Color.RED);
        check();

    }


    /**
     * Same red-then-check sequence as o1, applied to the second option.
     */
    public void o2(View view)
    {
        Button four=(Button)findViewById(R.id.o2);
        four.setBackgroundColor(Color.RED);
        check();

    }



    public void o3(View view)
    {
        Button five=(Button)findViewById(R.id.o3);
        five.setBackgroundColor(Color.RED);
        check();

    }



    /**
     * Same pattern for the fourth option; nothing records which option was tapped, so tapping
     * several leaves each of them red.
     */
    public void o4(View view)
    {
        Button six=(Button)findViewById(R.id.o4);
        six.setBackgroundColor(Color.RED);
        check();

    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass call here and resumed after it in onResume,
        // which brackets the time the activity is in the foreground.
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
        // The banner is destroyed before super.onDestroy, while the activity it belongs to is
        // still valid.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }



}
