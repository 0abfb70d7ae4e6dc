package com.app.authentictor.ad.view;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Handles only onDestroy() and never touches view visibility.
 */
public final class AuthSmallNativeViewLoadAdObserver implements DefaultLifecycleObserver {
    public final NativeAd nativeAd;

    public AuthSmallNativeViewLoadAdObserver(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Destroys the native ad
        this.nativeAd.destroy();
    }
}
