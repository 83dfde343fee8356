/*
 * Stand-in for the ads SDK's AdRequest (com.google.android.gms:play-services-ads), which no package
 * registry here serves. A request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
