package com.solmero.mpgk.mpgk2017;

import android.content.Intent;
import android.view.View;

/**
 * Picks the table that BhugolOneDetail reads, and hands it on in the intent, so a screen that the
 * system restores in a new process still has it.
 */
public class BhugolOne extends QuizSelector {
    /**
     * Null in a new process until start runs; only the "gensctable" extra survives a restore.
     */
    static String gensctable;

    public void start(View view) {
        // Set before startActivity so the static is in place when the detail screen starts.
        gensctable = "indiangeography";
        startActivity(new Intent(this, BhugolOneDetail.class).putExtra("gensctable", gensctable));
    }
}
