/*
 * Presents one multiple-choice question at a time from the SQLite database 5050generalscience.db,
 * in the table named by the launching intent's "genscquiztable" extra. The _id shown in textView1
 * is the navigation state: onCreate loads _id 1, and nxt and pre parse it, step it by one and
 * reload the row. Each row's ans letter is kept in the ans button for check, which colours the
 * correct option after o1 to o4 paint the tapped one red. The row's catid column goes into the sol
 * button, whose text showanswer displays. The counter field throttles interstitials, and both
 * navigation taps and ad closes advance it.
 */
package com.solmero.mpgk.mpgk2017;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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

public class GenScQuizDetail extends AppCompatActivity {

    /**
     * Requested in onCreate and requested again each time one is closed, so a fresh ad can be
     * ready for the next showing.
     */
    private InterstitialAd interstitial;
    /**
     * Banner from the layout. The lifecycle overrides below forward to it behind null checks.
     */
    AdView adView;
    /**
     * Counts displayInterstitial calls from 1 up to 4. It starts at 1 for each new activity
     * instance because it is a plain field initializer.
     */
    int counter=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.genscquizdetail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest1);
        // Reloading before displayInterstitial requests a replacement ad. The call also advances
        // counter, so closing an ad counts toward the cycle.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitial.loadAd(new AdRequest.Builder().build());
                displayInterstitial();
            }
        });

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        TextView nu = (TextView)findViewById(R.id.textView1);
        Button q = (Button)findViewById(R.id.quee);
        Button o1 = (Button)findViewById(R.id.o1);
        Button o2 = (Button)findViewById(R.id.o2);
        Button o3 = (Button)findViewById(R.id.o3);
        Button o4 = (Button)findViewById(R.id.o4);
        // sol receives the catid column, not the ans column. showanswer reads its text.
        Button sol = (Button)findViewById(R.id.sol);
        Button ans = (Button)findViewById(R.id.ans);

        SQLiteDatabase sb = this.openOrCreateDatabase("5050generalscience.db", Context.MODE_PRIVATE, null);
        // Columns come back in the listed order: 0 is _id, 1 the question, 2 to 5 options a to d,
        // 6 ans and 7 catid. The id is bound as the string "1".
        Cursor c= sb.query(getIntent().getStringExtra("genscquiztable"), new String[] { "_id", "question","opta","optb","optc","optd","ans","catid"},"_id=?", new String[]{"1"}, null,null, null,null);
        // If no row has _id 1, the layout text stays in place, and nxt and pre must still be able
        // to parse it as an integer.
        while(c.moveToNext()) {
            String num = c.getString(0);
            String qq = c.getString(1);
            String o11 = c.getString(2);
            String o22 = c.getString(3);
            String o33= c.getString(4);
            String o44 = c.getString(5);
            String ansf = c.getString(6);
            String solf = c.getString(7);

            nu.setText(num);
            q.setText(qq);
            o1.setText(o11);
            o2.setText(o22);
            o3.setText(o33);
            o4.setText(o44);
            sol.setText(solf);
            ans.setText(ansf);
        }
        c.close();
        sb.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Shows the interstitial on every fourth call.
    public void displayInterstitial() {
        // Trace from counter 1: three calls raise it to 2, 3 and 4. The fourth call sees 4, shows
        // the ad if loaded and resets to 1. An ad that has not loaded still resets the cycle.
        if (counter == 4) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            counter=1;
        }
        else {
            counter++;
        }
    }

    @Override
    public void onBackPressed() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        finish();
    }

    public void nxt(View view) {
        // Counting happens before navigation, so a tap advances counter even when the next id has
        // no row.
        displayInterstitial();
        TextView num =(TextView)findViewById(R.id.textView1);
        Button q = (Button) findViewById(R.id.quee);
        Button o1 = (Button) findViewById(R.id.o1);
        Button o2 = (Button) findViewById(R.id.o2);
        Button o3 = (Button) findViewById(R.id.o3);
        Button o4 = (Button) findViewById(R.id.o4);
        Button sol = (Button) findViewById(R.id.sol);
        Button ans = (Button) findViewById(R.id.ans);
        String ansf;

        String num2s = num.getText().toString();
        // Throws NumberFormatException unless textView1 holds an integer id.
        int num2 = Integer.parseInt(num2s);
        // Forward step: with textView1 showing 7, this queries _id "8". If no row matches, the
        // loop does nothing and the screen stays on 7.
        int num12 = num2 + 1;
        String num11 = String.valueOf(num12);

        //get the db
        SQLiteDatabase sb = this.openOrCreateDatabase("5050generalscience.db", Context.MODE_PRIVATE, null);
        Cursor c= sb.query(getIntent().getStringExtra("genscquiztable"), new String[] { "_id", "question","opta","optb","optc","optd","ans","catid"},"_id=?", new String[]{num11}, null,null, null,null);
        while(c.moveToNext()) {
            String numm = c.getString(0);
            String qq = c.getString(1);
            String o11 = c.getString(2);
            String o22 = c.getString(3);
            String o33= c.getString(4);
            String o44 = c.getString(5);
            ansf = c.getString(6);
            String solf = c.getString(7);

            num.setText(numm);
            q.setText(qq);
            o1.setText(o11);
            o2.setText(o22);
            o3.setText(o33);
            o4.setText(o44);
            sol.setText(solf);
            ans.setText(ansf);
            // Resetting to the selector drawable removes the red and green marks left on the
            // options by o1 to o4 and check.
            o1.setBackgroundResource(R.drawable.button_selector);
            o2.setBackgroundResource(R.drawable.button_selector);
            o3.setBackgroundResource(R.drawable.button_selector);
            o4.setBackgroundResource(R.drawable.button_selector);
        }
        c.close();
        sb.close();
    }

    public void pre(View view) {
        // Backward navigation also counts toward the interstitial cycle.
        displayInterstitial();
        TextView num =(TextView)findViewById(R.id.textView1);
        Button q = (Button) findViewById(R.id.quee);
        Button o1 = (Button) findViewById(R.id.o1);
        Button o2 = (Button) findViewById(R.id.o2);
        Button o3 = (Button) findViewById(R.id.o3);
        Button o4 = (Button) findViewById(R.id.o4);
        Button sol = (Button) findViewById(R.id.sol);
        Button ans = (Button) findViewById(R.id.ans);
        String ansf;

        //display the previous question
        String num2s = num.getText().toString();
        int num2 = Integer.parseInt(num2s);
        // Backward step: 7 queries _id "6", and a missing row leaves everything unchanged.
        int num12 = num2 - 1;
        String num11 = String.valueOf(num12);

        SQLiteDatabase sb = this.openOrCreateDatabase("5050generalscience.db", Context.MODE_PRIVATE, null);
        Cursor c= sb.query(getIntent().getStringExtra("genscquiztable"), new String[] { "_id", "question","opta","optb","optc","optd","ans","catid"},"_id=?", new String[]{num11}, null,null, null,null);
        while(c.moveToNext()) {
            String numm = c.getString(0);
            String qq = c.getString(1);
            String o11 = c.getString(2);
            String o22 = c.getString(3);
            String o33= c.getString(4);
            String o44 = c.getString(5);
            ansf = c.getString(6);
            String solf = c.getString(7);

            num.setText(numm);
            q.setText(qq);
            o1.setText(o11);
            o2.setText(o22);
            o3.setText(o33);
            o4.setText(o44);
            sol.setText(solf);
            ans.setText(ansf);
            o1.setBackgroundResource(R.drawable.button_selector);
            o2.setBackgroundResource(R.drawable.button_selector);
            o3.setBackgroundResource(R.drawable.button_selector);
            o4.setBackgroundResource(R.drawable.button_selector);
        }
        c.close();
        sb.close();
    }

    public void showanswer(View view) {

        //using the alert dialog with the positive and negative button
        Button sol = (Button)findViewById(R.id.sol);
        // The dialog shows the catid value loaded into sol for the current question, not the
        // answer letter.
        String message = sol.getText().toString();

        AlertDialog.Builder builder= new AlertDialog.Builder(GenScQuizDetail.this);
        builder.setTitle("Reasoning AnswerKey").setMessage(message).setCancelable(true).setPositiveButton("Rate Us",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.quizapp"));
                        // If the first start fails, a second attempt is made with the same intent,
                        // and the toast appears only when that attempt also fails.
                        if(!tryStartActivity(intent))
                        {
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.quizapp"));
                            if(!tryStartActivity(intent))
                            {
                                Toast.makeText(GenScQuizDetail.this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }).setNegativeButton("Remind Me",
                new DialogInterface.OnClickListener() {
                    // Remind Me only dismisses the dialog. setCancelable(true) also lets back or a
                    // tap outside close it.
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Catches ActivityNotFoundException so callers can branch on the boolean instead of handling
     * the exception.
     */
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
     * Exact, case-sensitive match against a to d. Any other ans text, such as an uppercase letter,
     * leaves every option uncoloured.
     */
    public void check()
    {
        Button b =(Button)findViewById(R.id.ans);
        Button b1 =(Button)findViewById(R.id.o1);
        Button b2 =(Button)findViewById(R.id.o2);
        Button b3 =(Button)findViewById(R.id.o3);
        Button b4 =(Button)findViewById(R.id.o4);


        String answer = b.getText().toString();

        if(answer.equals("a")){

            b1.setBackgroundColor(Color.GREEN);

        }

        else if(answer.equals("b")){

            b2.setBackgroundColor(Color.GREEN);
        }

        else if(answer.equals("c")){

            b3.setBackgroundColor(Color.GREEN);
        }
        else if(answer.equals("d")){

            b4.setBackgroundColor(Color.GREEN);
        }
    }

    /**
     * Order matters: red is applied first so that check can overwrite it with green when option 1
     * is the correct one.
     */
    public void o1(View view) {

        Button b1 =(Button)findViewById(R.id.o1);
        b1.setBackgroundColor(Color.RED);

        check();


    }

    /**
     * Same red-then-check sequence for the second option, so a correct pick ends green.
     */
    public void o2(View view) {
        Button b2 =(Button)findViewById(R.id.o2);
        b2.setBackgroundColor(Color.RED);
        check();
    }

    /**
     * Third option, handled the same way.
     */
    public void o3(View view) {
        Button b3=(Button)findViewById(R.id.o3);
        b3.setBackgroundColor(Color.RED);
        check();
    }

    /**
     * Fourth option. A wrong pick stays red beside the green correct one.
     */
    public void o4(View view) {
        Button b4 =(Button)findViewById(R.id.o4);
        b4.setBackgroundColor(Color.RED);
        check();
    }

    /**
     * The banner is paused before super.onPause; onResume resumes it after super.onResume.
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

    /**
     * Releases the banner before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
