/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
 * registry here serves: the state of the ad networks after initialization, which the app does not read.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
