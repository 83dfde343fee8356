package com.solmero.mpgk.mpgk2017;

import android.content.Intent;
import android.view.View;

/**
 * Picks the table that Bankh15Detail reads, and hands it on in the intent, so a screen that the
 * system restores in a new process still has it.
 */
public class Bankh15 extends QuizSelector {
    /**
     * Null in a new process until start runs; only the "genscquiztable" extra survives a restore.
     */
    static String genscquiztable;

    public void start(View view) {
        // Set before startActivity so the static is in place when the detail screen starts.
        genscquiztable = "rscit";
        startActivity(new Intent(this, Bankh15Detail.class).putExtra("genscquiztable", genscquiztable));
    }
}
