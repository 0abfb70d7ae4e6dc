/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
 * registry here serves: an ad request, which carries nothing here.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
