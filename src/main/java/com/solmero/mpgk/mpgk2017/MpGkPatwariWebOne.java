package com.solmero.mpgk.mpgk2017;

/**
 * Shows the page MpGkWebPatwari picked.
 */
public class MpGkPatwariWebOne extends MpGkWebEight {

    @Override
    String url() {
        // Read in onCreate, so the page is whatever MpGkWebPatwari last stored.
        return MpGkWebPatwari.url;
    }
}
