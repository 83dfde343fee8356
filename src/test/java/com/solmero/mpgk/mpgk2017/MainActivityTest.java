/*
 * Robolectric test of the home screen. It checks that launching the screen leaves a copied mp.db
 * with rows in question_info. It then checks that each button, taken in layout order from the
 * LinearLayout inside the root ScrollView, starts the expected screen, and builds that screen from
 * the intent.
 */
package com.solmero.mpgk.mpgk2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void startCopiesDatabasesAndEachButtonOpensItsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertTrue(activity.getDatabasePath("mp.db").exists());
        SQLiteDatabase db = activity.openOrCreateDatabase("mp.db", 0, null);
        assertTrue(android.database.DatabaseUtils.queryNumEntries(db, "question_info") > 0);
        db.close();

        // The order must match the buttons in the layout. The last two entries both open
        // SecondActivityPatwari and differ only in the testName they set.
        Class<?>[] screens = {PatwariMainActivity.class, EnglishTestActivity.class, MpGkWebPartOne.class,
                MpGkWebPartTwo.class, MpGkWebPatwari.class, CurrentAffairesOne.class, StudyNotesOne.class,
                FamousCityOne.class, SolvedPaperOne.class, MpGkQueOne.class, GenScQuiz.class, GenScHindiOne.class,
                GenScHindiTwo.class, BhugolOne.class, BhugolTwo.class, VerbalOne.class, VerbalTwo.class,
                SecondActivityPatwari.class, SecondActivityPatwari.class};
        String[] tests = {"mppsctest1", "patwaritest1"};
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // This assumes the content root is a ScrollView wrapping a LinearLayout of buttons, and
        // any other structure there breaks the casts.
        LinearLayout buttons = (LinearLayout) ((ScrollView) content.getChildAt(0)).getChildAt(0);
        // Equal counts mean no button goes unchecked and no entry is left without a button.
        assertEquals(screens.length, buttons.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            buttons.getChildAt(i).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            Robolectric.buildActivity((Class<Activity>) screens[i], started).setup();
            // Indexes 17 and 18 are the two test buttons and map to tests[0] and tests[1].
            if (i >= 17) {
                assertEquals(tests[i - 17], MainActivity.testName);
            }
        }
    }
}
