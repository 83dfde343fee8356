/*
 * Runs the same one-question-per-row quiz flow, keyed by the gsttable intent extra instead of
 * genscquiztable. State lives in the views: textView1 holds the current row id that nxt and pre
 * step from, and R.id.ans holds the answer letter that check and showanswer read. Every load opens
 * the database, fetches the single row matching an id, fills the question and option buttons, then
 * closes the cursor and database. Option taps paint the choice red and the right answer green.
 * Navigating to another row resets those colours. The ad views are set up in onCreate, and the
 * banner is paused, resumed and destroyed with the activity.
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
 * Same quiz screen as VerbalOneDetail, but it reads the table that VerbalTwo names in the intent
 * from the hindienggrammer.db file.
 */
public class VerbalTwoDetail extends AppCompatActivity {
    /**
     * Banner view found in onCreate; the lifecycle overrides pass it pause, resume and destroy.
     */
    AdView adView;
    /**
     * Interstitial loaded in onCreate, shown on back navigation or after a previous one closes,
     * and only when isLoaded is true.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Every id looked up in this class must exist in genscquizdetail, since a null from
        // findViewById makes the next call on it throw.
        setContentView(R.layout.genscquizdetail);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enables the toolbar's up arrow, handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // Prepare the Interstitial Ad
        interstitial = new InterstitialAd(VerbalTwoDetail.this);
        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        interstitial.loadAd(adRequest);

        // When an interstitial is closed, displayInterstitial runs; it shows an ad only if one
        // reports itself loaded.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                displayInterstitial();
            }
        });

        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

        // The answer letter is written to R.id.ans for check() and showanswer.
        TextView one=(TextView)findViewById(R.id.textView1);
        Button two=(Button)findViewById(R.id.quee);
        Button three=(Button)findViewById(R.id.o1);
        Button four=(Button)findViewById(R.id.o2);
        Button five=(Button)findViewById(R.id.o3);
        Button six=(Button)findViewById(R.id.o4);
        Button seven=(Button)findViewById(R.id.ans);
        Button eight=(Button)findViewById(R.id.sol);
        // If hindienggrammer.db does not exist, openOrCreateDatabase makes an empty one, so the
        // table named by the extra must already be inside it.
        SQLiteDatabase database = openOrCreateDatabase("hindienggrammer.db",MODE_PRIVATE, null);
        String columns[] = { "id", "mcq_id", "question", "option1", "option2", "option3","option4","ans" };
        // The first question is always the row with id 1, passed as text for the ? placeholder.
        String args[] = {"1"};
        // The table name from the gsttable extra becomes part of the SQL text; only the id value
        // is bound.
        Cursor cursor = database.query(getIntent().getStringExtra("gsttable"), columns, "id=?", args, null, null, null, null);
        String id,mcq_id, question, option1, option2, option3, option4, ans;

        // If no row matches, the loop never runs and the views keep their existing text; with
        // duplicates, the last row read wins.
        while (cursor.moveToNext())
        {
            // Column indexes follow the columns array order, so reordering one means reordering
            // the other.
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
        // Nothing is kept open between screens; nxt and pre reopen the database on each tap.
        cursor.close();
        database.close();
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the up arrow is handled, routed through onBackPressed so it gets the same ad check
        // and finish().
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reached from the AdListener in onCreate; the isLoaded guard skips the call when no ad is
     * ready.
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
        // finish() follows unconditionally, so the activity closes whether or not the ad was
        // shown.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        finish();
    }

    /**
     * Steps forward one id from the number in textView1. Example: "12" becomes position "13", and
     * row 13 is queried.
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

        // textView1 must contain a decimal integer; Integer.parseInt throws NumberFormatException
        // for any other text.
        String position=one.getText().toString();

        position = String.valueOf(Integer.parseInt(position)+1);


        SQLiteDatabase database = openOrCreateDatabase("hindienggrammer.db",MODE_PRIVATE, null);
        String columns[] = { "id", "mcq_id", "question", "option1", "option2", "option3","option4","ans" };
        String args[] = {position};
        // After the last row no match is found, the loop body is skipped, and the current question
        // and its id stay on screen.
        Cursor cursor = database.query(getIntent().getStringExtra("gsttable"), columns, "id=?", args, null, null, null, null);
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



            // Resetting to button_selector clears the solid colours from earlier taps, but only
            // when a new row actually arrived.
            three.setBackgroundResource(R.drawable.button_selector);
            four.setBackgroundResource(R.drawable.button_selector);
            five.setBackgroundResource(R.drawable.button_selector);
            six.setBackgroundResource(R.drawable.button_selector);

        }
        cursor.close();
        database.close();
    }

    /**
     * Steps back one id. Example: "1" becomes "0", and without a row 0 the screen is left
     * unchanged.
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


        SQLiteDatabase database = openOrCreateDatabase("hindienggrammer.db",MODE_PRIVATE, null);
        String columns[] = { "id", "mcq_id", "question", "option1", "option2", "option3","option4","ans" };
        String args[] = {position};
        // The same lookup as nxt, differing only in the computed position.
        Cursor cursor = database.query(getIntent().getStringExtra("gsttable"), columns, "id=?", args, null, null, null, null);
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



            // Marks survive a failed lookup because this reset is inside the loop.
            three.setBackgroundResource(R.drawable.button_selector);
            four.setBackgroundResource(R.drawable.button_selector);
            five.setBackgroundResource(R.drawable.button_selector);
            six.setBackgroundResource(R.drawable.button_selector);

        }
        cursor.close();
        database.close();
    }

    /**
     * Reads the answer letter that onCreate, nxt or pre last stored in the ans button and shows it
     * in a dialog.
     */
    public void  showanswer(View view)
    {
        Button seven=(Button)findViewById(R.id.ans);
        String answer =seven.getText().toString();
        AlertDialog.Builder alertadd = new AlertDialog.Builder(this);

        // The dialog message is the answer letter in the ans button. "Rate Us" starts the store
        // intent, and "Remind Me" only dismisses the dialog.
        alertadd.setTitle("Reasoning AnswerKey").setMessage(answer).setCancelable(true)
                .setPositiveButton("Rate Us", new DialogInterface.OnClickListener() {


                    public void onClick(DialogInterface dialog, int which) {

                        // Go to Google play directly



                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW);

                        myAppLinkToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.quizapp"));
                        // A false result means no activity could handle the intent; one more
                        // attempt is made before the toast is shown.
                        if (tryStartActivity(myAppLinkToMarket) == false) {
                            // do something if Android Market app is not available.
                            myAppLinkToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.quizapp"));
                            if (tryStartActivity(myAppLinkToMarket) == false) {
                                Toast toast = Toast.makeText(VerbalTwoDetail.this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT);
                                toast.show();

                            }
                        }


                    }
                })
                .setNegativeButton("Remind Me", new DialogInterface.OnClickListener() {


                    // Nothing to do here, since the dialog closes itself after a button click.
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        AlertDialog box = alertadd.create();
        box.show();


    }

    /**
     * Catches only ActivityNotFoundException, so other failures from startActivity propagate.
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
     * Maps the stored letter to an option button and paints it green: a to o1, b to o2, c to o3, d
     * to o4. The comparison is case-sensitive and exact, so an uppercase or empty value leaves
     * every option as it is.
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
     * Red is painted before check() runs, so when the tapped option is the correct one, green
     * overwrites it. Example: answer c and tap o1, o1 stays red and o3 turns green.
     */
    public void o1(View view)
    {
        Button three=(Button)findViewById(R.id.o1);
        three.setBackgroundColor(Color.RED);
        check();

    }


    /**
     * The same sequence for the second option.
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
     * Same handling for the fourth option; no flag stops further taps, so several wrong picks can
     * all show red.
     */
    public void o4(View view)
    {
        Button six=(Button)findViewById(R.id.o4);
        six.setBackgroundColor(Color.RED);
        check();

    }

    @Override
    public void onPause() {
        // Pausing before super.onPause and resuming after super.onResume limits banner activity to
        // the foreground period.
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
        // Destroying the banner before the superclass call releases it while the activity is still
        // alive.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }



}
