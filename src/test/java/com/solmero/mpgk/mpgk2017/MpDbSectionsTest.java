/*
 * Robolectric tests of the five mp.db sections that go from a list to a second list to a detail
 * screen. chain starts at home and taps row 1 of the first list. It then wipes the first screen's
 * static filter to stand for a killed process. Next it checks that the second list shows exactly
 * what a direct SQL query on mp.db returns for that row's key, and taps the second list's row 0 to
 * reach the detail screen. Each test then steps the detail screen with Next, Previous and Show
 * Answer and compares each view with the query's rows.
 */
package com.solmero.mpgk.mpgk2017;

import static com.solmero.mpgk.mpgk2017.DatedPagesTest.click;
import static com.solmero.mpgk.mpgk2017.DatedPagesTest.fromHome;
import static com.solmero.mpgk.mpgk2017.DatedPagesTest.started;
import static com.solmero.mpgk.mpgk2017.PatwariTest.openConnections;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MpDbSectionsTest {

    /**
     * These are fields so that tests can reach the first list and the detail screen chain built,
     * not only the rows it returns.
     */
    private ListActivity first;
    private Activity detail;

    /** Taps the row; lost names a static of list that a killed and restored process no longer has. */
    static <T extends Activity> T tap(ListActivity list, int position, Class<T> next, String lost) {
        ListView lv = list.getListView();
        // populateItems lays out the list's rows under Robolectric, so the click below finds a row
        // at that position.
        shadowOf(lv).populateItems();
        shadowOf(lv).performItemClick(position);
        // The static is cleared after the click has set it and before the next screen is built, so
        // that screen has to rely on its intent.
        if (lost != null) ReflectionHelpers.setStaticField(list.getClass(), lost, null);
        return started(list, next);
    }

    /** The list's values under key (the item itself in a list of strings). */
    static List<String> items(ListActivity list, String key) {
        List<String> values = new ArrayList<String>();
        for (int i = 0; i < list.getListAdapter().getCount(); i++) {
            Object item = list.getListAdapter().getItem(i);
            // A null key is enough for a plain string list, because the map branch is never taken.
            values.add(item instanceof Map ? (String) ((Map<?, ?>) item).get(key) : (String) item);
        }
        return values;
    }

    static List<String[]> query(Activity a, String sql, String... args) {
        List<String[]> rows = new ArrayList<String[]>();
        // Each query opens and closes its own connection, so it leaves none open for
        // openConnections to count.
        SQLiteDatabase db = a.openOrCreateDatabase("mp.db", 0, null);
        Cursor c = db.rawQuery(sql, args);
        while (c.moveToNext()) {
            String[] row = new String[c.getColumnCount()];
            for (int i = 0; i < row.length; i++) row[i] = c.getString(i);
            rows.add(row);
        }
        c.close();
        db.close();
        return rows;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * From home, taps row 1 of the first list, checks the middle list, built after the first
     * screen's static filter is lost, is exactly the rows sql finds for that row's key (column 0
     * under middleKey), taps its row 0 and returns the rows.
     */
    private List<String[]> chain(String label, Class<? extends ListActivity> one, String key, String filter,
                                 Class<? extends ListActivity> two, String middleKey, String sql,
                                 Class<? extends Activity> detailClass) {
        first = fromHome(label, one);
        // Using row 1 rather than row 0 means a list that fell back to the first entry would fail
        // the comparison.
        String picked = items(first, key).get(1);
        ListActivity middle = tap(first, 1, two, filter);
        List<String[]> rows = query(middle, sql, picked);
        List<String> expected = new ArrayList<String>();
        for (String[] row : rows) expected.add(row[0]);
        // At least two rows are needed because the tests step with Next and read rows.get(1).
        assertTrue(expected.size() >= 2);
        // The lists must match in order too, so sql's order by must match the order in which the
        // middle screen lists its rows.
        assertEquals(expected, items(middle, middleKey));
        // A null lost keeps the middle screen's statics, so only the first screen's loss is
        // simulated.
        detail = tap(middle, 0, detailClass, null);
        return rows;
    }

    @Test
    public void currentAffairsDateToQuestionsToDetail() {
        List<String[]> rows = chain("Current Affairs Questions", CurrentAffairesOne.class, "currentaffairsdate", "Type",
                CurrentAffairesTwo.class, "Questions",
                "select Questions, Options, Answers from CurrentAffairs where Type=? order by Id",
                CurrentAffairesDetail.class);
        assertEquals(rows.get(0)[0], text(detail, R.id.question));
        assertEquals(rows.get(0)[1], text(detail, R.id.options));
        // Next moves to the second row of the same type, in the order the query's order by Id
        // gives.
        click(detail, "Next");
        assertEquals(rows.get(1)[1], text(detail, R.id.options));
        click(detail, "Show Answer");
        assertEquals(rows.get(1)[2], text(detail, R.id.showansaff));
        click(detail, "Previous");
        assertEquals(rows.get(0)[0], text(detail, R.id.question));
        // Going back with Previous clears the answer shown on question 2, so question 1 shows an
        // empty answer again.
        assertEquals("", text(detail, R.id.showansaff));
        // This is checked at the end, so every screen in the chain must have closed mp.db.
        assertEquals(0, openConnections("mp.db"));
    }

    @Test
    public void studyNotesDateToNotesToDetail() {
        // The query also selects rowid so that the detail screen's notes3 lookups can be worked
        // out from it.
        List<String[]> rows = chain("Study Notes", StudyNotesOne.class, "currentaffairsdate", "ndate",
                StudyNotesTwo.class, "notes2list",
                "select notes2list, rowid from notes2 where currentaffairsdate=? order by rowid",
                StudyNotesDetail.class);
        String notes3 = "select currentaffairsindiadate, currentaffairsindiainfo from notes3 where rowid=?";
        // For example, if the tapped note's rowid in notes2 is 7, the detail is expected to show
        // notes3 row 7, and row 8 after Next.
        int rowid = Integer.parseInt(rows.get(0)[1]);
        String[] note = query(detail, notes3, "" + rowid).get(0);
        String[] nextNote = query(detail, notes3, "" + (rowid + 1)).get(0);
        assertEquals(rows.get(0)[0], text(detail, R.id.question));
        click(detail, "Show Answer");
        assertEquals(note[1], text(detail, R.id.showansaff));
        click(detail, "Next");
        assertEquals(nextNote[0], text(detail, R.id.question));
        // After Next, the next note's text is already in the answer view without another Show
        // Answer.
        assertEquals(nextNote[1], text(detail, R.id.showansaff));
        click(detail, "Previous");
        // notes3 at the same rowid is the note the list showed.
        assertEquals(rows.get(0)[0], text(detail, R.id.question));
        assertEquals(note[1], text(detail, R.id.showansaff));
    }

    @Test
    public void famousPlaceToDetailsToDetail() {
        List<String[]> rows = chain("Famous Places of MP", FamousCityOne.class, "famouscatid", "Type",
                FamousCityTwo.class, "famousdetail",
                "select famousdetail, famouscitydetail from famousdetail where famousdetailcat=? order by famousdetailid",
                FamousDetail.class);
        assertEquals(rows.get(0)[0], text(detail, R.id.question));
        // On this screen the place's detail text is shown without Show Answer being tapped.
        assertEquals(rows.get(0)[1], text(detail, R.id.showansaff));
        click(detail, "Next");
        assertEquals(rows.get(1)[0], text(detail, R.id.question));
        assertEquals(rows.get(1)[1], text(detail, R.id.showansaff));
        click(detail, "Previous");
        assertEquals(rows.get(0)[1], text(detail, R.id.showansaff));
    }

    @Test
    public void solvedPaperTypeToQuestionsToDetail() {
        List<String[]> rows = chain("Solved Papers", SolvedPaperOne.class, "QuestionType", "Type",
                SolvedPaperTwo.class, "Questions",
                "select Questions, Options, Answers from SolvedPapers where Type=? order by Id",
                SolvedPaperDetail.class);
        assertEquals(rows.get(0)[0], text(detail, R.id.question));
        assertEquals(rows.get(0)[1], text(detail, R.id.options));
        click(detail, "Next");
        assertEquals(rows.get(1)[0], text(detail, R.id.question));
        click(detail, "Show Answer");
        assertEquals(rows.get(1)[2], text(detail, R.id.showansaff));
        click(detail, "Previous");
        assertEquals(rows.get(0)[1], text(detail, R.id.options));
        assertEquals("", text(detail, R.id.showansaff));
    }

    @Test
    public void gkCategoryToQuestionsToDetailWithAnswer() {
        // The key is null because this first list holds plain category strings.
        List<String[]> rows = chain("MP GK Questions", MpGkQueOne.class, null, "category_id",
                MpGkQueTwo.class, "q_text",
                "select q_text, q_option1, q_option2, q_option3, q_option4, q_answer from question_info where q_category=? order by q_id",
                MpGkQueDetail.class);
        List<String> categories = new ArrayList<String>();
        // A distinct query with no order, the same as MpGkQueOne's, so both are expected to list
        // the categories in the same order.
        for (String[] row : query(first, "select distinct q_category from question_info")) {
            categories.add(row[0]);
        }
        assertEquals(categories, items(first, null));
        int[] views = {R.id.question, R.id.option1, R.id.option2, R.id.option3, R.id.option4};
        for (int i = 0; i < views.length; i++) {
            assertEquals(rows.get(0)[i], text(detail, views[i]));
        }
        // The answer stays hidden until Show Answer is tapped.
        assertEquals("", text(detail, R.id.showansaff));
        // Restored in a new process, the detail screen has only its intent.
        MpGkQueTwo.qans = null;
        // The screen is rebuilt from its intent alone after MpGkQueTwo's static answer has been
        // cleared, so the answer shown next can only come from the extras.
        detail = Robolectric.buildActivity(MpGkQueDetail.class, detail.getIntent()).setup().get();
        click(detail, "Show Answer");
        assertEquals(rows.get(0)[5], text(detail, R.id.showansaff));
    }
}
