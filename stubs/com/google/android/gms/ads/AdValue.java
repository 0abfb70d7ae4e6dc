/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
 * registry here serves: the value of a paid ad event. The stand-in serves no ads, so none is made.
 */
package com.google.android.gms.ads;

public final class AdValue {

    private final long valueMicros;
    private final String currencyCode;

    public AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
