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

public class MpGkWebPartOne extends AppCompatActivity {

    /**
     * Written by a handler just before startActivity; being static, it keeps the last chosen URL
     * after this activity is gone and is null until some handler first runs.
     */
    static String url;

    private InterstitialAd interstitial;
    AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mpgkonepart);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar; the up arrow it enables arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = (AdView) findViewById(R.id.adView);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // adRequest serves the banner and interadRequest the interstitial; the banner's load is
        // made after the interstitial listener is set.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdRequest interadRequest = new AdRequest.Builder().build();
        interstitial.loadAd(interadRequest);

        // On dismissal displayInterstitial shows the ad again only if isLoaded reports true; no
        // further load is requested.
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
     * Takes the clicked View, which it ignores, assigns url first and only then starts the
     * activity, so the value is in place before MpGkWebEight is created; the other one-letter
     * handlers follow the same steps with their own asset path.
     */
    public void a(View view) {
        url = "file:///android_asset/19 Aug.htm";
        Intent intent = new Intent(this, MpGkWebEight.class);


        startActivity(intent);
    }

    public void b(View view) {
        url = "file:///android_asset/20 aug.htm";
        Intent intent = new Intent(this, MpGkWebEight.class);


        startActivity(intent);

    }

    public void c(View view) {
        url = "file:///android_asset/21 aug.htm";
        Intent intent = new Intent(this, MpGkWebEight.class);


        startActivity(intent);

    }

    public void d(View view) {
        url = "file:///android_asset/22 aug.htm";
        Intent intent = new Intent(this, MpGkWebEight.class);


        startActivity(intent);

    }


    public void e(View view) {
        url = "file:///android_asset/23 aug.htm";
        Intent intent = new Intent(this, MpGkWebEight.class);


        startActivity(intent);

    }

    public void f(View view) {
        url = "file:///android_asset/24 aug.htm";
        Intent intent = new Intent(this, MpGkWebEight.class);


        startActivity(intent);
    }

    public void g(View view) {
        url = "file:///android_asset/17 sep.htm";
        Intent intent = new Intent(this, MpGkWebEight.class);


        startActivity(intent);
    }

    public void h(View view) {
        url = "file:///android_asset/26 aug.htm";
        Intent intent = new Intent(this, MpGkWebEight.class);


        startActivity(intent);
    }

    public void i(View view) {
        url = "file:///android_asset/27 aug.htm";
        Intent intent = new Intent(this, MpGkWebEight.class);


        startActivity(intent);
    }


    /**
     * The up arrow is handled like the back key; any other item goes to the superclass, and
     * returning true marks the event as consumed.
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


    public void j(View view) {
        url = "file:///android_asset/28 aug.htm";
        Intent intent = new Intent(this, MpGkWebEight.class);


        startActivity(intent);
    }

    public void k(View view) {
        url = "file:///android_asset/29 aug.htm";
        Intent intent = new Intent(this, MpGkWebEight.class);


        startActivity(intent);
    }

    public void l(View view) {
        url = "file:///android_asset/30 aug.htm";
        Intent intent = new Intent(this, MpGkWebEight.class);


        startActivity(intent);
    }

    public void m(View view) {
        url = "file:///android_asset/31 aug.htm";
        Intent intent = new Intent(this, MpGkWebEight.class);


        startActivity(intent);
    }

    public void n(View view) {
        url = "file:///android_asset/1 sep.htm";
        Intent intent = new Intent(this, MpGkWebEight.class);


        startActivity(intent);
    }

    /**
     * The banner is paused before super.onPause and resumed after super.onResume, so it only runs
     * while the activity is in the foreground.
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
     * destroy releases the banner before the activity's own teardown; adView is not used after
     * this.
     */
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}
