package com.app.authentictor.ad;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ads.callback.AdViewCallback;

import ads.NativeAdManager;

// Lifecycle wrapper
public final class NativeAdCallbackObserver implements DefaultLifecycleObserver {
    public final AdViewCallback ad;

    // مرّر نداء الـ AdViewCallback الأصلي
    public NativeAdCallbackObserver(AdViewCallback ad) {
        this.ad = ad;
    }

    /**
     * Lifecycle callback that drops this ad's pending callback.
     */
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // نزيل الـ Callback من القائمة
        NativeAdManager.pendingCallbacks.remove(ad);
    }
}
