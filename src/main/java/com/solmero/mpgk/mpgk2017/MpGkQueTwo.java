/*
 * Lists the quiz questions of one category from the local SQLite database and opens a detail
 * screen for the tapped question. onCreate reads every matching row of question_info into a list
 * of string maps, closes the cursor and database, and hands the list to a SimpleAdapter that shows
 * each column in its own TextView of a row. The click listener reads the values back out of the
 * tapped row's views, keeps them in static fields and passes some of them as extras to
 * MpGkQueDetail. An interstitial ad is requested at start and shown, if loaded, when back is
 * pressed.
 */
package com.solmero.mpgk.mpgk2017;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

public class MpGkQueTwo extends ListActivity {

    /**
     * Static, so the values of the last tapped row are shared by every instance and outlive this
     * activity; each click overwrites all ten.
     */
    static String qid, qcat, qtxt, qans, qopt1, qopt2, qopt3, qopt4, qopid, qquiz;
    /**
     * One map per row, keyed by column name and kept in cursor order; it is the adapter's backing
     * data and is built once in onCreate.
     */
    ArrayList<HashMap<String, String>> contactList;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.listone);



        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest interadRequest = new AdRequest.Builder().build();
        interstitial.loadAd(interadRequest);

        // When the ad is dismissed, displayInterstitial shows it again only if isLoaded reports
        // true; no new ad is requested in this class.
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                displayInterstitial();
            }
        });


        contactList = new ArrayList<HashMap<String, String>>();

        // openOrCreateDatabase creates an empty mp.db if none exists, and a query on a
        // question_info table that is not there throws SQLiteException, so the table must already
        // be in place.
        SQLiteDatabase database = openOrCreateDatabase("mp.db", MODE_PRIVATE, null);
        String tableName = "question_info";
        // The filter value is the category MpGkQueOne put in the intent. Rows with no matching
        // category give an empty list.
        Cursor cursor = database.query(tableName, new String[]{"q_id", "q_category", "q_text", "q_answer", "q_option1", "q_option2", "q_option3", "q_option4", "q_option_id", "quiz"}, "q_category=?", new String[]{getIntent().getStringExtra("category_id")}, null, null, null, null);

        while( cursor.moveToNext())
        {
            // Indexes 0 to 9 follow the order of the projection array in the query, so reordering
            // that array means renumbering these reads; a SQL NULL column comes back as null.
            String pqid=cursor.getString(0);
            String pcat= cursor.getString(1);
            String ptxt= cursor.getString(2);
            String pans= cursor.getString(3);
            String popt1=cursor.getString(4);
            String popt2= cursor.getString(5);
            String popt3=cursor.getString(6);
            String popt4= cursor.getString(7);
            String popid=cursor.getString(8);
            String pquiz=cursor.getString(9);

            // A null value is stored as is; SimpleAdapter shows an empty string for it, so the
            // click handler later reads "" for that field.
            HashMap<String,String> map=new HashMap<String,String>();
            map.put("q_id",pqid);
            map.put("q_category",pcat);
            map.put("q_text",ptxt);
            map.put("q_answer",pans);
            map.put("q_option1",popt1);
            map.put("q_option2",popt2);
            map.put("q_option3",popt3);
            map.put("q_option4",popt4);
            map.put("q_option_id", popid);
            map.put("quiz", pquiz);

            contactList.add(map);
        }
        // Both are closed before the adapter is built, which works because every value has already
        // been copied into contactList.
        cursor.close();
        database.close();



        // Keys and view ids are matched by position: q_id goes to R.id.qid, the ninth key,
        // q_option_id, to R.id.opid, and so on, so both arrays must keep the same order and
        // length.
        ListAdapter adapter = new SimpleAdapter(MpGkQueTwo.this, contactList,
                R.layout.mpgkque_itemtwo, new String[]{"q_id", "q_category", "q_text",
                "q_answer", "q_option1", "q_option2", "q_option3",
                "q_option4", "q_option_id", "quiz"
        }, new int[]{R.id.qid, R.id.qcat, R.id.qtxt, R.id.qans, R.id.qopt1, R.id.qopt2,
                R.id.qopt3, R.id.qopt4, R.id.opid, R.id.quiz});







        setListAdapter(adapter);

        ListView lv = getListView();

        // listening to single listitem click
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Reads the tapped row's fields back from its views rather than from contactList at
            // position, so each value is the displayed text.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // getting values from selected ListItem

                qid = ((TextView) view.findViewById(R.id.qid)).getText().toString();
                qcat = ((TextView) view.findViewById(R.id.qcat)).getText().toString();
                qtxt = ((TextView) view.findViewById(R.id.qtxt)).getText().toString();
                qans = ((TextView) view.findViewById(R.id.qans)).getText().toString();
                qopt1 = ((TextView) view.findViewById(R.id.qopt1)).getText().toString();
                qopt2 = ((TextView) view.findViewById(R.id.qopt2)).getText().toString();
                qopt3 = ((TextView) view.findViewById(R.id.qopt3)).getText().toString();
                qopt4 = ((TextView) view.findViewById(R.id.qopt4)).getText().toString();
                qopid = ((TextView) view.findViewById(R.id.opid)).getText().toString();
                qquiz = ((TextView) view.findViewById(R.id.quiz)).getText().toString();

                // Text, the four options, id and answer are passed as extras; the rest stay only in
                // the static fields.
                Intent in = new Intent(MpGkQueTwo.this, MpGkQueDetail.class);
                in.putExtra("q_text", qtxt);
                in.putExtra("q_option1", qopt1);
                in.putExtra("q_option2", qopt2);
                in.putExtra("q_option3", qopt3);
                in.putExtra("q_option4", qopt4);
                in.putExtra("q_id", qid);
                in.putExtra("qans", qans);

                // This activity stays on the back stack, so returning from MpGkQueDetail shows the
                // same list without querying again.
                startActivity(in);

            }
        });
    }
    /**
     * Shows the interstitial only once loading has finished; otherwise the call does nothing.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * finish() runs whether or not the ad was shown; super.onBackPressed is not called, finish()
     * takes its place.
     */
    @Override
    public void onBackPressed() {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }

        finish();

    }
}
