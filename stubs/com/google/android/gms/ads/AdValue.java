/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
 * registry here serves: the value of a paid ad event. The stand-in serves no ads, so none is made.
 */
package com.google.android.gms.ads;

public interface AdValue {
    long getValueMicros();

    String getCurrencyCode();
}
