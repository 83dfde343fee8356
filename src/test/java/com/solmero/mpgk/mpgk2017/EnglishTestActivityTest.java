/*
 * Robolectric tests of the police papers menu and the test series screen it opens, reached from
 * the home screen with PatwariTest's helpers. One test checks that each of the four paper buttons
 * opens a screen showing the first question of its own mpsipaper table. The other walks paper 2
 * through Previous, a wrong choice, Show Answer and Next. It then rebuilds the screen from saved
 * state with the static table name cleared, and last checks that no connection to mpsi.sqlite is
 * left open.
 */
package com.solmero.mpgk.mpgk2017;

import static com.solmero.mpgk.mpgk2017.PatwariTest.click;
import static com.solmero.mpgk.mpgk2017.PatwariTest.colour;
import static com.solmero.mpgk.mpgk2017.PatwariTest.dialogMessage;
import static com.solmero.mpgk.mpgk2017.PatwariTest.open;
import static com.solmero.mpgk.mpgk2017.PatwariTest.openConnections;
import static com.solmero.mpgk.mpgk2017.PatwariTest.text;
import static com.solmero.mpgk.mpgk2017.PatwariTest.unmarked;
import static com.solmero.mpgk.mpgk2017.PatwariTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnglishTestActivityTest {

    /**
     * Home is fully set up first, so its database copying has run before the menu opens.
     */
    static EnglishTestActivity papersMenu() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        return open(home, "MP Police SI Papers", EnglishTestActivity.class);
    }

    @Test
    public void eachPaperOpensOnItsTable() {
        EnglishTestActivity menu = papersMenu();
        // mpsi.sqlite is not among MainActivity's database names, so this checks that the step of
        // opening the menu put the file in place.
        assertTrue(menu.getDatabasePath("mpsi.sqlite").exists());
        for (int p = 1; p <= 4; p++) {
            EngTestSeries paper = open(menu, "Paper " + p, EngTestSeries.class);
            // The expected text is read from the database itself rather than written out, so the
            // test follows whatever the bundled data holds.
            assertEquals(value(menu, "mpsi.sqlite", "select Question from mpsipaper" + p + " where Ques_id=1"),
                    text(paper, R.id.quee));
        }
    }

    @Test
    public void paperTwoStepsMarksAndShowsTheAnswer() {
        EngTestSeries paper = open(papersMenu(), "Paper 2", EngTestSeries.class);
        String sql = "select Question from mpsipaper2 where Ques_id=";
        assertEquals("1", text(paper, R.id.textView1));
        assertEquals(value(paper, "mpsi.sqlite", sql + 1), text(paper, R.id.quee));
        assertEquals(value(paper, "mpsi.sqlite", "select Option_1 from mpsipaper2 where Ques_id=1"),
                text(paper, R.id.o1));

        // Previous on the first question keeps it.
        click(paper, "Previous");
        assertEquals("1", text(paper, R.id.textView1));
        assertEquals(value(paper, "mpsi.sqlite", sql + 1), text(paper, R.id.quee));

        // Question 1's answer is "2": o1 is wrong.
        paper.findViewById(R.id.o1).performClick();
        // Marking shows two colours at once: blue on the tapped choice and green on the correct
        // one.
        assertEquals(Color.BLUE, colour(paper, R.id.o1));
        assertEquals(Color.GREEN, colour(paper, R.id.o2));
        click(paper, "Show Answer");
        assertEquals(value(paper, "mpsi.sqlite", "select Answer from mpsipaper2 where Ques_id=1"), dialogMessage());

        click(paper, "Next");
        assertEquals("2", text(paper, R.id.textView1));
        assertEquals(value(paper, "mpsi.sqlite", sql + 2), text(paper, R.id.quee));
        // Moving to question 2 clears the marks left from question 1.
        assertTrue(unmarked(paper, R.id.o1) && unmarked(paper, R.id.o2));
        click(paper, "Previous");
        assertEquals(value(paper, "mpsi.sqlite", sql + 1), text(paper, R.id.quee));

        // Restored in a new process, where the static table name is gone, it opens the same paper.
        Bundle saved = new Bundle();
        Robolectric.buildActivity(EngTestSeries.class, paper.getIntent()).setup().saveInstanceState(saved);
        // Because the static is cleared after the save, the restored screen can find its table
        // only through its intent or the saved bundle.
        EnglishTestActivity.tablename1 = null;
        EngTestSeries restored = Robolectric.buildActivity(EngTestSeries.class, paper.getIntent()).setup(saved).get();
        assertEquals(value(paper, "mpsi.sqlite", sql + 1), text(restored, R.id.quee));
        // This is checked after every screen in the test has run, so each of them must have closed
        // its connection.
        assertEquals(0, openConnections("mpsi.sqlite"));
    }
}
