/*
 * Robolectric tests for the three dated current-affairs menus. Each test goes from the home screen
 * to a menu and clicks every clickable button in it. For each button it checks that the viewer
 * screen loads the URL the menu stored in its static url field, that the URL names a real asset,
 * and that the asset's file name begins with the button's day and month. The static helpers
 * buttons, click, started and fromHome are also used by MpDbSectionsTest.
 */
package com.solmero.mpgk.mpgk2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class DatedPagesTest {

    /** The Buttons with an onClick in the activity's view tree, in layout order. */
    static List<Button> buttons(View view, List<Button> found) {
        // A button without a click listener is left out, so the list holds only the tappable
        // entries.
        if (view instanceof Button && view.hasOnClickListeners()) {
            found.add((Button) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttons(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    static void click(Activity activity, String label) {
        for (Button b : buttons(activity.getWindow().getDecorView(), new ArrayList<Button>())) {
            // The first button whose text equals the label exactly is clicked, and a label with no
            // match fails the test.
            if (b.getText().toString().equals(label)) {
                b.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call checks the
        // next screen started since the last call.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent the click produced, so the screen gets the
        // extras that click put on it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Launches home (which copies mp.db), clicks its button with this label, builds the screen. */
    static <T extends Activity> T fromHome(String label, Class<T> screen) {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        click(home, label);
        return started(home, screen);
    }

    private void checkMenu(String label, Class<? extends Activity> menuClass, int count,
                           Class<? extends Activity> viewer, Callable<String> url) throws Exception {
        Activity menu = fromHome(label, menuClass);
        List<Button> dates = buttons(menu.getWindow().getDecorView(), new ArrayList<Button>());
        assertEquals(count, dates.size());
        for (Button date : dates) {
            date.performClick();
            Activity page = started(menu, viewer);
            WebView webView = (WebView) page.findViewById(R.id.webView);
            assertEquals(url.call(), shadowOf(webView).getLastLoadedUrl());
            String path = url.call().substring("file:///android_asset/".length());
            page.getAssets().open(path).close();
            // The page's name starts with the day and month of the button's label.
            String[] dayMonth = date.getText().toString().toLowerCase().split(" ");
            // The label is split on spaces into a day and a month word. The day plus the month's
            // first three letters, all lowercase, must begin the file name once its spaces are
            // removed.
            String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase().replace(" ", "");
            assertTrue(label + ": " + name, name.startsWith(dayMonth[0] + dayMonth[1].substring(0, 3)));
        }
    }

    @Test
    public void augustMenuOpensEachPageInMpGkWebEight() throws Exception {
        checkMenu("Current Affairs: August 2017", MpGkWebPartOne.class, 14, MpGkWebEight.class,
                () -> MpGkWebPartOne.url);
    }

    @Test
    public void septemberMenuOpensEachPageInMpGkWebFifteen() throws Exception {
        checkMenu("Current Affairs: September 2017", MpGkWebPartTwo.class, 13, MpGkWebFifteen.class,
                () -> MpGkWebPartTwo.url);
    }

    @Test
    public void patwariMenuOpensEachPageInMpGkPatwariWebOne() throws Exception {
        checkMenu("Current Affairs: MP Patwari", MpGkWebPatwari.class, 4, MpGkPatwariWebOne.class,
                () -> MpGkWebPatwari.url);
    }
}
