/*
 * Sets the shared static table name to hindi2 before super.onCreate, so the test series screen
 * starts on that table.
 */
package com.solmero.mpgk.mpgk2017;

import android.os.Bundle;

/**
 * EngTestSeries on table hindi2 of mpsi.sqlite.
 */
public class HindiTwo extends EngTestSeries {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EnglishTestActivity.tablename1 = "hindi2";
        super.onCreate(savedInstanceState);
    }
}
