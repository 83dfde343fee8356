package com.solmero.mpgk.mpgk2017;

import android.content.Intent;
import android.view.View;

/**
 * Picks the table that BhugolTwoDetail reads.
 */
public class BhugolTwo extends QuizSelector {
    static String gensctable;

    public void start(View view) {
        gensctable = "geography";
        startActivity(new Intent(this, BhugolTwoDetail.class));
    }
}
