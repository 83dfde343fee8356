package com.solmero.mpgk.mpgk2017;

import android.content.Intent;
import android.view.View;

/**
 * Picks the table that VerbalTwoDetail reads, and hands it on in the intent, so a screen that the
 * system restores in a new process still has it.
 */
public class VerbalTwo extends QuizSelector {
    /**
     * The key here is "gsttable", unlike the other selectors, and VerbalTwoDetail has to read this
     * key.
     */
    static String gsttable;

    public void start(View view) {
        // Set before startActivity so the static is in place when the detail screen starts.
        gsttable = "grammar";
        startActivity(new Intent(this, VerbalTwoDetail.class).putExtra("gsttable", gsttable));
    }
}
