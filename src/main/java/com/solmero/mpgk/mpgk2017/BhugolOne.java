package com.solmero.mpgk.mpgk2017;

import android.content.Intent;
import android.view.View;

/**
 * Picks the table that BhugolOneDetail reads.
 */
public class BhugolOne extends QuizSelector {
    static String gensctable;

    public void start(View view) {
        gensctable = "indiangeography";
        startActivity(new Intent(this, BhugolOneDetail.class));
    }
}
