/*
 * Hosts a native ad fetched through NativeAdManager, starting hidden. The constructor looks for a
 * ComponentActivity, either as the context itself or as the direct base context of a
 * ContextWrapper. It then passes that activity's lifecycle, together with an AdViewCallback built
 * from the context, the value 4 and this view.
 */
package com.app.authentictor.ad.view;

import android.view.View;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

import ads.AdManager;
import ads.NativeAdManager;

import app.ads.callback.AdViewCallback;
import app.backup2.PremiumChecker;

/**
 * Fetches a native ad only when both AdManager.canShowAds() and PremiumChecker.isPublished() are
 * true at construction time.
 */
public final class AuthMediumNativeView extends FrameLayout {
    public AuthMediumNativeView(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setVisibility(View.GONE);
        if (AdManager.canShowAds() && PremiumChecker.isPublished()) {
            ComponentActivity activity = (ComponentActivity) (!(context instanceof ComponentActivity) ? null : context);
            if (activity == null) {
                // Only one wrapper level is searched, so a ComponentActivity wrapped more deeply
                // is not found and no fetch happens.
                ContextWrapper contextWrapper = (ContextWrapper) (!(context instanceof ContextWrapper) ? null : context);
                Context baseContext = contextWrapper != null ? contextWrapper.getBaseContext() : null;
                activity = (ComponentActivity) (baseContext instanceof ComponentActivity ? baseContext : null);
            }
            Lifecycle lifecycle = activity != null ? activity.getLifecycle() : null;
            if (lifecycle != null) {
                NativeAdManager.INSTANCE.fetchNativeAd(lifecycle, new AdViewCallback(context, 4, this));
            }
        }
    }
}
