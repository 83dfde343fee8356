/*
 * Shows one row at a time from a table in aptitudeHindi.db, starting at _id 1, and lets the user
 * step forward and back by _id. The on-screen views hold all the state: textView1 keeps the
 * current _id that nxt and pre parse and step by one, the ans button keeps the answer letter that
 * check compares, and the sol button keeps the description that showanswer displays. Each query
 * opens the database, fills the views from the matching row, and closes it again. Tapping an
 * option paints it red, then check paints the correct option green. A banner ad follows the
 * activity lifecycle, and an interstitial is offered on back press.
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

/**
 * Shows one question at a time from the table that Bankh14 names in the intent, stepping by _id
 * with next and previous, and colours the chosen and correct options.
 */
public class Bankh14Detail extends AppCompatActivity {

    /**
     * Banner ad view; it is paused, resumed and destroyed along with the activity in onPause,
     * onResume and onDestroy.
     */
    AdView adView;
    /**
     * Full-screen ad created and loaded in onCreate, and shown from onBackPressed or
     * displayInterstitial only once isLoaded is true.
     */
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.genscquizdetail);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);


        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        interstitial = new InterstitialAd(Bankh14Detail.this);
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitial.loadAd(new AdRequest.Builder().build());
        // Closing the ad calls displayInterstitial, which shows it again only if another ad is
        // already loaded.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                displayInterstitial();
            }
        });

        // banner add

        adView = (AdView) findViewById(R.id.adView);
        AdRequest aq = new AdRequest.Builder().build();
        adView.loadAd(aq);


        // The view references are local, so nxt, pre, check and each option handler look the views
        // up again with findViewById.
        TextView number;
        Button question, op1, op2, op3, op4, sol,ans;

        number = (TextView) findViewById(R.id.textView1);
        question = (Button) findViewById(R.id.quee);
        op1 = (Button) findViewById(R.id.o1);
        op2 = (Button) findViewById(R.id.o2);
        op3 = (Button) findViewById(R.id.o3);
        op4 = (Button) findViewById(R.id.o4);
        ans = (Button) findViewById(R.id.ans);
        sol = (Button) findViewById(R.id.sol);


        // Bankh14.checkDB copies this file from the app's assets before Bankh14 starts this
        // screen, so the file is expected to exist here.
        SQLiteDatabase db1 = openOrCreateDatabase("aptitudeHindi.db",
                Context.MODE_PRIVATE, null);
        // The table name cannot be bound as a "?" argument, so it goes into the query as the table
        // name exactly as the intent extra gives it.
        String table1 = getIntent().getStringExtra("tablename1");
        // Indices 3 to 10 read below are _id, question, the four options, ans and description, in
        // that order.
        String col[]=new String[]{"favourite","tag_id","server_id","_id","question","option_a","option_b","option_c","option_d","ans","description"};
        // The first screen always shows the row whose _id is 1. If no such row exists, the loop
        // body never runs and the views keep their layout text.
        String arg1[] = new String[] {("1")};
        String whereClause = "_id=?";
        Cursor cur1 = db1.query(table1,col, whereClause, arg1, null, null, null, null);
        while(cur1.moveToNext())
        {
            String n1 = cur1.getString(3);
            String q = cur1.getString(4);
            String o1 = cur1.getString(5);
            String o2 = cur1.getString(6);
            String o3 = cur1.getString(7);
            String o4 = cur1.getString(8);
            String a = cur1.getString(9);
            String s = cur1.getString(10);
            // Because nxt and pre parse this text with Integer.parseInt, it must stay a plain
            // decimal integer. Otherwise they throw NumberFormatException.
            number.setText(n1);
            question.setText(q);
            op1.setText(o1);
            op2.setText(o2);
            op3.setText(o3);
            op4.setText(o4);
            ans.setText(a);
            sol.setText(s);
        }
        cur1.close();
        db1.close();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();  //respond to menu item selection
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        else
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



    /**
     * Steps forward by one: a textView1 of "5" is parsed to 5, incremented to 6, and row _id "6"
     * is queried. If no row has that _id, for example past the last question, nothing on screen
     * changes and the number stays "5".
     */
    public void nxt(View view) {

        TextView number;
        Button question, op1, op2, op3, op4, sol,ans;
        number = (TextView) findViewById(R.id.textView1);
        question = (Button) findViewById(R.id.quee);
        op1 = (Button) findViewById(R.id.o1);
        op2 = (Button) findViewById(R.id.o2);
        op3 = (Button) findViewById(R.id.o3);
        op4 = (Button) findViewById(R.id.o4);
        sol = (Button) findViewById(R.id.sol);
        ans = (Button) findViewById(R.id.ans);

        String pos=number.getText().toString();
        int pos1=Integer.parseInt(pos);
        pos1=pos1+1;
        pos=String.valueOf(pos1);

        SQLiteDatabase db4 = openOrCreateDatabase("aptitudeHindi.db",
                Context.MODE_PRIVATE, null);
        // The intent that started this activity still carries the table name, so every query
        // reuses the same extra instead of the static Bankh14.tablename1.
        String table4 = getIntent().getStringExtra("tablename1");

        String col[]=new String[]{"favourite","tag_id","server_id","_id","question","option_a","option_b","option_c","option_d","ans","description"};
        String arg4[] = new String[] {pos};
        String whereClause = "_id=?";

        Cursor cur4 = db4.query(table4,col, whereClause, arg4, null, null, null, null);
        while(cur4.moveToNext())
        {
            String n1 = cur4.getString(3);
            String q = cur4.getString(4);
            String o1 = cur4.getString(5);
            String o2 = cur4.getString(6);
            String o3 = cur4.getString(7);
            String o4 = cur4.getString(8);
            String a = cur4.getString(9);
            String s = cur4.getString(10);

            number.setText(n1);
            question.setText(q);
            op1.setText(o1);
            op2.setText(o2);
            op3.setText(o3);
            op4.setText(o4);
            sol.setText(s);
            ans.setText(a);
            // Resets the red and green colours left by the option handlers. This runs only when a
            // row was found, so a failed step keeps the old colouring.
            op1.setBackgroundResource(R.drawable.button_selector);
            op2.setBackgroundResource(R.drawable.button_selector);
            op3.setBackgroundResource(R.drawable.button_selector);
            op4.setBackgroundResource(R.drawable.button_selector);
        }
        cur4.close();
        db4.close();
    }
    /**
     * Steps back by one in the same way nxt steps forward. From _id 1 it queries _id "0", and if
     * no row has that _id the screen stays on question 1.
     */
    public void pre(View view) {

        TextView number;
        Button question, op1, op2, op3, op4, sol,ans;
        number = (TextView) findViewById(R.id.textView1);
        question = (Button) findViewById(R.id.quee);
        op1 = (Button) findViewById(R.id.o1);
        op2 = (Button) findViewById(R.id.o2);
        op3 = (Button) findViewById(R.id.o3);
        op4 = (Button) findViewById(R.id.o4);
        ans = (Button) findViewById(R.id.ans);
        sol = (Button) findViewById(R.id.sol);

        String pos=number.getText().toString();
        int pos1=Integer.parseInt(pos);
        pos1=pos1-1;
        pos=String.valueOf(pos1);

        SQLiteDatabase db2 = openOrCreateDatabase("aptitudeHindi.db",
                Context.MODE_PRIVATE, null);
        String table2 = getIntent().getStringExtra("tablename1");
        String col[]=new String[]{"favourite","tag_id","server_id","_id","question","option_a","option_b","option_c","option_d","ans","description"};
        String arg2[] = new String[] {pos};
        String whereClause = "_id=?";

        Cursor cur2 = db2.query(table2,col, whereClause, arg2, null, null, null, null);
        while(cur2.moveToNext())
        {
            String n1 = cur2.getString(3);
            String q = cur2.getString(4);
            String o1 = cur2.getString(5);
            String o2 = cur2.getString(6);
            String o3 = cur2.getString(7);
            String o4 = cur2.getString(8);
            String a = cur2.getString(9);
            String s = cur2.getString(10);
            number.setText(n1);
            question.setText(q);
            op1.setText(o1);
            op2.setText(o2);
            op3.setText(o3);
            op4.setText(o4);
            ans.setText(a);
            sol.setText(s);
            op1.setBackgroundResource(R.drawable.button_selector);
            op2.setBackgroundResource(R.drawable.button_selector);
            op3.setBackgroundResource(R.drawable.button_selector);
            op4.setBackgroundResource(R.drawable.button_selector);
        }
        cur2.close();
        db2.close();

    }
    /**
     * Uses the sol button's text, which is the description column of the current row, as the
     * dialog message. "Rate Us" opens a store page, and "Remind Me" only closes the dialog.
     */
    public void showanswer(View arg0) {
        Button sol=(Button)findViewById(R.id.sol);
        String s=sol.getText().toString();
        AlertDialog.Builder b=new AlertDialog.Builder(this);
        b.setTitle("Aptitude AnswerKey").setMessage(s).setCancelable(true).setPositiveButton("Rate Us",new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                Intent rate=new Intent( Intent.ACTION_VIEW );
                rate.setData(Uri.parse( "https://play.google.com/store/apps/details?id=com.example.aptitudetest" ));
                // If the first start fails, a second attempt is made with the same URI, and a
                // toast appears only when both attempts fail.
                boolean marketFound=tryStartActivity( rate );
                if(!marketFound)
                {
                    rate.setData(Uri.parse( "https://play.google.com/store/apps/details?id=com.example.aptitudetest" ));
                    boolean market=tryStartActivity( rate );
                    if(market==false)
                        Toast.makeText( Bankh14Detail.this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT ).show();
                }
            }
            }).setNegativeButton("Remind Me", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // only dismisses the dialog
                    }
                });
        AlertDialog dialog=b.create();
        dialog.show();
    }
    /**
     * Returns false instead of crashing when no installed activity can handle the intent. Only
     * ActivityNotFoundException is caught.
     */
    private boolean tryStartActivity(Intent aIntent)
    {
        {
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

    }
    /**
     * Paints the correct option green by comparing the ans button's text to "(A)", "(B)", "(C)" or
     * "(D)" exactly. For example, "(C)" colours o3. Any other text, including a different case or
     * missing brackets, colours nothing.
     */
    public void check() {
        Button ans,o1, o2, o3, o4;
        ans = (Button) findViewById(R.id.ans);
        o1 = (Button) findViewById(R.id.o1);
        o2 = (Button) findViewById(R.id.o2);
        o3 = (Button) findViewById(R.id.o3);
        o4 = (Button) findViewById(R.id.o4);
        String res1 = ans.getText().toString();
        if (res1.equals("(A)"))
        {
            o1.setBackgroundColor(Color.GREEN);
        }
        else if (res1.equals("(B)"))
            o2.setBackgroundColor(Color.GREEN);
        else if (res1.equals("(C)"))
            o3.setBackgroundColor(Color.GREEN);
        else if (res1.equals("(D)"))
            o4.setBackgroundColor(Color.GREEN);
    }

    /**
     * The tapped option turns red first and check runs afterwards. If o1 is the answer, check
     * repaints it green, so a correct tap shows only green, while a wrong tap shows red on o1 plus
     * green on the correct option.
     */
    public void o1(View view) {
        Button o1 = (Button) findViewById(R.id.o1);

        o1.setBackgroundColor(Color.RED);
        check();
    }
    public void o2(View view) {
        Button o2=(Button)findViewById(R.id.o2);
        o2.setBackgroundColor(Color.RED);
        check();
    }
    public void o3(View view) {
        Button o3=(Button)findViewById(R.id.o3);
        o3.setBackgroundColor(Color.RED);
        check();
    }
    public void o4(View view) {
        Button o4=(Button)findViewById(R.id.o4);
        o4.setBackgroundColor(Color.RED);
        check();
    }

    /**
     * The banner is paused before super.onPause and resumed after super.onResume, so ad refreshing
     * stops while the screen is not in front.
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
     * Destroying the banner before super.onDestroy releases the ad view along with the activity.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
