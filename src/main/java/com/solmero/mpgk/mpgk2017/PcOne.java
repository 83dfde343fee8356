/*
 * Copies the table name PatwariMainActivity picked into the shared static before super.onCreate,
 * so the test series opens that table.
 */
package com.solmero.mpgk.mpgk2017;

import android.os.Bundle;

/**
 * EngTestSeries on the table PatwariMainActivity picked.
 */
public class PcOne extends EngTestSeries {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EnglishTestActivity.tablename1 = PatwariMainActivity.tablename1;
        super.onCreate(savedInstanceState);
    }
}
