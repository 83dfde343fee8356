package com.solmero.mpgk.mpgk2017;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MpGkWebPatwari extends AppCompatActivity {

    /**
     * Last page chosen on this screen; static, so it survives this activity and stays null until a
     * handler runs.
     */
    static String url;

    private InterstitialAd interstitial;
    AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mpgkpatwari);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = (AdView) findViewById(R.id.adView);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();

        AdRequest interadRequest = new AdRequest.Builder().build();
        interstitial.loadAd(interadRequest);

        // When the interstitial closes it is shown again only if isLoaded still reports true; no
        // new ad is loaded.
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                displayInterstitial();
            }
        });


        adView.loadAd(adRequest);






    }

    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * The View argument is ignored; url is assigned before startActivity so it is set when
     * MpGkPatwariWebOne is created, and b to d repeat this with other file names.
     */
    public void a(View view) {
        url = "file:///android_asset/patwari/26 October 2017  Current Affaires Mp Patwari.htm";
        Intent intent = new Intent(this, MpGkPatwariWebOne.class);


        startActivity(intent);
    }

    public void b(View view) {
        url = "file:///android_asset/patwari/27 October 2017 mppatwari.htm";
        Intent intent = new Intent(this, MpGkPatwariWebOne.class);


        startActivity(intent);
    }

    public void c(View view) {
        url = "file:///android_asset/patwari/28 October 2017.htm";
        Intent intent = new Intent(this, MpGkPatwariWebOne.class);


        startActivity(intent);
    }

    public void d(View view) {
        url = "file:///android_asset/patwari/29 October 2017.htm";
        Intent intent = new Intent(this, MpGkPatwariWebOne.class);


        startActivity(intent);
    }


    /**
     * The up arrow acts like the back key; other menu items go to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The banner is paused before the superclass and, in onResume, resumed after it.
     */
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The banner is destroyed before super.onDestroy runs.
     */
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}
