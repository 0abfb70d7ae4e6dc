/*
 * Hosts a small native ad fetched through NativeAdManager. The constructor may call loadAd(),
 * which resolves a lifecycle with ContextExtensions.findLifecycleOwner. It then passes that
 * lifecycle along with an AdViewCallback built from that lifecycle, the value 5 and this view.
 */
package com.app.authentictor.ad.view;

import android.view.View;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import ads.AdManager;
import ads.NativeAdManager;

import app.ads.callback.AdViewCallback;
import app.backup2.EventLog;

import extensions.ContextExtensions;

import authenticator.app.otp.mfa.authentication.R;

/**
 * Starts GONE. Auto-load happens only if ads are allowed at construction and attribute index 0 of
 * R.styleable.ad is true, which is its default.
 */
public final class AuthSmallNativeView extends FrameLayout {
    /**
     * Stored and returned by the accessors below; nothing else in this class reads it.
     */
    public int style;

    public AuthSmallNativeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setVisibility(View.GONE);
        if (AdManager.canShowAds()) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ad);
            boolean autoLoad = obtainStyledAttributes.getBoolean(0, true);
            obtainStyledAttributes.recycle();
            EventLog.log("AuthSmallNativeView", "autoLoad: " + autoLoad);
            if (autoLoad) {
                loadAd();
            }
        }
    }

    public final int getStyle() {
        return this.style;
    }

    public final void loadAd() {
        // No AdManager.canShowAds() check is made here; only the constructor's auto-load path is
        // gated by it.
        EventLog.log("AuthSmallNativeView", "aaaaa " + getContext());
        Context context = getContext();
        Lifecycle lifecycle = ContextExtensions.findLifecycleOwner(context);
        // Without a lifecycle the fetch is skipped with no log or fallback.
        if (lifecycle != null) {
            NativeAdManager.INSTANCE.fetchNativeAd(lifecycle, new AdViewCallback(lifecycle, 5, this));
        }
    }

    public final void setStyle(int style) {
        this.style = style;
    }
}
