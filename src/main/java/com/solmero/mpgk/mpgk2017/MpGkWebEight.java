/*
 * Loads into the layout's WebView whatever address url() returns. Subclasses override url() to
 * show the page picked on a different menu.
 */
package com.solmero.mpgk.mpgk2017;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page MpGkWebPartOne picked.
 */
public class MpGkWebEight extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webpage);
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.loadUrl(url());
    }

    String url() {
        return MpGkWebPartOne.url;
    }
}
