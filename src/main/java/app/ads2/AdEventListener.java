/*
 * Handles ad load callbacks for two ad containers, chosen by kind: 0 for an AuthBannerView and 1
 * for an AuthMrecView, while any other kind ignores both events. On failure the container's
 * retryCount is raised and loadAd() is called again while retries remain. On success the loaded
 * AdView is moved into the container and made visible. The host and target are cast only inside
 * the matching case, so a kind that does not match the host's type fails with a
 * ClassCastException.
 */
package app.ads2;

import android.view.View;
import android.widget.FrameLayout;

import com.app.authentictor.ad.view.AuthBannerView;
import com.app.authentictor.ad.view.AuthMrecView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;


import kotlin.jvm.internal.Intrinsics;

import ads.AdManager;

import app.backup2.EventLog;

public final class AdEventListener extends AdListener {
    /**
     * Selects the branch in both callbacks, and any value other than 0 or 1 makes both callbacks
     * do nothing.
     */
    public final int kind;
    public final Object host;
    public final Object target;

    /**
     * Kinds 0 and 1 use this constructor: host is the AuthBannerView or AuthMrecView and target is
     * the ad view, which onAdLoaded() attaches.
     */
    public AdEventListener(FrameLayout frameLayout, AdView adView, int kind) {
        this.kind = kind;
        this.host = frameLayout;
        this.target = adView;
    }

    /**
     * The count is read before it is raised, so a reload happens only for old values 0 through 4.
     * For example, a host at 4 moves to 5 and reloads, while a host at 5 moves to 6 and stops,
     * which gives at most five reloads after the first failure.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Object host = this.host;
        switch (this.kind) {
            case 0:
                EventLog.log("banner adError:" + adError);
                AuthBannerView authBannerView = (AuthBannerView) host;
                int retries = authBannerView.retryCount;
                authBannerView.retryCount = retries + 1;
                if (retries < 5) {
                    authBannerView.loadAd();
                    break;
                }
                break;
            case 1:
                EventLog.log("adError:" + adError);
                AuthMrecView authMrecView = (AuthMrecView) host;
                int mrecRetries = authMrecView.retryCount;
                authMrecView.retryCount = mrecRetries + 1;
                if (mrecRetries < 5) {
                    authMrecView.loadAd();
                    break;
                }
                break;
            // Kinds 2 and 3 (the SDK's own mediation listeners) have nothing to do here.
            default:
                break;
        }
    }

    /**
     * The banner case returns early when its container is already visible or already holds a
     * child, so a later load does not replace the ad on screen; the medium rectangle case has no
     * such check. Both cases need AdManager.canShowAds() and an ad view with no parent, because
     * Android's addView throws if the view already has one. removeAllViews() clears any earlier
     * child before the new view is added.
     */
    @Override
    public final void onAdLoaded() {
        Object host = this.host;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                EventLog.log("AdTime,\n banner loaded " + System.currentTimeMillis());
                AuthBannerView authBannerView = (AuthBannerView) host;
                if (authBannerView.getVisibility() == View.VISIBLE || authBannerView.getChildCount() != 0) {
                    return;
                }
                AdView adView = (AdView) target;
                Intrinsics.checkNotNullParameter(adView, "adView");
                if (AdManager.canShowAds() && adView.getParent() == null) {
                    authBannerView.adView = adView;
                    authBannerView.removeAllViews();
                    authBannerView.addView(adView);
                    authBannerView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 1:
                AuthMrecView authMrecView = (AuthMrecView) host;
                AdView adView2 = (AdView) target;
                authMrecView.getClass();
                Intrinsics.checkNotNullParameter(adView2, "adView");
                if (AdManager.canShowAds() && adView2.getParent() == null) {
                    authMrecView.adView = adView2;
                    authMrecView.removeAllViews();
                    authMrecView.addView(adView2);
                    authMrecView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
