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

public class MpGkWebPartTwo extends AppCompatActivity {

    /**
     * Separate from the url field of the other web menus; each handler overwrites it, and it stays
     * null until a handler first runs.
     */
    static String url;

    private InterstitialAd interstitial;
    AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mpgkparttwo);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Safe to dereference because setSupportActionBar has just run; the enabled up arrow is
        // routed through onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = (AdView) findViewById(R.id.adView);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The banner request is built here but loaded only at the end of onCreate, after the
        // interstitial listener is attached.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdRequest interadRequest = new AdRequest.Builder().build();
        interstitial.loadAd(interadRequest);

        // After a dismissal the ad is shown again only if isLoaded is true; nothing requests a
        // fresh ad.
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
     * Sets url before startActivity so the value is ready before MpGkWebFifteen is created; the
     * View argument is not used, and each later one-letter handler differs only in the asset path
     * it stores.
     */
    public void a(View view) {
        url = "file:///android_asset/3 sep.htm";
        Intent intent = new Intent(this, MpGkWebFifteen.class);


        startActivity(intent);
    }

    public void b(View view) {
        url = "file:///android_asset/4 sep.htm";
        Intent intent = new Intent(this, MpGkWebFifteen.class);


        startActivity(intent);
    }

    public void c(View view) {
        url = "file:///android_asset/3 sep.htm";
        Intent intent = new Intent(this, MpGkWebFifteen.class);


        startActivity(intent);
    }

    public void d(View view) {
        url = "file:///android_asset/5 sep.htm";
        Intent intent = new Intent(this, MpGkWebFifteen.class);


        startActivity(intent);
    }

    public void e(View view) {
        url = "file:///android_asset/7 sep.htm";
        Intent intent = new Intent(this, MpGkWebFifteen.class);


        startActivity(intent);
    }

    public void f(View view) {
        url = "file:///android_asset/9 sep.htm";
        Intent intent = new Intent(this, MpGkWebFifteen.class);


        startActivity(intent);
    }

    public void g(View view) {
        url = "file:///android_asset/10 sep.htm";
        Intent intent = new Intent(this, MpGkWebFifteen.class);


        startActivity(intent);
    }

    public void h(View view) {
        url = "file:///android_asset/12 sep.htm";
        Intent intent = new Intent(this, MpGkWebFifteen.class);


        startActivity(intent);
    }

    public void i(View view) {
        url = "file:///android_asset/13 sep.htm";
        Intent intent = new Intent(this, MpGkWebFifteen.class);


        startActivity(intent);
    }

    public void j(View view) {
        url = "file:///android_asset/14 sep.htm";
        Intent intent = new Intent(this, MpGkWebFifteen.class);


        startActivity(intent);
    }

    public void k(View view) {
        url = "file:///android_asset/15 sep.htm";
        Intent intent = new Intent(this, MpGkWebFifteen.class);


        startActivity(intent);
    }

    public void l(View view) {
        url = "file:///android_asset/16 sep.htm";
        Intent intent = new Intent(this, MpGkWebFifteen.class);


        startActivity(intent);
    }

    public void m(View view) {
        url = "file:///android_asset/19sep.htm";
        Intent intent = new Intent(this, MpGkWebFifteen.class);


        startActivity(intent);
    }
    /**
     * android.R.id.home goes to onBackPressed, which here is the framework's default; other items
     * go to the superclass.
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
     * Pausing the banner before super.onPause stops its work while the activity is not visible.
     */
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * The banner resumes only after super.onResume has brought the activity back.
     */
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The banner is destroyed before super.onDestroy and is not touched afterwards.
     */
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}
