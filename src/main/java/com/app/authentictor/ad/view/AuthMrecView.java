package com.app.authentictor.ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.v_2;

import ads.AdManager;

import app.ads.callback.AdCallbackHandler;
import app.ads2.AdEventListener;

import authenticator.app.otp.mfa.authentication.R;

import extensions.ContextExtensions;

import r4.e_2;
import r4.f_2;
import r4.h_2;
import r4.j_2;

import request.RequestBuilder;

import styles.Styleable;

/**
 * Hosts a fixed-size MREC ad and follows the same lifecycle rules as the banner. It starts GONE
 * and does nothing unless ads are allowed at construction.
 */
public final class AuthMrecView extends FrameLayout {
    public static final int defaultFlag = 0;
    public final e_2 adRequest;
    public h_2 adView;
    public int flags;

    public AuthMrecView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, defaultFlag);
        this.adRequest = new e_2(new RequestBuilder(19));
        setVisibility(8);
        if (AdManager.canShowAds()) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleable.ad);
            // Attribute index 0 of Styleable.ad controls auto-loading and defaults to true.
            boolean autoLoad = obtainStyledAttributes.getBoolean(0, true);
            obtainStyledAttributes.recycle();
            if (autoLoad) {
                loadAd();
            }
            // The lifecycle lookup is delegated to ContextExtensions, so wrapped contexts may also
            // resolve.
            v_2 lifecycle = ContextExtensions.findLifecycleOwner(context);
            if (lifecycle != null) {
                lifecycle.a(new DefaultLifecycleObserver() {
                    @Override
                    public final void b(LifecycleOwner owner) {
                        j_2 baseAdView = AuthMrecView.this.adView;
                        if (baseAdView != null) {
                            baseAdView.a();
                        }
                    }

                    @Override
                    public final void d(LifecycleOwner owner) {
                        j_2 baseAdView = AuthMrecView.this.adView;
                        if (baseAdView != null) {
                            baseAdView.c();
                        }
                    }

                    @Override
                    public final void a(LifecycleOwner owner) {
                        // While ads are allowed, d() is only forwarded to the current ad view.
                        if (AdManager.canShowAds()) {
                            j_2 baseAdView = AuthMrecView.this.adView;
                            if (baseAdView != null) {
                                baseAdView.d();
                                return;
                            }
                            return;
                        }
                        // When ads become disallowed, the view is torn down, the reference is
                        // cleared and the container is hidden. Repeated callbacks then become
                        // no-ops.
                        j_2 baseAdView2 = AuthMrecView.this.adView;
                        if (baseAdView2 != null) {
                            baseAdView2.a();
                        }
                        AuthMrecView.this.removeAllViews();
                        AuthMrecView.this.adView = null;
                        AuthMrecView.this.setVisibility(8);
                    }
                });
            }
        }
    }

    public final void loadAd() {
        // Re-checked here because loadAd() is public and can be called after construction.
        if (!AdManager.canShowAds()) {
            return;
        }
        h_2 mrecView = new h_2(getContext());
        // The size is the fixed f_2.j, independent of screen metrics.
        mrecView.setAdSize(f_2.j);
        mrecView.setAdUnitId(getContext().getString(R.string.admob_mrec));

        mrecView.b(this.adRequest);

        mrecView.setOnPaidEventListener(new AdCallbackHandler(this, 5, mrecView));
        mrecView.setAdListener(new AdEventListener(this, mrecView, 1));
    }
}
