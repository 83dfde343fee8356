/*
 * Home screen for one exam section: ten buttons each start a different activity, and most of them
 * first set the static tablename1. onCreate wires the buttons, sets up the toolbar, the
 * interstitial and a banner, and only then calls checkDB, which copies the bundled mpsi.sqlite
 * asset into the app's database directory when no copy exists yet. Because checkDB runs on the
 * main thread inside onCreate, the copy has finished before any button click can be handled. Back
 * and the up arrow show the interstitial if it is loaded and then finish.
 */
package com.solmero.mpgk.mpgk2017;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PatwariMainActivity extends AppCompatActivity {

    /**
     * Used both as the asset name to copy from and as the database file name under
     * getDatabasePath, so the two must stay identical.
     */
    private static final String DATABASE_NAME = "mpsi.sqlite";
    /**
     * Static, so it keeps its value between clicks and instances: e3 sets "english3", seven other
     * buttons set "english4", and h1 and h2 leave whatever an earlier click stored, or null if
     * none.
     */
    static String tablename1;
    Button h1;
    Button h2;
    Button e3;
    Button e4;
    Button pc1;
    Button pc2;
    Button pc3;
    Button pc4;
    Button pg;
    Button ly;
    private InterstitialAd interstitial;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patwari);

        // Each result is used unchecked below, so every id must exist in activity_patwari or the
        // setOnClickListener calls throw NullPointerException.
        h1 = (Button) findViewById(R.id.hindi1);
        h2 = (Button) findViewById(R.id.hindi2);

        e3 = (Button) findViewById(R.id.comppatwari1);
        e4 = (Button) findViewById(R.id.comppatwari2);

        pc1 = (Button) findViewById(R.id.comppatwari3);
        pc2 = (Button) findViewById(R.id.comppatwari4);
        pc3 = (Button) findViewById(R.id.comppatwari5);
        pc4 = (Button) findViewById(R.id.comppatwari6);
        pg = (Button) findViewById(R.id.pg1);

        ly = (Button) findViewById(R.id.ly);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // h1 and h2 start their activities without touching tablename1.
        h1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(PatwariMainActivity.this, HindiOne.class);

                startActivity(intent);
            }
        });
        h2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(PatwariMainActivity.this, HindiTwo.class);

                startActivity(intent);
            }
        });


        // e3 is the only button that stores "english3".
        e3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tablename1 = "english3";
                Intent intent = new Intent(PatwariMainActivity.this, Bankh14.class);

                startActivity(intent);
            }
        });
        e4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tablename1 = "english4";
                Intent intent = new Intent(PatwariMainActivity.this, Bankh15.class);

                startActivity(intent);
            }
        });


        pc1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tablename1 = "english4";
                Intent intent = new Intent(PatwariMainActivity.this, PcOne.class);

                startActivity(intent);
            }
        });


        pc2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tablename1 = "english4";
                Intent intent = new Intent(PatwariMainActivity.this, PcTwo.class);

                startActivity(intent);
            }
        });

        pc3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tablename1 = "english4";
                Intent intent = new Intent(PatwariMainActivity.this, PcThree.class);

                startActivity(intent);
            }
        });
        pc4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tablename1 = "english4";
                Intent intent = new Intent(PatwariMainActivity.this, PcFour.class);

                startActivity(intent);
            }
        });


        pg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tablename1 = "english4";
                Intent intent = new Intent(PatwariMainActivity.this, Pg.class);

                startActivity(intent);
            }
        });
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tablename1 = "english4";
                Intent intent = new Intent(PatwariMainActivity.this, Ly.class);

                startActivity(intent);
            }
        });


        // Loaded once here; it is shown from onBackPressed and again from the close listener, each
        // time only if loaded.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                displayInterstitial();
            }
        });


        // The banner is looked up and loaded once, and its reference is kept only in this local.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequeste = new AdRequest.Builder().build();
        mAdView.loadAd(adRequeste);


        // Runs last and synchronously, so a first launch pays for the asset copy before the screen
        // is shown.
        checkDB();


    }

    /**
     * The up arrow calls the onBackPressed override below, so it also shows the interstitial and
     * finishes.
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

    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * finish() runs whether or not the ad was shown, and super.onBackPressed is not called.
     */
    public void onBackPressed() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        finish();
    }


    /**
     * Copies only when the file is absent, so an existing copy is never replaced, even by a
     * changed asset. IOExceptions are printed and not rethrown, so onCreate carries on even when
     * no database was written.
     */
    public void checkDB() {
        try {
            // The databases path is the one openOrCreateDatabase opens.
            String outdir = getDatabasePath(DATABASE_NAME).getParent();
            String outfile = getDatabasePath(DATABASE_NAME).getPath();
            File chckdir = new File(outdir);
            File chckfile = new File(outfile);
            if (!(chckdir.exists())) {

                // mkdirs creates the directory and any missing parents so CopyDB's
                // FileOutputStream can create the file inside it.
                chckdir.mkdirs();
                chckdir.createNewFile();
            }
            // Only existence is checked, not size or content.
            if (!(chckfile.exists())) {
                CopyDB(outfile);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Streams the asset into outfile in 1024-byte chunks; a 3000-byte asset takes three reads of
     * 1024, 1024 and 952 bytes.
     */
    public void CopyDB(String outfile) throws IOException {
        // Opening the output first creates or truncates the file; if the copy then fails, the file
        // is deleted, so checkDB copies again next time.
        OutputStream outpt = new FileOutputStream(outfile);
        byte[] buffer = new byte[1024];
        int len;
        InputStream inpt = null;
        try {
            inpt = getAssets().open(DATABASE_NAME);
            // read returns -1 at the end of the asset, which ends the loop; only len bytes are
            // written, so the last short chunk is not padded with stale buffer bytes.
            while ((len = inpt.read(buffer)) > 0) {
                outpt.write(buffer, 0, len);
                outpt.flush();

            }
            outpt.flush();
        } catch (IOException e) {
            new File(outfile).delete();
            throw e;
        } finally {
            // inpt is still null if getAssets().open threw, so only an opened stream is closed;
            // outpt was opened before the try and is closed on both paths.
            if (inpt != null) {
                inpt.close();
            }
            outpt.close();
        }
    }


}
