package com.solmero.mpgk.mpgk2017;

import android.content.Intent;
import android.view.View;

/**
 * Picks the table that GenScQuizDetail reads.
 */
public class GenScQuiz extends QuizSelector {
    static String genscquiztable;

    public void start(View view) {
        genscquiztable = "generalscience";
        startActivity(new Intent(this, GenScQuizDetail.class));
    }
}
