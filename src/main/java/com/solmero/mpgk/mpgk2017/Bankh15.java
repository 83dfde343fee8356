package com.solmero.mpgk.mpgk2017;

import android.content.Intent;
import android.view.View;

/**
 * Picks the table that Bankh15Detail reads.
 */
public class Bankh15 extends QuizSelector {
    static String genscquiztable;

    public void start(View view) {
        genscquiztable = "rscit";
        startActivity(new Intent(this, Bankh15Detail.class));
    }
}
