/*
 * Home screen. On creation it copies each bundled database asset named in DATABASE_NAMES into the
 * app's database folder when no copy exists yet. After that it serves as a menu whose click
 * handlers each start one screen. CopyDB streams an asset to its file and deletes the file if the
 * copy fails, so a later checkDB tries again. The two test handlers set the static testName before
 * they start SecondActivityPatwari, which reads that field.
 */
package com.solmero.mpgk.mpgk2017;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Home screen: copies out the bundled databases that no other screen copies and opens each
 * section and online test.
 */
public class MainActivity extends Activity {

    /**
     * Each name is both an asset file name and the database file name under getDatabasePath.
     */
    private static final String[] DATABASE_NAMES = {"mp.db", "computerrscit.db", "5050generalscience.db",
            "generascihindi.db", "geographyindian.db", "geography1001.db", "englishsscpo.db", "hindienggrammer.db"};
    /**
     * Static so SecondActivityPatwari can read which online test was picked; the test handlers set
     * it just before they start that screen.
     */
    static String testName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        checkDB();
    }

    /**
     * Copies each database asset only when no copy exists yet.
     */
    public void checkDB() {
        for (String name : DATABASE_NAMES) {
            try {
                File chckfile = getDatabasePath(name);
                // On a fresh install the database folder may not exist yet, and FileOutputStream
                // cannot create a file in a missing folder.
                chckfile.getParentFile().mkdirs();
                if (!chckfile.exists()) {
                    CopyDB(name, chckfile);
                }
            } catch (IOException e) {
                // A failed copy of one database is only logged, and the loop goes on to the next
                // name.
                e.printStackTrace();
            }
        }
    }

    public void CopyDB(String name, File outfile) throws IOException {
        OutputStream outpt = new FileOutputStream(outfile);
        byte[] buffer = new byte[1024];
        int len;
        InputStream inpt = null;
        try {
            inpt = getAssets().open(name);
            // read returns -1 at the end of the asset, which ends the loop. Each pass writes only
            // the len bytes just read, at most 1024.
            while ((len = inpt.read(buffer)) > 0) {
                outpt.write(buffer, 0, len);
            }
            outpt.flush();
        } catch (IOException e) {
            // A partial copy is deleted, so checkDB copies again next time.
            outfile.delete();
            throw e;
        } finally {
            // inpt stays null when the asset cannot be opened, and then only the output stream is
            // closed.
            if (inpt != null) {
                inpt.close();
            }
            outpt.close();
        }
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    public void patwari(View view) { open(PatwariMainActivity.class); }
    public void englishTest(View view) { open(EnglishTestActivity.class); }
    public void webPartOne(View view) { open(MpGkWebPartOne.class); }
    public void webPartTwo(View view) { open(MpGkWebPartTwo.class); }
    public void webPatwari(View view) { open(MpGkWebPatwari.class); }
    public void currentAffaires(View view) { open(CurrentAffairesOne.class); }
    public void studyNotes(View view) { open(StudyNotesOne.class); }
    public void famousCity(View view) { open(FamousCityOne.class); }
    public void solvedPaper(View view) { open(SolvedPaperOne.class); }
    public void gkQuestions(View view) { open(MpGkQueOne.class); }
    public void genScQuiz(View view) { open(GenScQuiz.class); }
    public void genScHindiOne(View view) { open(GenScHindiOne.class); }
    public void genScHindiTwo(View view) { open(GenScHindiTwo.class); }
    public void bhugolOne(View view) { open(BhugolOne.class); }
    public void bhugolTwo(View view) { open(BhugolTwo.class); }
    public void verbalOne(View view) { open(VerbalOne.class); }
    public void verbalTwo(View view) { open(VerbalTwo.class); }

    public void mppscTest(View view) {
        // It is set before the start, so the new screen sees it when it is created.
        testName = "mppsctest1";
        open(SecondActivityPatwari.class);
    }

    public void patwariTest(View view) {
        testName = "patwaritest1";
        open(SecondActivityPatwari.class);
    }
}
