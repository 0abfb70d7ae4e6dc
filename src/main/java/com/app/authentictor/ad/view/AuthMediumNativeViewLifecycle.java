package com.app.authentictor.ad.view;

import android.view.View;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import ads.AdManager;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Ties one native ad to a lifecycle and holds the view so it can be hidden.
 */
public final class AuthMediumNativeViewLifecycle implements DefaultLifecycleObserver {
    public final AuthMediumNativeView view;
    public final NativeAd nativeAd;

    public AuthMediumNativeViewLifecycle(
            AuthMediumNativeView mediumNativeView, NativeAd nativeAd) {
        this.view = mediumNativeView;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Destroys the native ad
        this.nativeAd.destroy();
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // Only hides the view when ads become disallowed. The ad itself is destroyed in onDestroy(), not
        // here.
        if (!AdManager.canShowAds()) {
            this.view.setVisibility(View.GONE);
        }
    }
}
