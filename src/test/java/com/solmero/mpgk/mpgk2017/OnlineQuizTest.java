package com.solmero.mpgk.mpgk2017;

import static com.solmero.mpgk.mpgk2017.PatwariTest.openConnections;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnlineQuizTest {

    static void click(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Home screen's MPPSC test button, then Start; waits for the download to fill the screen. */
    static SecondActivityPatwari startQuiz() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, "Online Test: MPPSC");
        Intent intent = shadowOf(main).getNextStartedActivity();
        SecondActivityPatwari quiz = Robolectric.buildActivity(SecondActivityPatwari.class, intent).setup().get();
        assertEquals(View.GONE, quiz.findViewById(R.id.space).getVisibility());
        click(quiz, "Start");
        await(() -> quiz.findViewById(R.id.space).getVisibility() == View.VISIBLE);
        assertEquals("1", text(quiz, R.id.rid));
        return quiz;
    }

    /** Runs the main looper until done holds, while the download runs on its own thread. */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    static String[] row(Activity a, int rowid) {
        try (SQLiteDatabase db = a.openOrCreateDatabase("SQLiteDB", 0, null);
             Cursor c = db.rawQuery("SELECT question, result FROM sample WHERE rowid=" + rowid, null)) {
            assertTrue(c.moveToFirst());
            return new String[]{c.getString(0), c.getString(1)};
        }
    }

    @Test
    public void answerTwoSubmitShowsResultAndAnswerList() {
        SecondActivityPatwari quiz = startQuiz();
        assertEquals(row(quiz, 1)[0], text(quiz, R.id.textView1));
        assertFalse(quiz.findViewById(R.id.button11).isEnabled());

        quiz.findViewById(R.id.radio1).performClick(); // Q1 answer 2: right
        assertTrue(quiz.findViewById(R.id.button11).isEnabled());
        quiz.findViewById(R.id.button11).performClick();
        assertEquals(row(quiz, 2)[0], text(quiz, R.id.textView1));
        assertEquals(-1, ((RadioGroup) quiz.findViewById(R.id.radioGroup1)).getCheckedRadioButtonId());
        quiz.findViewById(R.id.radio0).performClick(); // Q2 answer 3: wrong
        quiz.findViewById(R.id.button11).performClick();
        assertEquals("3", text(quiz, R.id.rid));

        quiz.findViewById(R.id.button5).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toResult = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Result.class.getName(), toResult.getComponent().getClassName());
        // Submitting stops the timer: its end opens no second result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertNull(shadowOf(quiz).getNextStartedActivity());

        Result result = Robolectric.buildActivity(Result.class, toResult).setup().get();
        assertEquals("Right: 1", text(result, R.id.right));
        assertEquals("Wrong: 1", text(result, R.id.wrong));
        click(result, "Show Answers");
        Intent toAns = shadowOf(result).getNextStartedActivity();
        Ans ans = Robolectric.buildActivity(Ans.class, toAns).setup().get();

        ListAdapter list = ans.getListAdapter();
        assertEquals(5, list.getCount());
        String[][] expect = {{"2", "right"}, {"3", "wrong"}, {"4", ""}};
        for (int i = 0; i < expect.length; i++) {
            View item = list.getView(i, null, (ListView) ans.findViewById(android.R.id.list));
            assertEquals(row(quiz, i + 1)[0], ((TextView) item.findViewById(R.id.que)).getText().toString());
            assertEquals(expect[i][0], ((TextView) item.findViewById(R.id.ansshow)).getText().toString());
            assertEquals(expect[i][1], ((TextView) item.findViewById(R.id.resultshow)).getText().toString());
        }
    }

    @Test
    public void nextWithoutChoiceWritesNothingAndPreviousStepsBack() {
        SecondActivityPatwari quiz = startQuiz();
        int open = openConnections("SQLiteDB");
        quiz.findViewById(R.id.radio1).performClick();
        quiz.findViewById(R.id.button11).performClick(); // Q1 right, now on Q2 with nothing chosen
        quiz.findViewById(R.id.button11).performClick();
        assertEquals("Please select any option", ShadowToast.getTextOfLatestToast());
        assertNull(row(quiz, 2)[1]);
        assertEquals("3", text(quiz, R.id.rid));

        click(quiz, "Previous");
        assertEquals("2", text(quiz, R.id.rid));
        assertEquals(row(quiz, 2)[0], text(quiz, R.id.textView1));
        assertEquals("right", row(quiz, 1)[1]);
        assertEquals(open, openConnections("SQLiteDB"));
    }

    @Test
    public void timerEndOpensResult() {
        SecondActivityPatwari quiz = startQuiz();
        // A second Start reloads the quiz and restarts the one timer.
        click(quiz, "Start");
        await(() -> !quiz.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertTrue(text(quiz, R.id.textViewTime).startsWith("00:0"));
        assertNull(shadowOf(quiz).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals("Completed.", text(quiz, R.id.textViewTime));
        Intent toResult = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Result.class.getName(), toResult.getComponent().getClassName());
        assertNull(shadowOf(quiz).getNextStartedActivity());
        Result result = Robolectric.buildActivity(Result.class, toResult).setup().get();
        assertEquals("Right: 0", text(result, R.id.right));
    }
}
