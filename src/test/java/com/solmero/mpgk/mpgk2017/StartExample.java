package com.solmero.mpgk.mpgk2017;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the home screen under Robolectric and prints its buttons' labels.
 * Run with README's start command; surefire's default pattern skips it in the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup buttons = (ViewGroup) ((ScrollView) content.getChildAt(0)).getChildAt(0);
        System.out.println(activity.getString(R.string.app_name) + ", home screen:");
        for (int i = 0; i < buttons.getChildCount(); i++) {
            System.out.println("  [" + ((Button) buttons.getChildAt(i)).getText() + "]");
        }
    }
}
