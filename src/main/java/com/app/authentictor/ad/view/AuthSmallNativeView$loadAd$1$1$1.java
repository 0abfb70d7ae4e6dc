package com.app.authentictor.ad.view;

import a5.g0_2;

import android.os.RemoteException;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.ads.pn;

import f5.c_2;

/**
 * Handles only b() and never touches view visibility.
 */
public final class AuthSmallNativeView$loadAd$1$1$1 implements DefaultLifecycleObserver {
    public final c_2 nativeAd;

    public AuthSmallNativeView$loadAd$1$1$1(c_2 nativeAd) {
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
}
