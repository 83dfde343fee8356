/*
 * Lists the CurrentAffairs rows of mp.db whose Type equals the Type extra, and opens
 * CurrentAffairesDetail for a tapped question. onCreate starts loading an interstitial and reads
 * the matching rows into contactList as maps keyed by column name. It binds all six keys to six
 * text views of each list item with a SimpleAdapter. The tap handler copies the row's values back
 * from those views into the static fields and sends Questions, Options and Id on. Back press shows
 * the interstitial when it has loaded, then finishes.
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

public class CurrentAffairesTwo extends ListActivity  {
    ArrayList<HashMap<String, String>> contactList;

    /**
     * Overwritten on each tap; only Id, Questions and Options go into the intent, while Type and
     * Answers stay in these fields.
     */
    static String Id,Questions,Options,Type,Answers;
    private InterstitialAd interstitial;
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.listone);


        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");


        /* interstitial ad */
        interstitial = new InterstitialAd(CurrentAffairesTwo.this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
// Create ad request
        AdRequest adRequest = new AdRequest.Builder().build();
// Begin loading your interstitial
        interstitial.loadAd(adRequest);
        // On close, displayInterstitial shows the ad again only if isLoaded is true at that
        // moment.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                displayInterstitial();
            }
        });

        contactList=new ArrayList<HashMap<String, String>>();
        String db_name="mp.db";
        SQLiteDatabase db=openOrCreateDatabase(db_name, MODE_PRIVATE,null);
        String tablename="CurrentAffairs";
        Cursor c;
        String[] field_list={"Id","Questions","Answers","Favorite", "Options","Type"};
        String cond="Type=?";
        // Filter value comes from CurrentAffairesOne through the intent.
        String[] cond_list={getIntent().getStringExtra( "Type" )};
        c=db.query( tablename,field_list,cond,cond_list,null,null,null,null );
        while( c.moveToNext() )
        {
            // These locals shadow the static fields of the same names, so the statics change only
            // in onItemClick.
            String Id=c.getString( 0 );
            String Questions=c.getString( 1 );
            String Answers=c.getString( 2 );
            String Favorite=c.getString( 3 );
            String Options=c.getString( 4 );
            String Type=c.getString( 5 );

            HashMap<String, String> contact=new HashMap<String, String>();
            contact.put("Id", Id);
            contact.put("Questions",Questions);
            contact.put("Answers",Answers);
            contact.put("Favorite", Favorite);
            contact.put("Options", Options);
            contact.put("Type", Type);
            contactList.add(contact);
        }
        c.close();
        db.close();
        // Keys and view ids pair by position, from Id to R.id.id through Type to R.id.type, so
        // each list item holds all six columns.
        ListAdapter adapter=new SimpleAdapter(
                CurrentAffairesTwo.this,
                contactList,
                R.layout.currentaffaires_listitemtwo,
                new String[]{"Id", "Questions","Answers", "Favorite", "Options","Type"},
                new int[]{R.id.id, R.id.ques, R.id.ans, R.id.fav, R.id.opt, R.id.type});
        setListAdapter(adapter);
        ListView lv=getListView();
        lv.setOnItemClickListener( new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id )
            {
                // Values are read back from the tapped item's text views, that is, the strings the
                // adapter bound for that row.
                Id =( (TextView) view.findViewById( R.id.id )).getText().toString();
                Type =((TextView) view.findViewById( R.id.type )).getText().toString();
                Answers =( (TextView) view.findViewById( R.id.ans )).getText().toString();
                Options =( (TextView) view.findViewById( R.id.opt )).getText().toString();
                Questions =( (TextView) view.findViewById( R.id.ques )).getText().toString();
                Intent i=new Intent( CurrentAffairesTwo.this,CurrentAffairesDetail.class );
                i.putExtra( "Questions",Questions );
                i.putExtra( "Options",Options );
                // Id goes on as text and CurrentAffairesDetail parses it as an int, so the Id
                // column must hold a plain integer.
                i.putExtra( "Id",Id );
                startActivity( i );
            }
        });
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
    public void onBackPressed()
    {
        if (interstitial.isLoaded())
        {
            interstitial.show();
        }
        finish();
    }
}
