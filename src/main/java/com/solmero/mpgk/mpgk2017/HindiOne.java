/*
 * Sets the shared static table name to hindi1 before super.onCreate, so the test series screen
 * starts on that table.
 */
package com.solmero.mpgk.mpgk2017;

import android.os.Bundle;

/**
 * EngTestSeries on table hindi1 of mpsi.sqlite.
 */
public class HindiOne extends EngTestSeries {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EnglishTestActivity.tablename1 = "hindi1";
        super.onCreate(savedInstanceState);
    }
}
