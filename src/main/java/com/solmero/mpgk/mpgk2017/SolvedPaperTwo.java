/*
 * Shows the SolvedPapers rows of one Type, taken from the launching intent, as a list, and opens
 * SolvedPaperDetail for a tapped row. onCreate loads an interstitial ad, reads every matching row
 * into contactList, binds it through a SimpleAdapter and installs the click listener. The database
 * is opened and closed inside onCreate, so the list is a snapshot taken when the screen is
 * created. The click handler reads the tapped row's TextViews into the static fields and passes
 * three of them on as extras. Pressing back shows the interstitial first if it has loaded.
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

/**
 * Lists the SolvedPapers rows whose Type equals the intent's Type, and opens SolvedPaperDetail
 * for the tapped row.
 */
public class SolvedPaperTwo  extends ListActivity {

    /**
     * One map per query row, keyed by column name; SimpleAdapter reads these keys to fill each
     * list row.
     */
    ArrayList<HashMap<String, String>> contactList;
    /**
     * Static, so every instance shares them; only the click listener writes them, because the loop
     * in onCreate declares locals with the same names.
     */
    static String Id,Questions,Answers,Options,Type;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.listone);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        interstitial = new InterstitialAd(SolvedPaperTwo.this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest1);
        // When the ad is closed, displayInterstitial shows it again only if isLoaded still reports
        // true.
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {

                displayInterstitial();
            }
        });
        contactList = new ArrayList<HashMap<String, String>>();

        SQLiteDatabase mydatabase = openOrCreateDatabase("mp.db", MODE_PRIVATE, null);
        // The filter is the Type SolvedPaperOne put in the intent; if no row matches, the list stays
        // empty.
        Cursor resultSet = mydatabase.query("SolvedPapers",
                new String[] {"Id","Questions","Answers","Favorite","Options","Type" }, "Type=?",
                new String[] {getIntent().getStringExtra("Type")}, null, null, null, null);

        // Column indexes follow the projection order above, so index 0 is Id and index 5 is Type;
        // adding or reordering a column means changing both places.
        while(resultSet.moveToNext()) {
            String Id = resultSet.getString(0);
            String Questions = resultSet.getString(1);
            String Answers = resultSet.getString(2);
            String Favorite = resultSet.getString(3);
            String Options = resultSet.getString(4);
            String Type = resultSet.getString(5);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("Id", Id);
            params.put("Questions", Questions);
            params.put("Answers", Answers);
            params.put("Favorite", Favorite);
            params.put("Options", Options);
            params.put("Type", Type);
            contactList.add(params);
        }
        resultSet.close();
        mydatabase.close();

        // The from-keys and to-ids pair up by position: Id fills R.id.id, Questions fills
        // R.id.ques, and so on through Type into R.id.type.
        ListAdapter adapter = new SimpleAdapter(
                SolvedPaperTwo.this, contactList,
                R.layout.currentaffaires_listitemtwo, new String[] { "Id","Questions","Answers","Favorite","Options","Type"}, new int[] { R.id.id,
                R.id.ques, R.id.ans,R.id.fav,R.id.opt,R.id.type});

        setListAdapter(adapter);

        // selecting single ListView item
        ListView lv = getListView();

        // Launching new screen on Selecting Single ListItem
        lv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Values come from the tapped row's views, which the adapter filled from the map
                // at this position in contactList.
                Id = ((TextView) view.findViewById(R.id.id)).getText()
                        .toString();
                Type = ((TextView) view.findViewById(R.id.type)).getText()
                        .toString();
                Answers = ((TextView) view.findViewById(R.id.ans)).getText()
                        .toString();
                Options = ((TextView) view.findViewById(R.id.opt)).getText()
                        .toString();
                Questions = ((TextView) view.findViewById(R.id.ques)).getText()
                        .toString();

                // Only Questions, Options and Id go to SolvedPaperDetail; Answers and Type stay in
                // the static fields.
                Intent intent = new Intent(SolvedPaperTwo.this, SolvedPaperDetail.class);
                intent.putExtra("Questions", Questions);
                intent.putExtra("Options", Options);
                intent.putExtra("Id", Id);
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
     * finish runs whether or not the ad was shown, so the screen closes on the first back press.
     */
    @Override
    public void onBackPressed() {

        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        finish();
    }



}
