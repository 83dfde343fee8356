/*
 * Lists every row of the "sample" table in the private "SQLiteDB" database as a scrolling list,
 * one row per item, and shows a full-screen interstitial ad when the user leaves. onCreate reads
 * all rows through a cursor into a list of string maps, then a SimpleAdapter copies each map's
 * values into the views of the listit item layout. The interstitial starts loading in onCreate and
 * is shown on back press only if it has finished loading.
 */
package com.solmero.mpgk.mpgk2017;

import android.app.ListActivity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

public class Ans  extends ListActivity {
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ans);


        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        // The ad is requested here so it has the whole time the screen is open to finish loading
        // before onBackPressed checks isLoaded.
        interstitial = new InterstitialAd(Ans.this);
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitial.loadAd(new AdRequest.Builder().build());
        // When the ad is closed, displayInterstitial runs and shows it again only if isLoaded
        // reports true at that moment.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                displayInterstitial();
            }
        });


        SQLiteDatabase db = openOrCreateDatabase("SQLiteDB",
                Context.MODE_PRIVATE, null);
        // The order of this projection fixes the cursor indices 0 to 10 read below; "rowid" is
        // SQLite's built-in row key, so it is index 0.
        Cursor cur = db.query("sample", new String[]{"rowid", "id", "name", "question", "option1", "option2", "option3", "option4", "answer", "result", "solution"}, null, null,
                null, null, null);
        ArrayList<HashMap<String, String>> mylist = new ArrayList<>();
        // An empty table leaves the list empty and the screen shows no items.
        while (cur.moveToNext()) {
            String q_id = cur.getString(0);
            String q_id1 = cur.getString(1);
            String q_name = cur.getString(2);
            String q_question = cur.getString(3);
            String q_op1 = cur.getString(4);
            String q_op2 = cur.getString(5);
            String q_op3 = cur.getString(6);
            String q_op4 = cur.getString(7);
            String q_ans = cur.getString(8);
            String q_result = cur.getString(9);
            String q_dis = cur.getString(10);
            HashMap<String, String> map = new HashMap<>();
            map.put("rowid", q_id);
            map.put("id", q_id1);
            map.put("name", q_name);
            map.put("option1", q_op1);
            map.put("option2", q_op2);
            map.put("option3", q_op3);
            map.put("option4", q_op4);
            map.put("question", q_question);
            map.put("result", q_result);
            map.put("answer", q_ans);
            map.put("solution", q_dis);

            mylist.add(map);
        }
        cur.close();
        db.close();

        // The key array and the view id array pair up by position: "rowid" goes to ansid,
        // "question" to que, the four options to radio0 to radio3, then answer, result and
        // solution. Reordering one array without the other puts fields in the wrong views.
        ListAdapter adapter = new SimpleAdapter(this, mylist, R.layout.listit, new String[]{"rowid", "question", "option1", "option2", "option3", "option4", "answer", "result", "solution"}, new int[]{R.id.ansid, R.id.que, R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3, R.id.ansshow, R.id.resultshow, R.id.solshow});
        setListAdapter(adapter);

    }

    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * finish runs whether or not the ad was shown, and super.onBackPressed is not called.
     */
    @Override
    public void onBackPressed() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        finish();
    }
}
