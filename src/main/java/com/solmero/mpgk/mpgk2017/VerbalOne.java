package com.solmero.mpgk.mpgk2017;

import android.content.Intent;
import android.view.View;

/**
 * Picks the table that VerbalOneDetail reads.
 */
public class VerbalOne extends QuizSelector {
    static String genscquiztable;

    public void start(View view) {
        genscquiztable = "english";
        startActivity(new Intent(this, VerbalOneDetail.class));
    }
}
