package com.app.authentictor.ad.view;

import a5.g0_2;

import android.os.RemoteException;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import ads.AdManager;

import com.google.android.gms.internal.ads.pn;

import f5.c_2;

/**
 * Ties one native ad to a lifecycle and holds the view so it can be hidden.
 */
public final class AuthMediumNativeView$1$1$1 implements DefaultLifecycleObserver {
    public final AuthMediumNativeView view;
    public final c_2 nativeAd;

    public AuthMediumNativeView$1$1$1(
            AuthMediumNativeView mediumNativeView, c_2 nativeAd) {
        this.view = mediumNativeView;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void b(LifecycleOwner owner) {
        // Destroys the native ad; remote failures are only logged
        pn ad = (pn) this.nativeAd;
        try {
            ad.a.w();
        } catch (RemoteException e) {
            g0_2.h("", e);
        }
    }

    @Override
    public final void a(LifecycleOwner owner) {
        // Only hides the view when ads become disallowed. The ad itself is destroyed in b(), not
        // here.
        if (!AdManager.canShowAds()) {
            this.view.setVisibility(8);
        }
    }
}
