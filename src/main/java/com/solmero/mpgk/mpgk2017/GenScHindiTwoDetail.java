/*
 * Presents one multiple-choice question at a time from the SQLite database generascihindi.db,
 * reading the table named by the launching intent's "genscquiztable" extra. The id shown in
 * textView1 is the only navigation state: onCreate loads id 1, and nxt and pre parse that text,
 * step it by one and reload the row. The row's answer letter is stored as the text of the ans
 * button. When o1 to o4 mark the tapped option red, check reads that letter and marks the correct
 * option green. A banner and an interstitial ad are requested in onCreate, and the banner follows
 * the activity lifecycle.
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

public class GenScHindiTwoDetail extends AppCompatActivity {

    /**
     * Requested once in onCreate. Both displayInterstitial and onBackPressed show it only when
     * isLoaded reports true.
     */
    private InterstitialAd interstitial;
    /**
     * Banner taken from the layout. onPause, onResume and onDestroy forward to it, each behind a
     * null check.
     */
    AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.genscquizdetail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null only after setSupportActionBar has installed the
        // toolbar. The up arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest1);
        // Closing the interstitial routes through displayInterstitial, which shows an ad only if
        // isLoaded reports true. No new ad request is made here.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                displayInterstitial();
            }
        });

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // These views are looked up once and filled from the single row read below.
        TextView nu = (TextView)findViewById(R.id.textView1);
        Button q = (Button)findViewById(R.id.quee);
        Button o1 = (Button)findViewById(R.id.o1);
        Button o2 = (Button)findViewById(R.id.o2);
        Button o3 = (Button)findViewById(R.id.o3);
        Button o4 = (Button)findViewById(R.id.o4);
        Button ans = (Button)findViewById(R.id.ans);

        SQLiteDatabase sb = this.openOrCreateDatabase("generascihindi.db", Context.MODE_PRIVATE, null);
        // Selection arguments are bound as strings, so id 1 is passed as "1". Columns come back in
        // the listed order: 0 is id, 2 the question, 3 to 6 the four options and 7 the answer.
        // mcq_id at index 1 is not read.
        Cursor c= sb.query(getIntent().getStringExtra("genscquiztable"), new String[] { "id", "mcq_id", "question","option1","option2","option3","option4","ans"},"id=?", new String[]{"1"}, null,null, null,null);
        // If no row has id 1, the loop body never runs and the views keep their layout text, which
        // nxt and pre must still be able to parse as an integer.
        while(c.moveToNext()) {
            String num = c.getString(0);
            String qq = c.getString(2);
            String o11 = c.getString(3);
            String o22 = c.getString(4);
            String o33= c.getString(5);
            String o44 = c.getString(6);
            String ansf = c.getString(7);

            // textView1 now holds the row id, the value that nxt and pre step from.
            nu.setText(num);
            q.setText(qq);
            o1.setText(o11);
            o2.setText(o22);
            o3.setText(o33);
            o4.setText(o44);
            ans.setText(ansf);
        }
        // Cursor and database are closed after each load, so every navigation reopens the database
        // file.
        c.close();
        sb.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the back key, including the interstitial
        // check.
        if(item.getItemId()==android.R.id.home){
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
        // The ad is shown only if it has loaded, and finish runs either way, so going back never
        // waits for an ad.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        finish();
    }

    /**
     * Moves forward by one id. For example, with textView1 showing 5, this queries id "6".
     */
    public void nxt(View view) {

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
        // Throws NumberFormatException unless textView1 holds an integer, so that view must always
        // carry the numeric id.
        int num2 = Integer.parseInt(num2s);
        int num12 = num2 + 1;
        String num11 = String.valueOf(num12);

        //get the db
        SQLiteDatabase sb = this.openOrCreateDatabase("generascihindi.db", Context.MODE_PRIVATE, null);
        Cursor c= sb.query(getIntent().getStringExtra("genscquiztable"), new String[] { "id", "mcq_id", "question","option1","option2","option3","option4","ans"},"id=?", new String[]{num11}, null,null, null,null);
        // When the next id has no row, nothing is updated and textView1 keeps the current id, so
        // repeated taps past the end stay on the last question shown.
        while(c.moveToNext()) {
            String numm = c.getString(0);
            String qq = c.getString(2);
            String o11 = c.getString(3);
            String o22 = c.getString(4);
            String o33= c.getString(5);
            String o44 = c.getString(6);
            ansf = c.getString(7);

            num.setText(numm);
            q.setText(qq);
            o1.setText(o11);
            o2.setText(o22);
            o3.setText(o33);
            o4.setText(o44);
            ans.setText(ansf);
            // Resetting to the selector drawable clears the red and green colours that o1 to o4
            // and check applied to the previous question.
            o1.setBackgroundResource(R.drawable.button_selector);
            o2.setBackgroundResource(R.drawable.button_selector);
            o3.setBackgroundResource(R.drawable.button_selector);
            o4.setBackgroundResource(R.drawable.button_selector);
        }
        c.close();
        sb.close();
    }

    /**
     * Mirror of nxt stepping down. With textView1 showing 5, this queries id "4", and an id with
     * no row leaves the screen unchanged.
     */
    public void pre(View view) {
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
        int num12 = num2 - 1;
        String num11 = String.valueOf(num12);

        SQLiteDatabase sb = this.openOrCreateDatabase("generascihindi.db", Context.MODE_PRIVATE, null);
        Cursor c= sb.query(getIntent().getStringExtra("genscquiztable"), new String[] { "id", "mcq_id", "question","option1","option2","option3","option4","ans"},"id=?", new String[]{num11}, null,null, null,null);
        while(c.moveToNext()) {
            String numm = c.getString(0);
            String qq = c.getString(2);
            String o11 = c.getString(3);
            String o22 = c.getString(4);
            String o33= c.getString(5);
            String o44 = c.getString(6);
            ansf = c.getString(7);

            num.setText(numm);
            q.setText(qq);
            o1.setText(o11);
            o2.setText(o22);
            o3.setText(o33);
            o4.setText(o44);
            ans.setText(ansf);
            o1.setBackgroundResource(R.drawable.button_selector);
            o2.setBackgroundResource(R.drawable.button_selector);
            o3.setBackgroundResource(R.drawable.button_selector);
            o4.setBackgroundResource(R.drawable.button_selector);
        }
        c.close();
        sb.close();
    }

    /**
     * Shows the answer letter kept in R.id.ans in a dialog. The positive button opens the store
     * page.
     */
    public void showanswer(View view) {

        //using the alert dialog with the positive and negative button
        Button ans = (Button)findViewById(R.id.ans);
        // The answer letter is read from the view rather than the database, so it always matches
        // the question currently shown.
        String message = ans.getText().toString();

        AlertDialog.Builder builder= new AlertDialog.Builder(GenScHindiTwoDetail.this);
        builder.setTitle("Reasoning AnswerKey").setMessage(message).setCancelable(true).setPositiveButton("Rate Us",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.quizapp"));
                        // tryStartActivity returns false instead of throwing, so the toast appears
                        // only after both attempts find no handling activity.
                        if(!tryStartActivity(intent))
                        {
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.quizapp"));
                            if(!tryStartActivity(intent))
                            {
                                Toast.makeText(GenScHindiTwoDetail.this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }).setNegativeButton("Remind Me",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Reports whether an activity took the intent by catching ActivityNotFoundException and
     * returning false instead.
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
     * Marks green the option whose letter matches the ans text. The match is exact and
     * case-sensitive, so any text other than a, b, c or d colours nothing.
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
     * Red is applied first, then check runs. If option 1 is correct, check repaints it green over
     * the red, so the order of these two calls matters.
     */
    public void o1(View view) {

        Button b1 =(Button)findViewById(R.id.o1);
        b1.setBackgroundColor(Color.RED);

        check();


    }

    /**
     * Same red-then-check order as o1, applied to the second option.
     */
    public void o2(View view) {
        Button b2 =(Button)findViewById(R.id.o2);
        b2.setBackgroundColor(Color.RED);
        check();
    }

    /**
     * Third option, with the same order, so a correct pick ends up green.
     */
    public void o3(View view) {
        Button b3=(Button)findViewById(R.id.o3);
        b3.setBackgroundColor(Color.RED);
        check();
    }

    /**
     * Fourth option. A wrong pick stays red while check greens the correct one.
     */
    public void o4(View view) {
        Button b4 =(Button)findViewById(R.id.o4);
        b4.setBackgroundColor(Color.RED);
        check();
    }

    /**
     * Pauses the banner before the superclass call; onResume resumes it after the superclass call.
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
     * Destroys the banner before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
