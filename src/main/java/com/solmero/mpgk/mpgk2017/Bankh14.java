package com.solmero.mpgk.mpgk2017;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled aptitudeHindi.db asset into the app's databases folder once, and picks the
 * table that Bankh14Detail reads.
 */
public class Bankh14 extends AppCompatActivity {
    private static final String DATABASE_NAME = "aptitudeHindi.db";
    /**
     * Set by startComputerHindi, which also hands it to Bankh14Detail in the intent, so the detail
     * screen still has it when the system restores it in a new process.
     */
    static String tablename1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bankh14);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);


        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        checkDB();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();  //respond to menu item selection
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    public void checkDB() {
        try {
            // The path is the one where openOrCreateDatabase looks for "aptitudeHindi.db".
            String fullPath = getDatabasePath(DATABASE_NAME).getParent();
            String fullPath2 = getDatabasePath(DATABASE_NAME).getPath();

            File dir = new File(fullPath);
            File check = new File(fullPath2);
            if (!dir.exists()) {
                dir.mkdirs();
                dir.createNewFile();
            }
            // The copy happens only when the file is missing, so a newer asset never replaces a
            // copy already on the device.
            if (!check.exists()) {
                CopyDB(fullPath2);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    public void CopyDB(String finalPath) throws IOException {
        OutputStream myOutput = new FileOutputStream(finalPath);
        byte[] buffer = new byte[1024];
        int length;
        InputStream myInput = null;
        try {
            // open your database
            myInput = this.getAssets().open(DATABASE_NAME);
            // transfer bytes from the inputfile to the outputfile
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
                myOutput.flush();
            }
            myOutput.flush();
        } catch (IOException e) {
            // A partial copy is deleted, so checkDB copies again next time.
            new File(finalPath).delete();
            throw e;
        } finally {
            // Close the streams
            if (myInput != null) {
                myInput.close();
            }
            myOutput.close();
        }
    }
    public void startComputerHindi(View view) {
        tablename1="computerhindi";
        Intent i = new  Intent(this,Bankh14Detail.class);
        i.putExtra("tablename1", tablename1);
        startActivity(i);
    }

}
