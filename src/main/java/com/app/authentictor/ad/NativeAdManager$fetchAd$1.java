package com.app.authentictor.ad;

import androidx.lifecycle.d_2;
import androidx.lifecycle.t_2;

import app.ads.callback.AdViewCallback;

import ads.NativeAdRegistry;
import ads.PurchaseCheckLambda;

import functions.ValueCallback;

// Lifecycle wrapper
public final class NativeAdManager$fetchAd$1 implements d_2 {
    public final ValueCallback ad;

    // مرّر نداء الـ AdViewCallback الأصلي
    public NativeAdManager$fetchAd$1(AdViewCallback ad) {
        this.ad = ad;
    }

    /**
     * Lifecycle callback that drops this ad's pending callback. Removal relies on the registry
     * matching a new PurchaseCheckLambda around the same callback.
     */
    @Override
    public final void b(t_2 owner) {
        // نزيل الـ Callback من القائمة
        NativeAdRegistry.pendingCallbacks.remove(new PurchaseCheckLambda(0, ad));
    }
}
