package com.solmero.mpgk.mpgk2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PatwariTest {

    /** Clicks the view labelled exactly so, and opens the screen it starts, which must be cls. */
    static <T extends Activity> T open(Activity from, String label, Class<T> cls) {
        click(from, label);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(label, cls.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started).setup().get();
    }

    static void click(Activity a, String label) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((TextView) v).getText().toString().equals(label)) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no view labelled " + label);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int colour(Activity a, int id) {
        return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
    }

    static boolean unmarked(Activity a, int id) {
        return !(a.findViewById(id).getBackground() instanceof ColorDrawable);
    }

    static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return shadowOf(dialog).getMessage().toString();
    }

    static String value(Activity a, String db, String sql) {
        try (SQLiteDatabase d = a.openOrCreateDatabase(db, 0, null); Cursor c = d.rawQuery(sql, null)) {
            assertTrue(sql, c.moveToFirst());
            return c.getString(0);
        }
    }

    /** How many connections to the database file db are still open in this process. */
    static int openConnections(String db) {
        List<SQLiteDatabase> active = ReflectionHelpers.callStaticMethod(SQLiteDatabase.class, "getActiveDatabases");
        int open = 0;
        for (SQLiteDatabase d : active) {
            if (d.isOpen() && d.getPath().endsWith("/" + db)) {
                open++;
            }
        }
        return open;
    }

    static PatwariMainActivity patwariMenu() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        return open(home, "MP Patwari", PatwariMainActivity.class);
    }

    @Test
    public void menuButtonsOpenTheirScreensOnTheirTables() {
        PatwariMainActivity menu = patwariMenu();
        assertTrue(menu.getDatabasePath("mpsi.sqlite").exists());
        String[] labels = {"Hindi 1", "Hindi 2", "Computer (Hindi)", "Computer RS-CIT", "Practice Set 1",
                "Practice Set 2", "Practice Set 3", "Practice Set 4", "Patwari Paper", "Last Year Paper"};
        Class<?>[] screens = {HindiOne.class, HindiTwo.class, Bankh14.class, Bankh15.class, PcOne.class,
                PcTwo.class, PcThree.class, PcFour.class, Pg.class, Ly.class};
        String[] tables = {"hindi1", "hindi2", null, null, "english4", "english4", "english4", "english4",
                "english4", "english4"};
        for (int i = 0; i < labels.length; i++) {
            @SuppressWarnings("unchecked")
            Activity screen = open(menu, labels[i], (Class<Activity>) screens[i]);
            if (tables[i] != null) {
                assertEquals("1", text(screen, R.id.textView1));
                assertEquals(labels[i], value(menu, "mpsi.sqlite",
                        "select Question from " + tables[i] + " where Ques_id=1"), text(screen, R.id.quee));
            }
        }
    }

    @Test
    public void computerHindiStepsMarksAndExplains() {
        Bankh14 selector = open(patwariMenu(), "Computer (Hindi)", Bankh14.class);
        click(selector, "Computer (Hindi) Quiz");
        Bankh14.tablename1 = null; // as in a new process that restores the quiz screen
        Bankh14Detail quiz = DatedPagesTest.started(selector, Bankh14Detail.class);
        String sql = "select question from computerhindi where _id=";
        assertEquals("1", text(quiz, R.id.textView1));
        assertEquals(value(quiz, "aptitudeHindi.db", sql + 1), text(quiz, R.id.quee));

        // Question 1's key is (B): o1 is wrong.
        quiz.findViewById(R.id.o1).performClick();
        assertEquals(Color.RED, colour(quiz, R.id.o1));
        assertEquals(Color.GREEN, colour(quiz, R.id.o2));
        click(quiz, "Show Answer");
        assertEquals(value(quiz, "aptitudeHindi.db", "select description from computerhindi where _id=1"),
                dialogMessage());

        click(quiz, "Next");
        assertEquals("2", text(quiz, R.id.textView1));
        assertEquals(value(quiz, "aptitudeHindi.db", sql + 2), text(quiz, R.id.quee));
        assertTrue(unmarked(quiz, R.id.o1) && unmarked(quiz, R.id.o2));
        click(quiz, "Previous");
        assertEquals(value(quiz, "aptitudeHindi.db", sql + 1), text(quiz, R.id.quee));
        assertEquals(0, openConnections("aptitudeHindi.db"));
    }

    @Test
    public void rscitStepsMarksAndExplains() {
        Bankh15 selector = open(patwariMenu(), "Computer RS-CIT", Bankh15.class);
        click(selector, "Start");
        Bankh15.genscquiztable = null; // as in a new process that restores the quiz screen
        Bankh15Detail quiz = DatedPagesTest.started(selector, Bankh15Detail.class);
        String sql = "select question from rscit where _id=";
        assertEquals("1", text(quiz, R.id.textView1));
        assertEquals(value(quiz, "computerrscit.db", sql + 1), text(quiz, R.id.quee));

        // Question 1's key is "b": o1 is wrong.
        quiz.findViewById(R.id.o1).performClick();
        assertEquals(Color.RED, colour(quiz, R.id.o1));
        assertEquals(Color.GREEN, colour(quiz, R.id.o2));
        click(quiz, "Show Answer");
        assertEquals(value(quiz, "computerrscit.db", "select catid from rscit where _id=1"), dialogMessage());

        click(quiz, "Next");
        assertEquals("2", text(quiz, R.id.textView1));
        assertEquals(value(quiz, "computerrscit.db", sql + 2), text(quiz, R.id.quee));
        assertTrue(unmarked(quiz, R.id.o1) && unmarked(quiz, R.id.o2));
        click(quiz, "Previous");
        assertEquals(value(quiz, "computerrscit.db", sql + 1), text(quiz, R.id.quee));
        assertEquals(0, openConnections("computerrscit.db"));
    }
}
