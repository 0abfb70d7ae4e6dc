/*
 * Shows an AdMob banner inside a frame layout that starts hidden. When AdManager.canShowAds()
 * allows it at construction, the constructor may call loadAd() according to a styleable flag. For
 * a ComponentActivity context it also registers a lifecycle observer that pauses, resumes or
 * destroys whatever AdView the adView field holds. loadAd() builds a fresh AdView sized from
 * ScreenInfo.widthDp and the screen height, starts it with the shared adRequest, and hands this
 * view and the new AdView to the paid-event and ad listeners. loadAd itself never assigns adView.
 */
package com.app.authentictor.ad.view;

import android.view.View;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import ads.AdManager;

import app.ads.callback.AdCallbackHandler;
import app.ads2.AdEventListener;
import app.backup2.EventLog;

import authenticator.app.otp.mfa.authentication.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import screen.ScreenInfo;



public final class AuthBannerView extends FrameLayout {
    public static final int defaultFlag = 0;
    /**
     * Built once per view and reused by every loadAd() call.
     */
    public final AdRequest adRequest;
    /**
     * Read by the lifecycle observer. While it is null, pause, resume and destroy do nothing, and
     * a resume without ad permission sets it back to null.
     */
    public AdView adView;
    public int retryCount;

    public AuthBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, defaultFlag);
        this.adRequest = new AdRequest.Builder().build();
        // The view stays hidden until something outside this constructor makes it visible.
        setVisibility(View.GONE);
        if (AdManager.canShowAds()) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ad);
            // Attribute index 0 of R.styleable.ad turns auto-loading on or off, and it defaults to
            // true when absent. The array is recycled right after this single read.
            boolean autoLoad = obtainStyledAttributes.getBoolean(0, true);
            obtainStyledAttributes.recycle();
            if (autoLoad) {
                loadAd();
            }
            // Only a context that is itself a ComponentActivity yields a lifecycle; any other
            // context leaves the banner without an observer.
            Lifecycle lifecycle = (context instanceof ComponentActivity ? (ComponentActivity) context : null) != null ? ((ComponentActivity) context).getLifecycle() : null;
            if (lifecycle != null) {
                lifecycle.addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public final void onDestroy(LifecycleOwner owner) {
                        AdView baseAdView = AuthBannerView.this.adView;
                        if (baseAdView != null) {
                            baseAdView.destroy();
                        }
                    }

                    @Override
                    public final void onPause(LifecycleOwner owner) {
                        AdView baseAdView = AuthBannerView.this.adView;
                        if (baseAdView != null) {
                            baseAdView.pause();
                        }
                    }

                    @Override
                    public final void onResume(LifecycleOwner owner) {
                        // Ad permission is checked again on every resume, not just at
                        // construction.
                        if (AdManager.canShowAds()) {
                            AdView baseAdView = AuthBannerView.this.adView;
                            if (baseAdView != null) {
                                baseAdView.resume();
                                return;
                            }
                            return;
                        }
                        // When ads are no longer allowed, the ad is destroyed first while the
                        // reference is still held. Then its child views are removed, the field is
                        // cleared and the view is hidden again.
                        AdView baseAdView2 = AuthBannerView.this.adView;
                        if (baseAdView2 != null) {
                            baseAdView2.destroy();
                        }
                        AuthBannerView.this.removeAllViews();
                        AuthBannerView.this.adView = null;
                        AuthBannerView.this.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    public final void loadAd() {
        if (!AdManager.canShowAds()) {
            return;
        }
        AdView bannerView = new AdView(getContext());
        Context context = getContext();
        int widthDp = ScreenInfo.widthDp;
        // Anchored adaptive banner size derived from the screen height in dp
        Resources resources;
        DisplayMetrics displayMetrics;
        int heightDp;
        // The application context's resources are preferred. If any lookup yields null, heightDp
        // becomes -1, which selects AdSize.INVALID.
        if (context != null
                && (resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context).getResources()) != null
                && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // Converts pixel height to dp; for example, 2400 px at density 3.0 gives 800 dp.
            heightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            heightDp = -1;
        }
        AdSize adSize;
        if (heightDp == -1) {
            adSize = AdSize.INVALID;
        } else {
            // The height cap is 15% of screen height but no more than 90 dp; at 800 dp that is
            // min(90, 120) = 90.
            int maxHeight = Math.min(90, Math.round(heightDp * 0.15F));
            int bannerHeight;
            // The width bands scale the standard 728x90, 468x60 and 320x50 banner ratios, with
            // fixed heights of 81 and 68 between them. At 360 dp width the last branch gives
            // round(360 / 320 * 50) = 56.
            if (widthDp > 655) {
                bannerHeight = Math.round((widthDp / 728.0F) * 90.0F);
            } else if (widthDp > 632) {
                bannerHeight = 81;
            } else if (widthDp > 526) {
                bannerHeight = Math.round((widthDp / 468.0F) * 60.0F);
            } else if (widthDp > 432) {
                bannerHeight = 68;
            } else {
                bannerHeight = Math.round((widthDp / 320.0F) * 50.0F);
            }
            // The band height is clamped to the cap and then raised to at least 50 dp, so a 300 dp
            // tall screen (cap 45) still gets 50. The 360 dp by 800 dp example yields AdSize(360,
            // 56).
            adSize = new AdSize(widthDp, Math.max(Math.min(bannerHeight, maxHeight), 50));
        }
        bannerView.setAdSize(adSize);
        bannerView.setAdUnitId(getContext().getString(R.string.admob_main_banner));
        EventLog.log(new StringBuilder("AdTime,\n banner loading start ").append(System.currentTimeMillis()).append(' ').append(ScreenInfo.widthDp).toString());
        bannerView.loadAd(this.adRequest);
        bannerView.setOnPaidEventListener(new AdCallbackHandler(this, 4, bannerView));
        bannerView.setAdListener(new AdEventListener(this, bannerView, 0));
    }
}
