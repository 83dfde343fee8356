/*
 * Runs a four-option quiz over one table of mpsi.sqlite, whose name is in the static
 * EnglishTestActivity.tablename1. onCreate shows the row with Ques_id 1. nxt and pre parse the
 * Ques_id from the R.id.textView1 label, step it by one and load that row, so the label text is
 * the only record of position. Each load puts the question, the four options and the answer key
 * into views; the key goes into the R.id.ans button, which showanswer and check read back. Tapping
 * an option paints it blue, then check paints the keyed option green, and a successful nxt or pre
 * restores the default backgrounds. onSaveInstanceState keeps the table name.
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
import android.support.v7.app.ActionBar;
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

public class EngTestSeries extends AppCompatActivity {
    /**
     * Banner view; the lifecycle methods pause, resume and destroy it.
     */
    AdView adView;
    /**
     * Loaded in onCreate; displayInterstitial and onBackPressed show it only when isLoaded is
     * true.
     */
    private InterstitialAd interstitial;
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // A screen that the system restores in a new process takes its table from the saved state.
        if (savedInstanceState != null)
        {
            EnglishTestActivity.tablename1 = savedInstanceState.getString("tablename1");
        }
        setContentView(R.layout.engtestone );
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = (AdView) this.findViewById(R.id.adView);
        /** interstitial ad **/
        interstitial = new InterstitialAd(EngTestSeries.this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

// Create ad request
        AdRequest adRequest1 = new AdRequest.Builder().build();
// Begin loading your interstitial
        interstitial.loadAd(adRequest1);
        // When the ad is closed, displayInterstitial shows it again only if isLoaded is true at
        // that moment.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                displayInterstitial();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The R.id.textView1 label shows the current Ques_id; nxt and pre parse it to choose the
        // next row.
        final TextView lblque =(TextView) findViewById( R.id.textView1 );
        final Button  btnque = (Button) this.findViewById(R.id.quee);
        final Button  o1 = (Button) this.findViewById(R.id.o1);
        final Button  o2 = (Button) this.findViewById(R.id.o2);
        final Button  o3 = (Button) this.findViewById(R.id.o3);
        final Button  o4 = (Button) this.findViewById(R.id.o4);
        final Button  btnans = (Button) this.findViewById(R.id.ans);
        // Each load opens the database, runs one query and closes the cursor and database before
        // returning.
        String db_name = "mpsi.sqlite";
        SQLiteDatabase db = openOrCreateDatabase(db_name, MODE_PRIVATE, null);
        Cursor c;
        // Cursor indexes follow this array: 1 is Ques_id, 2 Question, 3 to 6 the options, and 7
        // Answer.
        String[] field_list = {"rowid", "Ques_id","Question", "Option_1", "Option_2","Option_3","Option_4","Answer"};
        String condition = "Ques_id=?";
        // The quiz starts at Ques_id 1; if no row has it, the loop body never runs and the views
        // keep their layout text.
        String[] argum = {"1"};
        // The table name must be set, by the caller or by the restore above, before this query;
        // only Ques_id is a bound argument.
        c = db.query(EnglishTestActivity.tablename1, field_list, condition, argum, null, null, null, null);

        {
            // If several rows share a Ques_id, each overwrites the views and the last one stays on
            // screen.
            while (c.moveToNext())
            {
                String quesId = c.getString( 1 );
                String question = c.getString( 2 );
                String option1 = c.getString( 3 );
                String option2 = c.getString( 4 );
                String option3 = c.getString( 5 );
                String option4 = c.getString( 6 );
                String ans = c.getString( 7 );
                lblque.setText(quesId);
                btnque.setText(question);
                o1.setText(option1);
                o2.setText(option2);
                o3.setText(option3);
                o4.setText(option4);
                // The answer key lives only in this button's text, where showanswer and check read
                // it.
                btnans.setText(ans);

            }
        }
        c.close();
        db.close();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saves the static table name so the restore at the top of onCreate can put it back.
        outState.putString("tablename1", EnglishTestActivity.tablename1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar up arrow takes the same show-then-finish path as the back key.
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
    public void onBackPressed() {
        if (interstitial.isLoaded())
        {
            interstitial.show();
        }
        finish();


    }
    public void nxt(View v)
    {
        final TextView lblque =(TextView) findViewById( R.id.textView1 );
        final Button  btnque = (Button) this.findViewById(R.id.quee);
        final Button  o1 = (Button) this.findViewById(R.id.o1);
        final Button  o2 = (Button) this.findViewById(R.id.o2);
        final Button  o3 = (Button) this.findViewById(R.id.o3);
        final Button  o4 = (Button) this.findViewById(R.id.o4);
        final Button  btnans = (Button) this.findViewById(R.id.ans);
        // The label must hold a decimal integer, or parseInt throws; label "4" gives the argument
        // "5".
        String shown=lblque.getText().toString();
        int quesNo=Integer.parseInt(shown);
        quesNo++;
        String quesIdArg=String.valueOf(quesNo);


        String db_name = "mpsi.sqlite";
        SQLiteDatabase db = openOrCreateDatabase(db_name, MODE_PRIVATE, null);
        Cursor c;
        String[] field_list = {"rowid", "Ques_id","Question", "Option_1", "Option_2","Option_3","Option_4","Answer"};
        String condition = "Ques_id=?";
        String[] argum = {quesIdArg};
        c = db.query(EnglishTestActivity.tablename1, field_list, condition, argum, null, null, null, null);
        // With no matching row nothing changes: on a last question of 20, the query for 21 is
        // empty and the label stays "20".
        while (c.moveToNext())
        {
            String quesId = c.getString( 1 );
            String question = c.getString( 2 );
            String option1 = c.getString( 3 );
            String option2 = c.getString( 4 );
            String option3 = c.getString( 5 );
            String option4 = c.getString( 6 );
            String ans = c.getString( 7 );
            lblque.setText(quesId);
            btnque.setText(question);
            o1.setText(option1);
            o2.setText(option2);
            o3.setText(option3);
            o4.setText(option4);
            btnans.setText(ans);


            // reset option colours
            o1.setBackgroundResource( R.drawable.button_selector );
            o2.setBackgroundResource( R.drawable.button_selector );
            o3.setBackgroundResource( R.drawable.button_selector );
            o4.setBackgroundResource( R.drawable.button_selector );

        }
        c.close();
        db.close();
    }
    public void pre(View v)
    {
        final TextView lblque =(TextView) findViewById( R.id.textView1 );
        final Button  btnque = (Button) this.findViewById(R.id.quee);
        final Button  o1 = (Button) this.findViewById(R.id.o1);
        final Button  o2 = (Button) this.findViewById(R.id.o2);
        final Button  o3 = (Button) this.findViewById(R.id.o3);
        final Button  o4 = (Button) this.findViewById(R.id.o4);
        final Button  btnans = (Button) this.findViewById(R.id.ans);
        String shown=lblque.getText().toString();
        int quesNo=Integer.parseInt(shown);
        // From label "1" it asks for Ques_id 0, so the screen stays on the first question unless
        // the table has a row 0.
        quesNo--;
        String quesIdArg=String.valueOf(quesNo);

        String db_name = "mpsi.sqlite";
        SQLiteDatabase db = openOrCreateDatabase(db_name, MODE_PRIVATE, null);
        Cursor c;
        String[] field_list = {"rowid", "Ques_id","Question", "Option_1", "Option_2","Option_3","Option_4","Answer"};
        String condition = "Ques_id=?";
        String[] argum = {quesIdArg};
        c = db.query(EnglishTestActivity.tablename1, field_list, condition, argum, null, null, null, null);
        while (c.moveToNext())
        {
            String quesId = c.getString( 1 );
            String question = c.getString( 2 );
            String option1 = c.getString( 3 );
            String option2 = c.getString( 4 );
            String option3 = c.getString( 5 );
            String option4 = c.getString( 6 );
            String ans = c.getString( 7 );
            lblque.setText(quesId);
            btnque.setText(question);
            o1.setText(option1);
            o2.setText(option2);
            o3.setText(option3);
            o4.setText(option4);
            btnans.setText(ans);

            // reset option colours
            o1.setBackgroundResource( R.drawable.button_selector );
            o2.setBackgroundResource( R.drawable.button_selector );
            o3.setBackgroundResource( R.drawable.button_selector );
            o4.setBackgroundResource( R.drawable.button_selector );

        }
        c.close();
        db.close();
    }
    /**
     * Shows the answer kept in the R.id.ans button in a dialog, with a button to the Play Store
     * listing.
     */
    public void showanswer(View v)
    {

        {
            final Button  ans = (Button) this.findViewById(R.id.ans);
            String sol=ans.getText().toString();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Aptitude AnswerKey")
                    .setMessage(sol)
                    .setCancelable(true)
                    .setPositiveButton("Rate Us", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            Intent intent=new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.aptitudetest"));
                            // If no app can open the link, it tries once more and then shows a
                            // toast.
                            if(!tryStartActivity(intent))
                            {
                                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.aptitudetest"));
                                if(!tryStartActivity(intent))
                                {
                                    Toast.makeText(EngTestSeries.this, "Could not open Android market, please install the market app.",Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    })
                    .setNegativeButton("Remind Me", new DialogInterface.OnClickListener() {
                        // Does nothing itself; pressing the dialog button already dismisses the
                        // dialog.
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }
    /**
     * Turns ActivityNotFoundException into false so the caller can fall back; true means an
     * activity was started.
     */
    private boolean tryStartActivity(Intent intent)
    {
        try
        {
            startActivity(intent);
            return true;
        }
        catch (ActivityNotFoundException e)
        {
            return false;
        }
    }
    /**
     * Compares the key text with "1" to "4" and paints that option green; any other text paints
     * nothing. The o1 to o4 handlers paint the tapped option blue first, so a right pick ends
     * green and a wrong pick stays blue beside the green correct option. For example, tapping o2
     * with key "3" leaves o2 blue and o3 green.
     */
    public void check()
    {
        final Button  ans = (Button) this.findViewById(R.id.ans);
        final Button  o1 = (Button) this.findViewById(R.id.o1);
        final Button  o2 = (Button) this.findViewById(R.id.o2);
        final Button  o3 = (Button) this.findViewById(R.id.o3);
        final Button  o4 = (Button) this.findViewById(R.id.o4);
        String answer=ans.getText().toString();
        if(answer.equals( "1" ))
        {
            o1.setBackgroundColor( Color.GREEN );
        }
        else if(answer.equals( "2" ))
        {
            o2.setBackgroundColor( Color.GREEN );
        }
        else if(answer.equals( "3" ))
        {
            o3.setBackgroundColor( Color.GREEN );
        }
        else if(answer.equals( "4" ))
        {
            o4.setBackgroundColor( Color.GREEN );
        }
    }
    /**
     * o2, o3 and o4 follow the same steps for their own button: mark the tap blue, then let check
     * show the correct option.
     */
    public void o1(View v)
    {
        Button  o1 = (Button) this.findViewById(R.id.o1);
        o1.setBackgroundColor( Color.BLUE );
        check();
    }
    public void o2(View v)
    {
        Button  o2 = (Button) this.findViewById(R.id.o2);
        o2.setBackgroundColor( Color.BLUE );
        check();
    }
    public void o3(View v)
    {
        Button  o3 = (Button) this.findViewById(R.id.o3);
        o3.setBackgroundColor( Color.BLUE );
        check();
    }
    public void o4(View v)
    {
        Button  o4 = (Button) this.findViewById(R.id.o4);
        o4.setBackgroundColor( Color.BLUE );
        check();
    }
    @Override
    public void onPause()
    {
        // Pauses the banner before the superclass call; onResume resumes it only after the
        // superclass has resumed.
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
