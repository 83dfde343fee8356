package com.solmero.mpgk.mpgk2017;

import static com.solmero.mpgk.mpgk2017.PatwariTest.openConnections;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The subject selectors and the quiz and note screens they open. */
@RunWith(RobolectricTestRunner.class)
public class SubjectQuizTest {
    private static final int[] OPTS = {R.id.o1, R.id.o2, R.id.o3, R.id.o4};
    /** question, the four options, the answer letter, and what the answer dialog shows. */
    private static final String MCQ = "question,option1,option2,option3,option4,ans,ans";

    @Test
    public void generalScienceQuiz() {
        quiz(GenScQuiz.class, GenScQuizDetail.class, "5050generalscience.db", "generalscience", "_id",
                "question,opta,optb,optc,optd,ans,catid");
    }

    @Test
    public void hindiGeneralScienceQuiz() {
        quiz(GenScHindiTwo.class, GenScHindiTwoDetail.class, "generascihindi.db", "mcq", "id", MCQ);
    }

    @Test
    public void englishQuiz() {
        quiz(VerbalOne.class, VerbalOneDetail.class, "englishsscpo.db", "english", "id", MCQ);
    }

    @Test
    public void grammarQuiz() {
        quiz(VerbalTwo.class, VerbalTwoDetail.class, "hindienggrammer.db", "grammar", "id", MCQ);
    }

    @Test
    public void hindiGeneralScienceNotes() {
        notes(GenScHindiOne.class, GenScHindiOneDetail.class, "generascihindi.db", "notes", "id", "text_des", R.id.o1);
    }

    @Test
    public void indianGeography() {
        notes(BhugolOne.class, BhugolOneDetail.class, "geographyindian.db", "indiangeography", "_id", "qu,ans",
                R.id.quee, R.id.o1);
    }

    @Test
    public void worldGeography() {
        notes(BhugolTwo.class, BhugolTwoDetail.class, "geography1001.db", "geography", "_id", "qu,ans",
                R.id.quee, R.id.o1);
    }

    /** Walks a quiz screen: row 1, option marks, dialog, next, a right tap, previous. */
    private void quiz(Class<? extends Activity> selector, Class<? extends Activity> detail, String db,
            String table, String idCol, String cols) {
        Activity a = open(selector, detail);
        String[] r1 = row(a, db, table, idCol, cols, 1);
        String[] r2 = row(a, db, table, idCol, cols, 2);
        int[] views = {R.id.quee, R.id.o1, R.id.o2, R.id.o3, R.id.o4};
        shows(a, "1", r1, views);
        click(a, "Previous");
        shows(a, "1", r1, views);

        a.findViewById(R.id.o1).performClick();
        assertEquals(Color.RED, color(a, R.id.o1));
        assertEquals(Color.GREEN, color(a, OPTS["abcd".indexOf(r1[5])]));
        answer(a, r1[6]);

        click(a, "Next");
        shows(a, "2", r2, views);
        for (int id : OPTS) {
            assertFalse(a.findViewById(id).getBackground() instanceof ColorDrawable);
        }
        int right = OPTS["abcd".indexOf(r2[5])];
        a.findViewById(right).performClick();
        assertEquals(Color.GREEN, color(a, right));
        answer(a, r2[6]);

        click(a, "Previous");
        shows(a, "1", r1, views);
        answer(a, r1[6]);
        assertEquals(0, openConnections(db));
    }

    /** Walks a note screen: row 1, next, previous, and previous again stays on row 1. */
    private void notes(Class<? extends Activity> selector, Class<? extends Activity> detail, String db,
            String table, String idCol, String cols, int... views) {
        Activity a = open(selector, detail);
        String[] r1 = row(a, db, table, idCol, cols, 1);
        shows(a, "1", r1, views);
        click(a, "Next");
        shows(a, "2", row(a, db, table, idCol, cols, 2), views);
        click(a, "Previous");
        shows(a, "1", r1, views);
        click(a, "Previous");
        shows(a, "1", r1, views);
        assertEquals(0, openConnections(db));
    }

    /**
     * Copies the databases from home, clicks the selector's button and builds the started screen
     * without the selector's static table name, as a new process that restores the screen would.
     */
    private static Activity open(Class<? extends Activity> selector, Class<? extends Activity> detail) {
        Robolectric.setupActivity(MainActivity.class);
        Activity sel = Robolectric.setupActivity(selector);
        click(sel, "Start");
        for (Field table : selector.getDeclaredFields()) {
            ReflectionHelpers.setStaticField(table, null);
        }
        Intent started = shadowOf(sel).getNextStartedActivity();
        assertEquals(detail.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(detail, started).setup().get();
    }

    private static String[] row(Activity a, String db, String table, String idCol, String cols, int id) {
        SQLiteDatabase d = a.openOrCreateDatabase(db, 0, null);
        Cursor c = d.query(table, cols.split(","), idCol + "=" + id, null, null, null, null);
        assertTrue(c.moveToFirst());
        String[] r = new String[c.getColumnCount()];
        for (int i = 0; i < r.length; i++) {
            r[i] = c.getString(i);
        }
        c.close();
        d.close();
        return r;
    }

    private static void shows(Activity a, String id, String[] r, int... views) {
        assertEquals(id, text(a, R.id.textView1));
        for (int i = 0; i < views.length; i++) {
            assertEquals(r[i], text(a, views[i]));
        }
    }

    private static void answer(Activity a, String expected) {
        click(a, "Show Answer");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals(expected, shadowOf(d).getMessage().toString());
        d.dismiss();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int color(Activity a, int id) {
        return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
    }

    /** Clicks the button labelled label, so its android:onClick binding is used. */
    private static void click(Activity a, String label) {
        assertTrue(label, find(a.findViewById(android.R.id.content), label));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean find(View v, String label) {
        if (v instanceof Button && label.contentEquals(((Button) v).getText())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (find(((ViewGroup) v).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }
}
