package app.ads2;

import a5.g0_2;

import android.os.RemoteException;
import android.widget.FrameLayout;

import c5.l_2;

import com.app.authentictor.ad.view.AuthBannerView;
import com.app.authentictor.ad.view.AuthMrecView;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.ads.mediation.a_2;
import com.google.android.gms.internal.ads.bw;
import com.google.android.gms.internal.ads.id0;
import com.google.android.gms.internal.ads.sh;
import com.google.android.gms.internal.ads.zl;
import com.google.android.gms.internal.measurement.n3_2;

import java.util.ArrayList;

import qa.e_2;

import r4.b_2;
import r4.h_2;
import r4.k_2;

import ads.AdManager;

import app.backup2.EventLog;

public final class AdEventListener extends b_2 {
    public final int kind;
    public final Object host;
    public final Object target;

    /**
     * Kinds 0 and 1 use this constructor: host is the AuthBannerView or AuthMrecView and target is
     * the ad view, which d() attaches.
     */
    public AdEventListener(FrameLayout frameLayout, h_2 adView, int kind) {
        this.kind = kind;
        this.host = frameLayout;
        this.target = adView;
    }

    @Override
    public final void B() {
        int i = this.kind;
        final Object obj = this.target;
        switch (i) {
            case 2:
                bw listener = (bw) obj;
                n3_2.f("#008 Must be called on the main UI thread.");
                a_2 adapter = (a_2) listener.u;
                // With v null, the click is forwarded only if the adapter exists and its n flag is
                // set; otherwise it is logged and dropped.
                if ((sh) listener.v == null) {
                    if (adapter == null) {
                        g0_2.l("#007 Could not call remote method.", null);
                        break;
                    }
                    if (!adapter.n) {
                        g0_2.e("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                        break;
                    }
                }
                g0_2.e("Adapter called onAdClicked.");
                try {
                    ((zl) listener.t).t();
                } catch (RemoteException e) {
                    g0_2.l("#007 Could not call remote method.", e);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void e() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 2:
                bw listener = (bw) obj;
                n3_2.f("#008 Must be called on the main UI thread.");
                g0_2.e("Adapter called onAdOpened.");
                try {
                    ((zl) listener.t).O3();
                } catch (RemoteException e) {
                    g0_2.l("#007 Could not call remote method.", e);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void a() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 2:
                bw listener = (bw) obj;
                n3_2.f("#008 Must be called on the main UI thread.");
                g0_2.e("Adapter called onAdClosed.");
                try {
                    ((zl) listener.t).q();
                } catch (RemoteException e) {
                    g0_2.l("#007 Could not call remote method.", e);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void b(k_2 adError) {
        int i = this.kind;
        Object obj = this.host;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // Post-increment compares the old count, so values 0 to 4 each trigger a reload:
                // at most five retries, then failures are only logged.
                ArrayList arrayList = EventLog.entries;
                String str = "banner adError:" + adError;
                EventLog.log(EventLog.tag(), str);
                AuthBannerView authBannerView = (AuthBannerView) obj;
                int i2 = authBannerView.retryCount;
                authBannerView.retryCount = i2 + 1;
                if (i2 < 5) {
                    authBannerView.loadAd();
                    break;
                }
                break;
            case 1:
                ArrayList arrayList2 = EventLog.entries;
                String str2 = "adError:" + adError;
                EventLog.log(EventLog.tag(), str2);
                AuthMrecView authMrecView = (AuthMrecView) obj;
                int i3 = authMrecView.retryCount;
                authMrecView.retryCount = i3 + 1;
                if (i3 < 5) {
                    authMrecView.loadAd();
                    break;
                }
                break;
            case 2:
                ((bw) obj2).i(adError);
                break;
            // Kind 3: the error is reported together with the string passed to the constructor.
            default:
                ((id0) obj2).c4(id0.b4(adError), (String) obj);
                break;
        }
    }

    /**
     * Impressions follow the same gate as clicks, but checked against the adapter's m flag.
     */
    @Override
    public final void c() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 2:
                bw listener = (bw) obj;
                n3_2.f("#008 Must be called on the main UI thread.");
                a_2 adapter = (a_2) listener.u;
                if ((sh) listener.v == null) {
                    if (adapter == null) {
                        g0_2.l("#007 Could not call remote method.", null);
                        break;
                    }
                    if (!adapter.m) {
                        g0_2.e("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                        break;
                    }
                }
                g0_2.e("Adapter called onAdImpression.");
                try {
                    ((zl) listener.t).p();
                } catch (RemoteException e) {
                    g0_2.l("#007 Could not call remote method.", e);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void d() {
        int i = this.kind;
        Object obj = this.host;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ArrayList arrayList = EventLog.entries;
                EventLog.debug("AdTime,\n banner loaded " + System.currentTimeMillis());
                AuthBannerView authBannerView = (AuthBannerView) obj;
                // A banner that is already visible or already holds a child is left alone, so a
                // later load never replaces the shown ad.
                if (authBannerView.getVisibility() == 0 || authBannerView.getChildCount() != 0) {
                    return;
                }
                h_2 adView = (h_2) obj2;
                e_2.l(adView, "adView");
                // Android refuses to add a view that already has a parent, so an ad view attached
                // elsewhere is skipped.
                if (AdManager.canShowAds() && adView.getParent() == null) {
                    authBannerView.adView = adView;
                    authBannerView.removeAllViews();
                    authBannerView.addView(adView);
                    authBannerView.setVisibility(0);
                    return;
                }
                return;
            case 1:
                // Unlike the banner, the MREC does not check for an existing child or visibility
                // before attaching.
                AuthMrecView authMrecView = (AuthMrecView) obj;
                h_2 adView2 = (h_2) obj2;
                authMrecView.getClass();
                e_2.l(adView2, "adView");
                if (AdManager.canShowAds() && adView2.getParent() == null) {
                    authMrecView.adView = adView2;
                    authMrecView.removeAllViews();
                    authMrecView.addView(adView2);
                    authMrecView.setVisibility(0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Kind 2: the adapter is stored as host and the listener as target; the handlers cast the
     * target to bw.
     */
    public AdEventListener(AbstractAdViewAdapter adapter, l_2 listener) {
        this.kind = 2;
        this.host = adapter;
        this.target = listener;
    }

    /**
     * Kind 3 keeps the reporter as target and the string as host, which is the reverse of the
     * other constructors.
     */
    public AdEventListener(id0 reporter, String value) {
        this.kind = 3;
        this.target = reporter;
        this.host = value;
    }
}
