/*
 * Lists the notes2 rows whose currentaffairsdate equals the ndate extra and opens StudyNotesDetail
 * for the tapped row. onCreate loads an interstitial, reads the matching rows into contactList,
 * binds them to listitem_two and sets a click listener. The listener copies the row's values into
 * the static fields and sends notes2list and rowid on. Pressing back shows the interstitial if it
 * has loaded, then finishes.
 */
package com.solmero.mpgk.mpgk2017;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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

public class StudyNotesTwo extends ListActivity {

    /**
     * One map per notes2 row, keyed by column name for the adapter.
     */
    ArrayList<HashMap<String, String>> contactList;
    /**
     * Static and shared by every instance. The listener stores currentaffairsdt in Type,
     * notes2list in Answers and currentaffairsdate in Options; Questions is never written in this
     * class.
     */
    static String Id,Questions,Answers,Options,Type;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listone);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        interstitial = new InterstitialAd(StudyNotesTwo.this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest1);
        // On close, displayInterstitial shows the ad again only if isLoaded still reports true.
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {

                displayInterstitial();
            }
        });
        contactList = new ArrayList<HashMap<String, String>>();

        SQLiteDatabase mydatabase = openOrCreateDatabase("mp.db", MODE_PRIVATE, null);
        // The date comes from StudyNotesOne in the intent; if no row matches, the list is empty.
        Cursor resultSet = mydatabase.query("notes2",
                new String[] {"rowid","currentaffairsdt","notes2list","currentaffairsdate" }, "currentaffairsdate=?",
                new String[] {getIntent().getStringExtra("ndate")}, null, null, null, null);


        // Indexes follow the four-column projection: 0 rowid, 1 currentaffairsdt, 2 notes2list, 3
        // currentaffairsdate.
        while(resultSet.moveToNext()) {
            String rowid = resultSet.getString(0);
            String currentaffairsdt = resultSet.getString(1);
            String notes2list = resultSet.getString(2);
            String currentaffairsdate = resultSet.getString(3);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("rowid", rowid);
            params.put("currentaffairsdt", currentaffairsdt);
            params.put("notes2list", notes2list);
            params.put("currentaffairsdate", currentaffairsdate);

            contactList.add(params);
        }
        resultSet.close();
        mydatabase.close();

        // Keys pair with view ids by position, so rowid fills R.id.nrowid and notes2list fills
        // R.id.notlist, the two views whose values the click handler sends on.
        ListAdapter adapter = new SimpleAdapter(
                StudyNotesTwo.this, contactList,
                R.layout.listitem_two, new String[] { "rowid","currentaffairsdt", "notes2list","currentaffairsdate"}, new int[] {R.id.nrowid,R.id.currentaffarsdt,
                R.id.notlist,R.id.currentaffarsdate});


        setListAdapter(adapter);

        // selecting single ListView item
        ListView lv = getListView();

        // Launching new screen on Selecting Single ListItem
        lv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Id = ((TextView) view.findViewById(R.id.nrowid)).getText()
                        .toString();
                Type = ((TextView) view.findViewById(R.id.currentaffarsdt)).getText()
                        .toString();
                Answers = ((TextView) view.findViewById(R.id.notlist)).getText()
                        .toString();
                Options = ((TextView) view.findViewById(R.id.currentaffarsdate)).getText()
                        .toString();


                // StudyNotesDetail shows notes2list as its question text and parses rowid with
                // Integer.parseInt, so the nrowid view must hold a numeric string.
                Intent intent = new Intent(StudyNotesTwo.this, StudyNotesDetail.class);
                intent.putExtra("notes2list", Answers);
                intent.putExtra("rowid", Id);

                startActivity(intent);
            }

        });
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



}
