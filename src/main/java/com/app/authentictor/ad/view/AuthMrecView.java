/*
 * Shows a fixed-size AdMob medium rectangle inside a frame layout that starts hidden. When
 * AdManager.canShowAds() allows it at construction, a styleable flag decides whether loadAd() runs
 * at once. A lifecycle obtained from ContextExtensions.findLifecycleOwner gets an observer that
 * pauses, resumes or destroys the AdView in the adView field. loadAd() creates a new AdView,
 * starts it with the shared adRequest and passes this view and that AdView to the paid-event and
 * ad listeners, without assigning adView itself.
 */
package com.app.authentictor.ad.view;

import android.view.View;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import ads.AdManager;

import app.ads.callback.AdCallbackHandler;
import app.ads2.AdEventListener;

import authenticator.app.otp.mfa.authentication.R;

import extensions.ContextExtensions;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;



public final class AuthMrecView extends FrameLayout {
    public static final int defaultFlag = 0;
    /**
     * Created once in the constructor and reused for every load.
     */
    public final AdRequest adRequest;
    /**
     * The observer skips pause, resume and destroy while this is null, and sets it back to null
     * when ads stop being allowed.
     */
    public AdView adView;
    public int retryCount;

    public AuthMrecView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, defaultFlag);
        this.adRequest = new AdRequest.Builder().build();
        setVisibility(View.GONE);
        if (AdManager.canShowAds()) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ad);
            // Attribute index 0 of R.styleable.ad controls auto-loading and defaults to true.
            boolean autoLoad = obtainStyledAttributes.getBoolean(0, true);
            obtainStyledAttributes.recycle();
            if (autoLoad) {
                loadAd();
            }
            // When no lifecycle is returned, the AdView gets no pause, resume or destroy calls
            // from this view.
            Lifecycle lifecycle = ContextExtensions.findLifecycleOwner(context);
            if (lifecycle != null) {
                lifecycle.addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public final void onDestroy(LifecycleOwner owner) {
                        AdView baseAdView = AuthMrecView.this.adView;
                        if (baseAdView != null) {
                            baseAdView.destroy();
                        }
                    }

                    @Override
                    public final void onPause(LifecycleOwner owner) {
                        AdView baseAdView = AuthMrecView.this.adView;
                        if (baseAdView != null) {
                            baseAdView.pause();
                        }
                    }

                    @Override
                    public final void onResume(LifecycleOwner owner) {
                        // Permission is checked again on each resume. If ads are now disallowed,
                        // the ad is destroyed before the field is cleared, then the children are
                        // removed and the view is hidden.
                        if (AdManager.canShowAds()) {
                            AdView baseAdView = AuthMrecView.this.adView;
                            if (baseAdView != null) {
                                baseAdView.resume();
                                return;
                            }
                            return;
                        }
                        AdView baseAdView2 = AuthMrecView.this.adView;
                        if (baseAdView2 != null) {
                            baseAdView2.destroy();
                        }
                        AuthMrecView.this.removeAllViews();
                        AuthMrecView.this.adView = null;
                        AuthMrecView.this.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    public final void loadAd() {
        // Returns without creating anything when ads are not allowed, so a direct call from
        // outside is gated as well.
        if (!AdManager.canShowAds()) {
            return;
        }
        AdView mrecView = new AdView(getContext());
        // The size is the fixed MEDIUM_RECTANGLE, independent of screen metrics.
        mrecView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        mrecView.setAdUnitId(getContext().getString(R.string.admob_mrec));

        mrecView.loadAd(this.adRequest);

        mrecView.setOnPaidEventListener(new AdCallbackHandler(this, 5, mrecView));
        mrecView.setAdListener(new AdEventListener(this, mrecView, 1));
    }
}
