package com.solmero.mpgk.mpgk2017;

/**
 * Shows the page MpGkWebPartTwo picked.
 */
public class MpGkWebFifteen extends MpGkWebEight {

    @Override
    String url() {
        // Read in onCreate, so the page is whatever MpGkWebPartTwo last stored.
        return MpGkWebPartTwo.url;
    }
}
