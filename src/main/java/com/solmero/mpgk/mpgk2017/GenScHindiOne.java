package com.solmero.mpgk.mpgk2017;

import android.content.Intent;
import android.view.View;

/**
 * Picks the table that GenScHindiOneDetail reads.
 */
public class GenScHindiOne extends QuizSelector {
    static String gensctable;

    public void start(View view) {
        gensctable = "notes";
        startActivity(new Intent(this, GenScHindiOneDetail.class));
    }
}
